/*
 * Maps each DiscoveryResolution constant to a fixed hyphenated id, filled once in a static block,
 * and converts in both directions.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

import java.util.HashMap;
import java.util.Map;

@UiCodeGen
@TSCodeGen(exclude = true)
public class DiscoveryResolutionHelper {


    private static final Map<DiscoveryResolution, Fields> fields = new HashMap<DiscoveryResolution, Fields>();

    static{

        fields.put(DiscoveryResolution.FIRST_ENTRY_POINT,new Fields("first-entry-point"));
        fields.put(DiscoveryResolution.FIRST_INVOCATION_OF_ENTRY_POINT_TYPE,new Fields("first-invocation-of-entry-point-type"));
        fields.put(DiscoveryResolution.ALL_ENTRY_POINT_INVOCATIONS,new Fields("all-entry-point-invocations"));

    }


    /**
     * Scans the entries for an exact, case-sensitive id match, so "first-entry-point" gives
     * FIRST_ENTRY_POINT. An unknown or null input throws IllegalArgumentException with no message.
     */
    public static DiscoveryResolution getEnumValue(String input){
        for (DiscoveryResolution value : fields.keySet()) {
            if(fields.get(value).id.equals(input)){
                return value;
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * Looks the id up directly. A null argument finds no entry, and the .id access then throws
     * NullPointerException.
     */
    public static String getID(DiscoveryResolution discoveryResolution){
        return fields.get(discoveryResolution).id;
    }

    static class Fields{
        String id;

        Fields(String id) {
            this.id = id;
        }
    }

}
