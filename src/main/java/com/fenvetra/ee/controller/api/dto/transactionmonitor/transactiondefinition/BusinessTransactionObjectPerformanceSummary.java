/*
 * Summary type for a single business transaction that implements SingularitySerializable but has
 * no fields, accessors or logic, only the serialVersionUID constant.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Performance summary of one business transaction.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class BusinessTransactionObjectPerformanceSummary implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
