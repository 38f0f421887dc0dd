package com.fenvetra.ee.controller.api.constants;

/**
 * Licensing model of a license module; the value of LicenseModuleProperty.LICENSING_MODEL.
 */
public enum LicenseModuleLicensingModel {
}
