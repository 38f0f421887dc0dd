/*
 * Empty serializable type for a snapshot comparison result; it declares only its serial version
 * id.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Result of comparing two snapshots.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class CompareResult implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
