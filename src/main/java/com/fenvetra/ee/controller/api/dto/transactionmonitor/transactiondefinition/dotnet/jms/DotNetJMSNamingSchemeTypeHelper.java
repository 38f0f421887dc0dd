/*
 * Maps the .NET JMS naming scheme constant to its string id and property names, and converts
 * between ids, constant names and constants through that static table.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.jms;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.util.enums.EnumHelper;

import java.util.HashMap;
import java.util.Map;

/** Helper for Naming Scheme Types which adds awareness of naming scheme properties to DotNetJMSNamingSchemeType
 */
@TSCodeGen(
        exclude = true
)
public class DotNetJMSNamingSchemeTypeHelper {

    static class Fields {
        String id;
        String[] propertyNames;

        Fields(String id) { this.id = id; }

        Fields(String id, String[] properties) {
            this.id = id;
            this.propertyNames = properties;
        }
    }

    private static final Map<DotNetJMSNamingSchemeType, Fields> fields = new HashMap();
    static {
        // Built with the one-argument constructor, so propertyNames stays null and
        // getPropertyNames returns null rather than an empty array.
        fields.put(DotNetJMSNamingSchemeType.DESTINATION_NAME, new Fields("destination-name"));
    }

    public static DotNetJMSNamingSchemeType getEnumValue(String input) {
        // Only "destination-name" matches; any other string, including null, reaches the
        // exception.
        for (DotNetJMSNamingSchemeType value: fields.keySet()) {
            if (fields.get(value).id.equals(input))
                return value;
        }

        throw new IllegalArgumentException();
    }

    public static String[] getPropertyNames(DotNetJMSNamingSchemeType DotNetJMSNamingSchemeType) {
        // A null argument finds no entry in the HashMap, so dereferencing the result throws
        // NullPointerException.
        return fields.get(DotNetJMSNamingSchemeType).propertyNames;
    }

    public static String getIDForScheme(String scheme) {
        DotNetJMSNamingSchemeType schemeEnum = EnumHelper.getEnum(DotNetJMSNamingSchemeType.class, scheme);
        return fields.get(schemeEnum).id;
    }
}
