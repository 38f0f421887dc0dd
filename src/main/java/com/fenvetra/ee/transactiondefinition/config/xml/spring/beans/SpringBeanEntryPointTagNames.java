/*
 * String constants for the XML tag names of Spring bean entry point rules, shared by the Spring
 * bean rule generator and parser so that written and read documents use the same names.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.spring.beans;

import com.fenvetra.ee.transactiondefinition.config.xml.boot.TagNames;

public interface SpringBeanEntryPointTagNames extends TagNames
{
    

    public static final String SPRING_BEAN_ENTRY_POINTS = "spring-bean-entry-points";
    public static final String SPRING_BEAN_RULE = "spring-bean-rule";
    
    public static final String BEAN_ID = "bean-id";
    public static final String IMPLEMENTS_BUSINESS_INTERFACE = "implements-business-interface";
    public static final String EXTENDS_FROM_CLASS = "extends-from-class";
    /**
     * The generator writes a single element with this tag holding one "name" child per method
     * pattern, and the parser reads that same shape.
     */
    public static final String MATCH_METHOD = "match-method";
    

}
