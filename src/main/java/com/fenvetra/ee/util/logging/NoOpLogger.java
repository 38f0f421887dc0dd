/*
 * Logger that discards every message and reports every level as disabled.
 */
package com.fenvetra.ee.util.logging;

/**
 * Can be passed wherever an ILogger is required but no output is wanted. Every method ignores its
 * arguments, so null messages and throwables are accepted.
 */
public class NoOpLogger implements ILogger {

    /**
     * Returning false lets callers that check the level first skip building debug, info and trace
     * messages at all.
     */
    public boolean isDebugEnabled() {
        return false;
    }

    public boolean isInfoEnabled() {
        return false;
    }

    public boolean isTraceEnabled() {
        return false;
    }

    public void debug(String msg) {
    }

    public void error(String msg) {
    }

    public void fatal(String msg) {
    }

    public void info(String msg) {
    }

    public void trace(String msg) {
    }

    public void warn(String msg) {
    }

    public void debug(String msg, Throwable t) {
    }

    public void error(String msg, Throwable t) {
    }

    public void fatal(String msg, Throwable t) {
    }

    public void info(String msg, Throwable t) {
    }

    public void trace(String msg, Throwable t) {
    }

    public void warn(String msg, Throwable t) {
    }
}
