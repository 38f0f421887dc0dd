/*
 * Empty marker interface extending SingularitySerializable; request-side types here, such as
 * InstrumentationOperation and MetricStreamRequest, implement it.
 */
package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;

@UiCodeGen
@TSCodeGen(exclude = true)
public interface ITransientOperationParameters extends SingularitySerializable {
}
