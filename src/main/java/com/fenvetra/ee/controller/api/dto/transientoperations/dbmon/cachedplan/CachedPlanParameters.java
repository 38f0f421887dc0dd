/*
 * Common parameter type for cached-plan operations; it declares no fields of its own, and the
 * MSSql and Oracle variants extend it.
 */
package com.fenvetra.ee.controller.api.dto.transientoperations.dbmon.cachedplan;

import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.dto.transientoperations.ITransientOperationParameters;

@AS3CodeGen(exclude = true)
public class CachedPlanParameters implements ITransientOperationParameters {

	private static final long serialVersionUID = 1L;

}
