// Stand-in for outside code (an external DTO package that no public registry serves): status of an on-demand synthetic job run; only the type is used.
package com.appdynamics.eumcloud.synthetic;

import java.io.Serializable;

public class EUMSyntheticEventStatus implements Serializable
{
    private static final long serialVersionUID = 1L;
}
