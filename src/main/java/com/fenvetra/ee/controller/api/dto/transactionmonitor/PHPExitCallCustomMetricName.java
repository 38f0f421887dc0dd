/*
 * Four categories for PHP exit call custom metrics: read, write, read and write, and
 * miscellaneous.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum PHPExitCallCustomMetricName
{
    READ,
    WRITE,
    READ_WRITE,
    MISC,
}
