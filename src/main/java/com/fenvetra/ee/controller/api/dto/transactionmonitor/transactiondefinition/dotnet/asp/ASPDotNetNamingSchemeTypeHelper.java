/*
 * Maps each ASP.NET naming scheme constant to a string id and its property names in a static
 * table. It converts between ids, constant names and constants through that table.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.asp;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.util.enums.EnumHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Helper for Naming Scheme Types which adds awareness of naming scheme properties to ASPDotNetNamingSchemeType
 */
@TSCodeGen(
        exclude = true
)
public class ASPDotNetNamingSchemeTypeHelper {

    static class Fields {
        String id;
        String[] propertyNames;

        Fields(String id) { this.id = id; }

        Fields(String id, String[] properties) {
            this.id = id;
            this.propertyNames = properties;
        }
    }

    private static final Map<ASPDotNetNamingSchemeType, Fields> fields = new HashMap();
    static {
        // URI uses id "uri" with two properties; ControllerAction has an empty, non-null property
        // array.
        fields.put(ASPDotNetNamingSchemeType.URI, new Fields("uri", new String[] {
                    "uri-length",
                    "segment-length"
                }));
        fields.put(ASPDotNetNamingSchemeType.ControllerAction, new Fields("ControllerAction", new String[] {}));
    }

    public static ASPDotNetNamingSchemeType getEnumValue(String input) {
        for (ASPDotNetNamingSchemeType value: fields.keySet()) {
            // Case-sensitive scan over the table: "uri" yields URI, but "URI" or null matches
            // nothing and falls through to the exception.
            if (fields.get(value).id.equals(input))
                return value;
        }

        throw new IllegalArgumentException();
    }

    public static String getIDForScheme(String scheme) {
        ASPDotNetNamingSchemeType schemeEnum = EnumHelper.getEnum(ASPDotNetNamingSchemeType.class, scheme);
        // Given a constant name such as "URI", returns its id "uri".
        return fields.get(schemeEnum).id;
    }
}
