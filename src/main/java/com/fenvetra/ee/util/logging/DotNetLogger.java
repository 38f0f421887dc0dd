/*
 * Supplies one logger per category name and forwards every logging call and level query to a
 * SysOutLogger built for that category. getLogger caches instances in a static HashMap, so the
 * same category always yields the same object, and it is synchronized because every caller shares
 * that map. Calling the public constructor directly skips the cache and always makes a new
 * instance.
 */
package com.fenvetra.ee.util.logging;

import java.util.HashMap;
import java.util.Map;

public class DotNetLogger implements ILogger {
    private static Map<String, DotNetLogger> loggers = new HashMap<String, DotNetLogger>(1024);
    private SysOutLogger sysOutLogger;

    public static synchronized DotNetLogger getLogger(String category) {
        DotNetLogger logger = loggers.get(category);
        if (logger == null) {
            logger = new DotNetLogger(category);
            loggers.put(category, logger);
        }
        return logger;
    }

    /**
     * Each instance owns its own SysOutLogger, so two loggers made here for the same category do
     * not share one.
     */
    public DotNetLogger(String category) {
        sysOutLogger = new SysOutLogger(category);
    }

    public void debug(String msg) {
        sysOutLogger.debug(msg);
    }

    public void debug(String msg, Throwable t) {
        sysOutLogger.debug(msg, t);
    }

    public void error(String msg) {
        sysOutLogger.error(msg);
    }

    public void error(String msg, Throwable t) {
        sysOutLogger.error(msg, t);
    }

    public void fatal(String msg) {
        sysOutLogger.fatal(msg);
    }

    public void fatal(String msg, Throwable t) {
        sysOutLogger.fatal(msg, t);
    }

    public void info(String msg) {
        sysOutLogger.info(msg);
    }

    public void info(String msg, Throwable t) {
        sysOutLogger.info(msg, t);
    }

    public void trace(String msg) {
        sysOutLogger.trace(msg);
    }

    public void trace(String msg, Throwable t) {
        sysOutLogger.trace(msg, t);
    }

    public void warn(String msg) {
        sysOutLogger.warn(msg);
    }

    public void warn(String msg, Throwable t) {
        sysOutLogger.warn(msg, t);
    }

    public boolean isDebugEnabled() {
        return sysOutLogger.isDebugEnabled();
    }

    public boolean isInfoEnabled() {
        return sysOutLogger.isInfoEnabled();
    }

    public boolean isTraceEnabled() {
        return sysOutLogger.isTraceEnabled();
    }
}
