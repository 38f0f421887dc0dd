/*
 * Fixed set of the four HTTP request verbs a servlet match rule can require, each named as the
 * verb in upper case.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;

/**
* The method for an HTTP request.
*/
@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public enum HTTPMethod {
  GET, POST, PUT, DELETE
}
