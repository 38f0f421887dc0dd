/*
 * Boots the agent from premain, which resolves the controller and host identity, builds one
 * JavaAgent and schedules connect at once so the application does not wait on the network. connect
 * retries registration every interval. Once the controller answers, it builds the time-skew
 * handler, event and metric services, config manager, live-operation channel and a diagnostics
 * task, all sharing the machine and node ids it got back. Poll answers reach configurationChanged,
 * which leaves operation statuses in the volatile operationStatus map for the next poll. stop, run
 * from the shutdown hook, calls shutdown, which holds the same lock as connect.
 */
package com.fenvetra.ee.agent.appagent.entrypoint;

import com.fenvetra.ee.agent.agentcrash.IAgentCrashConstants;
import com.fenvetra.ee.agent.appagent.kernel.AgentProperties;
import com.fenvetra.ee.agent.appagent.kernel.AgentRestRequestFactory;
import com.fenvetra.ee.agent.appagent.kernel.JavaAgentInstallManager;
import com.fenvetra.ee.agent.appagent.kernel.controller.metrics.MetricHandler;
import com.fenvetra.ee.agent.appagent.kernel.nonboot.spi.IAgentRESTRequestFactory;
import com.fenvetra.ee.agent.commonservices.eventgeneration.EventGenerationService;
import com.fenvetra.ee.agent.commonservices.eventgeneration.events.ControllerEventSubscriber;
import com.fenvetra.ee.agent.commonservices.metricgeneration.MetricGenerationService;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.AppMetricAggregatorFactory;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.ControllerMetricSubscriber;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricAggregatorType;
import com.fenvetra.ee.agent.commonservices.timeskewhandling.ControllerTimeSkewHandler;
import com.fenvetra.ee.agent.commonservices.transientoperations.ControllerTransientEventChannel;
import com.fenvetra.ee.agent.commonservices.transientoperations.ITransientSessionOperationsHandler;
import com.fenvetra.ee.agent.configuration.channel.ControllerConfigManager;
import com.fenvetra.ee.agent.configuration.identity.XMLAgentAccountInfoResolver;
import com.fenvetra.ee.agent.configuration.identity.XMLIdentityManager;
import com.fenvetra.ee.agent.configuration.impl.AgentSchedulerManager;
import com.fenvetra.ee.agent.configuration.impl.AgentSchedulerThreadPoolExecutorFactory;
import com.fenvetra.ee.agent.crashdetect.DetectedJVM;
import com.fenvetra.ee.agent.crashdetect.ICrashDetectEventHelper;
import com.fenvetra.ee.agent.crashdetect.JVMCrashDetector;
import com.fenvetra.ee.agent.resolver.AgentRegistrationInfo;
import com.fenvetra.ee.agent.resolver.AgentResolver;
import com.fenvetra.ee.agent.resolver.DefaultAgentAccountInfoResolver;
import com.fenvetra.ee.agent.resolver.DefaultAgentRegistrationInfoResolver;
import com.fenvetra.ee.agent.resolver.DefaultControllerInfoResolver;
import com.fenvetra.ee.agent.resolver.DefaultHostIdentifierResolver;
import com.fenvetra.ee.agent.resolver.DefaultIPAddressResolver;
import com.fenvetra.ee.agent.resolver.ResolverGroup;
import com.fenvetra.ee.agent.util.log4j.ADLoggerFactory;
import com.fenvetra.ee.agent.util.log4j.IADLogger;
import com.fenvetra.ee.agent.util.uuid.UUIDPool;
import com.fenvetra.ee.config.IConfigurationListener;
import com.fenvetra.ee.config.IConfigurationRequest;
import com.fenvetra.ee.controller.api.constants.AgentDiagnosticMetrics;
import com.fenvetra.ee.controller.api.constants.AgentEventSubtypeConstants;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.constants.AppAgentOperationStatus;
import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.MetricClusterRollupType;
import com.fenvetra.ee.controller.api.constants.MetricTimeRollupType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.ee.controller.api.constants.TransientOperationConstants.SESSION_TYPE;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.SystemAgentOperation;
import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.ee.events.EventMessage;
import com.fenvetra.ee.rest.controller.request.AControllerRequest;
import com.fenvetra.ee.rest.controller.request.SystemAgentPollingConfigurationRequest;
import com.fenvetra.ee.rest.controller.request.spi.ISystemAgentRegistrationRequest;
import com.fenvetra.ee.standin.InstrumentationEngineSessionHandler;
import com.fenvetra.ee.util.javaspecific.atomic.AgentAtomicIntegerImpl;
import com.fenvetra.ee.util.javaspecific.scheduler.AgentExecutorFactory;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.IAgentScheduledExecutorService;
import com.fenvetra.ee.util.spi.IAgentScheduledFuture;
import com.fenvetra.ee.util.spi.IHttpExecutionResponse;

