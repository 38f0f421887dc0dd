package com.fenvetra.ee.transport.onewayagent;

import com.fenvetra.ee.util.httpclient.HttpExecutionRequest;

import java.io.Serializable;

/**
 * A request the controller queued for the agent, together with the locator id
 * of the agent-side handler that must run it.
 */
public class RequestWrapper implements Serializable
{

private static final long serialVersionUID = 1L;

private final String locatorId;
private final HttpExecutionRequest request;

public RequestWrapper(String locatorId, HttpExecutionRequest request)
{
    this.locatorId = locatorId;
    this.request = request;
}

public String getLocatorId()
{
    return this.locatorId;
}

public HttpExecutionRequest getRequest()
{
    return this.request;
}

}
