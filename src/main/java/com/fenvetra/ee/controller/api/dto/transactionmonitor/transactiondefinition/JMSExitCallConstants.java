package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.appdynamics.ui.codegen.annotations.TSCodeGen;
import com.appdynamics.ui.codegen.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum JMSExitCallConstants {
    HOST,PORT,VENDOR,MAJOR_VERSION,MINOR_VERSION,DESTINATION_NAME,DESTINATION_TYPE,QUEUE,TOPIC
}