import java.io.File;
import java.lang.instrument.Instrumentation;
import java.util.HashMap;
import java.util.Map;

/**
 * The agent's start ({@code -javaagent:<jar>=<agent dir>}): creates the agent's parts in their order, registers
 * the node with the controller named by {@code <agent dir>/conf/controller-info.xml} (or the environment and
 * system properties) and sets the parts going against it; a shutdown hook stops them. It is the listener of the
 * configuration polls and the helper of crash detection.
 * <p>
 * Metric aggregation (no more often than MetricAggregator allows), event publishing, configuration polling (in
 * whole seconds) and live-operation fetching run every {@link #INTERVAL_PROPERTY} milliseconds (default one minute).
 */
public final class JavaAgent implements IConfigurationListener, ICrashDetectEventHelper {

    /** system property: the agent's interval in milliseconds */
    public static final String INTERVAL_PROPERTY = "agent.interval.ms";
    /**
     * Default for INTERVAL_PROPERTY; the config manager receives it as 60 whole seconds (see
     * connect).
     */
    private static final int DEFAULT_INTERVAL_MS = 60000;
    /**
     * Limit passed to the AppMetricAggregatorFactory built in connect.
     */
    private static final int MAX_METRICS = 5000;
    /**
     * Initial value of the atomic integer given to MetricGenerationService in connect.
     */
    private static final int MAX_QUEUED_TIMESLICES = 5;
    /**
     * Timeout in milliseconds passed to AgentResolver.execute in premain; if resolution does not
     * succeed, the agent is not started at all.
     */
    private static final long RESOLVE_TIMEOUT_MS = 5000;

    /**
     * The one started instance: set in premain before the shutdown hook is added, and cleared by
     * stop so a second stop does nothing.
     */
    private static volatile JavaAgent running;

    private final IADLogger logger;
    /**
     * Controller address resolved in premain; every request built in connect goes to it.
     */
    private final String host;
    private final int port;
    /**
     * Host identifier from the resolver, sent with each registration attempt.
     */
    private final String uniqueHostId;
    /**
     * Application, tier and node names; may be null, and connect then registers without them.
     */
    private final AgentRegistrationInfo names;
    /**
     * Period in milliseconds for registration retries, the event and metric services,
     * live-operation fetching and diagnostics.
     */
    private final int interval;

    /**
     * Set by shutdown under the instance lock; connect checks it first, so a retry that fires
     * after shutdown neither registers nor starts anything.
     */
    private boolean stopped;
    /**
     * Filled from the registration answer in connect; until then getMachineId and getAccountKey
     * return null.
     */
    private String machineId;
    private String accountKey;
    /**
     * The pending registration retry, replaced by each failed attempt; shutdown cancels it.
     */
    private IAgentScheduledFuture retry;
    /**
     * Recurring tasks started in connect; shutdown cancels each that exists.
     */
    private IAgentScheduledFuture skewFuture;
    private IAgentScheduledFuture channelFuture;
    private IAgentScheduledFuture diagnosticsFuture;
    /**
     * Created only after registration succeeds; shutdown checks each for null because it can run
     * before that.
     */
    private EventGenerationService eventService;
    private MetricGenerationService metricService;
    private ControllerConfigManager configManager;
    private ControllerTransientEventChannel channel;
    /**
     * Upload totals seen at the previous diagnostics run, so each run reports only the difference
     * since then.
     */
    private long metricsUploaded;
    private long eventsUploaded;
    /** the status of each operation in the last configuration answer, sent with the next poll */
    private volatile Map<Long, AppAgentOperationStatus> operationStatus = new HashMap<Long, AppAgentOperationStatus>();

