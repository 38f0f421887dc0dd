package com.fenvetra.ee.transport.onewayagent;

/**
 * Creates the handlers for the controller requests addressed to one locator id.
 */
public interface IServerRequestHandlerFactory
{

String getLocatorId();

AServerRequestHandler newHandlerInstance();

}
