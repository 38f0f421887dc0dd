/*
 * Adds the element names for EJB match rules to the shared TagNames constants, so the EJB
 * generator and parser reach both sets through this one interface.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.ejb;

import com.fenvetra.ee.transactiondefinition.config.xml.boot.TagNames;

public interface EJBEntryPointTagNames
extends TagNames
{
   public static final String EJB_ENTRY_POINTS = "ejb-entry-points";
   public static final String EJB_RULE = "ejb-rule";
   public static final String EJB_NAME = "ejb-name";
   public static final String IMPLEMENTS_BUSINESS_INTERFACE = "implements-business-interface";
   public static final String EXTENDS_FROM_CLASS = "extends-from-class";
   public static final String MATCH_METHOD = "match-method";
    
    
}
