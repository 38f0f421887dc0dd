// Stand-in for outside code (an external DTO package that no public registry serves): configuration of a network-visibility agent; only the type is used.
package com.appdynamics.netviz.api.dto.agentconfig;

import java.io.Serializable;

public class NetVizAgentConfiguration implements Serializable
{
    private static final long serialVersionUID = 1L;
}
