package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;

/**
 * Results of transient operations implement the
 * {@link ITransientOperationResult} interface.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public interface ITransientOperationResult extends SingularitySerializable {
}
