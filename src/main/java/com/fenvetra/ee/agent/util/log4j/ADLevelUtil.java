/*
 * Converts between ADLevel and the level types of java.util.logging, Log4j 1 and Log4j 2, in both
 * directions, using static methods that share no state. Every method maps a null argument to INFO,
 * and every reverse mapping also sends a level it does not recognise to INFO. The Log4j mappings
 * are one to one. java.util.logging has fewer distinct levels, so some round trips through it
 * change the value.
 */
package com.fenvetra.ee.agent.util.log4j;

import java.util.logging.Level;

public class ADLevelUtil {
	
	/**
	 * TRACE becomes FINER rather than FINEST, so toADLevel(toUtilLevel(TRACE)) gives TRACE again.
	 */
	public static Level toUtilLevel(ADLevel adlevel) {
		
		if (adlevel == null) {
			return Level.INFO;
		}
		
		switch (adlevel) {
		
		case ALL:
			return Level.ALL; 
		case TRACE:
			return Level.FINER;

		case DEBUG:
			return Level.FINE;   
		case INFO: 
			return Level.INFO; 
		case WARN:
			return Level.WARNING;
		
		// ERROR and FATAL both map to SEVERE, and toADLevel turns SEVERE back into ERROR, so FATAL
		// comes back from a round trip as ERROR.
		case ERROR:
			return Level.SEVERE;
		case FATAL:
			return Level.SEVERE;
		
		case OFF:
			return Level.OFF ; 	
			// All eight constants have a case, so this default applies only to a constant added to
			// ADLevel without a case here.
			default:
				return Level.INFO;
		}
	}
	
	
	/**
	 * Each ADLevel maps to the Log4j 1 level of the same name, so toADLevel1 inverts this mapping
	 * exactly.
	 */
	public static org.apache.log4j.Level toLog4JLevel(ADLevel adlevel) {
		
		if (adlevel == null) {
			return org.apache.log4j.Level.INFO;
		}
		
		switch (adlevel) {
		
		case ALL:
			return org.apache.log4j.Level.ALL; 
		case TRACE:
			return org.apache.log4j.Level.TRACE;
		case DEBUG:
			return org.apache.log4j.Level.DEBUG;   
		case INFO: 
			return org.apache.log4j.Level.INFO; 
		case WARN:
			return org.apache.log4j.Level.WARN;
		case ERROR:
			return org.apache.log4j.Level.ERROR;
		case FATAL:
			return org.apache.log4j.Level.FATAL;
		case OFF:
			return org.apache.log4j.Level.OFF ; 	
			
			default:
				return org.apache.log4j.Level.INFO;
		}
	}
	
	
	
	/**
	 * Uses the same one-to-one mapping as toLog4JLevel, and
	 * toADLevel(org.apache.logging.log4j.Level) inverts it.
	 */
	public static org.apache.logging.log4j.Level toLog4J2Level(ADLevel adlevel) {
		
		if (adlevel == null) {
			return org.apache.logging.log4j.Level.INFO;
		}
		
		switch (adlevel) {
		
		case ALL:
			return org.apache.logging.log4j.Level.ALL; 
		case TRACE:
			return org.apache.logging.log4j.Level.TRACE;
		case DEBUG:
			return org.apache.logging.log4j.Level.DEBUG;   
		case INFO: 
			return org.apache.logging.log4j.Level.INFO; 
		case WARN:
			return org.apache.logging.log4j.Level.WARN;
		case ERROR:
			return org.apache.logging.log4j.Level.ERROR;
		case FATAL:
			return org.apache.logging.log4j.Level.FATAL;
		case OFF:
			return org.apache.logging.log4j.Level.OFF ; 	
			
			default:
				return org.apache.logging.log4j.Level.INFO;
		}
	}

	public static ADLevel toADLevel(Level level) {
		
		if (level == null) {
			return ADLevel.INFO;
		}
		
		if (level.equals(Level.ALL)) {
			return ADLevel.ALL;
		} else if (level.equals(Level.FINER) || level.equals(Level.FINEST)) {
			return ADLevel.TRACE;
		}
		 else if (level.equals(Level.FINE)) {
			return ADLevel.DEBUG;
				
		} else if (level.equals(Level.INFO)) {
			return ADLevel.INFO;
		} else if (level.equals(Level.WARNING)) {
			return ADLevel.WARN;
		} else if (level.equals(Level.SEVERE)) {
			return ADLevel.ERROR;
		} else if (level.equals(Level.OFF)) {
			return ADLevel.OFF;
		} else {
			return ADLevel.INFO;
		}
		
	}
	
	/**
	 * Reverses toLog4JLevel for Log4j 1 levels; a level outside the eight named ones yields INFO.
	 */
	public static ADLevel toADLevel1(org.apache.log4j.Level level) {
		
		if (level == null) {
			return ADLevel.INFO;
		}
		
		if (level.equals(org.apache.log4j.Level.ALL)) {
			return ADLevel.ALL;
		} else if (level.equals(org.apache.log4j.Level.TRACE)) {
			return ADLevel.TRACE;
		} else if (level.equals(org.apache.log4j.Level.DEBUG)) {
			return ADLevel.DEBUG;
		} else if (level.equals(org.apache.log4j.Level.INFO)) {
			return ADLevel.INFO;
		} else if (level.equals(org.apache.log4j.Level.WARN)) {
			return ADLevel.WARN;
		} else if (level.equals(org.apache.log4j.Level.ERROR)) {
			return ADLevel.ERROR;
		} else if (level.equals(org.apache.log4j.Level.FATAL)) {
			return ADLevel.FATAL;
		} else if (level.equals(org.apache.log4j.Level.OFF)) {
			return ADLevel.OFF;
		} else {
			return ADLevel.INFO;
		}
		
	}
	
	
	/**
	 * Reverses toLog4J2Level; custom Log4j 2 levels fall to the final INFO branch.
	 */
	public static ADLevel toADLevel(org.apache.logging.log4j.Level level) {
		
		if (level == null) {
			return ADLevel.INFO;
		}
		
		if (level.equals(org.apache.logging.log4j.Level.ALL)) {
			return ADLevel.ALL;
		} else if (level.equals(org.apache.logging.log4j.Level.TRACE)) {
			return ADLevel.TRACE;
		} else if (level.equals(org.apache.logging.log4j.Level.DEBUG)) {
			return ADLevel.DEBUG;
		} else if (level.equals(org.apache.logging.log4j.Level.INFO)) {
			return ADLevel.INFO;
		} else if (level.equals(org.apache.logging.log4j.Level.WARN)) {
			return ADLevel.WARN;
		} else if (level.equals(org.apache.logging.log4j.Level.ERROR)) {
			return ADLevel.ERROR;
		} else if (level.equals(org.apache.logging.log4j.Level.FATAL)) {
			return ADLevel.FATAL;
		} else if (level.equals(org.apache.logging.log4j.Level.OFF)) {
			return ADLevel.OFF;
		} else {
			return ADLevel.INFO;
		}
		
	}
	
}
