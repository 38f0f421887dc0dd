/*
 * Lists account editions and maps free text onto them, defaulting to ENTERPRISE.
 */
package com.fenvetra.ee.controller.api.constants;

public enum AccountEdition {
    LITE,
    @Deprecated
    STANDARD,
    ENTERPRISE,
    ENTERPRISE_TRIAL,
    @Deprecated
    AZURE_PRO_TRIAL,
    AZURE_PRO,
    AZURE_LITE;

    public static AccountEdition parseEdition(String input) {
        if (input == null) {
            return ENTERPRISE;
        }

        // Matching ignores case: "azure_pro" yields AZURE_PRO, while null or unrecognised text
        // yields ENTERPRISE.
        try {
            return valueOf(input.toUpperCase());
        } catch (final IllegalArgumentException e) {
            return ENTERPRISE;
        }
    }
}
