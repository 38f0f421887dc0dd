package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * One row of the most expensive methods of a set of snapshots.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class MethodDetail implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
