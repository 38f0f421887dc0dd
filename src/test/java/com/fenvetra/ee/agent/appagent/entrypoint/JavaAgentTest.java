package com.fenvetra.ee.agent.appagent.entrypoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenvetra.ee.agent.appagent.kernel.AgentRestRequestFactory;
import com.fenvetra.ee.agent.commonservices.metricgeneration.MetricGenerationService;
import com.fenvetra.ee.controller.api.constants.AppAgentOperationStatus;
import com.fenvetra.ee.controller.api.constants.AgentDiagnosticMetrics;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.SystemAgentOperation;
import com.fenvetra.ee.rest.controller.request.spi.IAppAgentConfigurationRequest;
import com.fenvetra.ee.standin.StandInController;
import com.fenvetra.ee.util.logging.NoOpLogger;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JavaAgentTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final StandInController controller = new StandInController();
    /**
     * Captured when the test instance is built so stop() can put the static default back, whatever
     * a test or the agent run left in it.
     */
    private final int reporterInterval = MetricGenerationService.defaultReporterIntervalMs;

    @After
    public void stop() throws Exception {
        JavaAgent.stop();
        System.clearProperty(JavaAgent.INTERVAL_PROPERTY);
        MetricGenerationService.defaultReporterIntervalMs = reporterInterval;
        controller.stop();
    }

    private boolean controllerHasAll() {
        return !controller.getNodeIds().isEmpty()
                && controller.getMetricIds().containsKey(AgentDiagnosticMetrics.APP_AGENT_AVAIL_METRIC)
                && !controller.getMetricData().isEmpty()
                && controller.getConfigurationPolls() > 0;
    }

    private int startAgent() throws Exception {
        // The port the controller returns is the one written into controller-info.xml, so the
        // agent talks to this instance only.
        int port = controller.start(0);
        File conf = tmp.newFolder("agent", "conf");
        Files.write(new File(conf, "controller-info.xml").toPath(), ("<controller-info>"
                + "<controller-host>127.0.0.1</controller-host><controller-port>" + port + "</controller-port>"
                + "<controller-ssl-enabled>false</controller-ssl-enabled>"
                + "<account-name>acme</account-name><account-access-key>key-1</account-access-key>"
                + "</controller-info>").getBytes(StandardCharsets.UTF_8));
        System.setProperty(JavaAgent.INTERVAL_PROPERTY, "1000");

        // premain gets the parent of conf, the "agent" folder, so the configuration file sits at
        // conf/controller-info.xml below the directory it is given.
        JavaAgent.premain(conf.getParent(), null);
        // await gives up silently after 30 seconds, so a startup that never completes shows up as
        // failing assertions in the test, not as an error here.
        await(this::controllerHasAll);
        return port;
    }

    /**
     * Re-checks the condition every 100 ms until it holds or 30 seconds of wall-clock time have
     * passed, and returns in both cases without throwing.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end && !condition.getAsBoolean()) {
            Thread.sleep(100);
        }
    }

    @Test
    public void premainRegistersTheNodeThenReportsMetricsAndPollsTheController() throws Exception {
        int port = startAgent();
        assertEquals(1, controller.getNodeIds().size());
        assertTrue(controller.getMetricIds().toString(),
                controller.getMetricIds().containsKey(AgentDiagnosticMetrics.APP_AGENT_AVAIL_METRIC));
        assertFalse(controller.getMetricData().isEmpty());
        assertTrue(controller.getConfigurationPolls() > 0);
        String machineId = controller.getNodeIds().keySet().iterator().next();
        IAppAgentConfigurationRequest request = AgentRestRequestFactory.getAgentRESTRequestFactory()
                .getAppAgentConfigurationRequest("127.0.0.1", port, machineId, new NoOpLogger());
        assertFalse(request.sendRequest().isStatusNotOk());
    }

    @Test
    public void theControllerStopsAndResumesReportingAndGetsTheStatusOfItsOperations() throws Exception {
        startAgent();
        String machineId = controller.getNodeIds().keySet().iterator().next();
        SystemAgentOperation operation = new SystemAgentOperation();
        operation.setId(7);
        // The operation carries METRIC_DATA_REQUEST=true, and reporting is stopped for the node
        // right after queueing it; the status map is keyed by long, hence 7L.
        operation.setProperties(new NameValuePair[] {new NameValuePair(MetricGenerationService.METRIC_DATA_REQUEST, "true")});
        controller.queueSystemAgentOperation(machineId, operation);
        controller.setStopReporting(machineId, true);
        await(() -> controller.getOperationStatus().containsKey(7L));
        assertEquals(AppAgentOperationStatus.SUCCESSFUL, controller.getOperationStatus().get(7L));

        // With reporting stopped, three intervals of 1000 ms must pass without any new metric data
        // reaching the controller.
        int stored = controller.getMetricData().size();
        Thread.sleep(3000);
        assertEquals(stored, controller.getMetricData().size());
        controller.setStopReporting(machineId, false);
        // After reporting is switched back on, the stored data must grow again within the 30
        // second wait.
        await(() -> controller.getMetricData().size() > stored);
        assertTrue(controller.getMetricData().size() > stored);
    }
}
