package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.util.reflect.ReflectionUtilityCommon;

/**
 * A name/value pair that carries type information for its value, which is
 * either a String or a Long.
 */
@IgnoreProtoGen
@UiCodeGen
@TSCodeGen(exclude = true)
public class TypedNameValuePair extends APersistentObject implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
    private String name;
    private NameValuePairType type;
    private String stringValue = null;
    private Long longValue = null;

    public TypedNameValuePair() {
    }

    public TypedNameValuePair(String name, String value)
    {
        this.name = name;
        this.type = NameValuePairType.STRING;
        this.stringValue = value;
    }

    public TypedNameValuePair(String name, long value)
    {
        this.name = name;
        this.type = NameValuePairType.LONG;
        this.longValue = value;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    @JsonIgnore
    public Object getObjectValue() {
        if (stringValue != null) {
            return stringValue;
        } else if (longValue != null) {
            return longValue;
        }
        return null;
    }

    public String getStringValue()
    {
        return stringValue;
    }

    public void setStringValue(String stringValue)
    {
        this.stringValue = stringValue;
    }

    public Long getLongValue()
    {
        return longValue;
    }

    public void setLongValue(Long longValue)
    {
        this.longValue = longValue;
    }

    public NameValuePairType getType() {
        return type;
    }

    public void setType(NameValuePairType type) {
        this.type = type;
    }

    @Override
    public String toString()
    {
        Object value = getObjectValue();
        return name + " : " + (value == null ? null : ReflectionUtilityCommon.getClassSimpleName(value.getClass())) + " = " + value;
    }

    /**
     * Returns the string value of the first STRING pair with the given name, or null if there is none.
     */
    public static String getStringValue(String propertyName, TypedNameValuePair[] typedNameValuePairs)
    {
        String val = null;
        if (typedNameValuePairs != null)
        {
            for (TypedNameValuePair tnvp : typedNameValuePairs)
            {
                if (tnvp.getName().equals(propertyName) && tnvp.type == NameValuePairType.STRING )
                {
                    val = tnvp.getStringValue();
                    break;
                }
            }
        }
        return val;
    }

    /**
     * Returns the long value of the first LONG pair with the given name, or null if there is none.
     */
    public static Long getLongValue(String propertyName, TypedNameValuePair[] typedNameValuePairs)
    {
        Long val = null;
        if (typedNameValuePairs != null)
        {
            for (TypedNameValuePair tnvp : typedNameValuePairs)
            {
                if (tnvp.getName().equals(propertyName) && tnvp.type == NameValuePairType.LONG )
                {
                    val = tnvp.getLongValue();
                    break;
                }
            }
        }
        return val;
    }

    /**
     * Returns the long value of the first LONG pair with the given name, or the default if there is none.
     */
    public static Long getLongValue(String propertyName, TypedNameValuePair[] typedNameValuePairs, long defaultVal)
    {
        Long val = TypedNameValuePair.getLongValue(propertyName, typedNameValuePairs);
        return (val == null ? defaultVal : val);
    }


}
