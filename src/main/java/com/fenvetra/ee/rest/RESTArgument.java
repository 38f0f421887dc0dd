/*
 * Holds one REST argument: a name, a string value, an attribute map, a type, and optional custom
 * data as both a DOM element and a string. All fields are plain get/set properties, except that
 * getValue hides the value for XML-typed arguments. The two custom-data fields are set
 * independently, and nothing keeps them in step.
 */
package com.fenvetra.ee.rest;

import org.w3c.dom.Element;

import java.util.HashMap;
import java.util.Map;

public class RESTArgument
{
    private  String name;
    private String value;
    private Element customData;
    private String customDataAsString;
    /**
     * Starts as an empty HashMap, but the constructor replaces it with the caller's map, so it is
     * null if null is passed.
     */
    private Map<String, String> attributes = new HashMap<String, String>();
    private RESTArgumentType type;
    public RESTArgument(String name, String value,
                        Map<String, String> attributes, RESTArgumentType type)
    {
        this.name = name;
        this.value = value;
        // Keeps the caller's map itself, so later changes through either reference are shared.
        this.attributes = attributes;
        this.type = type;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getValue()
    {
        // For XML arguments this returns null even when a value was set, although the field itself
        // is kept.
        if(this.type == RESTArgumentType.XML)
        {
            return null;
        }
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public Element getCustomData()
    {
        return customData;
    }

    public void setCustomData(Element customData)
    {
        this.customData = customData;
    }
    
    public String getCustomDataAsString()
    {
        return this.customDataAsString;
    }
    
    public void setCustomDataAsString(String customDataAsString)
    {
        this.customDataAsString = customDataAsString;
    }

    public Map<String, String> getAttributes()
    {
        return attributes;
    }

    public void setAttributes(Map<String, String> attributes)
    {
        this.attributes = attributes;
    }

    public RESTArgumentType getType()
    {
        return type;
    }

    public void setType(RESTArgumentType type)
    {
        this.type = type;
    }

    @Override
    public String toString()
    {
        // Uses the raw value field, so XML arguments still print their stored value here; neither
        // custom-data field is included.
        StringBuilder buff = new StringBuilder();
        buff.append("REST Argument Name -").append(this.name).append(" Value -")
        .append(this.value).append(" Attributes -")
        .append(this.attributes).append(" Type -").append(type);
        return buff.toString();
    }

}
