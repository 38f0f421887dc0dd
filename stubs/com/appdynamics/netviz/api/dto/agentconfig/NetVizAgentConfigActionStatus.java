// Stand-in for outside code (an external DTO package that no public registry serves): status of a network-visibility agent configuration action; only the type is used.
package com.appdynamics.netviz.api.dto.agentconfig;

import java.io.Serializable;

public class NetVizAgentConfigActionStatus implements Serializable
{
    private static final long serialVersionUID = 1L;
}
