/*
 * Runs each agent-to-controller exchange against one StandInController started for the whole
 * class. Each test builds a request, sends it, parses the answer by building the same request
 * class from the response, and checks both the parsed answer and what the controller recorded. The
 * controller and the AgentAccountInfoStore singleton are shared by all tests, so counts are
 * compared with values read before each exchange. A test that changes keys puts them back in
 * finally.
 */
package com.fenvetra.ee.rest.controller.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenvetra.ee.agent.AgentAccountInfoStore;
import com.fenvetra.ee.agent.appagent.kernel.controller.JavaAgentRESTRequestFactory;
import com.fenvetra.ee.agent.resolver.AgentAccountInfo;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.constants.AppAgentOperationStatus;
import com.fenvetra.ee.controller.api.constants.ApplicationDiagnosticDataType;
import com.fenvetra.ee.controller.api.constants.MetricClusterRollupType;
import com.fenvetra.ee.controller.api.constants.MetricHoleHandlingType;
import com.fenvetra.ee.controller.api.constants.MetricTimeRollupType;
import com.fenvetra.ee.controller.api.dto.ApplicationDiagnosticData;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.NodeResolutionInfo;
import com.fenvetra.ee.controller.api.dto.RawMetricData;
import com.fenvetra.ee.controller.api.dto.RawMetricIdentifier;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;
import com.fenvetra.ee.controller.api.dto.SystemAgentOperation;
import com.fenvetra.ee.controller.api.dto.UnresolvedBackendCallInfo;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestSegmentData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TopSummaryStatsItem;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BusinessTransaction;
import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.ee.events.TransientEventData;
import com.fenvetra.ee.rest.ResponseReadException;
import com.fenvetra.ee.rest.controller.request.spi.IBTRegistrationRequest;
import com.fenvetra.ee.rest.controller.request.spi.IMetricDataRequest;
import com.fenvetra.ee.rest.controller.request.spi.ITransientEventDataRequest;
import com.fenvetra.ee.standin.StandInController;
import com.fenvetra.ee.util.httpclient.HttpExecutionResponse;
import com.fenvetra.ee.util.io.FileUtil;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.logging.SysOutLogger;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each agent-to-controller exchange, sent by the request classes through their default HTTP client to the
 * stand-in controller, and read back by the same classes.
 */
public class ControllerExchangeTest {

    private static final String HOST = "127.0.0.1";
    private static final String ACCESS_KEY = "access-key-1";
    private static final ILogger logger = new SysOutLogger("ControllerExchangeTest");
    /**
     * The factory builds the metric, BT-registration and transient-event requests through their
     * interfaces and parses their responses.
     */
    private static final JavaAgentRESTRequestFactory factory = new JavaAgentRESTRequestFactory();
    /**
     * These are set once in startController and shared by every test.
     */
    private static StandInController controller;
    private static int port;

    @BeforeClass
    public static void startController() throws Exception {
        // Requests take the account name and access key from this singleton, so it must be filled
        // before the first request is sent.
        AgentAccountInfoStore.getInstance().setAgentAccountInfo(new AgentAccountInfo("customer1", ACCESS_KEY, true));
        controller = new StandInController();
        // The account key is what the controller hands out in registration answers. The required
        // access key is what every request must carry.
        controller.setAccountKey(ACCESS_KEY);
        controller.setRequiredAccessKey(ACCESS_KEY);
        port = controller.start(0);
    }

    @AfterClass
    public static void stopController() throws Exception {
        controller.stop();
        // Clears the singleton so that later test classes do not send this class's key.
        AgentAccountInfoStore.getInstance().setAgentAccountInfo(new AgentAccountInfo(null, null, false));
    }

