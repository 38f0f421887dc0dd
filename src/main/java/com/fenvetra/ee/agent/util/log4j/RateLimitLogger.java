/*
 * Wraps another IADLogger and drops messages once the count since the last reset reaches
 * threshold, until minimumIntervalInMSec has passed. Fatal, error, warn and info calls go through
 * incrementAndCheckLimit. Debug and trace calls do so only when limitDebug or limitTrace is set,
 * and only after baseLogger reports that level enabled. That method counts lock-free below
 * threshold and otherwise takes the lastResetTime lock to reset or suppress. The ADLevel log
 * methods send DEBUG and TRACE through debug and trace, and count other levels directly.
 * getCurrentTime can be overridden to supply a test clock.
 */
package com.fenvetra.ee.agent.util.log4j;

import com.google.common.annotations.VisibleForTesting;
import com.fenvetra.ee.util.clock.ClockUtils;
import com.fenvetra.ee.util.javaspecific.atomic.AgentAtomicBooleanImpl;
import com.fenvetra.ee.util.javaspecific.atomic.AgentAtomicIntegerImpl;
import com.fenvetra.ee.util.javaspecific.atomic.AgentVolatileLongImpl;
import com.fenvetra.ee.util.spi.IAgentAtomicBoolean;
import com.fenvetra.ee.util.spi.IAgentAtomicInteger;
import com.fenvetra.ee.util.spi.IAgentVolatileLong;

/**
 * threadsafe class to prevent against log flooding by rate limiting messages
 * once the threshold has been reached we will suppress for at least minimumIntervalInMSec milliseconds
 */
public class RateLimitLogger extends ADLoggerWrapper {
    /**
     * time of the last counter reset; also used as the lock for resets
     */
    private final IAgentVolatileLong lastResetTime;
    /**
     * Window length: past threshold, messages stay dropped until the clock exceeds lastResetTime
     * plus this many milliseconds.
     */
    private final long minimumIntervalInMSec;
    /**
     * Set by the one caller that writes the suppression notice and cleared on reset, so the notice
     * is written at most once per window.
     */
    private final IAgentAtomicBoolean suppressionLogged = new AgentAtomicBooleanImpl();
    /**
     * Incremented on every check, suppressed messages included; only a window reset lowers it, to
     * 1.
     */
    private final IAgentAtomicInteger numLogged;
    private final int threshold;
    /**
     * When false, trace calls bypass the limit entirely and are neither counted nor dropped;
     * limitDebug does the same for debug.
     */
    private final boolean limitTrace;
    private final boolean limitDebug;

    protected RateLimitLogger(IADLogger baseLogger, int threshold, long minimumIntervalInMSec) {
       this(baseLogger, ClockUtils.getCurrentTime(), threshold, minimumIntervalInMSec, false, false);
    }

    protected RateLimitLogger(IADLogger baseLogger, int threshold, long minimumIntervalInMSec, boolean limitDebug, boolean limitTrace) {
        this(baseLogger, ClockUtils.getCurrentTime(), threshold, minimumIntervalInMSec, limitDebug, limitTrace);
    }

    /**
     * Takes the start time explicitly so the first window begins at a known instant; the other
     * constructors pass the clock's current time, and the three-argument one limits neither debug
     * nor trace.
     */
    protected RateLimitLogger(IADLogger baseLogger, long currentTime, int threshold, long minimumIntervalInMSec, boolean limitDebug, boolean limitTrace) {
        super(baseLogger);
        lastResetTime = new AgentVolatileLongImpl(currentTime);
        this.minimumIntervalInMSec = minimumIntervalInMSec;
        this.threshold = threshold;
        this.limitDebug = limitDebug;
        this.limitTrace = limitTrace;
        numLogged = new AgentAtomicIntegerImpl();
    }



    @Override
    public void fatal(String msg) {
        if (incrementAndCheckLimit()) return;
        baseLogger.fatal(msg);
    }

    @Override
    public void fatal(String msg, Throwable t) {
        if (incrementAndCheckLimit()) return;
        baseLogger.fatal(msg,t);
    }


    @Override
    public void error(String msg) {
        if (incrementAndCheckLimit()) return;
        baseLogger.error(msg);
    }

    @Override
    public void error(String msg, Throwable t) {
        if (incrementAndCheckLimit()) return;
        baseLogger.error(msg, t);
    }


    @Override
    public void warn(String msg) {
        if (incrementAndCheckLimit()) return;
        baseLogger.warn(msg);
    }

    @Override
    public void warn(String msg, Throwable t) {
        if (incrementAndCheckLimit()) return;
        baseLogger.warn(msg, t);
    }

