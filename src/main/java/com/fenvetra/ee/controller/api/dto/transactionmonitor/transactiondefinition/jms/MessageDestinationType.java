package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * This class represents different types of destination used in the message.
 * It can be of type queue, topic or unknown.
 * 
 */

@UiCodeGen
@TSCodeGen(exclude = true)
public enum MessageDestinationType
{
	QUEUE,
    TOPIC,
    UNKNOWN
}
