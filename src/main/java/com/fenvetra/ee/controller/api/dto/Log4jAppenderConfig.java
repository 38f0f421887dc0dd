/*
 * A log appender configuration whose framework name is the fixed string log4j; pattern storage is
 * inherited from ALogAppenderConfig.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public class Log4jAppenderConfig extends ALogAppenderConfig {
    private static final long serialVersionUID = 1L;

    private static final String FRAMEWORK_NAME = "log4j";

    @Override
    public String getFrameworkName() {
        return FRAMEWORK_NAME;
    }
}
