/*
 * Keeps a static map from each ASPDotNetWebServiceNamingSchemeType constant to a hyphenated id,
 * filled once at class load. getEnumValue searches the map values for an id and returns its key.
 * getIDForScheme turns a constant name into a constant through EnumHelper and then returns its
 * mapped id.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.webservices;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.util.enums.EnumHelper;

import java.util.HashMap;
import java.util.Map;

@TSCodeGen(exclude = true)
public class ASPDotNetWebServiceNamingSchemeTypeHelper {

    private static final Map<ASPDotNetWebServiceNamingSchemeType, Fields> fields = new HashMap<ASPDotNetWebServiceNamingSchemeType, Fields>();

    static {
        fields.put(ASPDotNetWebServiceNamingSchemeType.SERVICE_NAME_AND_OPERATION_NAME, new Fields("service-name-and-operation-name"));
    }

    /**
     * Only the id is accepted, compared case-sensitively; for example
     * "service-name-and-operation-name" works but "SERVICE_NAME_AND_OPERATION_NAME", null or
     * anything else throws IllegalArgumentException.
     */
    public static ASPDotNetWebServiceNamingSchemeType getEnumValue(String input) {
        for (ASPDotNetWebServiceNamingSchemeType value : fields.keySet()) {
            if (fields.get(value).id.equals(input)) {
                return value;
            }
        }
        throw new IllegalArgumentException();
    }


    public static String getIDForScheme(String scheme) {
        ASPDotNetWebServiceNamingSchemeType schemeEnum = EnumHelper.getEnum(ASPDotNetWebServiceNamingSchemeType.class, scheme);
        return fields.get(schemeEnum).id;
    }

    /**
     * Allocates and returns an empty array on each call.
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
