/*
 * Sends each element's toString text to the given logger as its own message, at the level chosen
 * by LogType, shortening long texts first.
 */
package com.fenvetra.ee.util.collections;

import com.fenvetra.ee.util.logging.ILogger;

import java.util.Collection;

public class CollectionUtils
{
	public enum LogType { DEBUG, INFO, WARN, ERROR };
	
	public static <T> void logElements(Collection<T> collection, ILogger logger, LogType logType, int maxElementLength)
	{
		for (T nextElement : collection)
		{
			// A null element throws NullPointerException here.
			String stringRep = nextElement.toString();
			// A limit of zero or less turns truncation off; with limit 5, "abcdefgh" is logged as
			// "abcde...".
			if( maxElementLength > 0 && stringRep.length() > maxElementLength ) {
				stringRep = stringRep.substring(0, maxElementLength) + "...";
			}
			
		    switch( logType ) {
		        case DEBUG:
		        	logger.debug( stringRep );
		        	break;
		        case INFO:
		        	logger.info( stringRep );
		        	break;
		        case WARN:
		        	logger.warn( stringRep );
		        	break;
		        case ERROR:
		        	logger.error( stringRep );
		        	break;
		    }
		}
	}
}
