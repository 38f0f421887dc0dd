/*
 * Reads a crash log laid out as prefixed header lines. It skips three lines, then from the fourth
 * line on drops the first character of each line, trims it, and joins the lines with newlines
 * until one comes out empty. After that block it finds the first line starting with "time: " and
 * parses the rest as a US-locale date. Results are cached through crashFileRead. matchesPID
 * compares the number that follows "pid=" in the reason.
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

class HotspotCrashAnalyzer extends ACrashAnalyzerImpl
{
	private static final String TIME_START = "time: ";

	HotspotCrashAnalyzer(File hotspotErrorFile, ILogger logger)
	{
		super(hotspotErrorFile, logger);
	}

	protected void readAndAnalyzeCrashFile()
	{
        if (!crashFileRead) 
		{
			// Default kept whenever no summary text is gathered or reading fails part way.
			this.crashReason = UNKNOWN_REASON;
			BufferedReader reader = null;
			try
			{
				final StringBuilder sb = new StringBuilder();
				String nextLineRead = null;
				reader = getReader();
				int lineNumber = 0;
				while ( (nextLineRead = reader.readLine()) != null )
				{
					// The crash summary starts on the fourth line of the header
					// and ends at the first empty comment line.
					if (++lineNumber < 4) {
						continue;
					}
					// A line that is empty before trimming makes substring(1) throw; the Throwable
					// catch logs it, and the reason stays "Unknown" because the text gathered so
					// far was never stored.
					nextLineRead = nextLineRead.substring(1).trim();
					if (nextLineRead.length() <= 0) {
						break;
					}
					if (sb.length() > 0) {
						sb.append('\n');
					}
					sb.append(nextLineRead);
				}
				if( sb.length() > 0 )
				{
					this.crashReason = sb.toString();
				}

				// Null here means the file ended inside the summary block, so there is no time
				// line left to look for.
				if( nextLineRead != null ) { 
					while ( (nextLineRead = reader.readLine()) != null )
					{
						nextLineRead = nextLineRead.trim();
						if( nextLineRead.startsWith(TIME_START) )
						{
							nextLineRead = nextLineRead.substring(TIME_START.length()).trim();
							if( nextLineRead.length() > 0 )
							{
								try
								{
									// US locale so English day and month names parse regardless of
									// the JVM default; the text is read in the default time zone.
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
							// Only the first "time: " line is used, even if it is blank or fails
							// to parse.
							break;
						}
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
            crashFileRead = true;
		}
	}

	@Override
	public boolean matchesPID(long pid) {
		// With no readable reason the method can't tell, so it reports a match.
		boolean bReturn = true;
		readAndAnalyzeCrashFile();
		if (crashReason == null || crashReason.equals(UNKNOWN_REASON)) {
			return bReturn;
		}
		// the crash reason contains e.g. "pid=1234, tid=5678"
		int indexOfPidKeyword = this.crashReason.indexOf("pid=");
		if (indexOfPidKeyword >= 0) {
			String startOfPid = this.crashReason.substring(indexOfPidKeyword + 4);
			int indexOfComma = startOfPid.indexOf(',');
			// With a reason containing "pid=42, tid=7", the text after "pid=" is "42, tid=7", the
			// comma is at index 2, and 42 is parsed. No comma, or a comma right after "pid=",
			// leaves the result true.
			if (indexOfComma > 0) {
				// Text before the comma that isn't a plain number makes parseLong throw
				// NumberFormatException out of this method.
				long testPid = Long.parseLong(startOfPid.substring(0, indexOfComma));
				bReturn = (pid == testPid);
			}
		}
		return bReturn;
	}
}
