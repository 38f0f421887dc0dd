/*
 * Joins the agent request and controller request contracts. Adds a success or failure status and a
 * status message, and methods that send a success or error message into a servlet response, which
 * can fail with IOException.
 */
package com.fenvetra.ee.rest.controller.request.spi.controller;

import com.fenvetra.ee.rest.controller.request.spi.IAgentRequest;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

public interface IAgentControllerRequest extends IAgentRequest, IControllerRequest {
    void setStatusSuccess();

    void setStatusFailure();

    void setStatusMessage(String message);

    void sendSuccessMessage(HttpServletResponse response, String extraText, boolean log) throws IOException;

    void sendErrorMessage(HttpServletResponse response, String error) throws IOException;
}
