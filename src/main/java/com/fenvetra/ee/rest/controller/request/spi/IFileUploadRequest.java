/*
 * Declares an agent request that collects files through addFile and hands back the HTTP execution
 * response from sendRequest.
 */
package com.fenvetra.ee.rest.controller.request.spi;

import com.fenvetra.ee.util.spi.IHttpExecutionResponse;

import java.io.File;

/**
 * Uploads files to the controller.
 */
public interface IFileUploadRequest extends IAgentRequest
{
    void addFile(File file);

    IHttpExecutionResponse sendRequest();
}
