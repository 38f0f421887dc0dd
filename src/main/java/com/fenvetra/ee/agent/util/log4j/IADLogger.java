package com.fenvetra.ee.agent.util.log4j;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.IAgentBootLogger;
import com.fenvetra.ee.util.logging.ILogger;

public interface IADLogger extends ILogger , IAgentBootLogger {

	String getName();
	
	void trace(Object message);
	void trace(Object message, Throwable throwable);
	void traceParams(String msg, Object... params);
	void debug(Object message);
	void debug(Object message, Throwable throwable);
	void debugParams(String msg, Object... params);
	void info(Object message);
	void info(Object message, Throwable throwable);
	void warn(Object message);
	void warn(Object message, Throwable throwable);
	void error(Object message);
	void error(Object message, Throwable throwable);
	void fatal(Object message);
	void fatal(Object message, Throwable throwable);
	void log(ADLevel level, Object message);
	void log(ADLevel level, Object message, Throwable throwable);
	boolean isErrorEnabled();
	
	boolean isFatalEnabled();
	
	boolean isWarnEnabled();

	/**
	 * Appenders are passed as Object since the appender types of the different
	 * logging frameworks have no common type. Always pass the appender type
	 * matching the underlying logger.
	 */
	void addAppender(Object appender);
	void removeAppender(Object appender);
	void removeAllAppenders();
	
	void setLevel(ADLevel level);
	ADLevel getLevel();
	void setAdditivity(boolean additivity);
}
