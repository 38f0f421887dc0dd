// Stand-in for outside code (an external DTO package that no public registry serves): one mobile info point; only the type is used.
package com.appdynamics.eumcloud.configuration.dto;

import java.io.Serializable;

public class EUMMobileInfoPoint implements Serializable
{
    private static final long serialVersionUID = 1L;
}
