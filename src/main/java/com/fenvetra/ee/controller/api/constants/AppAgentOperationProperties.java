/*
 * Holds string keys for app agent operations in two styles: OPERATION_* values equal their own
 * field names, while parameter keys are lower-case and hyphenated, such as "duration-in-minutes".
 * The class has no methods or state.
 */
package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public class AppAgentOperationProperties {

    public static final String DURATION_IN_MINUTES = "duration-in-minutes";
    public static final String LOGGER_NAME = "logger-name";
    public static final String LOGGER_LEVEL = "logger-level";
    public static final String OPERATION_TRACE_ACTIVITY = "OPERATION_TRACE_ACTIVITY";
    public static final String OPERATION_DUMP_OBJECT_CONTENTS = "OPERATION_DUMP_OBJECT_CONTENTS";
    public static final String OPERATION_CAPTURE_OBJECT_CONTENT_SUMMARY = "OPERATION_CAPTURE_OBJECT_CONTENT_SUMMARY";
    public static final String OPERATION_TRACK_DEEP_SIZE = "OPERATION_TRACK_DEEP_SIZE";
    public static final String OPERATION_CAPTURE_COLLECTIONS = "OPERATION_CAPTURE_COLLECTIONS"; // Collection usage tracking
    public static final String OPERATION_APP_AGENT_LOGS = "OPERATION_APP_AGENT_LOGS";
    /**
     * Here the value "age-in-minutes" drops the COLLECTION_MINIMUM part of the field name, so
     * lookups must use the value.
     */
    public static final String COLLECTION_MINIMUM_AGE_IN_MINUTES = "age-in-minutes";

    public static final String OPERATION_THREAD_DUMP = "OPERATION_THREAD_DUMP";
    /**
     * The thread-dump parameters carry their unit in the key itself: a sample count, and an
     * interval in milliseconds.
     */
    public static final String NUMBER_OF_THREAD_DUMP_SAMPLES = "number-of-thread-dump-samples";
    public static final String THREAD_DUMP_SAMPLING_INTERVAL_IN_MILLIS = "thread-dump-sampling-interval-in-millis";
}
