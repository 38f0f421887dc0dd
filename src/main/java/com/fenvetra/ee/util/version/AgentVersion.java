/*
 * Parses an agent version string into four numeric parts and orders versions by those parts. The
 * string constructor takes four numbers joined by dots or dashes that start the string, follow a
 * 'v' or '#', or follow "compatible with ", preferring the last form. When that marker text is
 * present, it separately records the earliest version at the start or after 'v' or '#' as the real
 * agent version. A null input, or one with no match, gives 0.0.0.0. Equality, hashing and
 * compareTo use only the four numbers, while toString returns the reported text unchanged.
 */
package com.fenvetra.ee.util.version;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The component knows how to parse and store an agent version string. It also provides a comparison method so that
 * versions can be easily compared.
 */
public class AgentVersion {

    private static final CharSequence COMPATIBLE_WITH = "compatible with";
    private static final Pattern pattern = Pattern.compile("(?:.*" + COMPATIBLE_WITH + " |^|(?<=[v#]))([0-9]+)[.-]([0-9]+)[.-]([0-9]+)[.-]([0-9]+)");
    private static final Pattern realAgentPattern = Pattern.compile("(?:^|(?<=[v#]))([0-9]+)[.-]([0-9]+)[.-]([0-9]+)[.-]([0-9]+)");
    private final int majorRelease;
    private final int minorRelease;
    private final int pointRelease;
    private final int agentPointRelease;
    /**
     * Raw input for string-built objects, or the dotted numbers for numeric ones; it is what
     * toString returns.
     */
    private final String agentReportedString;
    /**
     * Refers to this object unless the input contained the marker text and a separate version was
     * parsed for it.
     */
    private final AgentVersion realAgentVersion;

    /**
     * Creates a blank version object - 0.0.0.0
     */
    public AgentVersion() {
        this(0, 0, 0, 0);
    }

    public AgentVersion(int major, int minor, int point, int agentPoint) {
        majorRelease = major;
        minorRelease = minor;
        pointRelease = point;
        agentPointRelease = agentPoint;
        agentReportedString = major + "." + minor + "." + point + "." + agentPoint;
        realAgentVersion = this;
    }

    public AgentVersion(final String agentVersion){
        if ( agentVersion != null){
            final Matcher matcher = pattern.matcher(agentVersion);
            if (matcher.find()) {
                majorRelease = Integer.parseInt(matcher.group(1));
                minorRelease = Integer.parseInt(matcher.group(2));
                pointRelease = Integer.parseInt(matcher.group(3));
                agentPointRelease = Integer.parseInt(matcher.group(4));
            }
            else {
                majorRelease = 0;
                minorRelease = 0;
                pointRelease = 0;
                agentPointRelease = 0;
            }
            // The check is on the raw string, so the real version is looked up even when the main
            // pattern did not match.
            if (agentVersion.contains(COMPATIBLE_WITH)) {
                realAgentVersion = parseRealAgentVersion(agentVersion);
            }
            else {
                realAgentVersion = this;
            }
        }
        else {
            majorRelease = 0;
            minorRelease = 0;
            pointRelease = 0;
            agentPointRelease = 0;
            realAgentVersion = this;
        }
        // The original text is kept as given, so toString returns null for a null input.
        agentReportedString = agentVersion;
    }

    public int getMajorRelease() {
        return majorRelease;
    }

    public int getMinorRelease() {
        return minorRelease;
    }

    public int getPointRelease() {
        return pointRelease;
    }

    public int getAgentPointRelease() {
        return agentPointRelease;
    }

    public AgentVersion getRealAgentVersion() {
        return realAgentVersion;
    }

    /**
     * {@link #COMPATIBLE_WITH} could be present in the agent reported version if it announces compatibility with a different version of the
     * agent. This will return the actual version of the agent.
     * @param agentVersion the string to parse
     * @return the actual agent. If no version can be parsed, it returns this.
     */
    private AgentVersion parseRealAgentVersion(String agentVersion) {
        AgentVersion realAgentVersion;
        Matcher matcher = realAgentPattern.matcher(agentVersion);
        try{
            // The nested object comes from the numeric constructor, so it is its own real version;
            // digit runs too large for an int throw NumberFormatException and also fall back to
            // this object.
            realAgentVersion = matcher.find()?
                new AgentVersion(Integer.parseInt(matcher.group(1)),Integer.parseInt(matcher.group(2)),Integer.parseInt(matcher.group(3)),Integer.parseInt(matcher.group(4))):
                this;
        }catch(NumberFormatException e){
            realAgentVersion = this;
        }
        return realAgentVersion;
    }

    public int compareTo(AgentVersion version) {
        if (majorRelease > version.majorRelease) {
            return 1;
        }
        if (majorRelease == version.majorRelease) {
            if (minorRelease > version.minorRelease) {
                return 1;
            }
            if (minorRelease == version.minorRelease) {
                if (pointRelease > version.pointRelease) {
                    return 1;
                }
                if (pointRelease == version.pointRelease) {
                    if (agentPointRelease > version.agentPointRelease) {
                        return 1;
                    }
                    if (agentPointRelease == version.agentPointRelease) {
                        return 0;
                    }
                    return -1;
                }
                return -1;
            }
            return -1;
        }
        return -1;
    }

    public boolean greaterOrEqualsTo(AgentVersion version) {
        return compareTo(version) >= 0;
    }

    @Override
    public String toString() {
        return agentReportedString;
    }

    @Override
    public int hashCode() {
        // Combines only the four numbers, matching equals, so objects with different reported text
        // but the same numbers hash alike.
        int result = 17;
        result = 37 * result + majorRelease;
        result = 37 * result + minorRelease;
        result = 37 * result + pointRelease;
        result = 37 * result + agentPointRelease;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof AgentVersion) {
            final AgentVersion version = (AgentVersion) obj;
            return version.majorRelease == majorRelease &&
                    version.minorRelease == minorRelease &&
                    version.pointRelease == pointRelease &&
                    version.agentPointRelease == agentPointRelease;
        }
        return false;
    }
}
