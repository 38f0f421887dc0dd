/*
 * Adapts a Log4j 2 Logger to IADLogger. Logging calls and level checks go straight to the wrapped
 * logger. Changes to level, additivity and appenders edit a LoggerConfig in the current
 * LoggerContext, then call updateLoggers so that existing loggers see them. The constructor looks
 * up the LoggerConfig once by logger name, so it may belong to an ancestor until setLevel adds a
 * dedicated one. Additivity and appender changes made before that apply to the ancestor's config.
 * ADLevel values are converted with ADLevelUtil.
 */
package com.fenvetra.ee.agent.util.log4j;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.config.LoggerConfig;

public class Log4J2Logger implements IADLogger {
	
	private Logger wrappedLogger;
	/**
	 * Field initialisers run before the constructor body, so ctx is already set when the
	 * constructor reads its configuration.
	 */
	private LoggerContext ctx = (LoggerContext) LogManager.getContext(false);
	private LoggerConfig loggerConfig ;
	
	public Log4J2Logger(Logger wrappedLogger) {
		// When no config carries this exact name, Log4j 2 returns the nearest ancestor's config,
		// up to the root config.
		loggerConfig = ctx.getConfiguration().getLoggerConfig(wrappedLogger.getName());
		this.wrappedLogger = wrappedLogger;
	}
	
	
	public void debug(Object o) {
		wrappedLogger.debug(o);
		
	}

	public void debug(Object o, Throwable throwable) {
		wrappedLogger.debug(o, throwable);
		
	}


    public void debugParams(String msg, Object... objects) {
        // Passing msg with the varargs array uses Log4j 2 parameter substitution; for example,
        // ("x={}", 5) logs "x=5".
        wrappedLogger.debug(msg, objects);
    }


    public void debug(String s) {
		wrappedLogger.debug(s);
		
	}

	public void debug(String s, Throwable throwable) {
		wrappedLogger.debug(s, throwable);
		
	}

	
	public void error(Object o) {
		wrappedLogger.error(o);
		
	}

	
	public void error(Object o, Throwable throwable) {
		wrappedLogger.error(o, throwable);
		
	}

	
	public void error(String s) {
		wrappedLogger.error(s);
		
	}

	
	public void error(String s, Throwable throwable) {
		wrappedLogger.error(s, throwable);
		
	}

	
	public void fatal(Object o) {
		wrappedLogger.fatal(o);
		
	}

	
	public void fatal(Object o, Throwable throwable) {
		wrappedLogger.fatal(o, throwable);
		
	}
	
	
	public void log(ADLevel level, Object o) {
		wrappedLogger.log(ADLevelUtil.toLog4J2Level(level), o);
		
	}
	
	
	public void log(ADLevel level, Object o, Throwable throwable) {
		wrappedLogger.log(ADLevelUtil.toLog4J2Level(level), o, throwable);
		
	}

	
	public void fatal(String s) {
		wrappedLogger.fatal(s);
		
	}

	
	public void fatal(String s, Throwable throwable) {
		wrappedLogger.fatal(s, throwable);
		
	}

	
	public ADLevel getLevel() {
		// A custom Log4j 2 level with no ADLevel match is reported as INFO.
		return ADLevelUtil.toADLevel(wrappedLogger.getLevel());
	}

	
	public void setAdditivity(boolean additivity) {
		//sets additivity to the given argument
		loggerConfig.setAdditive(additivity);
		ctx.updateLoggers();
		
	}

	
	public void info(Object o) {
		wrappedLogger.info(o);
		
	}

	
	
	public void info(Object o, Throwable throwable) {
		wrappedLogger.info(o, throwable);
		
	}

	
	public void info(String s) {
		wrappedLogger.info(s);
		
	}

	
	public void info(String s, Throwable throwable) {
		wrappedLogger.info(s, throwable);
		
	}

	
	public boolean isDebugEnabled() {
	
		return wrappedLogger.isDebugEnabled();
	}

	
	public boolean isErrorEnabled() {
		
		return wrappedLogger.isErrorEnabled();
	}

	
	public boolean isFatalEnabled() {
	
		return wrappedLogger.isFatalEnabled();
	}

	
	public boolean isInfoEnabled() {
		
		return wrappedLogger.isInfoEnabled();
	}

	
	public boolean isTraceEnabled() {
		
		return wrappedLogger.isTraceEnabled();
	}

	
	public boolean isWarnEnabled() {
		
		return wrappedLogger.isWarnEnabled();
	}
	
	//the Object overloads are no-ops; use the Appender overloads or getBaseLogger()
	public void addAppender(Object appender) {
	}
	
	/**
	 * IADLogger declares only the Object form, so this overload is chosen only when the call is
	 * made on a reference typed as Log4J2Logger.
	 */
	public void addAppender(Appender appender) {
		// Level.ALL and a null filter let every event that reaches this config through to the
		// appender.
		loggerConfig.addAppender(appender, Level.ALL, null);
		ctx.updateLoggers();
	}

	

    public void removeAppender(Object appender) {
	}

	

    public void removeAppender(Appender appender) {
        // Removal is by appender name, so any appender on this config with the same name is
        // removed.
        loggerConfig.removeAppender(appender.getName());
        ctx.updateLoggers();
    }
	
	//no-op
	public void removeAllAppenders() {
	}
	
	
	
	public void setLevel(ADLevel level) {

        // The names differ when the constructor found an ancestor's config; after the first call
        // they match, and only the level changes.
        if(!loggerConfig.getName().equals(wrappedLogger.getName())){
            // the config found belongs to an ancestor logger; add a dedicated
            // config for this logger instead of changing the ancestor's
            loggerConfig = new LoggerConfig(wrappedLogger.getName(), ADLevelUtil.toLog4J2Level(level), true);
            // Registers the config under this logger's name, so later getLoggerConfig lookups for
            // this name and its descendants find it instead of the ancestor's.
            ctx.getConfiguration().addLogger(wrappedLogger.getName(), loggerConfig);
        }

        loggerConfig.setLevel(ADLevelUtil.toLog4J2Level(level));
		// Without updateLoggers, loggers already obtained would keep their old effective level.
		ctx.updateLoggers();
	}
	
	
	public String getName() {
		return wrappedLogger.getName();
	}
	
	
	public void trace(Object o) {
		wrappedLogger.trace(o);
		
	}
	
	public void trace(Object o, Throwable throwable) {
		wrappedLogger.trace(o, throwable);
		
	}


	
	public void trace(String s) {
		wrappedLogger.trace(s);
		
	}
	
	
	public void trace(String s, Throwable throwable) {
		wrappedLogger.trace(s, throwable);
		
	}


    public void traceParams(String s, Object... objects) {
        wrappedLogger.trace(s, objects);
    }


    public void warn(Object o) {
		wrappedLogger.warn(o);
		
	}
	
	
	public void warn(Object o, Throwable throwable) {
		wrappedLogger.warn(o, throwable);
		
	}
	
	
	public void warn(String s) {
		wrappedLogger.warn(s);
		
	}

	
	public void warn(String s, Throwable throwable) {
		wrappedLogger.warn(s, throwable);
		
	}

	
	
	public Logger getBaseLogger() {
		return wrappedLogger;
	}

	
	
}
