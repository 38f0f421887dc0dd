/*
 * Each run asks the given HttpClient connection manager to close expired connections first and
 * then any left idle for 120 seconds or more. It keeps no state besides the manager.
 */
package com.fenvetra.ee.util.httpclient;

import com.fenvetra.ee.util.javaspecific.threads.IAgentRunnable;

import java.util.concurrent.TimeUnit;

import org.apache.http.conn.HttpClientConnectionManager;

/**
 * Cleans up any stale HTTP connections
 */
public class ConnectionCleanerTask implements IAgentRunnable
{

    private final HttpClientConnectionManager connectionManager;

    public ConnectionCleanerTask( HttpClientConnectionManager connectionManager )
    {
        this.connectionManager = connectionManager;
    }

    public void run()
    {
        connectionManager.closeExpiredConnections();
        connectionManager.closeIdleConnections(120, TimeUnit.SECONDS);
    }


}
