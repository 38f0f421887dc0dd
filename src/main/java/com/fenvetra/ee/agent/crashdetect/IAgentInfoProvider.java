package com.fenvetra.ee.agent.crashdetect;

/**
 * Provides information about the context of the JVM under which the Agent is running and the user's controller account information.
 */
public interface IAgentInfoProvider
{

    /**
     * Exposes the controller hostname.
     *
     * @return The Controller host name.
     */
    String getControllerHost();

    /**
     * Exposes the controller port.
     *
     * @return The controller port.
     */
    int getControllerPort();

    /**
     * Exposes the Machine Id as configured by backend registration.
     *
     * @return A 'unique' id for the machine.
     */
    String getMachineId();

    /**
     * Provides the AccountKey that the Agent reports to.
     *
     * @return The Unique account identifier.
     */
    String getAccountKey();

    /**
     * Provides the location in which this instance of the Agent is executing.
     *
     * @return Directory as a String
     */
    String getAgentInstallDirectory();

    /**
     * Provides the Unique Host ID.
     *
     * @return The ID as a String.
     */
    String getUniqueHostID();
}
