package com.fenvetra.ee.agent.configuration.channel;

/**
 * A testament to the outcome of attempts at polling for updated configuration from the controller
 *
 */
public enum ConfigRequestOutcome {

    SUCCEEDED,
    FAILED,
    FAILED_AND_WAITING
}
