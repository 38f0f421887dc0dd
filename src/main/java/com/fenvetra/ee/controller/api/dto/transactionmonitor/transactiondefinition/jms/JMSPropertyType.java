package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms;

import com.appdynamics.ui.codegen.annotations.TSCodeGen;
import com.appdynamics.ui.codegen.annotations.UiCodeGen;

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
