/*
 * Logging contract with six severity methods, each taking either a message alone or a message and
 * a Throwable, plus queries for whether debug, info and trace output is enabled.
 */
package com.fenvetra.ee.util.logging;

public interface ILogger {
    public boolean isDebugEnabled();

    public boolean isInfoEnabled();

    public boolean isTraceEnabled();

    public void debug(String msg);

    public void error(String msg);

    public void fatal(String msg);

    public void info(String msg);

    public void trace(String msg);

    public void warn(String msg);

    public void debug(String msg, Throwable t);

    public void error(String msg, Throwable t);

    public void fatal(String msg, Throwable t);

    public void info(String msg, Throwable t);

    public void trace(String msg, Throwable t);

    public void warn(String msg, Throwable t);
}
