package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * The snapshots of one component (tier) for a request GUID.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class ComponentSnapshots implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
