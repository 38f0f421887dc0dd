// Stands in for the monitoring controller (the outside server that agents register with, report to and take commands from).
package com.fenvetra.ee.standin;

import com.fenvetra.ee.controller.api.constants.AppAgentOperationStatus;
import com.fenvetra.ee.controller.api.constants.ApplicationDiagnosticDataType;
import com.fenvetra.ee.controller.api.dto.ApplicationDiagnosticData;
import com.fenvetra.ee.controller.api.dto.RawMetricIdentifier;
import com.fenvetra.ee.controller.api.dto.SystemAgentOperation;
import com.fenvetra.ee.controller.api.dto.UnresolvedBackendCallInfo;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BusinessTransaction;
import com.fenvetra.ee.events.TransientEventData;
import com.fenvetra.ee.rest.RESTRequest;
import com.fenvetra.ee.rest.RESTResponse;
import com.fenvetra.ee.rest.controller.request.AControllerRequest;
import com.fenvetra.ee.rest.controller.request.AccessKeyHelper;
import com.fenvetra.ee.rest.controller.request.AppAgentConfigurationBinaryRequest;
import com.fenvetra.ee.rest.controller.request.BTRegistrationBinaryRequest;
import com.fenvetra.ee.rest.controller.request.EventDataRequest;
import com.fenvetra.ee.rest.controller.request.GetCurrentTimeRequest;
import com.fenvetra.ee.rest.controller.request.MetricDataBinaryRequest;
import com.fenvetra.ee.rest.controller.request.MetricRegistrationRequest;
import com.fenvetra.ee.rest.controller.request.OneWayAgentPayloadRequest;
import com.fenvetra.ee.rest.controller.request.SnapshotDataBinaryRequest;
import com.fenvetra.ee.rest.controller.request.SystemAgentPollingConfigurationRequest;
import com.fenvetra.ee.rest.controller.request.SystemAgentRegistrationRequest;
import com.fenvetra.ee.rest.controller.request.SystemAgentReregistrationRequest;
import com.fenvetra.ee.rest.controller.request.TopSummaryStatsBinaryRequest;
import com.fenvetra.ee.rest.controller.request.TransientEventDataRequest;
import com.fenvetra.ee.rest.controller.request.spi.EventDataRequestConstants;
import com.fenvetra.ee.transport.onewayagent.RequestWrapper;
import com.fenvetra.ee.transport.onewayagent.ResponseWrapper;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.logging.SysOutLogger;
import com.fenvetra.ee.util.xml.EscapeUtility;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.HttpConfiguration;
import org.eclipse.jetty.server.HttpConnectionFactory;
import org.eclipse.jetty.server.SecureRequestCustomizer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.SslConnectionFactory;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.ssl.SslContextFactory;

/**
 * A small stand-in controller on 127.0.0.1, in an embedded Jetty. It routes each request path, reads the request
 * with the project's own request class (their servlet constructors) and answers through the same classes:
 * <ul>
 * <li>{@code <base>/<machine id>/<suffix>} (base {@link AControllerRequest#BASE_PATH}) by suffix:
 * systemagentregistration, systemagentreregistration, metricregistration, metrics, applicationConfiguration,
 * btregistration, snapshotdata, events, transient-channel, topsummarystats, systemagentpolling, currenttime,
 * onewayagent;</li>
 * <li>absolute paths: /controller/rest/applications/register-node, /controller/rest/mark-nodes-historical,
 * /controller/FileUploadServlet, /controller/FileDownloadServlet.</li>
 * </ul>
 * More routes are added with {@link #addRoute(String, Route)}. When an
 * access key is required ({@link #setRequiredAccessKey(String)}), requests without it in their Basic
 * authentication get 401.
 * <p>
 * Run: {@code java -cp <classes and dependencies> com.fenvetra.ee.standin.StandInController 8090
 * [keystore password]} (with a key store it serves HTTPS).
 */
public class StandInController {

    /**
     * Handles one routed request.
     */
    public interface Route {
        void handle(Exchange exchange) throws Exception;
    }

    /**
     * One request to a route.
     */
    public static final class Exchange {
        public final HttpServletRequest request;
        public final HttpServletResponse response;
        /** machine id of a base-path request, else null */
        public final String machineId;

