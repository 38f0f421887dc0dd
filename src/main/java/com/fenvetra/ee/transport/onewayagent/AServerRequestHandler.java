/*
 * Base for handlers that run one controller request on the agent. AgentTransport injects the
 * request, a shared response queue and the controller context through the setters, then runs the
 * handler on its executor. Synchronous handlers reply by queuing a response tied to their request.
 */
package com.fenvetra.ee.transport.onewayagent;

import com.fenvetra.ee.util.httpclient.HttpExecutionRequest;
import com.fenvetra.ee.util.httpclient.HttpExecutionResponse;

import java.util.concurrent.LinkedBlockingQueue;

public abstract class AServerRequestHandler implements IRequestStrategy
{

private RequestWrapper requestWrapper;
private LinkedBlockingQueue<ResponseWrapper> responseQueue;

private String controllerHost;
private int controllerPort;
private String machineId;

public final void setResponseQueue(LinkedBlockingQueue<ResponseWrapper> responseQueue)
{
    if (responseQueue == null)
    {
        throw new NullPointerException("response queue is null");
    }
    this.responseQueue = responseQueue;
}

public final void setServerRequest(RequestWrapper requestWrapper)
{
    if (requestWrapper == null)
    {
        throw new NullPointerException("request is null");
    }
    this.requestWrapper = requestWrapper;
}

public void setAgentContext(String controllerHost, int controllerPort,
                            String machineId)
{
    if (controllerHost == null)
    {
        throw new NullPointerException("controller host is null");
    }
    if (machineId == null)
    {
        throw new NullPointerException("machine id is null");
    }
    // Only a port of zero or below is rejected; there is no upper bound check.
    if (controllerPort <= 0)
    {
        throw new IllegalArgumentException(
                "controller port is illegal: " + controllerPort);
    }
    this.controllerHost = controllerHost;
    this.controllerPort = controllerPort;
    this.machineId = machineId;
}

public abstract boolean isServerResponseAsynchronous();

public abstract void run();

/**
 * Requires setServerRequest to have run first; until then the wrapper is null.
 */
protected final HttpExecutionRequest getServerRequest()
{
    return requestWrapper.getRequest();
}

protected final String getControllerHost()
{
    return this.controllerHost;
}

protected final int getControllerPort()
{
    return this.controllerPort;
}

protected final String getMachineId()
{
    return this.machineId;
}

protected final void sendAgentResponse(HttpExecutionResponse response)
{
    // Asynchronous handlers may not reply here, because AgentTransport has already queued a
    // delivery response for their request.
    if (isServerResponseAsynchronous())
    {
        throw new IllegalStateException("server request is asynchronous");
    }
    // Pairing the response with its request wrapper ties it to the controller's request;
    // setResponseQueue must have run first.
    responseQueue.add(new ResponseWrapper(response, requestWrapper));
}

}
