package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * A hierarchical configuration object of which each attached entity has at most one.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public abstract class AGlobalHierarchicalConfigObject extends AHierarchicalConfigObject
{
    private static final long serialVersionUID = 1L;
}
