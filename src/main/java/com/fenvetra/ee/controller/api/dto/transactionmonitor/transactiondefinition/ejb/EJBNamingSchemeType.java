/*
 * EJB naming schemes, each constant holding its own hyphenated id instead of using a separate
 * helper map. getEnumValue accepts either the id or the constant name. getIDForScheme maps an
 * exact constant name to its id.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ejb;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum EJBNamingSchemeType {
    EJB_NAME("ejb-name"),
    SIMPLE_CLASS_NAME("simple-class-name"),
    FULLY_QUALIFIED_CLASS_NAME("fully-qualified-class-name"),
    BUSINESS_INTERFACE_NAME("business-interface-name"),
    EJB_METHOD_NAME("ejb-method-name"),
    EJB_NAME_AND_METHOD_NAME("ejb-name-and-method-name");

    private String id;

    EJBNamingSchemeType(String id) {
        this.id = id;
    }

    /**
     * Case-insensitive test against both id and name, so "ejb-name", "EJB-NAME" and "ejb_name" all
     * give EJB_NAME; null or no match throws IllegalArgumentException.
     */
    public static EJBNamingSchemeType getEnumValue(String input) {
        for (EJBNamingSchemeType value : EJBNamingSchemeType.values()) {
            if (value.id.equalsIgnoreCase(input) || value.name().equalsIgnoreCase(input)) {
                return value;
            }
        }
        throw new IllegalArgumentException();
    }


    /**
     * valueOf needs the exact constant name: "SIMPLE_CLASS_NAME" gives "simple-class-name", a
     * lowercase or unknown name throws IllegalArgumentException, and null throws
     * NullPointerException.
     */
    public static String getIDForScheme(String scheme) {
        EJBNamingSchemeType schemeEnum = EJBNamingSchemeType.valueOf(scheme);
        return schemeEnum.id;
    }

    /**
     * An instance method, unlike the static version on the helper classes; it returns an empty
     * array for every constant.
     */
    public String[] getPropertyNames() {
        return new String[0];
    }

}
