package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Data object that contains the logger patterns for various log appenders
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public interface ILogAppenderConfig extends SingularitySerializable {
    public String getPatternForAppender(String appender);

    public String getFrameworkName();
}
