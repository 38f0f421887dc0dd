/*
 * Serializable type for account-level flow map data; it declares no instance fields, so an
 * instance carries no state beyond its class.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Account-level flow map data.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class AccountPerformanceDetails implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
