/*
 * Maps a node name to a configuration directory and an application name to a log directory.
 */
package com.fenvetra.ee.agent.appagent.kernel;

public interface IAgentDirectoryResolver {
    
    String getConfDir(String nodeName);
    
    String getLogDir(String applicationName);

}
