package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.spring.beans;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Naming schemes for Spring beans.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public enum SpringBeanNamingSchemeType {

    /**
     * The Id of the bean.
     */
    BEAN_ID("bean-id"),

    /**
     * The simple Java class name of the bean.
     */
    SIMPLE_CLASS_NAME("simple-class-name"),

    FULLY_QUALIFIED_CLASS_NAME("fully-qualified-class-name"),

    BUSINESS_INTERFACE_NAME("business-interface-name"),

    BEAN_METHOD_NAME("bean-method-name"),

    BEAN_ID_AND_METHOD_NAME("bean-id-and-method-name"),

    CLASS_AND_METHOD_NAME("class-and-method-name");

    /**
     * Id of the naming scheme.
     */
    private String id;

    /**
     * Constructor.
     * 
     * @param id
     */
    private SpringBeanNamingSchemeType(String id) {
        this.id = id;
    }

    /**
     * Find a scheme type by its id or name.
     * 
     * @param input
     * @return
     */
    public static SpringBeanNamingSchemeType getEnumValue(String input) {
        for (SpringBeanNamingSchemeType value : SpringBeanNamingSchemeType.values()) {
            if (value.id.equalsIgnoreCase(input) || value.name().equalsIgnoreCase(input)) {
                return value;
            }
        }
        throw new IllegalArgumentException();
    }

    public static String getIDForScheme(String scheme) {
        SpringBeanNamingSchemeType schemeEnum = SpringBeanNamingSchemeType.valueOf(scheme);
        return schemeEnum.id;
    }

    public String[] getPropertyNames() {
        return new String[] {};
    }

    public static boolean contains(String scheme) {
        for (SpringBeanNamingSchemeType value : SpringBeanNamingSchemeType.values()) {
            if (value.id.equalsIgnoreCase(scheme)) {
                return true;
            }
        }
        return false;
    }
}
