package com.fenvetra.ee.util.httpclient;

import com.fenvetra.ee.util.logging.ILogger;

/**
 * An HTTP client that executes {@link HttpExecutionRequest}s.
 */
public interface IHttpClientWrapper {

    HttpExecutionResponse executeHttpOperation(HttpExecutionRequest executionRequest, ILogger logger);

    void shutdown();

    /**
     * Sets the host that requests without a host in their URL go to, and the credentials for it.
     */
    void authenticateHost(String host, int port, String realm, String userName, String password,
                          boolean setPreemptiveAuth, boolean sslEnabled);
}
