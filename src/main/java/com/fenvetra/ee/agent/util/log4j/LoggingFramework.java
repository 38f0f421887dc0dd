/*
 * Enum constants naming three logging frameworks, with no fields or behavior.
 */
package com.fenvetra.ee.agent.util.log4j;

public enum LoggingFramework {
    LOG4J,
    LOG4J2,
    UTIL_LOGGING

}
