/*
 * Three discovery modes; DiscoveryResolutionHelper gives each a hyphenated string id for
 * converting to and from text.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum DiscoveryResolution {
    FIRST_ENTRY_POINT,
    FIRST_INVOCATION_OF_ENTRY_POINT_TYPE,
    ALL_ENTRY_POINT_INVOCATIONS,
}
