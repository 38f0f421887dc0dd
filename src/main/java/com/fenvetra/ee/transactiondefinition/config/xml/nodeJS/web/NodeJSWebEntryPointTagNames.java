/*
 * Adds web entry point tag names to the inherited servlet tag names, so Node.js web rules reuse
 * the servlet tags.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.nodeJS.web;

import com.fenvetra.ee.transactiondefinition.config.xml.http.servlet.ServletEntryPointTagNames;

public class NodeJSWebEntryPointTagNames extends ServletEntryPointTagNames
{

    public static final String WEB_ENTRY_POINTS = "web-entry-points";
    public static final String WEB_RULE = "web-rule";
    public static final String WEB_NAME = "web-name";

}
