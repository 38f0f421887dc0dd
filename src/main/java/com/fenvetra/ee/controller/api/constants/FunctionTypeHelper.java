/*
 * Maps each FunctionType constant to a lowercase phrase for display, using the same static-map,
 * private-instance pattern as EntityTypeHelper. The seven entries are fixed at class
 * initialization and never change.
 */
package com.fenvetra.ee.controller.api.constants;

import java.util.HashMap;
import java.util.Map;

public class FunctionTypeHelper {
    private final static Map<FunctionType, FunctionTypeHelper> functionTypes;

    static {
        functionTypes = new HashMap<FunctionType, FunctionTypeHelper>();
        functionTypes.put(FunctionType.MIN, new FunctionTypeHelper("minimum value"));
        functionTypes.put(FunctionType.MAX, new FunctionTypeHelper("maximum value"));
        functionTypes.put(FunctionType.VALUE, new FunctionTypeHelper("value"));
        functionTypes.put(FunctionType.SUM, new FunctionTypeHelper("sum value"));
        functionTypes.put(FunctionType.COUNT, new FunctionTypeHelper("count"));
        functionTypes.put(FunctionType.GROUP_COUNT, new FunctionTypeHelper("group count"));
        functionTypes.put(FunctionType.CURRENT, new FunctionTypeHelper("current value"));
    }
    private final String displayName;

    private FunctionTypeHelper(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Returns the phrase for a mapped type, e.g. FunctionType.SUM gives "sum value". Null, or any
     * FunctionType without an entry, returns null instead of throwing.
     */
    public static String getDisplayName(FunctionType functionType) {
        FunctionTypeHelper functionTypeHelper = functionTypes.get(functionType);
        if (functionTypeHelper != null) {
            return functionTypeHelper.displayName;
        }
        return null;
    }
}
