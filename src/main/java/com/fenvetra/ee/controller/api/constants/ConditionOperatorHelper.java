/*
 * Maps each ConditionOperator to its text forms through a static lookup table built once at class
 * load. The static getters look up the operator and return one field of the matching entry, or
 * null when there is no entry.
 */
package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

import java.util.HashMap;
import java.util.Map;

@UiCodeGen
@TSCodeGen(exclude = true)
public class ConditionOperatorHelper {

    /**
     * Holds one entry for each of the six ConditionOperator constants and is never modified after
     * the static block assigns it.
     */
    private static final Map<ConditionOperator, ConditionOperatorHelper> cos;
    
    private final String displayName;
    private final String displayNameForBaseline;
    private final String symbolicName;

    static {
        Map<ConditionOperator, ConditionOperatorHelper> tempMap = new HashMap<ConditionOperator, ConditionOperatorHelper>();

        tempMap.put(ConditionOperator.LESS_THAN, new ConditionOperatorHelper("less than", "less than", "<"));
        tempMap.put(ConditionOperator.LESS_THAN_EQUALS, new ConditionOperatorHelper("less than or equal to",
                "less than or equal to", "<="));
        tempMap.put(ConditionOperator.GREATER_THAN, new ConditionOperatorHelper("greater than", "greater than", ">"));
        tempMap.put(ConditionOperator.GREATER_THAN_EQUALS, new ConditionOperatorHelper("greater than or equal to",
                "greater than or equal to", ">="));

        // Only EQUALS and NOT_EQUALS have a baseline wording that differs from the plain one
        // ("within" and "not within"); the four ordering operators use the same text for both.
        tempMap.put(ConditionOperator.EQUALS, new ConditionOperatorHelper("equal to", "within", "=="));
        tempMap.put(ConditionOperator.NOT_EQUALS, new ConditionOperatorHelper("not equal to", "not within", "!="));

        cos = tempMap;
    }

    /**
     * Private, so the six instances created in the static block are the only ones.
     */
    private ConditionOperatorHelper(String displayName, String displayNameForBaseline, String symbolicName) {
        this.displayName = displayName;
        this.displayNameForBaseline = displayNameForBaseline;
        this.symbolicName = symbolicName;
    }

    /**
     * Since every operator has an entry, null is returned only for a null argument, because
     * HashMap.get(null) finds no key; for example GREATER_THAN gives "greater than".
     */
    public static String getDisplayName(ConditionOperator conditionOperator) {
        ConditionOperatorHelper coh = cos.get(conditionOperator);
        if (coh != null) {
            return coh.displayName;
        }

        return null;
    }

    /**
     * EQUALS yields "within" here, while getDisplayName returns "equal to" for the same operator.
     */
    public static String getDisplayNameForBaseline(ConditionOperator conditionOperator) {
        ConditionOperatorHelper coh = cos.get(conditionOperator);
        if (coh != null) {
            return coh.displayNameForBaseline;
        }

        return null;
    }

    /**
     * LESS_THAN_EQUALS yields "<=", NOT_EQUALS yields "!=".
     */
    public static String getSymbolicName(ConditionOperator conditionOperator) {
        ConditionOperatorHelper coh = cos.get(conditionOperator);
        if (coh != null) {
            return coh.symbolicName;
        }

        return null;
    }
}
