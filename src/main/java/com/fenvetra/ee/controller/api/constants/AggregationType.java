/*
 * Two constants, RATIO and MOST_SEVERE, whose ordinals are 0 and 1 in declaration order.
 */
package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum AggregationType {
    RATIO,
    MOST_SEVERE
}
