/*
 * Serves as the shared base for agent configuration requests that travel over the binary
 * controller request type. Its four constructors cover building a request from host, port and
 * account, from an HTTP response, from a servlet request, or from a logger alone, and each passes
 * straight through to ABinaryControllerRequest. It fixes the request name and hands the
 * reconnection-limit decision to a back-off helper.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.config.IConfigurationRequest;
import com.fenvetra.ee.rest.RequestReadException;
import com.fenvetra.ee.rest.ResponseReadException;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.spi.IHttpExecutionResponse;

import javax.servlet.http.HttpServletRequest;

public abstract class AgentPollingConfigurationRequest extends ABinaryControllerRequest implements IConfigurationRequest {

    /**
     * Static, so one helper is shared by every instance of every subclass.
     */
    private static final ConnectionBackOffHelper backOffHelper = new ConnectionBackOffHelper();

    public AgentPollingConfigurationRequest(String hostName, int port, String accountName, ILogger logger) {
        super(hostName, port, accountName, logger);
    }

    public AgentPollingConfigurationRequest(IHttpExecutionResponse iHttpExecutionResponse, ILogger logger) throws ResponseReadException {
        super(iHttpExecutionResponse, logger);
    }

    public AgentPollingConfigurationRequest(HttpServletRequest servletRequest, ILogger logger) throws RequestReadException {
        super(servletRequest, logger);
    }

    public AgentPollingConfigurationRequest(ILogger logger) throws RequestReadException {
        super(logger);
    }

    @Override
    protected String getName() {
        return "Agent Config";
    }

    @Override
    protected boolean isRequestOverConnectionLimit(int currentReconnectionAttemptCount) {
        // The answer depends only on the attempt count passed in and on the shared helper.
        return backOffHelper.isRequestOverConnectionLimit(currentReconnectionAttemptCount);
    }

}
