/*
 * Lists the naming schemes for Struts action transactions, each paired with a hyphenated id.
 * getEnumValue resolves either the id or the constant name, ignoring case, while getIDForScheme
 * maps an exact constant name to its id. getPropertyNames returns an empty array for every scheme.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.struts;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Struts action naming schemes
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public enum StrutsActionNamingSchemeType {

    ACTION_CLASS_NAME("action-class-name"),

    ACTION_SIMPLE_CLASS_NAME("action-simple-class-name"),

    ACTION_SIMPLE_CLASS_AND_METHOD_NAME("action-simple-class-method-name"),

    ACTION_CLASS_NAME_AND_METHOD_NAME("action-class-name-method-name"),

    ACTION_NAME("action-name"),

    ACTION_NAME_AND_METHOD_NAME("action-name-method-name");

    private String id;

    private StrutsActionNamingSchemeType(String id) {
        this.id = id;
    }

    public static StrutsActionNamingSchemeType getEnumValue(String input) {
        for (StrutsActionNamingSchemeType value : StrutsActionNamingSchemeType.values()) {
            // Either form matches, so "action-name", "ACTION-NAME" and "action_name" all resolve
            // to ACTION_NAME. A null input matches nothing and reaches the exception.
            if (value.id.equalsIgnoreCase(input) || value.name().equalsIgnoreCase(input)) {
                return value;
            }
        }
        throw new IllegalArgumentException();
    }

    public static String getIDForScheme(String scheme) {
        // Unlike getEnumValue, valueOf is case-sensitive and accepts only the constant name, so
        // passing "action-name" here throws IllegalArgumentException.
        StrutsActionNamingSchemeType schemeEnum = StrutsActionNamingSchemeType.valueOf(scheme);
        return schemeEnum.id;
    }

    public String[] getPropertyNames() {
        // A new empty array is returned on each call, whatever the constant.
        return new String[] {};
    }
}
