/*
 * Setters collect the agent and application details to send, sendRequest performs the exchange,
 * and getNodeName returns the node name.
 */
package com.fenvetra.ee.rest.controller.request.spi;

import com.fenvetra.ee.util.spi.IHttpExecutionResponse;

/**
 * Asks the controller for a node name for an app agent.
 */
public interface IAppAgentNodeNameRequest
{
    void setAgentInstallDirectory(String agentInstallDirectory);

    void setAgentVersion(String agentVersion);

    void setNodePrefix(String nodePrefix);

    void setApplicationName(String applicationName);

    void setApplicationComponentName(String applicationComponentName);

    void setUniqueHostName(String uniqueHostName);

    String getNodeName();

    /**
     * Returns the HTTP result of the exchange.
     */
    IHttpExecutionResponse sendRequest();
}
