package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Enumeration used to represent different schemes for naming the jms backends.
 * 
 */

@UiCodeGen
@TSCodeGen(exclude = true)
public enum JMSNamingSchemeType
{
    DESTINATION_NAME,
    MESSAGE_PROPERTY,
    MAP_MESSAGE_PROPERTY,
    CORRELATION_ID;
}
