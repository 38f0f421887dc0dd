/*
 * Describes how a string is matched: a StringMatchType with its pattern, an optional extended type
 * and pattern that take over when present, an inverse flag and regex group numbers. equals and
 * hashCode both go through getEffectiveExtendedMatchType, which drops an extended type that only
 * repeats the plain type and pattern, and through normalize, which treats a null and an empty
 * group array alike. Both methods pick the same branch, so matches that are equal hash alike. The
 * static helpers test for emptiness and compare matches or arrays that may be null.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.Auditing;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.util.collections.EqualsUtil;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

/**
 * A pattern and the way it is matched against a string (match rules, filters).
 * <p>
 * The extended match type/pattern carry types that {@link StringMatchType} lacks (RANGE, LT, GT...); when the
 * extended type is just the name of the match type (as the XML parser fills it), it adds nothing to the match.
 */
@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class StringMatch implements SingularitySerializable, Auditing {

    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @FieldPosition(2)
    private StringMatchType matchType;

    @FieldPosition(3)
    private String matchPattern;

    @FieldPosition(4)
    private boolean inverse;

    @FieldPosition(5)
    private String extendedMatchType;

    @FieldPosition(6)
    private String extendedMatchPattern;

    @FieldPosition(7)
    private int[] regexGroups;

    public StringMatch() {
    }

    /**
     * Leaves inverse false and the extended fields and regex groups null.
     */
    public StringMatch(StringMatchType matchType, String matchPattern) {
        this.matchType = matchType;
        this.matchPattern = matchPattern;
    }

    public StringMatchType getMatchType() {
        return matchType;
    }

    public void setMatchType(StringMatchType matchType) {
        this.matchType = matchType;
    }

    public String getMatchPattern() {
        return matchPattern;
    }

    public void setMatchPattern(String matchPattern) {
        this.matchPattern = matchPattern;
    }

    public boolean isInverse() {
        return inverse;
    }

    public void setInverse(boolean inverse) {
        this.inverse = inverse;
    }

    public String getExtendedMatchType() {
        return extendedMatchType;
    }

    public void setExtendedMatchType(String extendedMatchType) {
        this.extendedMatchType = extendedMatchType;
    }

    public String getExtendedMatchPattern() {
        return extendedMatchPattern;
    }

    public void setExtendedMatchPattern(String extendedMatchPattern) {
        this.extendedMatchPattern = extendedMatchPattern;
    }

    public int[] getRegexGroups() {
        return regexGroups;
    }

    public void setRegexGroups(int[] regexGroups) {
        this.regexGroups = regexGroups;
    }

    public StringMatch deepCopy() {
        StringMatch copy = new StringMatch(matchType, matchPattern);
        copy.inverse = inverse;
        copy.extendedMatchType = extendedMatchType;
        copy.extendedMatchPattern = extendedMatchPattern;
        // clone gives the copy its own group array, so changing one object's groups never alters
        // the other's; null stays null.
        copy.regexGroups = regexGroups == null ? null : regexGroups.clone();
        return copy;
    }

    /**
     * @return true when the match is null or has no pattern, plain or extended
     */
    public static boolean isEmpty(StringMatch stringMatch) {
        // isEmptyPattern counts a whitespace-only pattern as empty, so a plain pattern of two
        // spaces with a null extended pattern makes the match empty; a non-blank pattern on either
        // side makes it non-empty.
        return stringMatch == null
                || (isEmptyPattern(stringMatch.matchPattern) && isEmptyPattern(stringMatch.extendedMatchPattern));
    }

    public static boolean isEmptyPattern(String pattern) {
        return pattern == null || pattern.trim().length() == 0;
    }

    public static boolean safeEquals(StringMatch first, StringMatch second) {
        return EqualsUtil.safeCompareObjects(first, second);
    }

    public static boolean safeEquals(StringMatch[] first, StringMatch[] second) {
        return EqualsUtil.safeCompareArrays(first, second);
    }

    /**
     * @return the extended type, or null when it only repeats the match type with the same pattern
     */
    private String getEffectiveExtendedMatchType() {
        if (extendedMatchType == null) {
            return null;
        }
        // The type names are compared ignoring case and the patterns through
        // EqualsUtil.safeCompareStrings, so an extended type spelled in lower case with the same
        // pattern as the plain type returns null.
        if (matchType != null && extendedMatchType.equalsIgnoreCase(matchType.name())
                && EqualsUtil.safeCompareStrings(extendedMatchPattern, matchPattern)) {
            return null;
        }
        // Upper-casing makes range and RANGE compare and hash the same.
        return extendedMatchType.toUpperCase();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StringMatch)) {
            return false;
        }
        StringMatch other = (StringMatch) o;
        String extendedType = getEffectiveExtendedMatchType();
        // The parts common to both branches are checked first: the effective extended type, the
        // inverse flag and the groups, where null and an empty array count as equal.
        if (!EqualsUtil.safeCompareStrings(extendedType, other.getEffectiveExtendedMatchType())
                || inverse != other.inverse
                || !Arrays.equals(normalize(regexGroups), normalize(other.regexGroups))) {
            return false;
        }
        // With a non-null type here, the other side's effective type has already passed the
        // comparison against this one, so both sides are judged by their extended patterns.
        if (extendedType != null) {
            // an extended type decides the match alone; the plain type is only a placeholder then
            return EqualsUtil.safeCompareStrings(extendedMatchPattern, other.extendedMatchPattern);
        }
        // Both effective extended types are null here, so the enum constant and the plain pattern
        // decide.
        return matchType == other.matchType && EqualsUtil.safeCompareStrings(matchPattern, other.matchPattern);
    }

    /**
     * Maps both null and new int[0] to null, so a match built with no groups equals one whose
     * groups were set to an empty array.
     */
    private static int[] normalize(int[] groups) {
        return groups == null || groups.length == 0 ? null : groups;
    }

    @Override
    public int hashCode() {
        // Takes the same branch as equals, so matches that equals treats as equal feed the same
        // fields into the hash.
        String extendedType = getEffectiveExtendedMatchType();
        int result;
        if (extendedType != null) {
            result = extendedType.hashCode();
            result = 31 * result + (extendedMatchPattern != null ? extendedMatchPattern.hashCode() : 0);
        } else {
            // Hashes the constant's name rather than the enum itself, which gives a value that
            // depends only on the name text.
            result = matchType != null ? matchType.name().hashCode() : 0;
            result = 31 * result + (matchPattern != null ? matchPattern.hashCode() : 0);
        }
        result = 31 * result + (inverse ? 1 : 0);
        result = 31 * result + Arrays.hashCode(normalize(regexGroups));
        return result;
    }

    @Override
    public Map<String, Object> toAuditMap() {
        // Unlike equals, this writes the raw extended type even when it only repeats the plain
        // type; the keys come out sorted and inverse is always present.
        Map<String, Object> map = new TreeMap<String, Object>();
        if (matchType != null) {
            map.put("matchType", matchType.name());
        }
        if (matchPattern != null) {
            map.put("matchPattern", matchPattern);
        }
        map.put("inverse", inverse);
        if (extendedMatchType != null) {
            map.put("extendedMatchType", extendedMatchType);
        }
        if (extendedMatchPattern != null) {
            map.put("extendedMatchPattern", extendedMatchPattern);
        }
        if (regexGroups != null) {
            map.put("regexGroups", Arrays.toString(regexGroups));
        }
        return map;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (inverse) {
            sb.append("NOT ");
        }
        // Prints the raw extended type whenever it is set, so an inverse match with extended type
        // RANGE shows NOT RANGE [pattern]; groups follow only when the array is non-empty.
        if (extendedMatchType != null) {
            sb.append(extendedMatchType).append(" [").append(extendedMatchPattern).append("]");
        } else {
            sb.append(matchType).append(" [").append(matchPattern).append("]");
        }
        if (regexGroups != null && regexGroups.length > 0) {
            sb.append(" groups ").append(Arrays.toString(regexGroups));
        }
        return sb.toString();
    }
}
