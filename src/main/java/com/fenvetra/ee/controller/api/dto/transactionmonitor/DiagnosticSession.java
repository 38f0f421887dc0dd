package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * A diagnostic session of a business transaction (GUID, sampling interval, length).
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class DiagnosticSession implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
