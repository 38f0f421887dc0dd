/*
 * Holds a controller's major, minor, patch and hotfix numbers plus a size class, parsed leniently
 * from strings, and compares them with other controller or agent versions. The string constructor
 * parses the version with a regex that must match the whole input and keeps 0 for every part when
 * it does not. It classifies the size by substring. Controller comparisons use major, minor and
 * patch only, and agent compatibility checks only major and minor.
 */
package com.fenvetra.ee.util.version;

import com.fenvetra.ee.util.string.StringOperations;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ControllerVersion {

    private static final String RELUCTANT_WILDCARD = ".*?";
    private static final String VERSION_SEGMENT = "[0-9]+";
    private static final String VERSION_DELIMITER = "[.-]";
    private static final String GREEDY_WILDCARD = ".*";
    private static final String ONE_OR_NONE_QUALIFIER = "?";

    /**
     * Matches e.g. "v4.5.13-2-SNAPSHOT": groups 1 to 3 are 4, 5 and 13, and group 4 is "-2" with
     * its delimiter; text before and after the numbers is allowed.
     */
    private static final String VERSION_REGEX = RELUCTANT_WILDCARD + "(" + VERSION_SEGMENT + ")"
                                                + VERSION_DELIMITER + "(" + VERSION_SEGMENT + ")" + VERSION_DELIMITER
                                                + "(" + VERSION_SEGMENT + ")" + "([.-]"+VERSION_SEGMENT+")"
                                                + ONE_OR_NONE_QUALIFIER + GREEDY_WILDCARD;
    private static final Pattern CONTROLLER_VER_PATTERN = Pattern.compile(VERSION_REGEX);

    public enum Size {
        HUGE, LARGE, MEDIUM, SMALL
    }

    int major = 0;
    int minor = 0;
    int patch = 0;
    int hotfix = 0;

    /**
     * These defaults stay when the version is empty or unmatched, or the size is null.
     */
    Size size = Size.SMALL;
    public ControllerVersion(String controllerVersion, String controllerSize) {
        setVersionSegments(controllerVersion);
        setControllerSize(controllerSize);
    }

    private void setVersionSegments(String controllerVersion) {
        if(StringOperations.isEmpty(controllerVersion)) {
            return;
        }

        Matcher matcher = CONTROLLER_VER_PATTERN.matcher(controllerVersion);
        if (!matcher.matches()) {
            //we don't have a matching format for the input version, keep the defaults
            return;
        }

        // Group 0 is the entire string
        major = getVersionSegment(matcher.group(1));
        minor = getVersionSegment(matcher.group(2));
        patch = getVersionSegment(matcher.group(3));

        String hotfixString = matcher.group(4);
        // The hotfix group includes its leading delimiter, which substring(1) drops, so "-2"
        // becomes 2.
        if (hotfixString != null && hotfixString.length() > 1) {
            hotfix = getVersionSegment(hotfixString.substring(1));
        }
    }

    private void setControllerSize(String controllerSize) {
        if(controllerSize == null) {
            return;
        }

        // Lower-casing makes the check case-insensitive, and the order of tests settles overlaps:
        // "medium-large" becomes MEDIUM, and anything unrecognised gives SMALL.
        controllerSize = controllerSize.toLowerCase();
        if(controllerSize.contains("medium")) {
            this.size = Size.MEDIUM;
        } else if (controllerSize.contains("large")) {
            this.size = Size.LARGE;
        } else if (controllerSize.contains("huge")) {
            this.size = Size.HUGE;
        } else {
            this.size = Size.SMALL;    
        }
    }
    
    /**
     * Input that StringOperations.isEmpty accepts gives 0; digits beyond int range make parseInt
     * throw NumberFormatException.
     */
    public int getVersionSegment(String version) {
        if(StringOperations.isEmpty(version)) {
            return 0;
        }
        return Integer.parseInt(version);
    }

    /**
     * Hotfix stays 0 and size stays SMALL.
     */
    public ControllerVersion(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    /**
     * Hotfix is ignored, so 4.5.13 with hotfix 2 counts as equal to 4.5.13 with hotfix 0 here and
     * in isEquals.
     */
    public boolean isGreaterThanEquals(ControllerVersion otherVersion) {
        return (major > otherVersion.major) ||
                (major == otherVersion.major && minor > otherVersion.minor) ||
                (major == otherVersion.major && minor == otherVersion.minor && patch >= otherVersion.patch);
    }

    public boolean isEquals(ControllerVersion otherVersion) {
        return (major == otherVersion.major && minor == otherVersion.minor && patch == otherVersion.patch);
    }

    public boolean isCompatibleWithAgentVersion (String version) {
        AgentVersion matcher = new AgentVersion(version);
        return isCompatibleWithAgentVersion(matcher);
    }

    /**
     * Compatible when the controller's major is higher, or equal with a minor at least the
     * agent's; e.g. controller 4.5 accepts agents 4.5.x and 3.9.x but not 4.6.x. Through the
     * string overload, an unparseable string compares as 0.0.
     */
    public boolean isCompatibleWithAgentVersion (AgentVersion matcher) {
        return (major > matcher.getMajorRelease())||
            (major == matcher.getMajorRelease() && minor >= matcher.getMinorRelease());
    }

    public Size getSize() {
        return size;
    }

    public String toString() {
        return major + "." + minor + "." + patch;
    }


}
