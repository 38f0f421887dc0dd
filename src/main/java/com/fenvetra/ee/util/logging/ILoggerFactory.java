/*
 * Contract for setting up logging once through init, getting loggers by name or with explicit
 * level and appender settings, and changing the active level afterward.
 */
package com.fenvetra.ee.util.logging;

import java.io.IOException;

public interface ILoggerFactory {
    public void init(LogLevel level, boolean loggingOn, String appName, boolean useFileAppender) throws IOException;

    public ILogger getLogger(LogLevel level, boolean loggingOn, String appenderDirectory, boolean append, String objectName) throws IOException;

    public ILogger getLogger(String name);

    public void setLevel(LogLevel newLevel);
}