    private JavaAgent(IADLogger logger, String host, int port, String uniqueHostId, AgentRegistrationInfo names,
                      int interval) {
        this.logger = logger;
        this.host = host;
        this.port = port;
        this.uniqueHostId = uniqueHostId;
        this.names = names;
        this.interval = interval;
    }

    /**
     * @param agentArgs the agent directory (default: the working directory)
     */
    public static void premain(String agentArgs, Instrumentation inst) {
        IADLogger logger = ADLoggerFactory.getLogger(JavaAgent.class);
        try {
            // The UUID pool and scheduler manager come first, since the agent and its parts take
            // their schedulers from AgentSchedulerManager.
            UUIDPool.initialize(logger);
            AgentSchedulerManager.init(logger, new AgentSchedulerThreadPoolExecutorFactory(new AgentExecutorFactory()));

            // A null, empty or blank argument means the working directory; otherwise it is
            // trimmed, e.g. " agent " becomes "agent".
            String dir = agentArgs == null || agentArgs.trim().isEmpty() ? "." : agentArgs.trim();
            JavaAgentInstallManager installManager = new JavaAgentInstallManager(dir);
            // Stored in AgentProperties before resolution; getAgentInstallDirectory reads it back
            // from there.
            AgentProperties.getInstance().setInstallManager(installManager);
            String xml = new File(new File(dir, XMLIdentityManager.CONF), XMLIdentityManager.CONTROLLER_HOST_INFO_XML).getPath();
            AgentResolver resolver = new AgentResolver(logger);
            // The controller and account resolvers each come as a default and an XML pair, and the
            // host-id resolver also gets the XML file path.
            ResolverGroup group = new ResolverGroup(logger);
            group.addResolver(new DefaultControllerInfoResolver(logger));
            group.addResolver(new XMLIdentityManager(logger, xml));
            group.addResolver(new DefaultAgentAccountInfoResolver(logger));
            group.addResolver(new XMLAgentAccountInfoResolver(logger, xml));
            group.addResolver(new DefaultHostIdentifierResolver(logger, new String[] {xml}));
            group.addResolver(new DefaultIPAddressResolver(logger));
            resolver.addResolverGroup(group);
            // the account goes into AgentAccountInfoStore when execute succeeds
            if (!resolver.execute(RESOLVE_TIMEOUT_MS, 500)) {
                logger.error("Agent identity not resolved from the environment, the system properties and " + xml
                        + "; the agent is not started");
                // Nothing is scheduled and no shutdown hook is added, so the application runs
                // without the agent.
                return;
            }
            // every request to the controller uses its SSL flag, trust store and certificate validation
            AControllerRequest.setControllerInfo(resolver.getControllerHostInfo(), new File(xml).getParent(), logger);
            // application, tier and node names are optional: register without them when they are not given
            DefaultAgentRegistrationInfoResolver names = new DefaultAgentRegistrationInfoResolver(logger);
            // The node name goes into the install manager before connect runs, so its
            // node-specific runtime conf directory uses it.
            names.run();
            if (names.getAgentRegistrationInfo() != null) {
                installManager.setNodeName(names.getAgentRegistrationInfo().getNodeName());
            }

            // Integer.getInteger falls back to the default when the property is absent or not an
            // integer; e.g. -Dagent.interval.ms=30000 gives 30 s.
            int interval = Integer.getInteger(INTERVAL_PROPERTY, DEFAULT_INTERVAL_MS);
            JavaAgent agent = new JavaAgent(logger, resolver.getControllerHostInfo().getControllerHostName(),
                    resolver.getControllerHostInfo().getControllerPort(), resolver.getUniqueHostIdentifier(),
                    names.getAgentRegistrationInfo(), interval);
            // Set before the hook is added, so the hook finds the instance to stop.
            running = agent;
            // Stops the agent's parts before the thread pools, so the cancel and flush calls in
            // shutdown run while the schedulers are still up.
            Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
                public void run() {
                    stop();
                    AgentSchedulerManager.shutdownNow();
                }
            }, "agent shutdown"));
            // Registration runs on the global scheduler with no delay, so premain returns and the
            // application starts without waiting for the controller.
            AgentSchedulerManager.getAgentGlobalScheduler().schedule(agent::connect, 0, AgentTimeUnit.MILLISECONDS);
        } catch (Throwable t) {
            // Any failure, Errors included, is logged and swallowed so the application still
            // starts.
            logger.error("The agent could not start", t);
        }
    }

    /**
     * Stops the parts of the running agent (the JVM's shutdown hook does this, then stops the thread pools).
     */
    public static void stop() {
        JavaAgent agent = running;
        // Read and cleared before shutting down, so a repeated call sees null and does nothing.
        running = null;
        if (agent != null) {
            agent.shutdown();
        }
    }

    /**
     * Registers the node, retrying every interval until the controller answers, then starts the parts.
     */
    private synchronized void connect() {
        // A retry that fires after shutdown stops here; because connect and shutdown share the
        // lock, shutdown cannot run partway through setup.
        if (stopped) {
            return;
        }
        String nodeId;
        try {
            IAgentRESTRequestFactory factory = AgentRestRequestFactory.getAgentRESTRequestFactory();
            ISystemAgentRegistrationRequest request = factory.getSystemAgentRegistrationRequest(host, port, logger);
            request.setHostIdentifyingInfo(uniqueHostId);
            request.setAgentType(AgentType.APP_AGENT);
            // Without registration names, the request carries only the host id and agent type. The
            // node name is set only when present, even if application and tier are given.
            if (names != null) {
                request.setApplicationName(names.getApplicationName());
                request.setApplicationComponentName(names.getTierName());
                if (names.getNodeName() != null) {
                    request.setApplicationComponentNodeName(names.getNodeName());
                }
            }
            IHttpExecutionResponse response = request.sendRequest();
            // A null response, an exception during the call or a non-OK status all count as
            // failure and reach the retry path through this exception.
            if (response == null || response.isExceptionHappened() || response.isStatusNotOk()) {
                throw new IllegalStateException(response == null ? "no response" : response.getExceptionMessage());
            }
            // The factory reads the answer into the same request type; its machine id, node id and
            // account key are kept for the parts built below.
            ISystemAgentRegistrationRequest answer = factory.getSystemAgentRegistrationResponse(response, logger);
            machineId = answer.getMachineID();
            nodeId = answer.getNodeID();
            accountKey = answer.getAccountKey();
        } catch (Exception e) {
            // Any exception, including one from the factory or parsing, schedules one more attempt
            // after one interval; attempts are not limited.
            logger.warn("Could not register with the controller at " + host + ":" + port + ", retrying in "
                    + interval + " ms: " + e);
            retry = AgentSchedulerManager.getAgentGlobalScheduler().schedule(this::connect, interval,
                    AgentTimeUnit.MILLISECONDS);
            return;
        }
        logger.info("Registered with the controller at " + host + ":" + port + ": machine id [" + machineId
                + "], node id [" + nodeId + "]");

        IAgentScheduledExecutorService global = AgentSchedulerManager.getAgentGlobalScheduler();
        IAgentScheduledExecutorService transientScheduler = AgentSchedulerManager.getTransientEventChannelScheduler();
        // One skew handler is shared by the event, metric and channel parts, so they use the same
        // clock correction; it is started first, on the global scheduler.
        ControllerTimeSkewHandler skewHandler = new ControllerTimeSkewHandler(logger, host, port, machineId, nodeId, false);
        skewFuture = skewHandler.start(global);

        eventService = new EventGenerationService(logger, interval, global, skewHandler);
        ControllerEventSubscriber eventSubscriber = new ControllerEventSubscriber(host, port, machineId, logger);
        eventService.setEventSubscriber(eventSubscriber);

        // Lowers the process-wide static reporter interval when the agent interval is shorter,
        // e.g. 30000 replaces any larger value; a longer interval leaves it unchanged.
        if (interval < MetricGenerationService.defaultReporterIntervalMs) {
            MetricGenerationService.defaultReporterIntervalMs = interval;
        }
        // The factory is given the event service, and the same factory is also handed to the
        // config manager below.
        AppMetricAggregatorFactory aggregatorFactory = new AppMetricAggregatorFactory(logger, eventService, MAX_METRICS);
        metricService = new MetricGenerationService(new AgentAtomicIntegerImpl(MAX_QUEUED_TIMESLICES), interval, logger,
                skewHandler, AgentType.APP_AGENT, aggregatorFactory, false, AgentSchedulerManager.getInstance());
        ControllerMetricSubscriber metricSubscriber = new ControllerMetricSubscriber(host, port, machineId, nodeId, logger);
        metricService.setMetricSubscriber(metricSubscriber);
        // Wraps the metric service for the diagnostics task below.
        MetricHandler metricHandler = new MetricHandler(metricService);

        // Polling takes whole seconds: interval / 1000 truncates and Math.max keeps it at least 1,
        // e.g. 60000 ms gives 60 and 500 ms gives 1.
        configManager = new ControllerConfigManager(host, port, machineId, nodeId, global, Math.max(1, interval / 1000),
                aggregatorFactory, logger);
        // From here on, poll answers go to configurationChanged and poll requests pass through
        // setLastUpdatedConfiguration.
        configManager.registerConfigListener(this);

        Map<SESSION_TYPE, ITransientSessionOperationsHandler> handlers = new HashMap<SESSION_TYPE, ITransientSessionOperationsHandler>();
        // Every session type gets its own InstrumentationEngineSessionHandler, so the channel has
        // a handler for any type.
        for (SESSION_TYPE type : SESSION_TYPE.values()) {
            handlers.put(type, new InstrumentationEngineSessionHandler(type));
        }
        channel = new ControllerTransientEventChannel(logger, skewHandler, handlers, transientScheduler, host, port, machineId);
        // Runs on the transient-event scheduler, first after one interval and then one interval
        // after each run ends; an exception is logged as a warning instead of leaving the task.
        channelFuture = transientScheduler.scheduleWithFixedDelay(() -> {
            try {
                channel.fetchOperations();
            } catch (Exception e) {
                logger.warn("Could not fetch live operations: " + e);
            }
        }, interval, interval, AgentTimeUnit.MILLISECONDS);

        // Runs at once and then at a fixed rate of one interval, reporting availability 1 and the
        // metrics and events uploaded since the previous run.
        diagnosticsFuture = global.scheduleAtFixedRate(() -> {
            metricHandler.reportMetric(AgentDiagnosticMetrics.APP_AGENT_AVAIL_METRIC, 1, MetricAggregatorType.AVAILABILITY,
                    MetricTimeRollupType.AVERAGE, MetricClusterRollupType.INDIVIDUAL);
            long metrics = metricSubscriber.getMetricsUploaded();
            long events = eventSubscriber.getEventsUploaded();
            // Deltas of the subscribers' running totals, e.g. totals 120 then 150 report 30 on the
            // second run; the fields then move to the new totals.
            metricHandler.reportSumMetric(AgentDiagnosticMetrics.METRICS_METRICS_UPLOADED, metrics - metricsUploaded);
            metricHandler.reportSumMetric(AgentDiagnosticMetrics.EVENT_EVENTS_UPLOADED, events - eventsUploaded);
            metricsUploaded = metrics;
            eventsUploaded = events;
        }, 0, interval, AgentTimeUnit.MILLISECONDS);
        // Started last, after eventService exists, since sendError hands the crash event to it;
        // Long.parseLong throws NumberFormatException if the node id is not numeric.
        JVMCrashDetector.detect(this, names, Long.parseLong(nodeId), logger);
    }

    /**
     * Sends the crash of the node's previous process as an application crash event, with the crash reason and
     * time among its details.
     */
    public void sendError(DetectedJVM jvm, Map<String, String> arguments, Map<String, String> variables,
                          String errorLog, long crashTimestamp) {
        // Starts from a copy of the arguments, so the caller's map is not changed; the reason and
        // crash time overwrite any entries of the same names.
        Map<String, String> details = new HashMap<String, String>(arguments);
        details.put(IAgentCrashConstants.JVMCRASH_EVENT_DETAILS_REASON, errorLog);
        details.put(IAgentCrashConstants.JVMCRASH_EVENT_DETAILS_CRASH_TIME, String.valueOf(crashTimestamp));
        // The event is stamped with the crash time, not the time it is sent.
        AgentEventData event = new AgentEventData(crashTimestamp, NotificationSeverity.ERROR, EventType.APPLICATION_CRASH,
                details, EventMessage.JVM_CRASHED);
        event.setSubType(AgentEventSubtypeConstants.JVM_CRASH_DETECTED);
        // eventService is set in connect before JVMCrashDetector.detect is called there.
        eventService.addApplicationEvent(event);
    }

    public IAgentScheduledExecutorService getScheduler() {
        return AgentSchedulerManager.getAgentGlobalScheduler();
    }

    public String getControllerHost() {
        return host;
    }

    public int getControllerPort() {
        return port;
    }

    public String getMachineId() {
        return machineId;
    }

    public String getAccountKey() {
        return accountKey;
    }

    public String getAgentInstallDirectory() {
        return AgentProperties.getInstance().getInstallManager().getInstallDir();
    }

    public String getUniqueHostID() {
        return uniqueHostId;
    }

    /**
     * Puts the status of the operations last received into the poll, so the controller stops sending them.
     */
    public void setLastUpdatedConfiguration(IConfigurationRequest request) {
        // Reads the volatile map once, so the check and the use see the same map even if
        // configurationChanged replaces it meanwhile.
        Map<Long, AppAgentOperationStatus> status = operationStatus;
        // An empty map leaves the request unchanged; the request must be a
        // SystemAgentPollingConfigurationRequest or the cast throws ClassCastException.
        if (!status.isEmpty()) {
            ((SystemAgentPollingConfigurationRequest) request).setSystemAgentOperationStatus(status);
        }
    }

    /**
     * Pauses or resumes metric and event upload as the controller says, and hands the properties of its operations
     * to the metric service; an operation with no properties is nothing this agent can carry out.
     */
    public void configurationChanged(IConfigurationRequest configuration) {
        // Same cast rule as setLastUpdatedConfiguration: any other request type throws
        // ClassCastException.
        SystemAgentPollingConfigurationRequest answer = (SystemAgentPollingConfigurationRequest) configuration;
        // Checked on every answer, so reporting resumes on the first answer without the stop flag.
        if (answer.isStopAgentFromReporting()) {
            metricService.hotDisable();
            eventService.hotDisable();
        } else {
            metricService.hotEnable();
            eventService.hotEnable();
        }
        // A fresh map per answer: statuses from earlier answers are dropped, not merged.
        Map<Long, AppAgentOperationStatus> status = new HashMap<Long, AppAgentOperationStatus>();
        for (SystemAgentOperation operation : answer.getSystemAgentOperations()) {
            NameValuePair[] properties = operation.getProperties();
            // Each property goes to the metric service in array order.
            if (properties != null) {
                for (NameValuePair property : properties) {
                    metricService.propertyChanged(property.getName(), property.getValue());
                }
            }
            // E.g. operation 7 with two properties is marked SUCCESSFUL and one with null
            // properties FAILED; a repeated id keeps the status of its last occurrence.
            status.put(operation.getId(), properties != null ? AppAgentOperationStatus.SUCCESSFUL
                    : AppAgentOperationStatus.FAILED);
        }
        // Published whole through the volatile field, so the next poll sees either the old map or
        // the complete new one.
        operationStatus = status;
    }

    private synchronized void shutdown() {
        // Set first, so a connect waiting on the lock returns as soon as it gets it.
        stopped = true;
        // Parts not yet created are null and skipped; the pending registration retry is cancelled
        // too.
        for (IAgentScheduledFuture future : new IAgentScheduledFuture[] {retry, diagnosticsFuture, channelFuture, skewFuture}) {
            if (future != null) {
                future.cancel(false);
            }
        }
        if (channel != null) {
            channel.hotDisable();
        }
        if (configManager != null) {
            configManager.disable();
        }
        if (metricService != null) {
            metricService.shutdown();
        }
        if (eventService != null) {
            // Events are flushed rather than shut down, after the other parts have stopped.
            eventService.flush();
        }
        logger.info("Agent stopped");
    }
}
