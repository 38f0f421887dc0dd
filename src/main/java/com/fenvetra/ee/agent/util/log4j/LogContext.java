/*
 * Holds the agent's logger names as string constants and has no behavior. Most names are built by
 * appending dot-terminated segments to ROOT or to another constant, so one name extends another;
 * JDBCID, for example, expands as ROOT + "tm." + "jdbc." + "id." to "com.fenvetra.tm.jdbc.id.".
 * Every field is static final and is initialized only from literals and other constants, so each
 * is a compile-time constant that javac copies into the classes that use it. Changing a value
 * therefore means rebuilding those classes as well.
 */
package com.fenvetra.ee.agent.util.log4j;

/**
 * Names of the agent's loggers
 */
public class LogContext {
    /**
     * A constant false, so any check on it elsewhere is settled at compile time.
     */
    public static final boolean DEV_DEBUG = false;
    
    /**
     * Common prefix of most names below; it already ends in a dot, so appended segments need no
     * leading dot.
     */
    public static final String ROOT = "com.fenvetra.";

    /**
     * These two end without a dot, so appending a segment to them would run the words together.
     */
    public static final String BOOTIMPL = ROOT + "bootimpl";
    public static final String DATA = ROOT + "data";

    /**
     * Case matters: this is "com.fenvetra.DEBUG", a different string from DEBUG further down,
     * "com.fenvetra.debug.".
     */
    public static final String DEBUG_SERVICE = ROOT + "DEBUG";
    public static final String SECURITY = ROOT + "SecurityConfig";
    /**
     * The service names from here end in a dot, so appending a segment gives a nested name, as
     * HOTSPOT gives "com.fenvetra.snapshot.hotspot.".
     */
    public static final String CONFIGURATION_SERVICE = ROOT + "CONFIG.";
    public static final String METRIC_SERVICE = ROOT + "METRICS.";
    public static final String BT_SERVICE = ROOT + "BT.";
    public static final String SNAPSHOT_SERVICE = ROOT + "snapshot.";
    public static final String HOTSPOT = SNAPSHOT_SERVICE + "hotspot.";
    /**
     * "com.fenvetra.tm." is the base of most framework names below; CORRELATION extends it to
     * "com.fenvetra.tm.correlation.".
     */
    public static final String TRANSACTION_SERVICE = ROOT + "tm.";
    public static final String CORRELATION = TRANSACTION_SERVICE + "correlation.";
    public static final String JMX_SERVICE = ROOT + "JMX.";
    public static final String LOG_TAIL_SERVICE = ROOT + "logtailcapture.";
    public static final String BCI_SERVICE = ROOT + "bci.";
    public static final String EVENT_SERVICE = ROOT + "event.";
    public static final String DIAGNOSTIC_SERVICE = ROOT + "diagnostics.";
    public static final String OBJECT_MONITOR_SERVICE = ROOT + "objectmonitor.";
    public static final String OBJECT_REGISTRY = ROOT + "registry.";
    public static final String PROXY_SERVICE = ROOT + "proxy.";
    public static final String PROXY_CONTROL = ROOT + "proxyControl.";
    public static final String INCONSISTENCY = ROOT + "inconsistency.";
    public static final String MANAGEMENT = ROOT + "management.";
    /**
     * Built from a separate package root instead of ROOT, so it does not share ROOT's prefix.
     */
    public static final String REST = "com.appdynamics.REST.";
    public static final String MULTI_AGENT_MANAGER_SERVICE = ROOT + "multiagentmanager.";

