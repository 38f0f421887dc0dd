package com.fenvetra.ee.util.system;

public class SystemUtilsTranslateable {

    /**
     * Get a system property as int.
     *
     * @param propName Name of the Property
     * @param def Default value to be returned, if the property not found
     * @return Value of system property as integer, or the default value if no
     *         property exists with the name
     */
    public static int getIntProperty(String propName, int def) {
        return Integer.parseInt(SystemUtils.getProperty(propName, String.valueOf(def)));
    }

    /**
     * Get a system property as long.
     *
     * @param propName Name of the Property
     * @param def Default value to be returned, if the property not found
     * @return Value of system property as long, or the default value if no
     *         property exists with the name
     */
    public static long getLongProperty(String propName, long def) {
        return Long.parseLong(SystemUtils.getProperty(propName, String.valueOf(def)));
    }

    /**
     * Get a system property as boolean.
     *
     * @param propName Name of the Property
     * @param def Default value to be returned, if the property not found
     * @return Value of system property as boolean, or the default value if no
     *         property exists with the name
     */
    public static boolean getBooleanProperty(String propName, boolean def) {
        return Boolean.parseBoolean(SystemUtils.getProperty(propName, String.valueOf(def)));
    }

    /**
     * Checks if a system property exists
     *
     * @param propName Name of the Property
     * @return true if there is a system property with the given name
     */
    public static boolean hasProperty(String propName) {
        return SystemUtils.getProperty(propName) != null;
    }
}
