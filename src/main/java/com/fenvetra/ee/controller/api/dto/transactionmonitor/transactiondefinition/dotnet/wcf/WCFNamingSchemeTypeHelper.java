/*
 * Pairs each WCFNamingSchemeType constant with a hyphenated id in a static map built at class load
 * and converts in both directions. getEnumValue walks the map looking for a matching id.
 * getIDForScheme resolves a constant name through EnumHelper, then reads the id from the map.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.wcf;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.util.enums.EnumHelper;

import java.util.HashMap;
import java.util.Map;

@TSCodeGen(exclude = true)
public class WCFNamingSchemeTypeHelper {

    private static final Map<WCFNamingSchemeType, Fields> fields = new HashMap<WCFNamingSchemeType, Fields>();


    static {
        fields.put(WCFNamingSchemeType.SERVICE_NAME_AND_OPERATION_NAME, new Fields("service-name-and-operation-name"));
    }

    /**
     * Case-sensitive match on the id, e.g. "service-name-and-operation-name"; the constant name,
     * null or any other string throws IllegalArgumentException.
     */
    public static WCFNamingSchemeType getEnumValue(String input) {
        for (WCFNamingSchemeType value : fields.keySet()) {
            if (fields.get(value).id.equals(input)) {
                return value;
            }
        }
        throw new IllegalArgumentException();
    }


    public static String getIDForScheme(String scheme) {
        WCFNamingSchemeType schemeEnum = EnumHelper.getEnum(WCFNamingSchemeType.class, scheme);
        return fields.get(schemeEnum).id;
    }

    /**
     * Returns a fresh empty array each time.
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
