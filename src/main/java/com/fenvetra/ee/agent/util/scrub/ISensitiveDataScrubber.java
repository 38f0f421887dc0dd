package com.fenvetra.ee.agent.util.scrub;

public interface ISensitiveDataScrubber {
	/**
	 *
	 * @param propertyNames List of property names to REMOVE from the system properties
	 */
	public void scrubSystemProperties(String[] propertyNames);
}
