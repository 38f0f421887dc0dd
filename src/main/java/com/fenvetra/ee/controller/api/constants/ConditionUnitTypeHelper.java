/*
 * Maps each ConditionUnitType to the unit text shown after a condition value, using a static table
 * filled once at class load and read through getDisplayName.
 */
package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

import java.util.HashMap;
import java.util.Map;

@UiCodeGen
@TSCodeGen(exclude = true)
public class ConditionUnitTypeHelper {

    private static final Map<ConditionUnitType, ConditionUnitTypeHelper> cuTypes;
    
    private final String displayName;

    static {
        Map<ConditionUnitType, ConditionUnitTypeHelper> tempMap =
                new HashMap<ConditionUnitType, ConditionUnitTypeHelper>();

        // ABSOLUTE gets an empty suffix, so the value is shown with no unit text; the other four
        // suffixes either start with a space or attach directly, as "%" and "th percentile" do.
        tempMap.put(ConditionUnitType.ABSOLUTE, new ConditionUnitTypeHelper(""));
        tempMap.put(ConditionUnitType.BASELINE_STANDARD_DEVIATION, new ConditionUnitTypeHelper(" standard deviation(s)"));
        tempMap.put(ConditionUnitType.BASELINE_PERCENTAGE, new ConditionUnitTypeHelper("%"));
        tempMap.put(ConditionUnitType.BASELINE_PERCENTILE, new ConditionUnitTypeHelper("th percentile"));
        tempMap.put(ConditionUnitType.PARENT_ENTITY_PERCENTAGE, new ConditionUnitTypeHelper(" parent percentage"));

        cuTypes = tempMap;
    }

    private ConditionUnitTypeHelper (String displayName) {
        this.displayName = displayName;
    }

    /**
     * All five unit types have an entry, so null comes back only for a null argument; for example
     * BASELINE_PERCENTILE gives "th percentile".
     */
    public static String getDisplayName(ConditionUnitType conditionUnitType) {
        ConditionUnitTypeHelper cu = cuTypes.get(conditionUnitType);
        if (cu != null) {
            return cu.displayName;
        }

        return null;
    }

}
