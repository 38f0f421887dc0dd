package com.fenvetra.ee.agent.commonservices.config;

/**
 * Event describing a change in the state of the connection with the controller.
 */
public enum ConnectivityEvent {


    RECONNECTED;
}
