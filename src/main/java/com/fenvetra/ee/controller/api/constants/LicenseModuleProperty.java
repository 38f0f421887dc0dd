/*
 * Describes the properties a license module carries, each with a value type that decides how its
 * string form is parsed, and converts between constants and lower-case hyphenated property names.
 * Two fixed subsets drive checks over a property-to-string map. A map counts as not initialized,
 * or as needing defaults, only when every property of the subset holds exactly its placeholder
 * from getValueAsString.
 */
package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.util.string.StringOperations;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public enum LicenseModuleProperty {

    EDITION(LicenseModuleEdition.class),
    EXPIRY_DATE(Long.class),
    LICENSING_MODEL(LicenseModuleLicensingModel.class),
    MAXIMUM_ALLOWED_LICENSES(Long.class),
    NUMBER_OF_PROVISIONED_LICENSES(Long.class),
    DATA_RETENTION_PERIOD(Long.class),
    IS_LICENSED(Boolean.class),
    IS_EXPIRED(Boolean.class);

    /**
     * Properties checked by notInitialized; all are Long or enum typed, which doCheck relies on
     * because getValueAsString throws for any other type.
     */
    private static final Set<LicenseModuleProperty> MANDATORY;

    /**
     * Same as MANDATORY without MAXIMUM_ALLOWED_LICENSES, so a map can need defaults even when
     * that property already holds a real value.
     */
    private static final Set<LicenseModuleProperty> NEEDS_DEFAULTS;

    static {
        Set<LicenseModuleProperty> properties = new HashSet<LicenseModuleProperty>();
        properties.add(EDITION);
        properties.add(EXPIRY_DATE);
        properties.add(LICENSING_MODEL);
        properties.add(NUMBER_OF_PROVISIONED_LICENSES);
        properties.add(MAXIMUM_ALLOWED_LICENSES);
        MANDATORY = Collections.unmodifiableSet(properties);

        Set<LicenseModuleProperty> properties1 = new HashSet<LicenseModuleProperty>();
        properties1.add(EDITION);
        properties1.add(EXPIRY_DATE);
        properties1.add(LICENSING_MODEL);
        properties1.add(NUMBER_OF_PROVISIONED_LICENSES);
        NEEDS_DEFAULTS = Collections.unmodifiableSet(properties1);
    }

    private final Class propertyType;

    LicenseModuleProperty(Class propertyType) {
        this.propertyType = propertyType;
    }

    public String getPropertyName() {
        // Example: NUMBER_OF_PROVISIONED_LICENSES becomes "number-of-provisioned-licenses", which
        // fromPropertyName maps back.
        return this.name().toLowerCase().replaceAll("_", "-");
    }

    public static LicenseModuleProperty fromPropertyName(String propertyName) {
        // A name matching no constant makes valueOf throw IllegalArgumentException.
        return valueOf(StringOperations.toUppercaseEnglishLocale(propertyName).replaceAll("-", "_"));
    }

    /**
     * For EXPIRY_DATE, "42" gives Long 42 and a non-numeric string throws NumberFormatException.
     * For IS_LICENSED, any string other than "true" in any case gives false. Enum values must
     * match a constant name exactly.
     */
    public Object parseValue(String value) {
        if (propertyType.equals(Long.class)) {
            return Long.parseLong(value);
        } else if (propertyType.equals(Boolean.class)) {
            return Boolean.parseBoolean(value);
        } else if (propertyType.isEnum()) {
            return Enum.valueOf(propertyType, value);
        } else {
            throw new IllegalStateException("Property type " + propertyType + " not supported");
        }
    }

    /**
     * Placeholder an unset value is compared with: "0" for Long properties and an empty string for
     * enum properties; Boolean properties throw.
     */
    public String getValueAsString() {
        if (propertyType == Long.class) {
            return "0";
        } else if (propertyType.isEnum()) {
            return "";
        } else {
            throw new IllegalStateException("Property type " + propertyType + " not supported");
        }
    }

    public static boolean notInitialized(Map<LicenseModuleProperty, String> licenseModuleProperties) {
        boolean notInitialized = doCheck(licenseModuleProperties, MANDATORY);

        return notInitialized;
    }

    public static boolean needToFillInDefaultValues(Map<LicenseModuleProperty, String> licenseModuleProperties) {
        boolean needToFillIn = doCheck(licenseModuleProperties, NEEDS_DEFAULTS);

        return needToFillIn;
    }

    private static boolean doCheck(Map<LicenseModuleProperty, String> licenseModuleProperties, Set<LicenseModuleProperty> defaults) {
        boolean passes = true;
        for (LicenseModuleProperty property : defaults) {
            String value = licenseModuleProperties.get(property);
            String defaultValue = property.getValueAsString();
            // A missing key yields null, which never equals the placeholder, so one absent or real
            // value makes the whole check false; the loop still visits every property.
            if (!defaultValue.equals(value)) {
                passes = false;
            }
        }
        return passes;
    }

    public Class getPropertyType() {
        return propertyType;
    }
}
