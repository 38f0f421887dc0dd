/*
 * Severity levels used by ILoggerFactory; they are declared alphabetically, so ordinal order does
 * not follow severity.
 */
package com.fenvetra.ee.util.logging;

public enum LogLevel {
    DEBUG,
    ERROR,
    FATAL,
    INFO,
    TRACE,
    WARN;
}
