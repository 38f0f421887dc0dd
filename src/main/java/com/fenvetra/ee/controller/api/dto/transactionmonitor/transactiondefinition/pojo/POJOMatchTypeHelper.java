/*
 * Maps each POJOMatchType constant to a hyphenated string id and back, using a static map filled
 * once when the class loads.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;

import java.util.HashMap;
import java.util.Map;

@TSCodeGen(exclude = true)
public class POJOMatchTypeHelper {
    private static final Map<POJOMatchType, Fields> helpers = new HashMap<POJOMatchType, Fields>();

    static {
        helpers.put(POJOMatchType.MATCHES_CLASS, new Fields("matches-class"));
        helpers.put(POJOMatchType.IMPLEMENTS_INTERFACE, new Fields("implements-interface"));
        helpers.put(POJOMatchType.INHERITS_FROM_CLASS, new Fields("inherits-from-class"));
        helpers.put(POJOMatchType.HAS_CLASS_ANNOTATION, new Fields("has-class-annotation"));
    }

    /**
     * Scans the map's keys and compares ids exactly, so "implements-interface" returns
     * IMPLEMENTS_INTERFACE. An unknown or null input throws IllegalArgumentException with the
     * input as its message.
     */
    public static POJOMatchType getEnumValue(String input) {
        for (POJOMatchType value : helpers.keySet()) {
            if (helpers.get(value).id.equals(input)) {
                return value;
            }
        }
        throw new IllegalArgumentException(input);
    }

    public static String getStringValue(POJOMatchType matchType) {
        // A null matchType finds no entry, so dereferencing id throws NullPointerException.
        return helpers.get(matchType).id;
    }

    static class Fields {
        final String id;


        Fields(String id) {
            this.id = id;

        }
    }
}
