package com.fenvetra.ee.agent.configuration.channel;

import com.fenvetra.ee.agent.commonservices.config.ConnectivityEvent;
import com.fenvetra.ee.agent.commonservices.config.IConnectivityEventListener;
import com.fenvetra.ee.util.logging.ILogger;

/**
 * Configuration channel to one controller; it starts in the polling state. A poll that succeeds after failed ones
 * tells the connectivity listener that the agent reconnected.
 */
public class ControllerConfigurationChannel extends AgentConfigurationChannel {

    private final IConnectivityEventListener connectivityListener;

    public ControllerConfigurationChannel(String host, int port, String machineId, String agentId,
                                          IConnectivityEventListener connectivityListener, ILogger logger) {
        super(host, port, machineId, agentId);
        this.connectivityListener = connectivityListener;
        setConfigurationContext(new AgentConfigurationContext(this, new ControllerPollingForUpdate(this, logger)));
    }

    @Override
    public void resetConsecutiveFailureCount() {
        if (getConsecutiveFailureCount() > 0 && connectivityListener != null) {
            connectivityListener.notifyChannelListener(ConnectivityEvent.RECONNECTED);
        }
        super.resetConsecutiveFailureCount();
    }
}
