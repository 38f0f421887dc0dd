/*
 * Adds two XML tag names for web entry points to the servlet tag names it inherits.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.web;

import com.fenvetra.ee.transactiondefinition.config.xml.http.servlet.ServletEntryPointTagNames;

public class WebEntryPointTagNames extends ServletEntryPointTagNames {
    public static final String WEB_ENTRY_POINTS = "native-web-entry-points";
    public static final String WEB_RULE         = "servlet-rule";
}
