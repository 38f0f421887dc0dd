/*
 * Runs an AgentTransport against a StandInController on a free local port and checks the responses
 * the agent posts back. Two requests are queued for machine-1. A handler factory is registered
 * only for the locator "echo", and its EchoHandler answers synchronously. The other request,
 * "nobody", has no handler and is expected to come back as a 500 with the exception flag set. The
 * test polls the controller until both responses arrive and shuts down the transport and the
 * controller in that order.
 */
package com.fenvetra.ee.transport.onewayagent;

import com.fenvetra.ee.standin.StandInController;
import com.fenvetra.ee.util.httpclient.HttpExecutionRequest;
import com.fenvetra.ee.util.httpclient.HttpExecutionResponse;
import com.fenvetra.ee.util.httpclient.HttpOperation;
import com.fenvetra.ee.util.logging.SysOutLogger;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The agent polls the stand-in controller, runs the request queued for it and posts the response back.
 */
public class AgentTransportTest {

    /**
     * Reports a synchronous response, so run sends the reply itself: status 200 and a body of
     * "pong:" plus the request body, so "ping" gives "pong:ping".
     */
    private static final class EchoHandler extends AServerRequestHandler {
        @Override
        public boolean isServerResponseAsynchronous() {
            return false;
        }

        @Override
        public void run() {
            HttpExecutionResponse response = new HttpExecutionResponse();
            response.setStatusCode(200);
            response.setResponseBody("pong:" + getServerRequest().getRequestBody());
            sendAgentResponse(response);
        }
    }

    @Test
    public void agentRunsQueuedRequestsAndPostsTheResponsesBack() throws Exception {
        StandInController controller = new StandInController();
        // Port 0 lets the controller pick a free port, and start returns the one it bound.
        int port = controller.start(0);
        AgentTransport transport = new AgentTransport("127.0.0.1", port, "machine-1", new SysOutLogger("agent"));
        try {
            // Both requests are queued, and the factory registered, before the transport starts,
            // so the echo handler is in place when its request is run.
            controller.queueAgentRequest("machine-1",
                    new RequestWrapper("echo", new HttpExecutionRequest("/agent/echo", "ping", HttpOperation.POST)));
            controller.queueAgentRequest("machine-1",
                    new RequestWrapper("nobody", new HttpExecutionRequest("/agent/none", "x", HttpOperation.POST)));
            transport.registerServerRequestHandlerFactory(new IServerRequestHandlerFactory() {
                public String getLocatorId() {
                    return "echo";
                }

                public AServerRequestHandler newHandlerInstance() {
                    return new EchoHandler();
                }
            });
            transport.start();

            // Polls every 50 ms for up to 20 seconds. If the deadline passes, the size assertion
            // below fails instead of the test hanging.
            long deadline = System.currentTimeMillis() + 20000;
            while (controller.getAgentResponses().size() < 2 && System.currentTimeMillis() < deadline) {
                Thread.sleep(50);
            }

            // Responses are keyed by locator id, so the assertions do not depend on the order in
            // which they were posted.
            Map<String, HttpExecutionResponse> byLocator = new HashMap<String, HttpExecutionResponse>();
            for (ResponseWrapper wrapper : controller.getAgentResponses()) {
                byLocator.put(wrapper.getRequest().getLocatorId(), wrapper.getResponse());
            }
            assertEquals(2, byLocator.size());
            assertEquals(200, byLocator.get("echo").getStatusCode());
            assertEquals("pong:ping", byLocator.get("echo").getResponseBody());
            assertEquals(500, byLocator.get("nobody").getStatusCode());
            assertTrue(byLocator.get("nobody").isExceptionHappened());
        } finally {
            transport.shutdown();
            controller.stop();
        }
    }
}
