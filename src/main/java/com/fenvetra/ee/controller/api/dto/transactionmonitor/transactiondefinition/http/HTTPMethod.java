package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http;

import com.appdynamics.ui.codegen.annotations.TSCodeGen;
import com.appdynamics.ui.codegen.annotations.UiCodeGen;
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
