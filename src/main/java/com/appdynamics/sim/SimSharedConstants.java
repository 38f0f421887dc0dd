/*
 * Shared constants: two long length limits, a separator string and a root label; nothing in this
 * class checks or applies them.
 */
package com.appdynamics.sim;

public class SimSharedConstants {

    public static final long TIER_NAME_MAX_LEN = 100;
    public static final String TIER_NAME_SEPARATOR = "|";
    public static final String SIM_ROOT = "Root";
    public static final long MACHINE_HIERARCHY_MAX_LEN = 95;

}
