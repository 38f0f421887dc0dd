/*
 * Enum of WordPress naming schemes, each constant holding a lowercase string id. getEnumValue maps
 * an id back to its constant, and getIDForScheme maps a constant name to its id.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.wordpress;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum PHPWordpressNamingSchemeType {
    DEFAULT("default");


    private String id;

    PHPWordpressNamingSchemeType(String id) {
        this.id = id;
    }

    public final String id() {
        return id;
    }

    /**
     * Compares the exact id string, so "default" returns DEFAULT. Any other input, including
     * "DEFAULT" or null, falls through and throws IllegalArgumentException with no message.
     */
    public static PHPWordpressNamingSchemeType getEnumValue(String input) {
        for (PHPWordpressNamingSchemeType value : values()) {
            if (value.id.equals(input)) {
                return value;
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * Expects the constant name, not the id: "DEFAULT" gives "default". Enum.valueOf throws
     * IllegalArgumentException for an unknown name and NullPointerException for null.
     */
    public static String getIDForScheme(String scheme) {
        PHPWordpressNamingSchemeType schemeEnum = PHPWordpressNamingSchemeType.valueOf(scheme);
        return schemeEnum.id;
    }
}
