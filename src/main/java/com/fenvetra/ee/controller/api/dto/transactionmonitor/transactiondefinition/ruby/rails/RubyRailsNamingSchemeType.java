/*
 * Lists the naming schemes for Ruby on Rails transactions, currently one, each tied to a
 * hyphenated id string. The two lookups go in opposite directions: getEnumValue turns an id into
 * the constant, while getIDForScheme turns a constant name into its id.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ruby.rails;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Naming schemes for Ruby on Rails.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public enum RubyRailsNamingSchemeType {

    CONTROLLER_NAME_AND_ACTION_NAME("controller-name-and-action-name");

    private final String id;

    /**
     * Constructor.
     * 
     * @param id
     */
    private RubyRailsNamingSchemeType(String id) {
        this.id = id;
    }

    /**
     * Find a scheme based on its Id.
     * 
     * @param input
     * @return
     */
    public static RubyRailsNamingSchemeType getEnumValue(String input) {
        for (RubyRailsNamingSchemeType value : RubyRailsNamingSchemeType.values()) {
            // The id comparison is exact and case-sensitive; a null input never matches, so it
            // ends in the exception below.
            if (value.id.equals(input)) {
                return value;
            }
        }
        throw new IllegalArgumentException();
    }

    public final String id() {
        return id;
    }

    public static String getIDForScheme(String scheme) {
        // valueOf takes the constant name, so "CONTROLLER_NAME_AND_ACTION_NAME" yields
        // "controller-name-and-action-name". An unknown name throws IllegalArgumentException and
        // null throws NullPointerException.
        RubyRailsNamingSchemeType schemeEnum = RubyRailsNamingSchemeType.valueOf(scheme);
        return schemeEnum.id;
    }
}
