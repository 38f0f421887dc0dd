package com.fenvetra.ee.config;

/**
 * A configuration exchanged with the controller: the poll the agent sends (carrying its last known
 * configuration) and the answer it receives.
 */
public interface IConfigurationRequest {
}
