/*
 * Serializable type for snapshot query filters; it has no fields beyond its serial version id and
 * no methods.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Filter for request segment (snapshot) queries.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class RequestSegmentDataFilter implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
