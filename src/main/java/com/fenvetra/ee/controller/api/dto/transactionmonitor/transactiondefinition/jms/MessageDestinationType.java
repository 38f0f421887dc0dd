package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms;

import com.appdynamics.ui.codegen.annotations.TSCodeGen;
import com.appdynamics.ui.codegen.annotations.UiCodeGen;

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
