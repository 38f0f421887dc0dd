// Stand-in for outside code (an external DTO package that no public registry serves): EUM cloud page/mobile configuration of an application; only the type is used.
package com.appdynamics.eumcloud.configuration.dto;

import java.io.Serializable;

public class EUMCloudPageConfig implements Serializable
{
    private static final long serialVersionUID = 1L;
}