    /**
     * These two are bare segments with no package root at all.
     */
    public static final String SECRET_DEBUG = "debug.";
    public static final String UUID = "uuid.";
    /**
     * From here, names nest under TRANSACTION_SERVICE or a constant derived from it; HTTP, for
     * instance, resolves through WEBSERVICES to "com.fenvetra.tm.ws.http.".
     */
    public static final String RMI = TRANSACTION_SERVICE + "rmi.";
    public static final String WEBSERVICES = TRANSACTION_SERVICE + "ws.";
    public static final String JAXRS = TRANSACTION_SERVICE + "jaxrs.";
    public static final String ASYNC_JERSEY_CLIENT = TRANSACTION_SERVICE + "async.jerseyclient.";
    public static final String RESTSERVICES = TRANSACTION_SERVICE + "rs.";
    public static final String THRIFT = TRANSACTION_SERVICE + "thrift.";
    /**
     * No trailing dot here, giving "com.fenvetra.tm.thrift.cassandra"; AMAZON_SQS, AMAZON_S3,
     * AMAZON_SNS and KAFKA likewise end without one.
     */
    public static final String CASSANDRA = THRIFT + "cassandra";
    public static final String HTTP = WEBSERVICES + "http.";
    public static final String EJB = TRANSACTION_SERVICE + "ejb.";
    public static final String JMS = TRANSACTION_SERVICE + "jms.";
    public static final String AMAZON = TRANSACTION_SERVICE + "amazon.";
    public static final String AMAZON_SQS = AMAZON + "sqs";
    public static final String AMAZON_S3 = AMAZON + "s3";
    public static final String AMAZON_SNS = AMAZON + "sns";
    public static final String APACHE = TRANSACTION_SERVICE + "apache.";
    public static final String PLAY = APACHE + "play.";
    public static final String KAFKA = APACHE + "kafka";
    public static final String AXON = TRANSACTION_SERVICE + "axon.";
    /**
     * Unlike AXON, this appends a capitalized segment with no dot directly to TRANSACTION_SERVICE,
     * giving "com.fenvetra.tm.AxonExitCall".
     */
    public static final String AXON_EXIT_CALL = TRANSACTION_SERVICE + "AxonExitCall";
    public static final String NING = TRANSACTION_SERVICE + "ning.";
    public static final String VERTX_HTTP = TRANSACTION_SERVICE + "vertx.http.";
    public static final String VERTX_MESSAGE = TRANSACTION_SERVICE + "vertx.message.";
    public static final String MULE_HTTP = TRANSACTION_SERVICE + "mule.http.";
    public static final String JMS_ENTRY = TRANSACTION_SERVICE + "jms.entry.";
    public static final String JDBC = TRANSACTION_SERVICE + "jdbc.";
    public static final String JDBCID = JDBC + "id.";
    public static final String POJO = TRANSACTION_SERVICE + "pojo.";
    public static final String SPRING  = TRANSACTION_SERVICE + "spring.";
    public static final String SPRING_INTEGRATION = TRANSACTION_SERVICE + "springintegration.";
    public static final String SPRING_BATCH = TRANSACTION_SERVICE + "springbatch.";
    public static final String STRUTS = TRANSACTION_SERVICE + "struts.";
    public static final String XML  = TRANSACTION_SERVICE + "xml.";
    public static final String JSON = TRANSACTION_SERVICE + "json.";
    public static final String JNDI   = TRANSACTION_SERVICE + "jndi.";
    public static final String CUSTOM   = TRANSACTION_SERVICE + "custom.";
    public static final String IO   = TRANSACTION_SERVICE + "io.";
    /**
     * Distinct from DIAGNOSTIC_SERVICE: this is "com.fenvetra.tm.diagnostics." while that is
     * "com.fenvetra.diagnostics.".
     */
    public static final String DIAGNOSTICS   = TRANSACTION_SERVICE + "diagnostics.";
    public static final String ERROR   = TRANSACTION_SERVICE + "error.";
    /**
     * Repeats the "error." literal rather than building on ERROR, yet still equals ERROR followed
     * by "logger.".
     */
    public static final String LOGGER   = TRANSACTION_SERVICE + "error.logger.";
    /**
     * Ends in a class-like segment with no dot: "com.fenvetra.diagnostics.ThreadDumpLogger".
     */
    public static final String THREAD_DUMP_LOGGER   = DIAGNOSTIC_SERVICE + "ThreadDumpLogger";
    public static final String SOAP_CORRELATION = CORRELATION + "SoapCorrelation.";
    public static final String CUSTOM_CORRELATION = CORRELATION + "customcorrelation.";
    public static final String CUSTOM_ACTIVTY = CORRELATION + "customactivity.";
    public static final String NETWORK  = TRANSACTION_SERVICE + "network.";
    public static final String KERNEL   = ROOT + "kernel.";
    public static final String SELF_SERVICE = KERNEL + "selfservice.";
    public static final String SYNAPSE = TRANSACTION_SERVICE + "synapse.";
    public static final String LOG_GUID = TRANSACTION_SERVICE + "loganalytics";
    public static final String OBJECT_COUNTER = TRANSACTION_SERVICE + "objectcounter.";
    public static final String RESOURCE = TRANSACTION_SERVICE + "resource.";
    public static final String MICRONAUT = TRANSACTION_SERVICE + "micronaut.";
    public static final String NETTY = TRANSACTION_SERVICE + "netty.";
    public static final String NETTY_V3 = NETTY + "v3.";
    public static final String NETTY_V4 = NETTY + "v4.";
    public static final String RIBBON = TRANSACTION_SERVICE + "ribbon.";
    public static final String GRPC = TRANSACTION_SERVICE + "grpc.";
    public static final String WSO2 = TRANSACTION_SERVICE + "wso2.";
    public static final String TRANSIENT_EVENT_CHANNEL = ROOT + "transientevent.";
    public static final String TRANSIENT_EVENT_CHANNEL_OPS_JMX = TRANSIENT_EVENT_CHANNEL + "jmx.";
    public static final String TRANSIENT_EVENT_CHANNEL_OPS_BT = TRANSIENT_EVENT_CHANNEL + "bt.";
    public static final String TOPK = ROOT + "topk.";
    public static final String TIBCO = ROOT + "TIBCO";
    public static final String OSB = ROOT + "OSB.";
    /**
     * A bare name without ROOT, as is REFLECTOR further down.
     */
    public static final String CALLGRAPH_TRACER = "CallgraphTracer";
    public static final String MEMORY_CALCULATOR = ROOT + "MemoryCalculator";
    public static final String DUMP_STACK = ROOT + "StackDump";
    /**
     * This and DOT_NET_WRAPPERS use another package root, so neither matches OPS_ROOT,
     * "com.fenvetra.ops.".
     */
    public static final String OPERATION_SERVICE = "com.appdynamics." + "ops.";
    public static final String DOT_NET_WRAPPERS = "com.appdynamics.ee.wrappers.";
    public static final String OPS_ROOT = ROOT + "ops.";
    public static final String RUNBOOK = OPS_ROOT + "runbook.";
    public static final String CAPTURE_LOG_FILES = OPS_ROOT + "logs.";
    public static final String EUM = ROOT + "eum.";
    public static final String BACKENDID = ROOT + "backendid.";
    public static final String SERVLET = ROOT + "servlet.";
    /**
     * The lower-case counterpart of DEBUG_SERVICE; the two strings are not equal.
     */
    public static final String DEBUG = ROOT + "debug.";
    public static final String FORK = ROOT + "fork.";
    public static final String ASYNC = ROOT + "async.";
    public static final String SEGMENT = ROOT + "segment.";
    public static final String ERROR_SAFETY = ROOT + "errorsafety.";
    public static final String DYNAMIC_SERVICE_MANAGER_ROOT = ROOT + "dynamicservice.";
    /**
     * Written out from ROOT instead of DYNAMIC_SERVICE_MANAGER_ROOT but yields the same prefix,
     * "com.fenvetra.dynamicservice.", so the literal here and in the next line must change
     * together with that constant.
     */
    public static final String DYNAMIC_SERVICE_MANAGER = ROOT + "dynamicservice.DynamicServiceManager";
    public static final String DYNAMIC_SERVICE_MANAGER_COMMAND_FILE_PROCESSOR = ROOT + "dynamicservice.DynamicServiceManagerCommandFileProcessor";
    /**
     * Prefix for the three names that follow, each ending in a class-like segment with no dot.
     */
    public static final String SDK = ROOT + "instrumentation.sdk.";
    public static final String INSTRUMENTATION_SDK_MANAGER = SDK + "InstrumentationSdkPluginManager";
    public static final String INSTRUMENTATION_SDK_JAR_PROCESSOR = SDK + "InstrumentationSdkPluginJarProcessor";
    public static final String INSTRUMENTATION_SDK_RULE_APPLIER = SDK + "InstrumentationSdkPluginRuleApplier";
    public static final String SCALA = TRANSACTION_SERVICE + "scala";
    public static final String FORK_JOIN = TRANSACTION_SERVICE + "forkjoin";
    public static final String SERVICE_ENDPOINTS = ROOT + "serviceendpoints.";
    public static final String JRUBY = TRANSACTION_SERVICE + "jruby";
    public static final String MONGO = TRANSACTION_SERVICE + "mongo.";
    public static final String COUCHBASE = TRANSACTION_SERVICE + "couchbase.";
    public static final String WEBMETHODS = TRANSACTION_SERVICE + "webmethods.";
    public static final String ANALYTICS = ROOT + "analytics.";
    public static final String GLASSFISH = ROOT + "glassfish.";
    public static final String AWS = ROOT + "amazon.aws.";
    public static final String INFOPOINTS = ROOT + "infopoints.";
    public static final String REFLECTOR = "reflector";
    public static final String JAVA17_SERVICE_ROOT = ROOT + "Java17AgentService.";
    public static final String JAVA_GCVISIBILITY_ROOT = ROOT + "GCVisibility.";
    public static final String LOG_PARSER_ROOT = ROOT + "LogParser.";
    public static final String EVENT_NOTIFICATION_ROOT = ROOT + "EventNotification.";
    public static final String DERIVED_METRIC_SERVICE = ROOT + "derivedmetric.";
    public static final String IBM_BPM = TRANSACTION_SERVICE + "ibmbpm.";

    // Parent for all loggers used for agent facing APIs
    public static final String API_LOGGER_PREFIX = ROOT + "api.";

    public static final String JAVA11_ASYNC_CLIENT = TRANSACTION_SERVICE + "async.java11.client.";

    public static final String OKHTTP_CLIENT = TRANSACTION_SERVICE + "okhttp.client.";
    /**
     * Same text as API_LOGGER_PREFIX minus the trailing dot: "com.fenvetra.api" versus
     * "com.fenvetra.api.".
     */
    public static final String AGENT_API_LOGGER_ROOT = ROOT + "api";
    public static final String TRACE_CONTEXT = TRANSACTION_SERVICE + "tracecontext.";

    public static final String OPENTELEMETRY= ROOT + "OpenTelemetry.";
}
