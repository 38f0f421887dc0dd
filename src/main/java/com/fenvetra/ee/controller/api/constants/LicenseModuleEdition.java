/*
 * Lists three license module editions and maps each supported AccountEdition onto one of them
 * through a fixed switch. Several account editions share each module edition.
 */
package com.fenvetra.ee.controller.api.constants;

import java.util.logging.Logger;

/**
 * LicenseModuleEdition defines the folowing module editions:
 * PRO, LITE and PRO_TRIAL
 */
 public enum LicenseModuleEdition {
    PRO,
    PRO_TRIAL,
    LITE;

    private static final Logger logger = Logger.getLogger(LicenseModuleEdition.class.getName());

    /**
     * Gets appropriate fallback LicenseModuleEdition for the given AccountEdition
     * @return Fallback LicenseModuleEdition
     * @throws IllegalArgumentException
     */
    public static LicenseModuleEdition mapToAccountEdition(AccountEdition accountEdition) throws IllegalArgumentException {
        LicenseModuleEdition licenseModuleEdition;
        // A null accountEdition throws NullPointerException here, before any case is matched,
        // rather than the IllegalArgumentException below. Example: AZURE_PRO_TRIAL falls into the
        // PRO_TRIAL group.
        switch (accountEdition) {
            case AZURE_PRO:
            case STANDARD:
            case ENTERPRISE:
                licenseModuleEdition = PRO;
                break;
            case ENTERPRISE_TRIAL:
            case AZURE_PRO_TRIAL:
                licenseModuleEdition = PRO_TRIAL;
                break;
            case AZURE_LITE:
            case LITE:
                licenseModuleEdition = LITE;
                break;
            // Any AccountEdition constant not listed above ends up here and throws instead of
            // getting a default.
            default:
		            throw new IllegalArgumentException("Invalid edition:" + accountEdition.toString() + " when trying to fill in default values");
        }
        return licenseModuleEdition;
    }
}
