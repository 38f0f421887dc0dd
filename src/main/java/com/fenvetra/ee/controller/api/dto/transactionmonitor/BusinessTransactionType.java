package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * How a business transaction came to be: from a custom match rule or by automatic discovery.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public enum BusinessTransactionType
{
    CUSTOM, AUTO_DISCOVERED
}
