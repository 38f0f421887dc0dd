package com.fenvetra.ee.rest.controller.request.spi;

import com.fenvetra.ee.events.ResponsePiggyBackObject;
import com.fenvetra.ee.util.spi.IHttpExecutionResponse;

/**
 * A request that an agent sends to the controller.
 */
public interface IAgentRequest
{
    String getAccountKey();

    /**
     * @return the object the controller attached to its answer, or null
     */
    ResponsePiggyBackObject getPiggyBackObject();

    IHttpExecutionResponse sendRequest();
}
