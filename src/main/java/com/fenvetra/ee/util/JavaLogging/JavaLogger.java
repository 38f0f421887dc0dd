/*
 * Adapts ILogger calls onto a java.util.logging Logger by mapping each level: trace to FINER,
 * debug to FINE, info to INFO, warn to WARNING, and both error and fatal to SEVERE. Each level has
 * a message-only form and a form that also passes a Throwable through log(Level, String,
 * Throwable). The isXxxEnabled checks ask isLoggable at the same mapped level, so a check and the
 * matching log call agree.
 */
package com.fenvetra.ee.util.JavaLogging;

import com.fenvetra.ee.util.logging.ILogger;

import java.util.logging.Level;
import java.util.logging.Logger;

public class JavaLogger implements ILogger
{
    /**
     * Must be non-null, since every method calls it without a check.
     */
    private Logger baseLogger;

    public JavaLogger(Logger baseLogger)
    {
        this.baseLogger = baseLogger;
    }

    public void debug(String msg)
    {
        baseLogger.fine(msg);
    }

    public void debug(String msg, Throwable t)
    {
        baseLogger.log(Level.FINE, msg, t);
    }

    public void error(String msg)
    {
        baseLogger.severe(msg);
    }

    public void error(String msg, Throwable t)
    {
    	baseLogger.log(Level.SEVERE, msg, t);
    }
    
    /**
     * java.util.logging has no level above SEVERE, so fatal output looks the same as error output.
     */
    public void fatal(String msg)
    {
        baseLogger.severe(msg);
    }

    public void fatal(String msg, Throwable t)
    {
    	baseLogger.log(Level.SEVERE, msg, t);
    }
    
    public void info(String msg)
    {
        baseLogger.info(msg);
    }

    public void info(String msg, Throwable t)
    {
    	baseLogger.log(Level.INFO, msg, t);
    }

    public void trace(String msg)
    {
    	baseLogger.finer(msg);
    }

    public void trace(String msg, Throwable t)
    {
    	baseLogger.log(Level.FINER, msg, t);
    }

    public void warn(String msg)
    {
        baseLogger.warning(msg);
    }

    public void warn(String msg, Throwable t)
    {
    	baseLogger.log(Level.WARNING, msg, t);
    }

    public boolean isDebugEnabled()
    {
        return baseLogger.isLoggable(Level.FINE);
    }

    public boolean isInfoEnabled()
    {
    	return baseLogger.isLoggable(Level.INFO);
    }

    public boolean isTraceEnabled()
    {
    	return baseLogger.isLoggable(Level.FINER);
    }
}