        Exchange(HttpServletRequest request, HttpServletResponse response, String machineId) {
            this.request = request;
            this.response = response;
            this.machineId = machineId;
        }
    }

    public static final String REGISTER_NODE_PATH = "/controller/rest/applications/register-node";
    public static final String MARK_NODES_HISTORICAL_PATH = "/controller/rest/mark-nodes-historical";
    public static final String FILE_UPLOAD_PATH = "/controller/FileUploadServlet";
    public static final String FILE_DOWNLOAD_PATH = "/controller/FileDownloadServlet";
    public static final int MAX_METRIC_NAME_LENGTH = 750;

    private final ILogger logger = new SysOutLogger(StandInController.class.getSimpleName());
    private final Map<String, Route> suffixRoutes = new ConcurrentHashMap<String, Route>();
    private final Map<String, Route> pathRoutes = new ConcurrentHashMap<String, Route>();
    private Server server;

    private volatile String accountKey = "stand-in-account-key";
    private volatile String requiredAccessKey;

    private final AtomicLong ids = new AtomicLong(100);
    private final AtomicLong configurationPolls = new AtomicLong();
    private final Map<String, String> machineIdsByHost = new ConcurrentHashMap<String, String>();
    private final Map<String, String> nodeIdsByMachine = new ConcurrentHashMap<String, String>();
    private final Map<String, Set<String>> applicationsByMachine = new ConcurrentHashMap<String, Set<String>>();
    private final Set<String> reregistrationRequested = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    private final Map<String, Long> metricIds = new ConcurrentHashMap<String, Long>();
    private final Map<String, Long> btIds = new ConcurrentHashMap<String, Long>();
    private final Map<String, Long> backendIds = new ConcurrentHashMap<String, Long>();
    private final Map<String, Long> diagnosticDataIds = new ConcurrentHashMap<String, Long>();
    /**
     * Reported data stays in memory for callers and tests and is never trimmed, so these lists
     * grow with each report until the process ends.
     */
    private final List<Object> metricData = new CopyOnWriteArrayList<Object>();
    private final List<Object> events = new CopyOnWriteArrayList<Object>();
    private final List<Object> snapshots = new CopyOnWriteArrayList<Object>();
    private final List<Object> topSummaryStats = new CopyOnWriteArrayList<Object>();
    private final List<TransientEventData> transientEvents = new CopyOnWriteArrayList<TransientEventData>();
    private final Set<String> closedTransientSessions = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    private final Map<String, List<TransientEventData>> pendingTransientOperations = new ConcurrentHashMap<String, List<TransientEventData>>();
    private final Map<String, List<SystemAgentOperation>> pendingOperations = new ConcurrentHashMap<String, List<SystemAgentOperation>>();
    private final Map<Long, AppAgentOperationStatus> operationStatus = new ConcurrentHashMap<Long, AppAgentOperationStatus>();
    private final Set<String> stopReporting = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    private final Map<String, List<RequestWrapper>> pendingAgentRequests = new ConcurrentHashMap<String, List<RequestWrapper>>();
    private final List<ResponseWrapper> agentResponses = new CopyOnWriteArrayList<ResponseWrapper>();
    private final Map<String, String> nodeNames = new ConcurrentHashMap<String, String>();
    private final Set<Long> historicalNodes = Collections.newSetFromMap(new ConcurrentHashMap<Long, Boolean>());
    private final Map<String, byte[]> uploadedFiles = new ConcurrentHashMap<String, byte[]>();
    private final Map<String, String> uploadParameters = new ConcurrentHashMap<String, String>();
    private volatile byte[] agentBinary;
    private volatile String hotspotConfiguration;
    private volatile long hotspotConfigurationTimestamp;

    public StandInController() {
        installDefaultRoutes();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        StandInController controller = new StandInController();
        if (args.length > 2) {
            port = controller.startHttps(port, args[1], args[2]);
            System.out.println("Stand-in controller listening on https://127.0.0.1:" + port);
        } else {
            port = controller.start(port);
            System.out.println("Stand-in controller listening on http://127.0.0.1:" + port);
        }
        controller.server.join();
    }

    // ------------------------------------------------------------------ server

