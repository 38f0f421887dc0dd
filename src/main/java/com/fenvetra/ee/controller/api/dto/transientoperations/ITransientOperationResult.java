package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.appdynamics.ui.codegen.annotations.TSCodeGen;
import com.appdynamics.ui.codegen.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;

/**
 * Results of transient operations implement the
 * {@link ITransientOperationResult} interface.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public interface ITransientOperationResult extends SingularitySerializable {
}
