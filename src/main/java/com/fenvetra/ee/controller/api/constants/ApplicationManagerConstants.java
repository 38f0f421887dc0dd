/*
 * Holds default settings for business transaction retention and cleanup.
 */
package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

import java.util.concurrent.TimeUnit;

@UiCodeGen
@TSCodeGen(exclude = true)
public class ApplicationManagerConstants {

    /**
     * TimeUnit.DAYS.toHours(365) returns a long of 8760, which fits in an int, so the cast loses
     * nothing.
     */
    public static final int DEFAULT_BUSINESS_TRANSACTION_RETENTION_PERIOD_IN_HOURS = (int) TimeUnit.DAYS.toHours(365);
    public static final int DEFAULT_BUSINESS_TRANSACTION_CLEANUP_CALL_COUNT_THRESHOLD = 1;
    public static final int DEFAULT_BUSINESS_TRANSACTION_CLEANUP_TIMEFRAME_IN_MINUTES = 15;
}
