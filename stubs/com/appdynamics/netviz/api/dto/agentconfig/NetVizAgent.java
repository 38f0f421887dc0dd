// Stand-in for outside code (an external DTO package that no public registry serves): network-visibility agent info carried in the agent configuration request payload; only the type is used.
package com.appdynamics.netviz.api.dto.agentconfig;

import java.io.Serializable;

public class NetVizAgent implements Serializable
{
    private static final long serialVersionUID = 1L;
}
