/*
 * Logging severities, ALL to OFF, independent of any logging framework.
 */
package com.fenvetra.ee.agent.util.log4j;

public enum ADLevel {
	ALL, 
	TRACE,
	DEBUG, 
	INFO, 
	WARN,
	ERROR,
	FATAL, 
	OFF
		
}
