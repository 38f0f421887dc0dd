/*
 * Supplies the id lookups for WebServiceNamingSchemeType through a static map, filled once when
 * the class loads, from each constant to a Fields holder carrying its hyphenated id. getEnumValue
 * walks that map to resolve an input against each id or constant name. getIDForScheme goes from a
 * scheme name to its id, and getPropertyNames returns an empty array.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.webservices;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.util.enums.EnumHelper;
import com.fenvetra.ee.util.string.StringOperations;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps web service naming schemes to their ids.
 */
@TSCodeGen(exclude = true)
public class WebServiceNamingSchemeTypeHelper {

    static class Fields {
        Fields(String id) {
            this.id = id;
        }

        String id;
    }

    /**
     * A plain HashMap written only in the static block below; its iteration order is not the
     * enum's declaration order.
     */
    private static final Map<WebServiceNamingSchemeType, Fields> fields = new HashMap<WebServiceNamingSchemeType, Fields>();

    static {
        fields.put(WebServiceNamingSchemeType.SERVICE_NAME, new Fields("service-name"));
        fields.put(WebServiceNamingSchemeType.PORT_NAME, new Fields("port-name"));
        fields.put(WebServiceNamingSchemeType.OPERATION_NAME, new Fields("operation-name"));
        fields.put(WebServiceNamingSchemeType.ENDPOINT_INTERFACE_NAME, new Fields("endpoint-interface-name"));
        fields.put(WebServiceNamingSchemeType.SERVICE_NAME_AND_PORT_NAME, new Fields("service-name-and-port-name"));
        // The id drops the trailing "_SCHEME" of the constant name, so
        // "port-name-and-operation-name" maps to PORT_NAME_AND_OPERATION_NAME_SCHEME.
        fields.put(WebServiceNamingSchemeType.PORT_NAME_AND_OPERATION_NAME_SCHEME,
                new Fields("port-name-and-operation-name"));
        fields.put(WebServiceNamingSchemeType.SERVICE_PORT_AND_OPERATION_NAME,
                new Fields("service-port-and-operation-name"));
        fields.put(WebServiceNamingSchemeType.SERVICE_NAME_AND_OPERATION_NAME,
                new Fields("service-name-and-operation-name"));
        fields.put(WebServiceNamingSchemeType.SERVICE_URL_NAME, new Fields("service-url-name"));

    }

    public static WebServiceNamingSchemeType getEnumValue(String input) {
        for (WebServiceNamingSchemeType value : fields.keySet()) {
            // Each entry is tested on its mapped id and then on the name EnumHelper derives for
            // the constant. The first entry that passes is returned, and an input matching no
            // entry ends in IllegalArgumentException.
            if (StringOperations.eqIgnoresCase(fields.get(value).id, input)
                    || StringOperations.eqIgnoresCase(EnumHelper.getNameForEnumConstant(value, value), input)) {
                return value;
            }
        }

        throw new IllegalArgumentException();
    }

    public static String getIDForScheme(String scheme) {
        WebServiceNamingSchemeType schemeEnum = EnumHelper.getEnum(WebServiceNamingSchemeType.class, scheme);
        // A constant with no map entry would make get return null and the id access throw
        // NullPointerException. The static block currently registers all nine constants.
        return fields.get(schemeEnum).id;
    }

    public static String[] getPropertyNames() {
        // A new empty array is returned on each call.
        return new String[0];
    }

}
