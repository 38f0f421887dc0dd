/*
 * Lists four RabbitMQ exit-call properties as constants; declaration order sets each constant's
 * ordinal.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude=true)
public enum RabbitMQExitCallConstants {
HOST,
PORT,
ROUTING_KEY,
EXCHANGE
}
