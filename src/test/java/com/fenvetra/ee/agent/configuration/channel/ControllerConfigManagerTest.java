package com.fenvetra.ee.agent.configuration.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenvetra.ee.agent.commonservices.config.ConnectivityEvent;
import com.fenvetra.ee.agent.configuration.impl.AgentSchedulerManager;
import com.fenvetra.ee.agent.configuration.impl.AgentSchedulerManagerTest;
import com.fenvetra.ee.config.IConfigurationListener;
import com.fenvetra.ee.config.IConfigurationRequest;
import com.fenvetra.ee.controller.api.dto.SystemAgentOperation;
import com.fenvetra.ee.rest.controller.request.SystemAgentPollingConfigurationRequest;
import com.fenvetra.ee.standin.StandInController;
import com.fenvetra.ee.util.logging.NoOpLogger;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;

public class ControllerConfigManagerTest {

    private final StandInController controller = new StandInController();

    @After
    public void stop() throws Exception {
        controller.stop();
    }

    @Test
    public void listenersGetThePolledConfigurationAndPollingResumesAfterRepeatedFailuresAsAReconnect() throws Exception {
        AgentSchedulerManagerTest.initSchedulers();
        int port = controller.start(0);
        SystemAgentOperation operation = new SystemAgentOperation();
        operation.setId(11);
        operation.setOperationName("restart");
        controller.queueSystemAgentOperation("5", operation);

        final List<ConnectivityEvent> reconnects = new CopyOnWriteArrayList<ConnectivityEvent>();
        ControllerConfigManager manager = new ControllerConfigManager("127.0.0.1", port, "5", "9",
                AgentSchedulerManager.getAgentGlobalScheduler(), 60, reconnects::add, new NoOpLogger());
        final List<IConfigurationRequest> sent = new CopyOnWriteArrayList<IConfigurationRequest>();
        final List<IConfigurationRequest> received = new CopyOnWriteArrayList<IConfigurationRequest>();
        manager.registerConfigListener(new IConfigurationListener() {
            public void setLastUpdatedConfiguration(IConfigurationRequest request) {
                sent.add(request);
            }

            public void configurationChanged(IConfigurationRequest configuration) {
                received.add(configuration);
            }
        });

        IConfigurationChannel channel = manager.getChannel();
        channel.refreshConfiguration();
        // A successful refresh calls each listener callback exactly once.
        assertEquals(1, sent.size());
        assertEquals(1, received.size());
        List<SystemAgentOperation> operations = ((SystemAgentPollingConfigurationRequest) received.get(0)).getSystemAgentOperations();
        assertEquals(1, operations.size());
        assertEquals("restart", operations.get(0).getOperationName());

        controller.stop();
        // One more failed refresh than MAX_FAILURE_COUNT, after which the channel must still be in
        // PollingForUpdate and nothing new delivered.
        for (int i = 0; i < PollingForUpdate.MAX_FAILURE_COUNT + 1; i++) {
            channel.refreshConfiguration();
        }
        assertTrue(channel.getConfigurationContext().getCurrentState() instanceof PollingForUpdate);
        assertEquals(1, received.size());
        // Restarting on the same port lets the manager's fixed host and port reach the controller
        // again.
        controller.start(port);
        channel.refreshConfiguration();
        assertEquals(2, received.size());
        // The initial connection raises no event; only the recovery after the failures produces a
        // single RECONNECTED.
        assertEquals(Collections.singletonList(ConnectivityEvent.RECONNECTED), reconnects);
        manager.disable();
    }
}
