package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Business transaction segment statistics of a tier or node (entry or exit).
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class BTSegmentStats implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
