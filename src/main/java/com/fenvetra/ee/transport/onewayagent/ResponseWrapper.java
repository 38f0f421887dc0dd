package com.fenvetra.ee.transport.onewayagent;

import com.fenvetra.ee.util.httpclient.HttpExecutionResponse;

import java.io.Serializable;

/**
 * The agent's response to a request of the controller, sent back with the
 * request it answers.
 */
public class ResponseWrapper implements Serializable
{

private static final long serialVersionUID = 1L;

private final HttpExecutionResponse response;
private final RequestWrapper request;

public ResponseWrapper(HttpExecutionResponse response, RequestWrapper request)
{
    this.response = response;
    this.request = request;
}

public HttpExecutionResponse getResponse()
{
    return this.response;
}

public RequestWrapper getRequest()
{
    return this.request;
}

}
