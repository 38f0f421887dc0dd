package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms;

import com.appdynamics.ui.codegen.annotations.TSCodeGen;
import com.appdynamics.ui.codegen.annotations.UiCodeGen;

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
