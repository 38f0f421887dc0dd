package com.fenvetra.ee.rest;

import org.w3c.dom.Element;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Read access to the arguments of a {@link RESTRequest} by name.
 */
public class SimpleRESTArguments {

    private final List<RESTArgument> arguments;
    private final String keyAttribute;
    private final String valueAttribute;

    /**
     * Attribute pairs are read from the {@code name} and {@code value} attributes.
     */
    public SimpleRESTArguments(List<RESTArgument> arguments) {
        this(arguments, RESTTagNames.NAME_ATTR, RESTTagNames.VALUE_ATTR);
    }

    /**
     * @param customKeyAttr   attribute holding the key of an attribute pair
     * @param customValueAttr attribute holding the value of an attribute pair
     */
    public SimpleRESTArguments(List<RESTArgument> arguments, String customKeyAttr, String customValueAttr) {
        this.arguments = arguments;
        this.keyAttribute = customKeyAttr;
        this.valueAttribute = customValueAttr;
    }

    /**
     * @return the value of the first STRING argument with this name, or null
     */
    public String getValueForArgument(String argName) {
        RESTArgument argument = getFirstArgument(argName, RESTArgumentType.STRING);
        return argument == null ? null : argument.getValue();
    }

    /**
     * @return the XML element of the first XML argument with this name, or null
     */
    public Element getCustomDataForArgument(String argName) {
        RESTArgument argument = getFirstArgument(argName, RESTArgumentType.XML);
        return argument == null ? null : argument.getCustomData();
    }

    /**
     * Collects the attributes of all arguments with this name and type. An argument holding the key attribute
     * adds one pair (key attribute value to value attribute value); any other argument adds all its attributes.
     *
     * @return the pairs, or null when there is no such argument
     */
    public Map<String, String> getNameValuePairsForTypeForArgument(String argName, RESTArgumentType type) {
        Map<String, String> pairs = null;
        for (RESTArgument argument : arguments) {
            if (argument.getType() != type || !argName.equals(argument.getName())) {
                continue;
            }
            if (pairs == null) {
                pairs = new HashMap<String, String>();
            }
            Map<String, String> attributes = argument.getAttributes();
            if (attributes == null) {
                continue;
            }
            if (attributes.containsKey(keyAttribute)) {
                pairs.put(attributes.get(keyAttribute), attributes.get(valueAttribute));
            } else {
                pairs.putAll(attributes);
            }
        }
        return pairs;
    }

    private RESTArgument getFirstArgument(String argName, RESTArgumentType type) {
        for (RESTArgument argument : arguments) {
            if (argument.getType() == type && argName.equals(argument.getName())) {
                return argument;
            }
        }
        return null;
    }
}
