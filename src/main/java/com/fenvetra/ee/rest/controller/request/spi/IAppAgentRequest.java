package com.fenvetra.ee.rest.controller.request.spi;

/**
 * A request sent on behalf of one application component node.
 */
public interface IAppAgentRequest extends IAgentRequest
{
    long getComponentNodeId();

    void setComponentNodeId(String componentNodeId);
}
