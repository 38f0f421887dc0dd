/*
 * Fetches a file from the controller by id: the base constructor builds the URL from host, port
 * and file id, and sendRequest executes a request on that URL with the inherited client and
 * logger.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.util.httpclient.HttpExecutionRequest;
import com.fenvetra.ee.util.httpclient.HttpExecutionResponse;
import com.fenvetra.ee.util.logging.ILogger;

public class FileDownloadRequest extends AControllerRequest {

    public FileDownloadRequest(String controllerHost, int port, long fileId, ILogger logger) {
        super(controllerHost, port, fileId, logger);
    }

    public HttpExecutionResponse sendRequest() {
        HttpExecutionRequest request = new HttpExecutionRequest(getUrl());
        return httpClient.executeHttpOperation(request, logger);
    }
}
