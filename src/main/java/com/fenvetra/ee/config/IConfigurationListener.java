package com.fenvetra.ee.config;

/**
 * Told about configuration polls and the configuration the controller answers with.
 */
public interface IConfigurationListener {

    /**
     * Called with the outgoing poll before it is sent, so the listener can put in what it last received.
     */
    void setLastUpdatedConfiguration(IConfigurationRequest request);

    /**
     * Called with the configuration the controller answered with.
     */
    void configurationChanged(IConfigurationRequest configuration);
}
