package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * How a {@link RequestThreshold} is evaluated: a static time, a percentage over the average, or a number of
 * standard deviations over the average.
 */
@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public enum ThresholdEvaluationType {
    STATIC, PERCENTAGE, STANDARD_DEVIATION
}