    /**
     * Starts plain HTTP on 127.0.0.1.
     *
     * @param port the port, 0 for a free one
     * @return the port listened on
     */
    public int start(int port) throws Exception {
        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        return start(connector, port);
    }

    /**
     * Starts HTTPS on 127.0.0.1 with the key store's certificate.
     *
     * @return the port listened on
     */
    public int startHttps(int port, String keyStorePath, String keyStorePassword) throws Exception {
        server = new Server();
        SslContextFactory.Server ssl = new SslContextFactory.Server();
        ssl.setKeyStorePath(keyStorePath);
        ssl.setKeyStorePassword(keyStorePassword);
        HttpConfiguration config = new HttpConfiguration();
        config.addCustomizer(new SecureRequestCustomizer(false));
        ServerConnector connector = new ServerConnector(server, new SslConnectionFactory(ssl, "http/1.1"),
                new HttpConnectionFactory(config));
        return start(connector, port);
    }

    private int start(ServerConnector connector, int port) throws Exception {
        connector.setHost("127.0.0.1");
        connector.setPort(port);
        server.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler();
        context.setContextPath("/");
        context.addServlet(new ServletHolder(new RoutingServlet()), "/*");
        server.setHandler(context);
        server.start();
        return connector.getLocalPort();
    }