    @Override
    public void info(String msg) {
        if (incrementAndCheckLimit()) return;
        baseLogger.info(msg);
    }

    @Override
    public void info(String msg, Throwable t) {
        if (incrementAndCheckLimit()) return;
        baseLogger.info(msg, t);
    }

    @Override
    public void debug(String msg) {
        // The enabled check comes first, so disabled debug output neither uses up the count nor
        // takes the lock.
        if (!baseLogger.isDebugEnabled()) return;
        if (limitDebug && incrementAndCheckLimit()) return;
        baseLogger.debug(msg);
    }

    @Override
    public void debug(String msg, Throwable t) {
        if (!baseLogger.isDebugEnabled()) return;
        if (limitDebug && incrementAndCheckLimit()) return;
        baseLogger.debug(msg, t);
    }

    @Override
    public void debugParams(String msg, Object... objects) {
        if (!baseLogger.isDebugEnabled()) return;
        if (limitDebug && incrementAndCheckLimit()) return;
        baseLogger.debugParams(msg, objects);
    }

    @Override
    public void trace(String msg) {
        if (!baseLogger.isTraceEnabled()) return;
        if (limitTrace && incrementAndCheckLimit()) return;
        baseLogger.trace(msg);
    }

    @Override
    public void trace(String msg, Throwable t) {
        if (!baseLogger.isTraceEnabled()) return;
        if (limitTrace && incrementAndCheckLimit()) return;
        baseLogger.trace(msg, t);
    }

    @Override
    public void traceParams(String msg, Object... objects) {
        if (!baseLogger.isTraceEnabled()) return;
        if (limitTrace && incrementAndCheckLimit()) return;
        baseLogger.traceParams(msg, objects);
    }

    @Override
    public void log(ADLevel level, Object obj) {
        switch (level) {
            // DEBUG and TRACE are routed through debug and trace, so they are counted only when
            // limitDebug or limitTrace is set; String.valueOf turns a null object into "null".
            case DEBUG: debug(String.valueOf(obj)); break;
            case TRACE: trace(String.valueOf(obj)); break;
            default:
                if (incrementAndCheckLimit()) return;
                baseLogger.log(level, obj);
                break;
        }

    }

    @Override
    public void log(ADLevel level, Object obj, Throwable t) {
        switch (level) {
            case DEBUG: debug(String.valueOf(obj), t); break;
            case TRACE: trace(String.valueOf(obj), t); break;
            default:
                if (incrementAndCheckLimit()) return;
                baseLogger.log(level, obj, t);
                break;
        }
    }
    
    /**
     * counts a message and checks it against the rate limit
     * @return true if we should suppress the message and back off
     */
    @VisibleForTesting
    protected boolean incrementAndCheckLimit() {
        // don't incur a sync if we haven't hit the threshold yet
        if (numLogged.getAndIncrement() < threshold) return false;
        // Only one thread at a time can check and reset the window; threads still below threshold
        // returned above without blocking.
        synchronized (lastResetTime) {
            long currentTime = getCurrentTime();

            // reset the counter once the interval has passed since the last reset
            long newResetTime = lastResetTime.get() + minimumIntervalInMSec;
            // Example with lastResetTime 1000, interval 500, threshold 10: at 1500 the test fails
            // because 1500 is not greater than 1500, so the message is dropped; at 1501 the window
            // restarts at 1501 with the count at 1 for this message, which is logged.
            if (currentTime > newResetTime) {
                lastResetTime.set(currentTime);
                // reset our internal tracking of the number of logged messages
                numLogged.set(1);
                // allow the suppression notice to be logged again
                suppressionLogged.set(false);
                return false;
            }
            // Re-checks under the lock, so a message whose first count raced with another thread's
            // reset can still pass; it also means each dropped message raises the count by two.
            if (numLogged.getAndIncrement() < threshold) return false;
        }
        // notify once per suppression period
        if (baseLogger.isTraceEnabled() && suppressionLogged.compareAndSet(false, true)) {
            baseLogger.trace("Rate limit logger for [" + baseLogger.getName() + "] has been suppressed");
        }
        // don't log me
        return true;
    }

    /**
     * Protected so tests can override the clock; by default it reads ClockUtils.
     */
    protected long getCurrentTime() {
        return ClockUtils.getCurrentTime();
    }

    @Override
    public String toString() {
        return "RateLimitLogger{" +
                "minimumIntervalInMSec=" + minimumIntervalInMSec +
                ", threshold=" + threshold +
                ", baseLoggerName=" + baseLogger.getName() +
                '}';
    }
}
