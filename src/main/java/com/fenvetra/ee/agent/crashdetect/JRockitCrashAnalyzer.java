/*
 * Scans a crash dump for a line starting "Error Message: " and, if one is found, appends the first
 * "Signal info  :" line after it, then stops reading. Any earlier line that matches
 * DATE_TIME_REGEX gives the crash time: the text after " on " is parsed as a US-locale date. A
 * date line that comes after the signal line is never read. Results are cached through
 * crashFileRead, and matchesPID accepts every pid.
 */
package com.fenvetra.ee.agent.crashdetect;

import com.fenvetra.ee.util.logging.ILogger;

import java.io.BufferedReader;
import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Date;

public class JRockitCrashAnalyzer extends ACrashAnalyzerImpl
{
	private static final String ERROR_MESSAGE_PREFIX = "Error Message: ";
	private static final String SIGNAL_INFO_PREFIX = "Signal info  :";
	/**
	 * Matches whole lines such as "JRockit dump produced after 3 days, 01:02:03 on Www Mmm dd
	 * hh:mm:ss yyyy", where the day of the month is two digits or a space and a digit.
	 */
	private static final String DATE_TIME_REGEX = "JRockit dump produced after \\d+ days, \\d\\d:\\d\\d:\\d\\d on [A-Z][a-z][a-z] [A-Z][a-z][a-z] [ \\d]\\d \\d\\d:\\d\\d:\\d\\d \\d\\d\\d\\d";

	JRockitCrashAnalyzer(File hotspotErrorFile, ILogger logger)
	{
		super(hotspotErrorFile, logger);
	}

	protected void readAndAnalyzeCrashFile()
	{
        if (!crashFileRead) 
		{
			this.crashReason = UNKNOWN_REASON;
			StringBuilder sbCrashReason = null;
			BufferedReader reader = null;
			try
			{
				String nextLineRead = null;
				reader = getReader();
				while ( (nextLineRead = reader.readLine()) != null )
				{
					// Lines are trimmed first, so indentation doesn't stop the prefix and regex
					// checks.
					nextLineRead = nextLineRead.trim();
					if( nextLineRead.startsWith(ERROR_MESSAGE_PREFIX) )
					{
						// A later "Error Message: " line starts the reason over, discarding the
						// text gathered so far.
						sbCrashReason = new StringBuilder(nextLineRead);
					}
					else
					{
						// Signal lines are ignored until an error message has been seen.
						if( sbCrashReason != null && nextLineRead.startsWith(SIGNAL_INFO_PREFIX) )
						{
							sbCrashReason.append("\n").append(nextLineRead);
							break;
						}
						else
						{
							if( nextLineRead.matches(DATE_TIME_REGEX) )
							{
								final int indexOfOn = nextLineRead.indexOf(" on ");
								if( indexOfOn > 0 )
								{
									// Skips the four characters of " on ", leaving only the date
									// and time text.
									nextLineRead = nextLineRead.substring(indexOfOn + 4).trim();
									try
									{
										final DateFormat dateFormat = new SimpleDateFormat("EEE MMM d HH:mm:ss yyyy", Locale.US);
										final Date parsedDateAndTime = dateFormat.parse(nextLineRead);
										this.crashDateTime = parsedDateAndTime.getTime();
									}
									catch ( ParseException e)
									{
										if( logger != null )
										{
											this.logger.warn(String.format("%s caught trying to parse date/time %s from crash log", e, nextLineRead), e);
										}
									}
								}
							}
						}
					}
				}
				// If no error message line was found, the reason stays "Unknown".
				if( sbCrashReason != null )
				{
					this.crashReason = sbCrashReason.toString();
				}
			}
			catch (Throwable t)
			{
				if( logger != null )
				{
					this.logger.error(t.toString(), t);
				}
			}
			finally
			{
				if( reader != null )
				{
					try
					{
						reader.close();
					}
					catch (Throwable t)
					{
						if( logger != null )
						{
							this.logger.error(t.toString(), t);
						}
					}
				}
			}
            crashFileRead = true;
		}
	}

	@Override
	public boolean matchesPID(long pid) {
		// Every pid counts as a match.
		return true;
	}
}