    /**
     * Registers a machine agent under the given host identifier and returns the machine id. Along
     * the way it checks that the answer's node id matches the controller's mapping for that
     * machine and that initialization info came back.
     */
    private static String registerMachine(String host) throws Exception {
        SystemAgentRegistrationRequest request = new SystemAgentRegistrationRequest(HOST, port, logger);
        request.setHostIdentifyingInfo(host);
        // The ordered set keeps "Shop & Co" first, and its "&" has to be escaped on the way and
        // unescaped on arrival.
        request.setSetOfApplicationNames(new LinkedHashSet<String>(Arrays.asList("Shop & Co", "Billing")));
        HttpExecutionResponse response = request.sendRequest();
        assertEquals(200, response.getStatusCode());
        SystemAgentRegistrationRequest answer = new SystemAgentRegistrationRequest(response.getResponseBody(), logger);
        assertNotNull(answer.getMachineID());
        assertEquals(controller.getNodeId(answer.getMachineID()), answer.getNodeID());
        assertTrue(answer.hasInitializationInfo());
        return answer.getMachineID();
    }

    @Test
    public void machineAgentRegistrationAndReregistration() throws Exception {
        String machineId = registerMachine("host-registration");
        // the application names arrive as given (once escaped) and the list is read under its own name
        assertEquals(new LinkedHashSet<String>(Arrays.asList("Shop & Co", "Billing")), controller.getApplicationNames(machineId));

        // Before the controller asks for it, the reregistration check answers false.
        SystemAgentReregistrationRequest check = new SystemAgentReregistrationRequest(HOST, port, machineId, "agent-7", logger);
        check.setReregisterSystemAgent();
        assertFalse(new SystemAgentReregistrationRequest(check.sendRequest().getResponseBody(), logger).isSystemAgentReregistrationRequested());

        // Once the controller has flagged the machine, the next check answers true, here through
        // the constructor that takes no agent id.
        controller.requestReregistration(machineId);
        SystemAgentReregistrationRequest again = new SystemAgentReregistrationRequest(HOST, port, machineId, logger);
        assertTrue(new SystemAgentReregistrationRequest(again.sendRequest().getResponseBody(), logger).isSystemAgentReregistrationRequested());
    }

    @Test
    public void accountKeyFromRegistrationIsSentByLaterRequests() throws Exception {
        // With no key required, registration goes through. Its answer hands out "handed-out-key",
        // which the agent side keeps for later requests.
        controller.setRequiredAccessKey(null);
        controller.setAccountKey("handed-out-key");
        try {
            registerMachine("host-account-key");
            // Requiring the handed-out key makes the time request succeed only if that key was
            // taken from the registration answer.
            controller.setRequiredAccessKey("handed-out-key");
            assertTrue(new GetCurrentTimeRequest(HOST, port, "3", logger).sendRequest().getStatusCode() == 200);
        } finally {
            // Registering again while the agent still holds the handed-out key brings ACCESS_KEY
            // back into the store. Only then does the controller require ACCESS_KEY, since the
            // opposite order would make this registration send the wrong key.
            controller.setAccountKey(ACCESS_KEY);
            registerMachine("host-account-key");
            controller.setRequiredAccessKey(ACCESS_KEY);
        }
    }

    @Test
    public void parsedXmlArgumentIsWrittenBackOnce() throws Exception {
        // This request is built without a host or port, so it is used only to generate and parse
        // payloads.
        SystemAgentRegistrationRequest request = new SystemAgentRegistrationRequest(logger);
        request.setSetOfApplicationNames(new LinkedHashSet<String>(Arrays.asList("A<1>", "B")));
        // Names containing "<" and ">" must come back unchanged after the payload is parsed.
        SystemAgentRegistrationRequest parsed = new SystemAgentRegistrationRequest(request.generatePayload(), logger);
        assertEquals(new LinkedHashSet<String>(Arrays.asList("A<1>", "B")), parsed.getSetOfApplicationNames());
        // The payload written from a parsed request must still parse and must still hold the name
        // list argument.
        String writtenBack = parsed.generatePayload();
        assertNotNull(new SystemAgentRegistrationRequest(writtenBack, logger).getXMLValueForArgument("application-name-list-argument"));
    }

