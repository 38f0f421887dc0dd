package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Date range scope
 *
 */
@UiCodeGen @TSCodeGen(exclude=true)
public enum TimeRangeSpecifierType {
    BEFORE_NOW,
    BEFORE_TIME,
    AFTER_TIME,
    BETWEEN_TIMES,
    
    /**
     * pull all data ignoring time range.
     */
    ALL,
    
    /**
     * pull all data ignoring time range, non-restrictive variant.
     */
    NON_RESTRICTIVE_ALL;
}
