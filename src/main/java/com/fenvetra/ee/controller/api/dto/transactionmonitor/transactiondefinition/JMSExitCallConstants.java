/*
 * Names the properties a JMS exit call can carry, as bare enum constants.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum JMSExitCallConstants {
    /**
     * All nine constants sit on one line; QUEUE and TOPIC are ordinary members alongside
     * DESTINATION_TYPE.
     */
    HOST,PORT,VENDOR,MAJOR_VERSION,MINOR_VERSION,DESTINATION_NAME,DESTINATION_TYPE,QUEUE,TOPIC
}
