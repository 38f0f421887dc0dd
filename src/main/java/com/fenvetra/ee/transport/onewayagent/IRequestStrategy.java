package com.fenvetra.ee.transport.onewayagent;

/**
 * How a controller request is handled on the agent: run on the request executor,
 * answered either by the handler itself or, when asynchronous, right away by the transport.
 */
public interface IRequestStrategy extends Runnable
{

boolean isServerResponseAsynchronous();

void run();

}
