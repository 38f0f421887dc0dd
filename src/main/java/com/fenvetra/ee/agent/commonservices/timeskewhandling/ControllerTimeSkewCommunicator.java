/*
 * Asks the controller for its current time with a GetCurrentTimeRequest built from the handler's
 * host, port and machine id, plus its node id and HTTP client when set, then passes the returned
 * timestamp to the handler's calculateSkew. invoke returns true when sending threw or the status
 * was not OK, and false in every other case, including a missing timestamp or an unreadable body.
 */
package com.fenvetra.ee.agent.commonservices.timeskewhandling;

import com.fenvetra.ee.rest.ResponseReadException;
import com.fenvetra.ee.rest.controller.request.GetCurrentTimeRequest;
import com.fenvetra.ee.util.clock.ClockUtilsHelper;
import com.fenvetra.ee.util.httpclient.HttpExecutionResponse;
import com.fenvetra.ee.util.logging.ILogger;

public class ControllerTimeSkewCommunicator {

    private AControllerTimeSkewHandler handler;
    private ILogger ccLogger;

    public ControllerTimeSkewCommunicator(AControllerTimeSkewHandler inHandler) {
        this.handler = inHandler;
        this.ccLogger = inHandler.getLogger();
    }

    public boolean invoke() {

        GetCurrentTimeRequest ctReq = new GetCurrentTimeRequest(handler.getControllerHost(), handler.getControllerPort(),
                handler.getMachineID(), ccLogger);
        // The default getComponentNodeId returns null, so the node id is only set when a subclass
        // supplies one.
        if (handler.getComponentNodeId() != null) {
            ctReq.setComponentNodeId(handler.getComponentNodeId());
        }
        if (handler.getHttpClient() != null) {
            ctReq.setHttpClient(handler.getHttpClient());
        }
        HttpExecutionResponse ctResp = ctReq.sendRequest();

        try {

            if (ctResp.isExceptionHappened()) {
                ccLogger.error("Error response from controller: " + ctResp.getExceptionMessage());
                return true;
            }

            if (ctResp.isStatusNotOk()) {
                // Logs the exception message even though this branch is reached by status, not by
                // an exception.
                ccLogger.error("Error response from controller: " + ctResp.getExceptionMessage());
                return true;
            }

            // Parses the response body by building a second request object; a
            // ResponseReadException here is caught below, logged, and invoke still returns false.
            GetCurrentTimeRequest ctResponse = new GetCurrentTimeRequest(ctResp.getResponseBody(), ccLogger);
            if (ctResponse.isContextualLoggingEnabled()) {
                handler.logRequestResponse(ctReq, ctResponse);
            }

            if (ctResponse.isTimeStampAvailable()) {
                long controllerTimeStamp = ctResponse.getTimeStamp();
                if (ccLogger.isDebugEnabled()) {
                    ccLogger.debug("Controller Time Stamp " + ClockUtilsHelper.getDateFromLong(controllerTimeStamp));
                }

                // The skew is only updated when the body carries a timestamp.
                handler.calculateSkew(controllerTimeStamp);
            } else {
                ccLogger.warn("Controller did not send back time stamp so cannot adjust for time skew!");
            }

        } catch (ResponseReadException e) {
            ccLogger.error("Error in reading response from controller " + e);
        }
        return false;
    }
}
