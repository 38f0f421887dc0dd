package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * This class represents list of different types of property in jms message
 *
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public enum JMSPropertyType
{
	 BOOLEAN,
     BYTE,
     DOUBLE,
     FLOAT,
     INT,
     LONG,
     OBJECT,
     SHORT,
     STRING, 
     CHARACTER;
}
