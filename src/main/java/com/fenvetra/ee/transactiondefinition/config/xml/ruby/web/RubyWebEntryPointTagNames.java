/*
 * Holds the XML tag name for the Ruby web entry points section.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.ruby.web;

public class RubyWebEntryPointTagNames
{
    
    public static final String WEB_ENTRY_POINTS = "ruby-web-entry-points";
    

}
