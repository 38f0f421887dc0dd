package com.fenvetra.ee.rest.controller.request.spi.controller;

import com.fenvetra.ee.events.ResponsePiggyBackObject;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

public interface IControllerRequest {

    String getAccountKey();
    void setAccountKey(String key);
    String getMachineId();

    void setPiggyBackObject(ResponsePiggyBackObject piggyBackObject);

    int writeToResponse(HttpServletResponse response) throws IOException;


    /**
     * Control contextual logging set by the webservice layer.
     * @param log if contextual logging is to be enabled.
     */
    void logRequest(boolean log);

    /**
     * Control contextual logging set by the webservice layer.
     * @param log if contextual logging is to be enabled.
     */
    void logResponse(int code, boolean log);

    /**
     * Control contextual logging set by the webservice layer.
     * @param logRequestContext if contextual logging is to be enabled.
     */
    void setContextualLoggingEnabled(boolean logRequestContext);

    String getAccessKey();
}
