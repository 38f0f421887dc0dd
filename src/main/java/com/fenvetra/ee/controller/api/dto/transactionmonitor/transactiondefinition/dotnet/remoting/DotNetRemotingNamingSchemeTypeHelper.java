/*
 * Translates DotNetRemotingNamingSchemeType constants to and from hyphenated string ids held in a
 * static map filled at class load. getEnumValue scans the map for an id and returns its constant.
 * getIDForScheme goes the other way, resolving a constant name with EnumHelper before the map
 * lookup.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.remoting;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.util.enums.EnumHelper;

import java.util.HashMap;
import java.util.Map;

@TSCodeGen(exclude = true)
public class DotNetRemotingNamingSchemeTypeHelper {


    private static final Map<DotNetRemotingNamingSchemeType, Fields> fields = new HashMap<DotNetRemotingNamingSchemeType, Fields>();

    static {
        fields.put(DotNetRemotingNamingSchemeType.SIMPLE_CLASS_NAME_AND_METHOD_NAME, new Fields("simple-class-name-and-method-name"));
    }

    /**
     * The comparison is exact and case-sensitive against the ids only; a constant name, an unknown
     * id or null all end in an IllegalArgumentException with no message.
     */
    public static DotNetRemotingNamingSchemeType getEnumValue(String input) {
        for (DotNetRemotingNamingSchemeType value : fields.keySet()) {
            if (fields.get(value).id.equals(input)) {
                return value;
            }
        }
        throw new IllegalArgumentException();
    }


    /**
     * For example "SIMPLE_CLASS_NAME_AND_METHOD_NAME" resolves to the single constant and returns
     * "simple-class-name-and-method-name".
     */
    public static String getIDForScheme(String scheme) {
        DotNetRemotingNamingSchemeType schemeEnum = EnumHelper.getEnum(DotNetRemotingNamingSchemeType.class, scheme);
        return fields.get(schemeEnum).id;
    }

    /**
     * A new empty array on every call.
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
