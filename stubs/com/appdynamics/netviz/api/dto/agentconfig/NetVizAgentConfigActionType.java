// Stand-in for outside code (an external DTO package that no public registry serves): kind of a network-visibility agent configuration action, used as a map key in the request payload. The project names none of its constants.
package com.appdynamics.netviz.api.dto.agentconfig;

public enum NetVizAgentConfigActionType
{
}
