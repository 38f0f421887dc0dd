package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * This class represents different types of message in jms.
 *
 */

@UiCodeGen
@TSCodeGen(exclude = true)
public enum MessageType
{
	TEXT,
    MAP ,
    OBJECT,
    BYTES,
    STREAM
}
