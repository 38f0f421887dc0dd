/*
 * Abstract base for requests that take part in the agent exchange. Each constructor hands its
 * source, a servlet request, an HTTP execution request, or nothing, to RESTRequest with null as
 * the second argument. sendRequest is final and returns a failed HttpExecutionResponse carrying a
 * NotImplementedException, so subclasses can build and parse requests but cannot send them.
 */
package com.fenvetra.ee.rest.agent.request;

import com.fenvetra.ee.rest.RESTRequest;
import com.fenvetra.ee.rest.RequestReadException;
import com.fenvetra.ee.util.httpclient.HttpExecutionRequest;
import com.fenvetra.ee.util.httpclient.HttpExecutionResponse;
import com.fenvetra.ee.util.logging.ILogger;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.NotImplementedException;

/**
 * Represents agent initiated REST requests; sending them is not implemented.
 */
@Deprecated
public abstract class AAgentRequest extends RESTRequest {

    /**
     * Set only by the machine-id constructor and read nowhere in this class.
     */
    private long machineId;

    public AAgentRequest(HttpServletRequest servletRequest, ILogger logger) throws RequestReadException {
        super(servletRequest, null, logger);
    }

    public AAgentRequest(HttpExecutionRequest request, ILogger logger) throws RequestReadException {
        super(request, null, logger);
    }

    public AAgentRequest(long machineId, ILogger logger) {
        super(null, logger);
        this.machineId = machineId;
    }

    protected AAgentRequest(ILogger logger) {
        super(null, logger);
    }

    @Override
    public final HttpExecutionResponse sendRequest() {
        // Agent initiated sending is not implemented, report it as a failed response
        Exception e = new NotImplementedException();
        // The error is returned inside the response rather than thrown, so callers must check the
        // exception flag.
        HttpExecutionResponse response = new HttpExecutionResponse();
        response.setExceptionHappened(true);
        response.setExceptionMessage(e.getMessage());
        response.setException(e);
        return response;
    }

}
