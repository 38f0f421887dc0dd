/*
 * Converts POJONamingSchemeType constants to and from string ids held in a static map that is
 * filled once when the class loads. Lookup by string accepts either the id or the constant's name
 * from EnumHelper.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.util.enums.EnumHelper;
import com.fenvetra.ee.util.string.StringOperations;

import java.util.HashMap;
import java.util.Map;

@TSCodeGen(exclude = true)
public class POJONamingSchemeTypeHelper {
    private static final Map<POJONamingSchemeType, Fields> fields = new HashMap<POJONamingSchemeType, Fields>();

    static {
        fields.put(POJONamingSchemeType.FULLY_QUALIFIED_CLASS_NAME, new Fields("fully-qualified-class-name"));
        fields.put(POJONamingSchemeType.SIMPLE_CLASS_NAME, new Fields("simple-class-name"));
    }

    static class Fields {
        String id;

        Fields(String id) {
            this.id = id;
        }
    }


    /**
     * For each constant, tests the input with StringOperations.eqIgnoresCase against its id, for
     * example "simple-class-name", then against EnumHelper.getNameForEnumConstant. The first
     * constant that matches is returned, and if none match it throws IllegalArgumentException with
     * no message.
     */
    public static POJONamingSchemeType getEnumValue(String input) {
        for (POJONamingSchemeType value : fields.keySet()) {
            if (StringOperations.eqIgnoresCase(fields.get(value).id, input)
                    ||
                    (StringOperations.eqIgnoresCase(EnumHelper.getNameForEnumConstant(value, value), input))
                    ) {
                return value;
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * Resolves the scheme string through EnumHelper.getEnum, then returns that constant's id from
     * the map.
     */
    public static String getIDForScheme(String scheme) {
        POJONamingSchemeType schemeEnum =
                EnumHelper.getEnum(POJONamingSchemeType.class, scheme);
        return fields.get(schemeEnum).id;
    }


    public static String[] getPropertyNames() {
        // Returns a new zero-length array on each call.
        return new String[]{};
    }
}
