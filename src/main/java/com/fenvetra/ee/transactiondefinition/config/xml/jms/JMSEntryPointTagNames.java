/*
 * Names the XML tags of the JMS match rule, the rule element and its fields, extending TagNames so
 * these constants sit beside whatever shared names that type defines.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.jms;

import com.fenvetra.ee.transactiondefinition.config.xml.boot.TagNames;

public interface JMSEntryPointTagNames
extends TagNames
{
    // Rule
    public static final String JMS_RULE = "jms-rule";

    // fields used by the Rule
    public static final String CORRELATION_ID = "correlation-id";
    public static final String MESSAGE_PROPERTY = "message-property";
    public static final String DESTINATION = "destination";
    public static final String MESSAGE_CONTENT = "message-content";
    public static final String TEXT = "text";
}
