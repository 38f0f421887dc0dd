package com.fenvetra.ee.agent.commonservices;

import com.fenvetra.ee.events.ResponsePiggyBackObject;

/**
 * Handles an object the controller sent along with the answer to another request.
 */
public interface IResponsePiggyBackObjectHandler {

    void handleResponsePiggyBackObject(ResponsePiggyBackObject piggyBackObject);
}
