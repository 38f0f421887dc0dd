/*
 * String constants for the XML tag names of Struts action entry point rules, shared by the Struts
 * rule generator and parser.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.struts;

import com.fenvetra.ee.transactiondefinition.config.xml.boot.TagNames;

public interface StrutsEntryPointTagNames extends TagNames
{
    
    public static final String STRUTS_ACTION_ENTRY_POINTS   = "struts-action-entry-points";
    public static final String STRUTS_ACTION_RULE = "struts-action-rule";
    /**
     * The generator writes exactly one of this tag and action-name for each rule.
     */
    public static final String STRUTS_ACTION_CLASS_NAME     = "action-class-name";
    public static final String STRUTS_ACTION_NAME           = "action-name";
    public static final String STRUTS_ACTION_METHOD_NAME    = "action-method-name";

}
