/*
 * Reads a crash dump made of tagged lines. A line tagged "1TISIGINFO" gives the reason. A line
 * tagged "1TIDATETIME" whose rest begins "Date:" gives a time in the form yyyy/MM/dd at HH:mm:ss.
 * Scanning stops once both are found, or runs to the end of the file. Results are cached through
 * crashFileRead, and matchesPID accepts every pid because no process id is read from this format.
 */
package com.fenvetra.ee.agent.crashdetect;

import com.fenvetra.ee.util.logging.ILogger;

import java.io.BufferedReader;
import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class IBMCrashAnalyzer extends ACrashAnalyzerImpl
{
	private static final String SIGNAL_IDENTIFICATION_PREFIX = "1TISIGINFO";
	private static final String DATE_TIME_IDENTIFICATION_PREFIX = "1TIDATETIME";
	private static final String DATE_IDENTIFICATION = "Date:";

	IBMCrashAnalyzer(File hotspotErrorFile, ILogger logger)
	{
		super(hotspotErrorFile, logger);
	}

	@Override
	public String getCrashReason() {
		// Same lazy read as the base getter: the file is parsed only until crashReason has been
		// set.
		if (crashReason == null) {
			readAndAnalyzeCrashFile();
		}
		return crashReason;
	}

	protected void readAndAnalyzeCrashFile()
	{
        if (!crashFileRead) 
		{
			this.crashReason = UNKNOWN_REASON;
			BufferedReader reader = null;
			try
			{
				reader = getReader();
				String nextLineRead;
				while ( (nextLineRead = reader.readLine()) != null )
				{
					if( nextLineRead.startsWith(SIGNAL_IDENTIFICATION_PREFIX) )
					{
						// Each later signal line replaces the reason, until the loop stops once a
						// date has also been parsed.
						this.crashReason = nextLineRead.substring(SIGNAL_IDENTIFICATION_PREFIX.length()).trim();
					}
					else
					{
						if( nextLineRead.startsWith(DATE_TIME_IDENTIFICATION_PREFIX) )
						{
							nextLineRead = nextLineRead.substring(DATE_TIME_IDENTIFICATION_PREFIX.length()).trim();
							if( nextLineRead.startsWith(DATE_IDENTIFICATION) )
							{
								nextLineRead = nextLineRead.substring(DATE_IDENTIFICATION.length()).trim();
								try
								{
									// No locale is given, so the default locale and time zone
									// apply; 'at' is a literal word between date and time.
									final DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd 'at' HH:mm:ss");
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
					// Stops as soon as both values are known; a file missing either one is read to
					// the end.
					if( crashDateTime > 0 && !this.crashReason.equals(UNKNOWN_REASON))
					{
						break;
					}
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
            // Set after the finally block, so a failed read is not retried.
            crashFileRead = true;
		}
	}

	@Override
	public boolean matchesPID(long pid) {
		// Every pid counts as a match.
		return true;
	}
}