    @Test
    public void registrationErrorComesBackAsResponseReadException() throws Exception {
        // The registration carries no host identifier, so the controller answers with an error
        // body. Parsing that body throws ResponseReadException with the controller's message.
        SystemAgentRegistrationRequest request = new SystemAgentRegistrationRequest(HOST, port, logger);
        request.setInstallDir("/opt/agent");
        HttpExecutionResponse response = request.sendRequest();
        try {
            new SystemAgentRegistrationRequest(response.getResponseBody(), logger);
            fail("error answer accepted");
        } catch (ResponseReadException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("unique host identifier"));
        }

        SystemAgentRegistrationRequest both = new SystemAgentRegistrationRequest(HOST, port, logger);
        both.setHostIdentifyingInfo("host-both");
        both.setApplicationName("Shop");
        both.setSetOfApplicationNames(Collections.singleton("Billing"));
        // Setting both a single application name and a name list is answered with status 500.
        assertEquals("a single name and a name list are refused", 500, both.sendRequest().getStatusCode());
    }

    /**
     * Builds an identifier by name, with fixed average, individual and regular-counter settings,
     * for an app agent.
     */
    private static RawMetricIdentifier metric(String name) {
        return new RawMetricIdentifier(name, MetricTimeRollupType.AVERAGE, MetricClusterRollupType.INDIVIDUAL,
                MetricHoleHandlingType.REGULAR_COUNTER, AgentType.APP_AGENT);
    }

    /**
     * Registers the given metrics for component node 5 and returns the parsed answer.
     */
    private static MetricRegistrationRequest registerMetrics(RawMetricIdentifier... metrics) throws Exception {
        MetricRegistrationRequest request = new MetricRegistrationRequest(logger, HOST, port, "1");
        request.setComponentNodeId("5");
        request.setUnregisteredMetrics(Arrays.asList(metrics), AgentType.APP_AGENT);
        return new MetricRegistrationRequest(request.sendRequest().getResponseBody(), logger);
    }

    @Test
    public void metricRegistrationGivesIdsAndReportsInvalidNames() throws Exception {
        // The non-ASCII name "Café" must come back unchanged as a key of the returned id map.
        MetricRegistrationRequest first = registerMetrics(metric("Agent|Calls per Minute"), metric("Agent|Errors"),
                metric("BTs|Café|Calls"));
        Map<String, String> ids = first.getRegisteredMetrics();
        assertEquals(3, ids.size());
        assertTrue(ids.toString(), ids.containsKey("BTs|Café|Calls"));
        assertTrue(first.getInvalidMetrics().isEmpty());
        assertEquals(0, first.getExecutionCode());

        // The name is one character longer than MAX_METRIC_NAME_LENGTH and is the only one
        // reported invalid. "Agent|Errors" is registered a second time without being reported.
        char[] tooLong = new char[StandInController.MAX_METRIC_NAME_LENGTH + 1];
        Arrays.fill(tooLong, 'x');
        MetricRegistrationRequest second = registerMetrics(metric("Agent|Errors"), metric(new String(tooLong)));
        assertEquals(Collections.singleton(new String(tooLong)), second.getInvalidMetrics());
    }

    @Test
    public void metricDataUpload() throws Exception {
        // The controller is shared by all tests, so the test reads the count first and checks the
        // increase.
        int before = controller.getMetricData().size();
        IMetricDataRequest request = factory.getMetricDataRequest(HOST, port, "12", logger);
        request.setTimestamp(new Date());
        // One metric is added singly and one through the list method, so the controller's store
        // grows by exactly 2.
        request.addMetric(new RawMetricData(new RawMetricIdentifier(1), new RawMetricValue(10, 2, 4, 6, 6)));
        request.addMetrics(Arrays.asList(new RawMetricData(new RawMetricIdentifier(2), new RawMetricValue(1, 1, 1, 1, 1))));
        assertNotNull(factory.getMetricDataResponse(request.sendRequest(), logger));
        assertEquals(before + 2, controller.getMetricData().size());
    }

    @Test
    public void appAgentConfigurationFetchAnswersChangedConfigurationOnly() throws Exception {
        // The controller will answer with this hotspot text stamped 42.
        controller.setHotspotConfiguration("<hotspots/>", 42L);
        AppAgentConfigurationBinaryRequest request = new AppAgentConfigurationBinaryRequest(logger, HOST, port, "0");
        request.setHostIdentifyingInfo("host-config", "local-1");
        request.setApplicationName("Shop");
        request.setApplicationComponentName("Web");
        request.setApplicationComponentNodeName("web-1");
        // The first fetch, with machine id "0" and full host details, gets initialization info,
        // the node id, the account key and the hotspot configuration.
        AppAgentConfigurationBinaryRequest answer = new AppAgentConfigurationBinaryRequest(request.sendRequest(), logger);
        assertTrue(answer.hasInitializationInfo());
        assertEquals(controller.getNodeId(answer.getMachineID()), String.valueOf(answer.getComponentNodeId()));
        assertEquals(ACCESS_KEY, answer.getAccountKey());
        assertEquals("<hotspots/>", answer.getHotspotConfiguration());
        assertEquals(42L, answer.getHotspotConfigurationTimeStamp());

        // A poll with the known machine id and the timestamp it already holds gets neither the
        // configuration nor initialization info.
        AppAgentConfigurationBinaryRequest poll = new AppAgentConfigurationBinaryRequest(logger, HOST, port, answer.getMachineID());
        poll.setHotspotConfigurationTimeStamp(42L);
        AppAgentConfigurationBinaryRequest unchanged = new AppAgentConfigurationBinaryRequest(poll.sendRequest(), logger);
        assertNull(unchanged.getHotspotConfiguration());
        assertFalse(unchanged.hasInitializationInfo());
    }

    @Test
    public void binaryErrorAnswersComeBackAsResponseReadException() throws Exception {
        AppAgentConfigurationBinaryRequest request = new AppAgentConfigurationBinaryRequest(logger, HOST, port, "0");
        // Initializing with nulls leaves out the host identifier, which the controller answers
        // with an error body.
        request.initializeAppAgent(null, null, null, null);
        try {
            new AppAgentConfigurationBinaryRequest(request.sendRequest(), logger);
            fail("error answer accepted");
        } catch (ResponseReadException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("unique host identifier"));
        }
        // An anonymous request with a name the controller does not route is answered 404, and
        // parsing that response throws with "404" in the message.
        final HttpExecutionResponse notFound = new ABinaryControllerRequest(HOST, port, "0", logger) {
            protected String getName() {
                return "No Route";
            }
        }.sendRequest();
        try {
            new ABinaryControllerRequest(notFound, logger) {
                protected String getName() {
                    return "No Route";
                }
            };
            fail("404 accepted");
        } catch (ResponseReadException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("404"));
        }
    }

    @Test
    public void btRegistrationAssignsIds() throws Exception {
        IBTRegistrationRequest request = factory.getBTRegistrationRequest(HOST, port, "3", logger);
        // The transaction is sent without an id, and the answer must assign a positive one.
        request.setTransactions(Arrays.asList(new BusinessTransaction("/checkout", "SERVLET", 7L)));
        ApplicationDiagnosticData error = new ApplicationDiagnosticData();
        error.setDiagnosticType(ApplicationDiagnosticDataType.ERROR);
        error.setKey("NullPointerException");
        request.registerApplicationDiagnosticData(Arrays.asList(error));
        IBTRegistrationRequest answer = factory.getBTRegistrationResponse(request.sendRequest(), logger);
        BusinessTransaction registered = answer.getTransactions().iterator().next();
        assertEquals("/checkout", registered.getInternalName());
        assertTrue(registered.getId() > 0);
        // Diagnostic data is returned grouped by type and then keyed by name, and an entry for the
        // registered error must exist.
        assertNotNull(answer.getRegisteredApplicationDiagnosticDataMap().get(ApplicationDiagnosticDataType.ERROR).get("NullPointerException"));
    }

    @Test
    public void btRegistrationGivesEachNewBackendItsOwnId() throws Exception {
        IBTRegistrationRequest request = factory.getBTRegistrationRequest(HOST, port, "3", logger);
        // The two backends differ in exit type and identifying pair but share the value 1L, and
        // each must still get its own id.
        request.setUnresolvedBackendCallInfos(Arrays.asList(
                new UnresolvedBackendCallInfo(new NodeResolutionInfo(TransactionExitPointType.HTTP, new NameValuePair("HOST", "a")), 1L),
                new UnresolvedBackendCallInfo(new NodeResolutionInfo(TransactionExitPointType.JDBC, new NameValuePair("URL", "b")), 1L)));
        Iterator<UnresolvedBackendCallInfo> registered = factory.getBTRegistrationResponse(request.sendRequest(), logger).getRegisteredBackends().iterator();
        assertNotEquals(registered.next().getId(), registered.next().getId());
    }

    @Test
    public void snapshotEventAndTopSummaryUploadsAreStored() throws Exception {
        int snapshots = controller.getSnapshots().size();
        SnapshotDataBinaryRequest snapshot = new SnapshotDataBinaryRequest(logger, HOST, port, "3");
        // One segment makes one stored snapshot.
        snapshot.setRequestSegmentData(Arrays.asList(new RequestSegmentData()));
        new SnapshotDataBinaryRequest(snapshot.sendRequest(), logger);
        assertEquals(snapshots + 1, controller.getSnapshots().size());

        int events = controller.getEvents().size();
        EventDataRequest event = new EventDataRequest(HOST, port, "3", logger);
        event.setTimestamp(new Date());
        event.setTransientSessionId(9L);
        AgentEventData data = new AgentEventData();
        data.setSummary("disk full");
        // The controller appends events in order, so the new event is found at the index of the
        // old count.
        event.addEvents(Arrays.asList(data));
        new EventDataRequest(event.sendRequest(), logger);
        assertEquals(events + 1, controller.getEvents().size());
        assertEquals("disk full", ((AgentEventData) controller.getEvents().get(events)).getSummary());

        int items = controller.getTopSummaryStats().size();
        TopSummaryStatsBinaryRequest stats = new TopSummaryStatsBinaryRequest(logger, HOST, port, "3");
        // Two items in one upload make two stored entries.
        stats.setTopSummaryStatsItems(Arrays.asList(new TopSummaryStatsItem(), new TopSummaryStatsItem()));
        new TopSummaryStatsBinaryRequest(stats.sendRequest(), logger);
        assertEquals(items + 2, controller.getTopSummaryStats().size());
    }

    @Test
    public void liveOperationChannelCarriesOperationsToTheAgent() throws Exception {
        TransientEventData operation = new TransientEventData();
        operation.setOperation("object-instance-tracking");
        operation.setSessionId("session-2");
        // The operation is queued for node "31" before the agent sends anything, and it comes back
        // in the answer to that node's event upload.
        controller.queueTransientOperation("31", operation);

        ITransientEventDataRequest request = factory.getTransientEventDataRequest(HOST, port, "31", logger);
        request.setTimestamp(new Date());
        TransientEventData result = new TransientEventData();
        result.setSessionId("session-1");
        request.addEvents(Arrays.asList(result));
        // The session reported closed must be recorded by the controller.
        request.addClosedSessionIds(Collections.singleton("session-1"));
        List<TransientEventData> operations = factory.getTransientEventDataResponse(request.sendRequest(), logger).getEvents();

        assertEquals(1, operations.size());
        assertEquals("object-instance-tracking", operations.get(0).getOperation());
        assertTrue(controller.getClosedTransientSessions().contains("session-1"));
    }

    @Test
    public void nodeNameAndMarkNodeHistorical() throws Exception {
        AppAgentNodeNameRequest request = new AppAgentNodeNameRequest(logger, HOST, port, "customer1");
        request.setApplicationName("Shop & Co");
        request.setApplicationComponentName("Web Tier");
        request.setNodePrefix("web");
        request.setUniqueHostName("host-1");
        request.setAgentInstallDirectory("/opt/agent");
        request.setAgentVersion("1.0");
        String nodeName = new AppAgentNodeNameRequest(request.sendRequest(), logger).getNodeName();
        // The controller picks a node name that starts with the requested prefix and a "-".
        assertTrue(nodeName, nodeName.startsWith("web-"));
        // The controller records each node name against "application|tier", and "&" and spaces
        // must arrive unchanged.
        assertEquals("Shop & Co|Web Tier", controller.getNodeNames().get(nodeName));

        // The node id is sent as the string "77" and recorded as the long 77.
        new MarkNodeHistoricalRequest(HOST, port, "3", logger, "77").sendRequest();
        assertTrue(controller.getHistoricalNodes().contains(77L));
    }

    @Test
    public void fileUploadAndAgentBinaryDownload() throws Exception {
        File file = File.createTempFile("upload", ".log");
        file.deleteOnExit();
        Files.write(file.toPath(), "log line".getBytes("UTF-8"));
        FileUploadRequest upload = new FileUploadRequest(HOST, port, "3", logger,
                Arrays.asList(new NameValuePair("description", "logs & dumps #1")));
        upload.addFile(file);
        assertEquals(200, upload.sendRequest().getStatusCode());
        assertArrayEquals("log line".getBytes("UTF-8"), controller.getUploadedFiles().get(file.getName()));
        assertEquals("logs & dumps #1", controller.getUploadParameters().get("description"));

        byte[] binary = {1, 2, 3, 4, 5};
        controller.setAgentBinary(binary);
        HttpExecutionResponse download = new JavaAgentBinaryDownloadRequest(HOST, port, "3", logger,
                Arrays.asList(new NameValuePair("version", "1.0 beta"))).sendRequest();
        InputStream in = download.getResponseBodyAsStream();
        try {
            assertArrayEquals(binary, FileUtil.inputStreamToByteArray(in));
        } finally {
            in.close();
        }
    }

    @Test
    public void currentTimeRequest() throws Exception {
        // The time is read before sending, so the controller's timestamp must fall between that
        // value and the time after the answer arrives.
        long before = System.currentTimeMillis();
        GetCurrentTimeRequest request = new GetCurrentTimeRequest(HOST, port, "3", logger);
        request.setComponentNodeId("5");
        GetCurrentTimeRequest answer = new GetCurrentTimeRequest(request.sendRequest().getResponseBody(), logger);
        assertTrue(answer.isTimeStampAvailable());
        assertTrue(answer.getTimeStamp() >= before && answer.getTimeStamp() <= System.currentTimeMillis());
    }

    @Test
    public void configurationPollingAnswersPendingOperationsUntilReported() throws Exception {
        SystemAgentOperation operation = new SystemAgentOperation();
        operation.setId(501L);
        // Node "41" gets a pending operation with id 501 and a stop-reporting flag before it
        // polls.
        controller.queueSystemAgentOperation("41", operation);
        controller.setStopReporting("41", true);

        AgentPollingConfigurationRequest poll = new SystemAgentPollingConfigurationRequest(HOST, port, "41", logger);
        SystemAgentPollingConfigurationRequest answer = new SystemAgentPollingConfigurationRequest(poll.sendRequest(), logger);
        // The first poll hands out the pending operation and the stop flag.
        assertEquals(1, answer.getSystemAgentOperations().size());
        assertEquals(501L, answer.getSystemAgentOperations().get(0).getId());
        assertTrue(answer.isStopAgentFromReporting());

        SystemAgentPollingConfigurationRequest report = new SystemAgentPollingConfigurationRequest(HOST, port, "41", logger);
        Map<Long, AppAgentOperationStatus> status = new HashMap<Long, AppAgentOperationStatus>();
        status.put(501L, AppAgentOperationStatus.IN_PROGRESS);
        // Reporting a status for 501 takes it off the pending list, so the next answer holds no
        // operations, and the controller keeps the reported status.
        report.setSystemAgentOperationStatus(status);
        assertTrue(new SystemAgentPollingConfigurationRequest(report.sendRequest(), logger).getSystemAgentOperations().isEmpty());
        assertEquals(AppAgentOperationStatus.IN_PROGRESS, controller.getOperationStatus().get(501L));
    }
}
