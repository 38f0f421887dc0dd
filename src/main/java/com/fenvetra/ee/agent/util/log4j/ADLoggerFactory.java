/*
 * Creates IADLogger instances backed by Log4j 2 or Log4j 1. The choice comes from a static switch
 * that defaults to Log4j 2, or from an explicit LoggingFramework argument. Loggers from getLogger
 * pass through an optional wrapper class registered with setWrapper. Root loggers, rate-limit
 * loggers and results of exists are returned unwrapped. Changing the switch or the wrapper affects
 * only loggers created afterwards.
 */
package com.fenvetra.ee.agent.util.log4j;

import org.apache.log4j.Logger;

import org.apache.logging.log4j.LogManager;

public class ADLoggerFactory {
	/**
	 * Declared volatile so that a switch made on one thread is seen by getLogger calls on other
	 * threads.
	 */
	private volatile static boolean isLog4J2 = true;
	
	/**
	 * Must have a public constructor taking IADLogger, which wrap invokes by reflection; null
	 * disables wrapping.
	 */
	private static Class<? extends ADLoggerWrapper> wrapperLoggerClass = null;
	
	private ADLoggerFactory() {
		
	}

	
	public static boolean isIsLog4J2() {
		return isLog4J2;
	}

	
	public static void setIsLog4J2(boolean isLog4J2) {
		ADLoggerFactory.isLog4J2 = isLog4J2;
	}

	public static void setWrapper(Class<? extends ADLoggerWrapper> loggerClazz){
		wrapperLoggerClass = loggerClazz;
	}

	public static IADLogger getLogger(String name) {
		IADLogger logger ;
		if (isLog4J2) {
			logger = new Log4J2Logger(LogManager.getLogger(name));
		} else {
			logger =  new Log4JLogger(Logger.getLogger(name));
		}
		return wrap(logger);
	}
	
	public static IADLogger getLogger(Class clazz) {
		IADLogger logger ;
        if (isLog4J2) {
			logger = new Log4J2Logger(LogManager.getLogger(clazz));
		} else {
            logger = new Log4JLogger(Logger.getLogger(clazz));
        }
        return wrap(logger);

    }
	
	//takes the framework as a parameter instead of using the global switch
	public static IADLogger getLogger(String name, LoggingFramework framework) {
		IADLogger logger ;
		// A null framework throws NullPointerException at the switch, and any value other than
		// LOG4J2 gets Log4j 1.
		switch (framework) {
		case LOG4J2:
			logger = new Log4J2Logger(LogManager.getLogger(name));
			break;
		case LOG4J:
			logger = new Log4JLogger(Logger.getLogger(name));
			break;
		default:
			logger = new Log4JLogger(Logger.getLogger(name));
			break;
		}
		return wrap(logger);
	}
	
	public static IADLogger getRootLogger() {
		if (isLog4J2 ) {
			return new Log4J2Logger(LogManager.getRootLogger());
		}
		
		return new Log4JLogger(Logger.getRootLogger());	
	}
	
	public static IADLogger getRootLogger(LoggingFramework framework) {
		// Unlike getLogger(String, LoggingFramework), this method gives unmatched values Log4j 2.
		switch (framework) {
		case LOG4J:
			return new Log4JLogger(Logger.getRootLogger());
		case LOG4J2:
			//fall through
		default:
			return new Log4J2Logger(LogManager.getRootLogger());
	}	
		
	}

	public static IADLogger getRateLimitLogger(IADLogger logger, int threshold, long minimumIntervalInMSec){
		return new RateLimitLogger(logger, threshold, minimumIntervalInMSec);
	}

	public static IADLogger getRateLimitLogger(IADLogger logger, int threshold, long minimumIntervalInMSec, boolean limitDebug, boolean limitTrace){
		return new RateLimitLogger(logger, threshold, minimumIntervalInMSec, limitDebug, limitTrace);
	}
	
	/**
	 * Returns null when no logger of that name is registered yet, and does not create one in that
	 * case.
	 */
	public static IADLogger exists(String name) {
		if (isLog4J2) {
			if(LogManager.getContext(false).hasLogger(name)){
	            return new Log4J2Logger(LogManager.getLogger(name));
	        }
		} else {
			Logger trueLogger; 
			if ((trueLogger = Logger.getRootLogger().getLoggerRepository().exists(name)) != null) {
	            return new Log4JLogger(trueLogger);
	        }
		}
		return null;
	}
	
	private static IADLogger wrap(final IADLogger baseLogger) {
		if (wrapperLoggerClass != null) {
			try {
				return (IADLogger) wrapperLoggerClass.getConstructor(IADLogger.class).newInstance(baseLogger);
			} catch (Exception e) {
				baseLogger.error("error creating wrapper", e);
				return baseLogger;
			}
		}
		return baseLogger;
	}
}
