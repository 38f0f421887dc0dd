// Stand-in for outside code (an external DTO package that no public registry serves): browser resource-timing snapshot from the EUM cloud; only the type is used.
package com.appdynamics.eumcloud.browserevent.dto;

import java.io.Serializable;

public class EUMCloudEventResTimeSnapshot implements Serializable
{
    private static final long serialVersionUID = 1L;
}
