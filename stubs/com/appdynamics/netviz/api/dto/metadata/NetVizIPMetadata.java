// Stand-in for outside code (an external DTO package that no public registry serves): IP metadata registered by a network-visibility agent; only the type is used.
package com.appdynamics.netviz.api.dto.metadata;

import java.io.Serializable;

public class NetVizIPMetadata implements Serializable
{
    private static final long serialVersionUID = 1L;
}
