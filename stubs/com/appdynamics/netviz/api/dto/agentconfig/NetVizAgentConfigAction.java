// Stand-in for outside code (an external DTO package that no public registry serves): one configuration action for a network-visibility agent; only the type is used.
package com.appdynamics.netviz.api.dto.agentconfig;

import java.io.Serializable;

public class NetVizAgentConfigAction implements Serializable
{
    private static final long serialVersionUID = 1L;
}
