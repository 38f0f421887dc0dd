/*
 * Reports whether a file or directory exists at the given path; relative paths resolve against the
 * working directory.
 */
package com.fenvetra.ee.agent.resolver;

import java.io.File;

public class AgentResolverHelper {
	
	public static boolean configFileExists(String configFileName) {
		return new File(configFileName).exists();
	}


}
