/*
 * Extends the agent info lookups with a way to send a detected JVM's crash log, its arguments,
 * variables and timestamp, and with a scheduler getter.
 */
package com.fenvetra.ee.agent.crashdetect;

import com.fenvetra.ee.util.spi.IAgentScheduledExecutorService;

import java.util.Map;

public interface ICrashDetectEventHelper extends IAgentInfoProvider {
	void sendError(DetectedJVM jvm, Map<String, String> arguments,
			Map<String, String> variables,
			String errorLog, long crashTimestamp);

    IAgentScheduledExecutorService getScheduler();
}
