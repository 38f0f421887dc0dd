package com.fenvetra.ee.agent.commonservices.config;

/**
 * Utility interface for keeping track of {@link ConnectivityEvent}s
 */
public interface IConnectivityEventListener
{
    void notifyChannelListener(ConnectivityEvent connEvent);
}
