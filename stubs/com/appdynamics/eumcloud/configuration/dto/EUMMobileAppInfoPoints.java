// Stand-in for outside code (an external DTO package that no public registry serves): the info points of a mobile app; only the type is used.
package com.appdynamics.eumcloud.configuration.dto;

import java.io.Serializable;

public class EUMMobileAppInfoPoints implements Serializable
{
    private static final long serialVersionUID = 1L;
}
