/*
 * Call-graph statistics type with only a serialVersionUID constant; it declares no instance state,
 * so there is nothing to fill in or copy.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Call-graph statistics of a business transaction.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class BTCallGraphStats implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
