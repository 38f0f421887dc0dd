/*
 * Holds the root element name for Python web entry point configuration.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.python.web;

public class PythonWebEntryPointTagNames
{
    // Top level
    public static final String WEB_ENTRY_POINTS = "python-web-entry-points";

}
