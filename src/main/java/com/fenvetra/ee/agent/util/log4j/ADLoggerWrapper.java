/*
 * Base for decorators of IADLogger: every interface method forwards unchanged to the logger given
 * to the constructor. A subclass therefore overrides only the calls it wants to change and
 * inherits the rest. ADLoggerFactory.setWrapper expects a subclass of this type; ChattyLogger is
 * one, and it reroutes debug(String) to info when debug is off. An override affects only the
 * overload it replaces, while the other overloads still go straight to the base logger.
 */
package com.fenvetra.ee.agent.util.log4j;

public class ADLoggerWrapper implements IADLogger {

    /**
     * Protected so that subclasses can call the wrapped logger directly, bypassing their own
     * overrides.
     */
    protected final IADLogger baseLogger;

    /**
     * The base logger is not checked, so a null one surfaces as a NullPointerException on the
     * first forwarded call.
     */
    public ADLoggerWrapper(IADLogger baseLogger) {
        this.baseLogger = baseLogger;
    }

    @Override
    public String getName() {
        return baseLogger.getName();
    }

    @Override
    public void trace(Object o) {
        baseLogger.trace(o);
    }

    @Override
    public void trace(Object o, Throwable t) {
        baseLogger.trace(o, t);
    }

    @Override
    public void traceParams(String msg, Object... objects) {
        baseLogger.traceParams(msg, objects);
    }

    /**
     * Overriding debug(String) does not reach this method. A String passed as an Object, as with
     * ChattyLogger, still goes to baseLogger.debug and is filtered by the base logger's debug
     * level.
     */
    @Override
    public void debug(Object o) {
        baseLogger.debug(o);
    }

    @Override
    public void debug(Object o, Throwable t) {
        baseLogger.debug(o, t);
    }

    @Override
    public void debugParams(String msg, Object... objects) {
        baseLogger.debugParams(msg, objects);
    }

    @Override
    public void info(Object o) {
        baseLogger.info(o);
    }

    @Override
    public void info(Object o, Throwable t) {
        baseLogger.info(o, t);
    }

    @Override
    public void warn(Object o) {
        baseLogger.warn(o);
    }

    @Override
    public void warn(Object o, Throwable t) {
        baseLogger.warn(o, t);
    }

    @Override
    public void error(Object o) {
        baseLogger.error(o);
    }

    @Override
    public void error(Object o, Throwable t) {
        baseLogger.error(o, t);
    }

    @Override
    public void fatal(Object o) {
        baseLogger.fatal(o);
    }

    @Override
    public void fatal(Object o, Throwable t) {
        baseLogger.fatal(o, t);
    }

    /**
     * Level-based calls bypass the per-level methods, so a subclass that overrides debug never
     * sees log(DEBUG, m) calls.
     */
    @Override
    public void log(ADLevel level, Object m) {
        baseLogger.log(level, m);
    }

    @Override
    public void log(ADLevel level, Object m, Throwable t) {
        baseLogger.log(level, m, t);
    }

    @Override
    public boolean isErrorEnabled() {
        return baseLogger.isErrorEnabled();
    }

    @Override
    public boolean isFatalEnabled() {
        return baseLogger.isFatalEnabled();
    }

    @Override
    public boolean isWarnEnabled() {
        return baseLogger.isWarnEnabled();
    }

    /**
     * Appender objects pass through untyped, and the base logger decides which appender type it
     * accepts.
     */
    @Override
    public void addAppender(Object appender) {
        baseLogger.addAppender(appender);
    }

    @Override
    public void removeAppender(Object appender) {
        baseLogger.removeAppender(appender);
    }

    @Override
    public void removeAllAppenders() {
        baseLogger.removeAllAppenders();
    }

    @Override
    public void setLevel(ADLevel level) {
        baseLogger.setLevel(level);
    }

    @Override
    public ADLevel getLevel() {
        return baseLogger.getLevel();
    }

    @Override
    public void setAdditivity(boolean additivity) {
        baseLogger.setAdditivity(additivity);
    }

    /**
     * These String overloads override methods from IADLogger's parent interfaces; given a String
     * argument, the compiler picks them over the Object forms above.
     */
    @Override
    public void debug(String s) {
        baseLogger.debug(s);
    }

    @Override
    public void debug(String s, Throwable throwable) {
        baseLogger.debug(s, throwable);
    }

    @Override
    public void error(String s) {
        baseLogger.error(s);
    }

    @Override
    public void error(String s, Throwable throwable) {
        baseLogger.error(s, throwable);
    }

    @Override
    public void fatal(String s) {
        baseLogger.fatal(s);
    }

    @Override
    public void fatal(String s, Throwable throwable) {
        baseLogger.fatal(s, throwable);
    }

    @Override
    public void info(String s) {
        baseLogger.info(s);
    }

    @Override
    public void info(String s, Throwable throwable) {
        baseLogger.info(s, throwable);
    }

    @Override
    public void trace(String s) {
        baseLogger.trace(s);
    }

    @Override
    public void trace(String s, Throwable throwable) {
        baseLogger.trace(s, throwable);
    }

    @Override
    public void warn(String s) {
        baseLogger.warn(s);
    }

    @Override
    public void warn(String s, Throwable throwable) {
        baseLogger.warn(s, throwable);
    }

    /**
     * Subclasses may answer differently from the base logger; ChattyLogger returns true, so
     * guarded debug messages are always built.
     */
    @Override
    public boolean isDebugEnabled() {
        return baseLogger.isDebugEnabled();
    }

    @Override
    public boolean isInfoEnabled() {
        return baseLogger.isInfoEnabled();
    }

    @Override
    public boolean isTraceEnabled() {
        return baseLogger.isTraceEnabled();
    }

    /**
     * Not part of IADLogger, and it unwraps only one layer, so nested wrappers need repeated
     * calls.
     */
    public IADLogger getBaseLogger() {
        return baseLogger;
    }
}
