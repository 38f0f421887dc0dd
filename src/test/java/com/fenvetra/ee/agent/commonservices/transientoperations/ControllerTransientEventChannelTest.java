package com.fenvetra.ee.agent.commonservices.transientoperations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenvetra.ee.agent.commonservices.timeskewhandling.ControllerTimeSkewHandler;
import com.fenvetra.ee.agent.configuration.impl.AgentSchedulerManager;
import com.fenvetra.ee.agent.configuration.impl.AgentSchedulerManagerTest;
import com.fenvetra.ee.controller.api.constants.TransientOperationConstants.SESSION_TYPE;
import com.fenvetra.ee.events.ITransientOperationInfo;
import com.fenvetra.ee.events.TransientEventData;
import com.fenvetra.ee.standin.StandInController;
import com.fenvetra.ee.util.logging.NoOpLogger;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;

public class ControllerTransientEventChannelTest {

    private final StandInController controller = new StandInController();
    private final List<String> sessionCalls = new CopyOnWriteArrayList<String>();

    @After
    public void stop() throws Exception {
        controller.stop();
    }

    private static TransientEventData operation(String opId, String operation) {
        TransientEventData data = new TransientEventData();
        data.setSessionType(SESSION_TYPE.JMX.name());
        data.setSessionId("s1");
        data.setOpId(opId);
        data.setOperation(operation);
        return data;
    }

    @Test
    public void runsTheControllersOperationsInASessionSendsResultsAndEndsAndReportsTheIdleSession() throws Exception {
        AgentSchedulerManagerTest.initSchedulers();
        NoOpLogger log = new NoOpLogger();
        int port = controller.start(0);
        controller.queueTransientOperation("5", operation("1", "START_SESSION"));
        controller.queueTransientOperation("5", operation("2", "JMX_GET_DOMAINS"));

        ControllerTransientEventChannel channel = new ControllerTransientEventChannel(log,
                new ControllerTimeSkewHandler(log, "127.0.0.1", port, "5", null, true),
                Collections.<SESSION_TYPE, ITransientSessionOperationsHandler>singletonMap(SESSION_TYPE.JMX, new Handler()),
                AgentSchedulerManager.getTransientEventChannelScheduler(), "127.0.0.1", port, "5");
        // A keep-alive of 1.5 seconds lets the idle session end well inside the 15 second wait.
        channel.keepAliveTimeInMillis = 1500;
        // One fetch picks up both queued operations.
        channel.fetchOperations();

        long end = System.currentTimeMillis() + 15000;
        // activeSessions empties once the idle session has been ended, which is what the loop
        // waits for.
        while (System.currentTimeMillis() < end && !channel.activeSessions.isEmpty()) {
            Thread.sleep(100);
        }
        // Only the first three calls are checked; anything recorded after them is not part of the
        // expectation.
        assertEquals("[start s1, run 2, end s1]", sessionCalls.subList(0, 3).toString());
        assertEquals(1, controller.getTransientEvents().size());
        // The single result sent is the one for operation "2"; START_SESSION produces no result of
        // its own here.
        assertEquals("2", controller.getTransientEvents().get(0).getOpId());
        assertTrue(channel.activeSessions.isEmpty());
        // This second fetch is what tells the controller that s1 has closed.
        channel.fetchOperations();
        assertEquals(Collections.singleton("s1"), controller.getClosedTransientSessions());
    }

    private class Handler implements ITransientSessionOperationsHandler {
        public SESSION_TYPE getTransientOperationsSessionType() {
            return SESSION_TYPE.JMX;
        }

        public Set<TransientEventData> executeOperationsSynchronously(Set<ITransientOperationInfo> operations) {
            throw new UnsupportedOperationException();
        }

        public TransientEventData executeOperationSynchronously(ITransientOperationInfo operation) {
            sessionCalls.add("run " + operation.getOpId());
            // The result echoes the operation id for "2" and uses "?" for any other, so an
            // unexpected execution would show up in the opId check.
            return operation("2".equals(operation.getOpId()) ? "2" : "?", operation.getOperation());
        }

        public void executeOperationsAsynchronously(Set<ITransientOperationInfo> operations, ITransientSessionOperationCallback callback) {
            throw new UnsupportedOperationException();
        }

        public void executeOperationAsynchronously(ITransientOperationInfo operation, ITransientSessionOperationCallback callback) {
            throw new UnsupportedOperationException();
        }

        public void startSession(String sessionID) {
            sessionCalls.add("start " + sessionID);
        }

        public void endSession(String sessionID) {
            sessionCalls.add("end " + sessionID);
        }

        public String getSessionID() {
            return "s1";
        }

        public boolean isTransientOperationsSessionActive() {
            return true;
        }

        public List<TransientEventData> getEventsToSend() {
            return Collections.emptyList();
        }
    }
}
