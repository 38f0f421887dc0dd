/*
 * Converts POCONamingSchemeType constants to and from hyphenated string ids. The static map is
 * filled once when the class loads. getEnumValue scans it to turn an id back into a constant.
 * getIDForScheme first resolves a constant name through EnumHelper and then reads that constant's
 * id from the map.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.poco;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.util.enums.EnumHelper;

import java.util.HashMap;
import java.util.Map;

@TSCodeGen(exclude = true)
public class POCONamingSchemeTypeHelper {

    /**
     * One entry per enum constant; a constant added to the enum without a matching put here would
     * have no id.
     */
    private static final Map<POCONamingSchemeType, Fields> fields = new HashMap<POCONamingSchemeType, Fields>();

    static {
        fields.put(POCONamingSchemeType.SIMPLE_CLASS_NAME_AND_METHOD_NAME, new Fields("simple-class-name-and-method-name"));
    }

    /**
     * Exact, case-sensitive match on the id, so "simple-class-name-and-method-name" works but the
     * constant name does not; an unknown or null input throws IllegalArgumentException with no
     * message.
     */
    public static POCONamingSchemeType getEnumValue(String input) {
        for (POCONamingSchemeType value : fields.keySet()) {
            if (fields.get(value).id.equals(input)) {
                return value;
            }
        }
        throw new IllegalArgumentException();
    }


    public static String getIDForScheme(String scheme) {
        POCONamingSchemeType schemeEnum = EnumHelper.getEnum(POCONamingSchemeType.class, scheme);
        return fields.get(schemeEnum).id;
    }

    /**
     * Builds a new empty array on each call.
     */
    public static String[] getPropertyNames() {
        return new String[0];
    }

    static class Fields {
        String id;

        Fields(String id) {
            this.id = id;
        }
    }
}
