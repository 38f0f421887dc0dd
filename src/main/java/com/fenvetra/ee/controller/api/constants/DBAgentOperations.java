/*
 * Two operations for a database monitoring agent: fetching its logs and fetching its thread dumps.
 */
package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum DBAgentOperations {
    DBMON_GET_LOGS,
    DBMON_GET_THREAD_DUMPS,
}