    public void stop() throws Exception {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Routes {@code <base>/<machine id>/<suffix>[/...]} to the route.
     */
    public void addRoute(String suffix, Route route) {
        suffixRoutes.put(suffix, route);
    }

    /**
     * Routes one absolute path (without query) to the route.
     */
    private void addPathRoute(String path, Route route) {
        pathRoutes.put(path, route);
    }

    private final class RoutingServlet extends HttpServlet {
        private static final long serialVersionUID = 1L;

        @Override
        protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            String path = req.getRequestURI();
            Route route;
            String machineId = null;
            if (path.startsWith(AControllerRequest.BASE_PATH)) {
                machineId = AControllerRequest.getMachineIdFromPath(path);
                int suffixStart = path.indexOf('/', AControllerRequest.BASE_PATH.length());
                String suffix = suffixStart < 0 ? "" : path.substring(suffixStart + 1);
                int slash = suffix.indexOf('/');
                if (slash >= 0) {
                    suffix = suffix.substring(0, slash);
                }
                route = suffixRoutes.get(suffix);
            } else {
                route = pathRoutes.get(path);
            }
            if (route == null) {
                resp.sendError(HttpServletResponse.SC_NOT_FOUND, "No route for " + path);
                return;
            }
            // The key is checked only after a route is found, so an unknown path gets 404 even
            // without a key, and a required key of null lets every request through.
            String accessKey = new AccessKeyHelper().getAccessKey(req, machineId);
            String required = requiredAccessKey;
            if (required != null && !required.equals(accessKey)) {
                resp.setHeader("WWW-Authenticate", "Basic realm=\"controller\"");
                resp.sendError(HttpServletResponse.SC_UNAUTHORIZED);
                return;
            }
            try {
                route.handle(new Exchange(req, resp, machineId));
                logger.info(req.getMethod() + " " + path + " -> " + resp.getStatus());
            } catch (Exception e) {
                logger.error("Error handling " + path, e);
                // A route that has already committed its answer keeps it; only an uncommitted
                // response is turned into a 500 carrying the exception text.
                if (!resp.isCommitted()) {
                    resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, String.valueOf(e));
                }
            }
        }
    }

    // ------------------------------------------------------------------ routes

    private void installDefaultRoutes() {
        addRoute(SystemAgentRegistrationRequest.SYSTEM_AGENT_REGISTRATION_SUFFIX, new Route() {
            public void handle(Exchange ex) throws Exception {
                systemAgentRegistration(ex);
            }
        });
        addRoute(SystemAgentReregistrationRequest.SYSTEM_AGENT_REREGISTRATION_SUFFIX, new Route() {
            public void handle(Exchange ex) throws Exception {
                systemAgentReregistration(ex);
            }
        });
        addRoute(MetricRegistrationRequest.METRIC_REGISTRATION_SUFFIX, new Route() {
            public void handle(Exchange ex) throws Exception {
                metricRegistration(ex);
            }
        });
        addRoute("metrics", new Route() {
            public void handle(Exchange ex) throws Exception {
                MetricDataBinaryRequest in = new MetricDataBinaryRequest(ex.request, logger);
                // A request with no metric list is answered as 0 values stored rather than
                // failing.
                Collection<?> received = in.getMetrics() == null ? Collections.emptyList() : in.getMetrics();
                metricData.addAll(received);
                new MetricDataBinaryRequest(logger).sendSuccessMessage(ex.response, received.size() + " metric values stored", false);
            }
        });
        addRoute("applicationConfiguration", new Route() {
            public void handle(Exchange ex) throws Exception {
                appAgentConfiguration(ex);
            }
        });
        addRoute("btregistration", new Route() {
            public void handle(Exchange ex) throws Exception {
                btRegistration(ex);
            }
        });
        addRoute("snapshotdata", new Route() {
            public void handle(Exchange ex) throws Exception {
                SnapshotDataBinaryRequest in = new SnapshotDataBinaryRequest(ex.request, logger);
                int count = addAll(snapshots, in.getRequestSegmentData()) + addAll(snapshots, in.getProcessSnapshotData());
                new SnapshotDataBinaryRequest(logger).sendSuccessMessage(ex.response, count + " snapshots stored", false);
            }
        });
        addRoute("events", new Route() {
            public void handle(Exchange ex) throws Exception {
                EventDataRequest in = new EventDataRequest(ex.request, logger);
                int count = addAll(events, in.getEvents());
                new EventDataRequest(logger).sendSuccessMessage(ex.response, count + " events stored", false);
            }
        });
        addRoute(TransientEventDataRequest.TRANSIENT_EVENTS_SUFFIX, new Route() {
            public void handle(Exchange ex) throws Exception {
                transientChannel(ex);
            }
        });
        addRoute("topsummarystats", new Route() {
            public void handle(Exchange ex) throws Exception {
                TopSummaryStatsBinaryRequest in = new TopSummaryStatsBinaryRequest(ex.request, logger);
                int count = addAll(topSummaryStats, in.getTopSummaryStatsItems());
                new TopSummaryStatsBinaryRequest(logger).sendSuccessMessage(ex.response, count + " items stored", false);
            }
        });
        addRoute(SystemAgentPollingConfigurationRequest.SYSTEM_AGENT_POLLING_REQUEST_SUFFIX, new Route() {
            public void handle(Exchange ex) throws Exception {
                systemAgentPolling(ex);
            }
        });
        addRoute(GetCurrentTimeRequest.CURRENT_TIME_SUFFIX, new Route() {
            public void handle(Exchange ex) throws Exception {
                // The request is read only to consume it; the answer always carries this process's
                // clock.
                new GetCurrentTimeRequest(ex.request, logger);
                GetCurrentTimeRequest out = new GetCurrentTimeRequest(logger);
                out.setTimeStamp(System.currentTimeMillis());
                out.sendSuccessMessage(ex.response, null, false);
            }
        });
        addRoute(OneWayAgentPayloadRequest.ONE_WAY_AGENT_PAYLOAD_SUFFIX, new Route() {
            public void handle(Exchange ex) throws Exception {
                oneWayAgent(ex);
            }
        });
        addPathRoute(REGISTER_NODE_PATH, new Route() {
            public void handle(Exchange ex) throws Exception {
                registerNode(ex);
            }
        });
        addPathRoute(MARK_NODES_HISTORICAL_PATH, new Route() {
            public void handle(Exchange ex) throws Exception {
                markNodesHistorical(ex);
            }
        });
        addPathRoute(FILE_UPLOAD_PATH, new Route() {
            public void handle(Exchange ex) throws Exception {
                RESTRequest in = new RESTRequest(ex.request, null, logger);
                Map<String, byte[]> files = in.downloadBinaryParts();
                // Files are keyed by part name and query parameters by name, so a later upload
                // with the same name replaces the earlier bytes or value.
                uploadedFiles.putAll(files);
                uploadParameters.putAll(parseQuery(ex.request.getQueryString()));
                writeXml(ex.response, RESTResponse.createResponseBody("<response-code>0</response-code>", files.size() + " files stored"));
            }
        });
        addPathRoute(FILE_DOWNLOAD_PATH, new Route() {
            public void handle(Exchange ex) throws Exception {
                new RESTRequest(ex.request, null, logger);
                // Query parameters are ignored here: every download gets whatever setAgentBinary
                // last set, and 404 until it is set.
                byte[] binary = agentBinary;
                if (binary == null) {
                    ex.response.sendError(HttpServletResponse.SC_NOT_FOUND, "No agent binary");
                    return;
                }
                ex.response.setStatus(HttpServletResponse.SC_OK);
                ex.response.setContentType("application/octet-stream");
                ex.response.setContentLength(binary.length);
                OutputStream out = ex.response.getOutputStream();
                out.write(binary);
                out.flush();
            }
        });
    }

    private void systemAgentRegistration(Exchange ex) throws Exception {
        SystemAgentRegistrationRequest in = new SystemAgentRegistrationRequest(ex.request, logger);
        SystemAgentRegistrationRequest out = new SystemAgentRegistrationRequest(logger);
        String host = in.getUniqueHostInformation();
        if (host == null || host.trim().length() == 0) {
            out.sendErrorMessage(ex.response, "The registration carries no unique host identifier");
            return;
        }
        String machineId = in.getMachineID();
        // A machine id the agent sends is kept only if it already has a node; otherwise the host's
        // earlier id is reused, or a new one is made. For example, the first registration of a
        // host gets machine 101 and node 102, and a later one from that host without an id gets
        // 101 and 102 again.
        if (machineId == null || !nodeIdsByMachine.containsKey(machineId)) {
            machineId = machineIdsByHost.get(host);
            if (machineId == null) {
                machineId = String.valueOf(ids.incrementAndGet());
                machineIdsByHost.put(host, machineId);
            }
        }
        String nodeId = nodeIdsByMachine.get(machineId);
        if (nodeId == null) {
            nodeId = String.valueOf(ids.incrementAndGet());
            nodeIdsByMachine.put(machineId, nodeId);
        }
        // The application set is replaced, not merged, on each registration, and any pending
        // re-registration request for the machine is cleared.
        applicationsByMachine.put(machineId, new LinkedHashSet<String>(in.getSetOfApplicationNames()));
        reregistrationRequested.remove(machineId);
        out.initializeSystemAgent(machineId, nodeId);
        out.setAccountKey(accountKey);
        out.sendSuccessMessage(ex.response, null, false);
    }

    private void systemAgentReregistration(Exchange ex) throws Exception {
        new SystemAgentReregistrationRequest(ex.request, logger);
        SystemAgentReregistrationRequest out = new SystemAgentReregistrationRequest(logger);
        // An unknown machine id, including null, is also told to register again.
        if (!nodeIdsByMachine.containsKey(ex.machineId) || reregistrationRequested.contains(ex.machineId)) {
            out.setReregisterSystemAgent();
        }
        out.sendSuccessMessage(ex.response, null, false);
    }

    private void metricRegistration(Exchange ex) throws Exception {
        MetricRegistrationRequest in = new MetricRegistrationRequest(ex.request, logger);
        Map<String, String> registered = new LinkedHashMap<String, String>();
        Set<String> invalid = new LinkedHashSet<String>();
        for (RawMetricIdentifier metric : in.getUnregisteredMetricList()) {
            String name = metric.getName();
            // A blank name or one longer than 750 characters goes back as invalid; any other name
            // gets an id that stays the same each time it is registered.
            if (name.trim().length() == 0 || name.length() > MAX_METRIC_NAME_LENGTH) {
                invalid.add(name);
                continue;
            }
            registered.put(name, String.valueOf(idFor(metricIds, name)));
        }
        MetricRegistrationRequest out = new MetricRegistrationRequest(logger);
        out.setRegisteredMetrics(registered);
        out.setInvalidMetrics(invalid);
        out.sendSuccessMessage(ex.response, registered.size() + " metrics registered", false);
    }

    private void appAgentConfiguration(Exchange ex) throws Exception {
        AppAgentConfigurationBinaryRequest in = new AppAgentConfigurationBinaryRequest(ex.request, logger);
        AppAgentConfigurationBinaryRequest out = new AppAgentConfigurationBinaryRequest(logger);
        if (in.hasInitializationInfo()) {
            String host = in.getUniqueHostInformation();
            if (host == null) {
                out.sendErrorMessage(ex.response, "The configuration request carries no unique host identifier");
                return;
            }
            // Each distinct host, application, tier and node combination gets its own machine id
            // and, right after it from the same counter, its node id; the key lives in the same
            // map as system agent host keys.
            String key = host + "|" + in.getApplicationName() + "|" + in.getApplicationComponentName() + "|"
                    + in.getApplicationComponentNodeName();
            String machineId = machineIdsByHost.get(key);
            if (machineId == null) {
                machineId = String.valueOf(ids.incrementAndGet());
                machineIdsByHost.put(key, machineId);
                nodeIdsByMachine.put(machineId, String.valueOf(ids.incrementAndGet()));
            }
            // Tier and application ids come from the business transaction id map under the
            // prefixes tier| and app|, so a name keeps its id across agents.
            out.initializeAppAgent(machineId, String.valueOf(idFor(btIds, "tier|" + in.getApplicationComponentName())),
                    nodeIdsByMachine.get(machineId), String.valueOf(idFor(btIds, "app|" + in.getApplicationName())));
            out.setAccountKey(accountKey);
        }
        out.setMaxMetricNameLength(MAX_METRIC_NAME_LENGTH);
        String config = hotspotConfiguration;
        long timestamp = hotspotConfigurationTimestamp;
        // The hotspot configuration goes out only when the agent's timestamp differs from the held
        // one; an agent that already sent this timestamp gets none.
        if (config != null && in.getHotspotConfigurationTimeStamp() != timestamp) {
            out.setHotspotConfiguration(config);
            out.setHotspotConfigurationTimeStamp(timestamp);
        }
        out.writeToResponse(ex.response);
    }

    private void btRegistration(Exchange ex) throws Exception {
        BTRegistrationBinaryRequest in = new BTRegistrationBinaryRequest(ex.request, logger);
        BTRegistrationBinaryRequest out = new BTRegistrationBinaryRequest(logger);
        List<BusinessTransaction> registered = new ArrayList<BusinessTransaction>();
        if (in.getTransactions() != null) {
            for (BusinessTransaction bt : in.getTransactions()) {
                // The id is keyed by tier name and internal name, so registering the same
                // transaction again returns the same id.
                bt.setId(idFor(btIds, bt.getApplicationComponentName() + "|" + bt.getInternalName()));
                registered.add(bt);
            }
        }
        out.setTransactions(registered);
        List<UnresolvedBackendCallInfo> backends = new ArrayList<UnresolvedBackendCallInfo>();
        if (in.getUnresolvedBackendCallInfos() != null) {
            for (UnresolvedBackendCallInfo backend : in.getUnresolvedBackendCallInfos()) {
                backend.setId(idFor(backendIds, backend.getApplicationComponentId() + "|" + backend.getResolutionInfo()));
                backends.add(backend);
            }
        }
        out.setRegisteredBackends(backends);
        if (in.getUnregisteredApplicationDiagnosticData() != null) {
            Map<ApplicationDiagnosticDataType, Map<String, Long>> diagnostics = new HashMap<ApplicationDiagnosticDataType, Map<String, Long>>();
            for (ApplicationDiagnosticData data : in.getUnregisteredApplicationDiagnosticData()) {
                Map<String, Long> byKey = diagnostics.get(data.getDiagnosticType());
                if (byKey == null) {
                    byKey = new HashMap<String, Long>();
                    diagnostics.put(data.getDiagnosticType(), byKey);
                }
                byKey.put(data.getKey(), idFor(diagnosticDataIds, data.getDiagnosticType() + "|" + data.getKey()));
            }
            out.setRegisteredApplicationDiagnosticDataMap(diagnostics);
        }
        out.sendSuccessMessage(ex.response, registered.size() + " business transactions registered", false);
    }

    private void transientChannel(Exchange ex) throws Exception {
        TransientEventDataRequest in = new TransientEventDataRequest(ex.request, logger);
        transientEvents.addAll(in.getEvents());
        Object closed = in.getPayload().get(EventDataRequestConstants.TRANSIENT_CLOSED_SESSIONS);
        if (closed instanceof Collection) {
            for (Object sessionId : (Collection<?>) closed) {
                closedTransientSessions.add(String.valueOf(sessionId));
            }
        }
        TransientEventDataRequest out = new TransientEventDataRequest(logger);
        // Removing the queue means each queued live operation goes out in exactly one answer.
        List<TransientEventData> operations = pendingTransientOperations.remove(ex.machineId);
        if (operations != null) {
            out.addEvents(operations);
        }
        out.sendSuccessMessage(ex.response, null, false);
    }

    private void systemAgentPolling(Exchange ex) throws Exception {
        SystemAgentPollingConfigurationRequest in = new SystemAgentPollingConfigurationRequest(ex.request, logger);
        configurationPolls.incrementAndGet();
        Map<Long, AppAgentOperationStatus> reported = in.getSystemAgentOperationStatus();
        if (reported != null) {
            operationStatus.putAll(reported);
        }
        List<SystemAgentOperation> pending = new ArrayList<SystemAgentOperation>();
        List<SystemAgentOperation> queued = pendingOperations.get(ex.machineId);
        if (queued != null) {
            for (SystemAgentOperation operation : queued) {
                // Operations stay queued and are answered again at every poll until a status for
                // their id has been reported.
                if (!operationStatus.containsKey(operation.getId())) {
                    pending.add(operation);
                }
            }
        }
        SystemAgentPollingConfigurationRequest out = new SystemAgentPollingConfigurationRequest(logger);
        out.setSystemAgentOperations(pending);
        out.setStopAgentFromReporting(stopReporting.contains(ex.machineId));
        out.sendSuccessMessage(ex.response, null, false);
    }

    private void oneWayAgent(Exchange ex) throws Exception {
        OneWayAgentPayloadRequest in = new OneWayAgentPayloadRequest(ex.request, logger);
        agentResponses.addAll(in.getAgentResponses());
        OneWayAgentPayloadRequest out = new OneWayAgentPayloadRequest(logger);
        // Queued requests are taken away here, so each one goes out only once.
        List<RequestWrapper> queued = pendingAgentRequests.remove(ex.machineId);
        if (queued != null) {
            out.setControllerRequests(new ArrayList<RequestWrapper>(queued));
        }
        out.writeToResponse(ex.response);
    }

    private void registerNode(Exchange ex) throws IOException {
        Map<String, String> params = parseQuery(ex.request.getQueryString());
        String application = params.get("application-name");
        String tier = params.get("tier-name");
        String prefix = params.get("node-prefix");
        long nodeId = ids.incrementAndGet();
        // The node name is the prefix, or the tier when the prefix is empty, plus the new id: tier
        // web with no prefix and id 105 gives web-105; a missing tier gives null-105.
        String name = (prefix == null || prefix.length() == 0 ? tier : prefix) + "-" + nodeId;
        nodeNames.put(name, application + "|" + tier);
        writeXml(ex.response, "<application-component-nodes>\n<application-component-node>\n<id>" + nodeId
                + "</id>\n<name>" + EscapeUtility.XML.escape(name) + "</name>\n</application-component-node>\n</application-component-nodes>\n");
    }

    private void markNodesHistorical(Exchange ex) throws Exception {
        new RESTRequest(ex.request, null, logger);
        String nodeIds = parseQuery(ex.request.getQueryString()).get("application-component-node-ids");
        int count = 0;
        if (nodeIds != null) {
            for (String nodeId : nodeIds.split(",")) {
                if (nodeId.trim().length() > 0) {
                    // An id that is not a number throws here, and the routing servlet turns that
                    // into a 500.
                    historicalNodes.add(Long.valueOf(nodeId.trim()));
                    count++;
                }
            }
        }
        writeXml(ex.response, RESTResponse.createResponseBody("<response-code>0</response-code>", count + " nodes marked historical"));
    }

    // ------------------------------------------------------------------ helpers

    private long idFor(Map<String, Long> idMap, String key) {
        // One id per key: the counter moves only the first time a key is seen.
        return idMap.computeIfAbsent(key, k -> ids.incrementAndGet());
    }

    private static <T> void queue(Map<String, List<T>> queues, String machineId, T item) {
        queues.computeIfAbsent(machineId, k -> new CopyOnWriteArrayList<T>()).add(item);
    }

    private static int addAll(List<Object> target, Collection<?> items) {
        if (items == null) {
            return 0;
        }
        target.addAll(items);
        return items.size();
    }

    private static void writeXml(HttpServletResponse response, String xml) throws IOException {
        byte[] bytes = xml.getBytes("UTF-8");
        response.setStatus(HttpServletResponse.SC_OK);
        response.setContentType("text/xml;charset=UTF-8");
        response.setContentLength(bytes.length);
        OutputStream out = response.getOutputStream();
        out.write(bytes);
        out.flush();
    }

    static Map<String, String> parseQuery(String query) throws UnsupportedEncodingException {
        Map<String, String> params = new LinkedHashMap<String, String>();
        if (query == null) {
            return params;
        }
        // A pair without '=' gets an empty value and a repeated name keeps its last value:
        // a=1&b&a=2 gives a=2 and b empty.
        for (String pair : query.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(name, value);
        }
        return params;
    }

    // ------------------------------------------------------------------ state for callers and tests

    /** The account key handed to agents on registration. */
    public void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    /** Requests must carry this access key in their Basic authentication; null accepts any. */
    public void setRequiredAccessKey(String requiredAccessKey) {
        this.requiredAccessKey = requiredAccessKey;
    }

    public String getNodeId(String machineId) {
        return nodeIdsByMachine.get(machineId);
    }

    /** machine id to node id of every registered node */
    public Map<String, String> getNodeIds() {
        // The live map is returned, so callers see later registrations and can change it.
        return nodeIdsByMachine;
    }

    /** The number of configuration polls received. */
    public long getConfigurationPolls() {
        return configurationPolls.get();
    }

    public Set<String> getApplicationNames(String machineId) {
        return applicationsByMachine.get(machineId);
    }

    /** The next re-registration check of the machine answers that it must register again. */
    public void requestReregistration(String machineId) {
        reregistrationRequested.add(machineId);
    }

    public Map<String, Long> getMetricIds() {
        return metricIds;
    }

    public List<Object> getMetricData() {
        return metricData;
    }

    public List<Object> getEvents() {
        return events;
    }

    public List<Object> getSnapshots() {
        return snapshots;
    }

    public List<Object> getTopSummaryStats() {
        return topSummaryStats;
    }

    public List<TransientEventData> getTransientEvents() {
        return transientEvents;
    }

    public Set<String> getClosedTransientSessions() {
        return closedTransientSessions;
    }

    /** Queues a live operation for the machine; it goes out with the next transient-channel answer. */
    public void queueTransientOperation(String machineId, TransientEventData operation) {
        queue(pendingTransientOperations, machineId, operation);
    }

    /** Queues an operation for the machine agent; it is answered to each poll until the agent reports its status. */
    public void queueSystemAgentOperation(String machineId, SystemAgentOperation operation) {
        queue(pendingOperations, machineId, operation);
    }

    /** Queues a request for the machine's one-way agent transport; it goes out with the answer to the next poll. */
    public void queueAgentRequest(String machineId, RequestWrapper request) {
        queue(pendingAgentRequests, machineId, request);
    }

    /** The responses the one-way agent transports posted back. */
    public List<ResponseWrapper> getAgentResponses() {
        return agentResponses;
    }

    public Map<Long, AppAgentOperationStatus> getOperationStatus() {
        return operationStatus;
    }

    public void setStopReporting(String machineId, boolean stop) {
        if (stop) {
            stopReporting.add(machineId);
        } else {
            stopReporting.remove(machineId);
        }
    }

    /** The hotspot configuration held for app agents; agents that send another timestamp get it. */
    public void setHotspotConfiguration(String configuration, long timestamp) {
        this.hotspotConfiguration = configuration;
        this.hotspotConfigurationTimestamp = timestamp;
    }

    public Map<String, String> getNodeNames() {
        return nodeNames;
    }

    public Set<Long> getHistoricalNodes() {
        return historicalNodes;
    }

    public Map<String, byte[]> getUploadedFiles() {
        return uploadedFiles;
    }

    public Map<String, String> getUploadParameters() {
        return uploadParameters;
    }

    /** The bytes served by the agent binary download. */
    public void setAgentBinary(byte[] agentBinary) {
        this.agentBinary = agentBinary;
    }
}
