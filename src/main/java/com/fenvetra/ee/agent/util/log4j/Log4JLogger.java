/*
 * Adapts the agent's IADLogger calls onto a single log4j 1.x Logger given to the constructor,
 * forwarding nearly every method one to one. The ADLevel-based log methods choose the log4j method
 * through a switch. setLevel and getLevel convert levels through ADLevelUtil. The Params methods
 * format their arguments with log4j2's ParameterizedMessage only after the matching enabled check
 * passes, and the appender methods cast their Object argument to a log4j Appender.
 */
package com.fenvetra.ee.agent.util.log4j;

import org.apache.log4j.Appender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;

import org.apache.logging.log4j.message.ParameterizedMessage;

/**
 * Default ADLogger implementation uses log4j logger under the hood
 */
public class Log4JLogger implements IADLogger {

    /**
     * The wrapped log4j logger; every method delegates here, and only the constructor assigns it.
     */
    Logger baseLogger;
    public Log4JLogger(Logger baseLogger) {
        this.baseLogger = baseLogger;
    }


    public void debug(String msg) {
        baseLogger.debug(msg);
    }

    public void debug(String msg, Throwable t) {
        baseLogger.debug(msg, t);
    }

    public void error(String msg) {
        baseLogger.error(msg);
    }

    public void error(String msg, Throwable t) {
        baseLogger.error(msg, t);
    }

    public void fatal(String msg) {
        baseLogger.fatal(msg);
    }

    public void fatal(String msg, Throwable t) {
        baseLogger.fatal(msg, t);
    }

    public void info(String msg) {
        baseLogger.info(msg);
    }

    public void info(String msg, Throwable t) {
        baseLogger.info(msg, t);
    }

    public void trace(String msg) {
        baseLogger.trace(msg);
    }

    public void trace(String msg, Throwable t) {
        baseLogger.trace(msg, t);
    }

    public void warn(String msg) {
        baseLogger.warn(msg);
    }

    public void warn(String msg, Throwable t) {
        baseLogger.warn(msg, t);
    }

    public boolean isDebugEnabled() {
        return baseLogger.isDebugEnabled();
    }

    public boolean isInfoEnabled() {
        return  baseLogger.isInfoEnabled();
    }

    public boolean isTraceEnabled() {
        return baseLogger.isTraceEnabled();
    }

    /**
     * Passes an already built log4j event to the appenders via callAppenders, without first
     * checking this logger's level as the per-level methods do.
     */
    public void log(LoggingEvent loggingEvent) {
        baseLogger.callAppenders(loggingEvent);
    }

    public String getName() {
        return baseLogger.getName();
    }

    public void trace(Object o) {
        baseLogger.trace(o);
    }

    public void trace(Object o, Throwable t) {
        baseLogger.trace(o, t);
    }

    /**
     * The isTraceEnabled guard means formatting runs only when trace output would be written;
     * ParameterizedMessage.format fills each {} with the next argument, so ("x={} y={}", 1, 2)
     * becomes "x=1 y=2".
     */
    public void traceParams(String msg, Object... objects) {
        if(isTraceEnabled()) {
            baseLogger.trace(ParameterizedMessage.format(msg, objects));
        }
    }

    public void debug(Object o) {
        baseLogger.debug(o);
    }

    public void debug(Object o, Throwable t) {
        baseLogger.debug(o, t);
    }

    /**
     * Same guard-then-format pattern as traceParams, at debug level.
     */
    public void debugParams(String msg, Object... objects) {
        if(isDebugEnabled()) {
            baseLogger.debug(ParameterizedMessage.format(msg, objects));
        }
    }

    public void info(Object o) {
        baseLogger.info(o);
    }

    public void info(Object o, Throwable t) {
        baseLogger.info(o, t);
    }

    public void warn(Object o) {
        baseLogger.warn(o);
    }

    public void warn(Object o, Throwable t) {
        baseLogger.warn(o, t);
    }

    public void error(Object o) {
        baseLogger.error(o);
    }

    public void error(Object o, Throwable t) {
        baseLogger.error(o, t);
    }

    public void fatal(Object o) {
        baseLogger.fatal(o);

    }

    public void fatal(Object o, Throwable t) {
        baseLogger.fatal(o, t);
    }

    /**
     * Maps each ADLevel onto the log4j method of that name; OFF drops the message, and ALL writes
     * it at fatal, the most severe log4j level.
     */
    public void log(ADLevel level, Object m) {
        switch (level) {
            case OFF: return;
            case ALL: baseLogger.fatal(m); break;
            case TRACE: baseLogger.trace(m); break;
            case FATAL: baseLogger.fatal(m); break;
            case ERROR: baseLogger.error(m); break;
            case DEBUG: baseLogger.debug(m); break;
            case WARN: baseLogger.warn(m); break;
            case INFO: baseLogger.info(m); break;

        }
    }

    /**
     * Same mapping as the two-argument form, with the throwable passed along.
     */
    public void log(ADLevel level, Object m, Throwable t) {
        switch (level) {
            case OFF: return;
            case ALL: baseLogger.fatal(m, t); break;
            case TRACE: baseLogger.trace(m, t); break;
            case FATAL: baseLogger.fatal(m, t); break;
            case ERROR: baseLogger.error(m, t); break;
            case DEBUG: baseLogger.debug(m, t); break;
            case WARN: baseLogger.warn(m, t); break;
            case INFO: baseLogger.info(m, t); break;

        }
    }

    /**
     * Error, fatal and warn checks go through isEnabledFor with the log4j level constant, unlike
     * the debug, info and trace checks above.
     */
    public boolean isErrorEnabled() {
       return baseLogger.isEnabledFor(Level.ERROR);

    }

    public boolean isFatalEnabled() {
        return baseLogger.isEnabledFor(Level.FATAL);
    }

    public boolean isWarnEnabled() {
        return baseLogger.isEnabledFor(Level.WARN);
    }

    /**
     * The appender arrives typed as Object and is cast, so anything other than a log4j Appender
     * throws ClassCastException here; removeAppender casts the same way.
     */
    public void addAppender(Object appender) {
        baseLogger.addAppender((Appender) appender);
    }

    public void removeAppender(Object appender) {
        baseLogger.removeAppender((Appender) appender);
    }

    public void removeAllAppenders() {
        baseLogger.removeAllAppenders();
    }

    /**
     * Sets this logger to the given level.
     * @param level the level
     */
    public void setLevel(ADLevel level) {
        // ADLevelUtil.toLog4JLevel converts the agent level to a log4j Level before it is applied.
        baseLogger.setLevel(ADLevelUtil.toLog4JLevel(level));
    }

    public ADLevel getLevel() {
       // getEffectiveLevel walks up to the nearest ancestor with a level, so a logger with no
       // level of its own still reports the inherited one.
       Level level = baseLogger.getEffectiveLevel();
        return ADLevelUtil.toADLevel1(level);
    }

    /**
     * With additivity false, events reach only this logger's appenders and are not passed on to
     * its parents' appenders.
     */
    public void setAdditivity(boolean additivity) {
        baseLogger.setAdditivity(additivity);
    }



}
