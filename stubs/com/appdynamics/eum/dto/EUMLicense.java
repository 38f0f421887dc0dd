// Stand-in for outside code (an external DTO package that no public registry serves): EUM license usage and terms of an account; only the type is used.
package com.appdynamics.eum.dto;

import java.io.Serializable;

public class EUMLicense implements Serializable
{
    private static final long serialVersionUID = 1L;
}
