/*
 * Constant interface for J2EE application-server metrics. Implementers (such as
 * util.AppServerCategoryMappings) share its namespace; it declares no constants of its own yet.
 */
package com.fenvetra.ee.controller.api.constants;

public interface J2EEServerMetrics {
}
