package com.fenvetra.ee.agent.crashdetect;

public interface ICrashAnalyzer {

	String getCrashReason();

    /**
     * Exposes the timestamp in Epoch millis of the
     * crash.
     *
     * @return number of epoch millis since UTC 1/1/1970
     */
    long getCrashTimestamp();

	boolean matchesPID(long pid);
}
