/*
 * Classifies a string key as either a basic string-match operator or an extended comparison
 * operator, using two fixed sets built once at class load. The basic set is derived from
 * StringMatchType names and accepts both their toString form and its lower-case copy. The extended
 * set holds six literal upper-case names. Both checks treat an empty key as not matching before
 * any set lookup.
 */
package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import com.fenvetra.ee.util.collections.CollectionHelper;
import com.fenvetra.ee.util.string.StringOperations;

import java.util.HashSet;
import java.util.Set;

@UiCodeGen
@TSCodeGen(exclude = true)
public class ExtendedStringMatchTypes {

    /**
     * Public string names for the operators, covering both groups. The class's own two checks read
     * only the private sets below, not these constants.
     */
    public static final String STARTSWITH="STARTSWITH";
    public static final String ENDSWITH="ENDSWITH";
    public static final String CONTAINS="CONTAINS";
    public static final String EQUALS="EQUALS";
    public static final String REGEX="REGEX";
    public static final String INLIST="INLIST";
    public static final String RANGE="RANGE";
    public static final String LT="LT";
    public static final String GT="GT";
    public static final String GE="GE";
    public static final String LE="LE";
    public static final String REGEX_VALUE="REGEX_VALUE";
    public static final String NOT_EMPTY="NOT_EMPTY";


    /**
     * Holds the toString form of seven StringMatchType values plus a lower-cased copy of each.
     * Only exactly those two spellings match, so a mixed-case key such as "Equals" is rejected.
     */
    private static final Set<String> stringMatchTypeKeys =  new HashSet<String>(CollectionHelper.asList(
             StringMatchType.STARTSWITH.toString(),
             StringMatchType.ENDSWITH.toString(),
             StringMatchType.CONTAINS.toString(),
             StringMatchType.EQUALS.toString(),
             StringMatchType.REGEX.toString(),
             StringMatchType.INLIST.toString(),
             StringMatchType.NOT_EMPTY.toString(),
             StringMatchType.STARTSWITH.toString().toLowerCase(),
             StringMatchType.ENDSWITH.toString().toLowerCase(),
             StringMatchType.CONTAINS.toString().toLowerCase(),
             StringMatchType.EQUALS.toString().toLowerCase(),
             StringMatchType.REGEX.toString().toLowerCase(),
             StringMatchType.INLIST.toString().toLowerCase(),
             StringMatchType.NOT_EMPTY.toString().toLowerCase()));

    /**
     * Contains upper-case spellings only: "LT" matches, but "lt" does not, unlike the basic set,
     * which also accepts lower case.
     */
    private static final Set<String> extendedKeys = new HashSet(CollectionHelper.asList(
                                            "RANGE",
                                            "LT",
                                            "GT",
                                            "GE",
                                            "LE",
                                            "REGEX_VALUE"
                                           ));

    /**
     * Returns false for empty input without a set lookup. Otherwise the answer is exact,
     * case-sensitive membership: "RANGE" gives true and "EQUALS" gives false.
     */
    public static boolean isExtendedStringMatchType( String key ) {
        if (StringOperations.isEmpty(key)) {
            return false;
        }
        return extendedKeys.contains(key);
    }

    /**
     * Returns false when StringOperations.isEmpty reports the key as empty. Otherwise it checks
     * membership in the basic set, so both the toString and the lower-case spelling of each
     * StringMatchType match, and no other casing does.
     */
    public static boolean isStringMatchType( String key ) {
        if (StringOperations.isEmpty(key)) {
            return false;
        }
        return stringMatchTypeKeys.contains(key);
    }
}
