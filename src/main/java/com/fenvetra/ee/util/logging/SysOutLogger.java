/*
 * Logger that writes "<time> <LEVEL> [<category>] message" lines, followed by the stack trace of
 * any throwable, to System.out or to a given PrintStream. Info and above are always written; the
 * lowest level written can be lowered to DEBUG or TRACE (or raised) with the system property
 * named by LEVEL_PROPERTY, read when the logger is created.
 */
package com.fenvetra.ee.util.logging;

import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SysOutLogger implements ILogger {

    public static final String LEVEL_PROPERTY = "com.fenvetra.ee.util.logging.SysOutLogger.level";

    private static final int TRACE = 0;
    private static final int DEBUG = 1;
    private static final int INFO = 2;
    private static final int WARN = 3;
    private static final int ERROR = 4;
    private static final int FATAL = 5;

    private final String category;
    private final PrintStream out;
    private final int threshold;

    public SysOutLogger(String category) {
        this(category, null);
    }

    /**
     * @param out where to write; null means System.out at the time of each message
     */
    public SysOutLogger(String category, PrintStream out) {
        this.category = category;
        this.out = out;
        this.threshold = readThreshold();
    }

    private static int readThreshold() {
        String level = System.getProperty(LEVEL_PROPERTY);
        if (level == null) {
            return INFO;
        }
        try {
            switch (LogLevel.valueOf(level.trim().toUpperCase(Locale.ROOT))) {
            case TRACE:
                return TRACE;
            case DEBUG:
                return DEBUG;
            case WARN:
                return WARN;
            case ERROR:
                return ERROR;
            case FATAL:
                return FATAL;
            default:
                return INFO;
            }
        } catch (IllegalArgumentException e) {
            return INFO;
        }
    }

    private void log(int level, String levelName, String msg, Throwable t) {
        if (level < threshold) {
            return;
        }
        PrintStream stream = (out != null) ? out : System.out;
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss,SSS").format(new Date());
        synchronized (stream) {
            stream.println(time + " " + levelName + " [" + category + "] " + msg);
            if (t != null) {
                t.printStackTrace(stream);
            }
        }
    }

    public boolean isDebugEnabled() {
        return threshold <= DEBUG;
    }

    public boolean isInfoEnabled() {
        return threshold <= INFO;
    }

    public boolean isTraceEnabled() {
        return threshold <= TRACE;
    }

    public void debug(String msg) {
        log(DEBUG, "DEBUG", msg, null);
    }

    public void error(String msg) {
        log(ERROR, "ERROR", msg, null);
    }

    public void fatal(String msg) {
        log(FATAL, "FATAL", msg, null);
    }

    public void info(String msg) {
        log(INFO, "INFO", msg, null);
    }

    public void trace(String msg) {
        log(TRACE, "TRACE", msg, null);
    }

    public void warn(String msg) {
        log(WARN, "WARN", msg, null);
    }

    public void debug(String msg, Throwable t) {
        log(DEBUG, "DEBUG", msg, t);
    }

    public void error(String msg, Throwable t) {
        log(ERROR, "ERROR", msg, t);
    }

    public void fatal(String msg, Throwable t) {
        log(FATAL, "FATAL", msg, t);
    }

    public void info(String msg, Throwable t) {
        log(INFO, "INFO", msg, t);
    }

    public void trace(String msg, Throwable t) {
        log(TRACE, "TRACE", msg, t);
    }

    public void warn(String msg, Throwable t) {
        log(WARN, "WARN", msg, t);
    }
}
