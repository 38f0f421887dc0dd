/*
 * Implements SingularitySerializable without declaring fields or methods, so this class itself
 * stores no business transaction, node or health values for a summary.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Performance summary of an application (business transactions, nodes, health).
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class ApplicationPerformanceSummary implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
