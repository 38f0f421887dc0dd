/*
 * Serializable marker type for a handle to time-bucketed request segments; it declares only its
 * serial version id.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Handle to request segments grouped in time buckets.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class RequestDataResponseHandle implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
