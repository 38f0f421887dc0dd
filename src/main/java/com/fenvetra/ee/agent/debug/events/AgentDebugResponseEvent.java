/*
 * Reply event with the fixed type RESPONSE and a serializable payload, plus its own key-value map
 * kept separate from the base attribute map.
 */
package com.fenvetra.ee.agent.debug.events;

import java.io.Serializable;
import java.util.HashMap;

public class AgentDebugResponseEvent extends AgentDebugEventBase {

    private static final long serialVersionUID = -37914423306836876L;

    private HashMap<String, Object> otherObjects = new HashMap<String, Object>();

    public static final String ATTR_SELF_RESOLUTION_INFO = "self-resolution-info";

    public AgentDebugResponseEvent(Serializable object){
        super("RESPONSE", object);
    }

    public void addAttribute(String key, Object value){
        otherObjects.put(key, value);
    }

    /**
     * Falls back to the default only when the key is absent, so a key stored with null returns
     * null. This overload reads otherObjects, while getAttribute(key) still reads the base map.
     */
    public Object getAttribute(String key, Object defaultValue){
        return otherObjects.containsKey(key) ? otherObjects.get(key) : defaultValue;
    }

}
