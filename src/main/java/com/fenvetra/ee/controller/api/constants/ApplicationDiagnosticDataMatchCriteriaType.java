package com.fenvetra.ee.controller.api.constants;

/**
 * How a health rule selects application diagnostic data (pages, iframes, ajax requests...).
 */
public enum ApplicationDiagnosticDataMatchCriteriaType {
}
