/*
 * Shared base for crash-log analyzers. Subclasses fill crashReason and crashDateTime by reading
 * errorFile in readAndAnalyzeCrashFile, and the getters call it lazily. A crash time of 0 or less
 * means none was parsed, so the file's last-modified time is used instead.
 */
package com.fenvetra.ee.agent.crashdetect;

import com.fenvetra.ee.util.logging.ILogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

abstract class ACrashAnalyzerImpl implements ICrashAnalyzer
{
	protected static final String UNKNOWN_REASON = "Unknown";

	protected final File errorFile;
	protected final ILogger logger;
	protected String crashReason;
	protected long crashDateTime;
    /**
     * Subclasses set this after their read attempt, whether it worked or failed, so the file is
     * read at most once.
     */
    protected boolean crashFileRead = false;

	ACrashAnalyzerImpl(File errorFile, ILogger logger)
	{
		this.errorFile = errorFile;
		this.logger = logger;
	}

	@Override
	public long getCrashTimestamp()
	{
		readAndAnalyzeCrashFile();
		if( crashDateTime > 0 )
		{
			return crashDateTime;
		}
		// No date parsed from the log: fall back to the file's modification time, which
		// File.lastModified returns as 0 if the file is missing.
		return this.errorFile.lastModified();
	}

	/**
	 * Opens errorFile with the platform default charset; the caller must close the reader.
	 */
	protected BufferedReader getReader() throws IOException {
		BufferedReader reader = new BufferedReader(
				new InputStreamReader(
						new FileInputStream(errorFile)));
		return reader;
	}

	@Override
	abstract public boolean matchesPID(long pid);
	
	protected abstract void readAndAnalyzeCrashFile();

	@Override
	public String getCrashReason() {
		// Subclasses set crashReason to "Unknown" before reading, so after the first read this
		// check is false and the file isn't read again.
		if( this.crashReason == null )
		{
			readAndAnalyzeCrashFile();
		}
		return this.crashReason;
	}
}
