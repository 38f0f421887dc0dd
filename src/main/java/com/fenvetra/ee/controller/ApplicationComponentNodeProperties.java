/*
 * Builds the agent's default configuration as an array of Property objects, each pairing a
 * PropertyDefinition with that definition's default string value as its starting value. A
 * definition holds a name, a description, a type, a default and optional lower and upper numeric
 * bounds. getDefaultAgentConfiguration creates one list, hands it in turn to the BCI engine,
 * snapshot, transaction monitoring and object monitoring builders, each of which appends its
 * entries, and then copies the list into an array. The order of the result therefore follows that
 * call order. The String constants are the property keys; builders use them as definition names,
 * and some descriptions splice in another key to point at a related property.
 */
package com.fenvetra.ee.controller;

import com.fenvetra.ee.controller.api.constants.PropertyType;
import com.fenvetra.ee.controller.api.dto.Property;
import com.fenvetra.ee.controller.api.dto.PropertyDefinition;
import com.fenvetra.ee.util.collections.CollectionHelper;
import com.fenvetra.ee.util.collections.ILinkedList;
import com.fenvetra.ee.util.collections.LinkedListImpl;

import java.util.Collection;
import java.util.List;

/**
 * Configuration properties for agents
 */
public class ApplicationComponentNodeProperties
{

    /**
     * Hyphenated property keys; the exact text of each value, not the constant name, is what a
     * builder stores as a definition name, so editing a value changes the published key.
     */
    public final static String INTERCEPTOR_CALL_TRACING = "interceptor-call-tracing";
    public final static String INTERCEPTOR_STATS_TRACKING_ENABLED = "interceptor-stats-tracking-enabled";
    public final static String REST_STATS_TRACKING_FREQUENCY_IN_SECONDS = "rest-stats-tracking-frequency-in-seconds";
    public final static String REST_STATS_TRACKING_ENABLED = "rest-stats-tracking-enabled";
    public final static String DISABLE_AGENT = "disable-agent";
    public final static String CONFIG_POLL_INTERVAL = "config-poll-interval";
    public final static String ENABLE_XML_BCI_RULES = "enable-xml-bci-rules";
    public final static String ENABLE_JSON_BCI_RULES = "enable-json-bci-rules";
    public final static String ADAPTIVE_CALLGRAPH_GRANULARITY = "adaptive-callgraph-granularity";
    public final static String MAX_JDBC_CALLS_PER_SNAPSHOT = "max-jdbc-calls-per-snapshot";
    public final static String MAX_JDBC_CALLS_PER_CALLGRAPH = "max-jdbc-calls-per-callgraph";
    public final static String MIN_DURATION_FOR_JDBC_CALL_IN_MS = "min-duration-for-jdbc-call-in-ms";
    public final static String DONT_SHOW_PACKAGES = "dont-show-packages";
    public final static String SHOW_PACKAGES = "show-packages";
    public final static String CALLGRAPH_GRANULARITY_IN_MS = "callgraph-granularity-in-ms";
    public final static String ON_DEMAND_SNAPSHOTS = "on-demand-snapshots";
    public final static String ENABLE_STARTUP_SNAPSHOT_POLICY = "enable-startup-snapshot-policy";
    public final static String API_THREAD_ACTIVITY_TIMEOUT_IN_SECONDS = "api-thread-activity-timeout-in-seconds";
    public final static String API_TRANSACTION_TIMEOUT_IN_SECONDS = "api-transaction-timeout-in-seconds";
    public final static String SLOW_REQUEST_DEVIATION = "slow-request-deviation";
    public final static String SLOW_REQUEST_THRESHOLD = "slow-request-threshold";
    public final static String SLOW_REQUEST_MONITOR_INTERVAL = "slow-request-monitor-interval";
    public final static String MIN_LOAD_PER_MINUTE_DIAGNOSTIC_SESSION_TRIGGER = "min-load-per-minute-diagnostic-session-trigger";
    public final static String MAX_BUSINESS_TRANSACTIONS = "max-business-transactions";
    public final static String DISABLE_EXIT_CALL_METRICS_FOR = "disable-exit-call-metrics-for";
    public final static String JDBC_CALLABLE_STATEMENTS = "jdbc-callable-statements";
    public final static String JDBC_PREPARED_STATEMENTS = "jdbc-prepared-statements";
    public final static String JDBC_CONNECTIONS = "jdbc-connections";
    public final static String JDBC_STATEMENTS = "jdbc-statements";
    public final static String COLLECT_USER_DATA_SYNC = "collect-user-data-sync";
    public final static String CAPTURE_RAW_SQL = "capture-raw-sql";
    public final static String ENABLE_TRANSACTION_CORRELATION =  "enable-transaction-correlation";
    public final static String ENABLE_SOAP_HEADER_CORRELATION =  "enable-soap-header-correlation";
    /**
     * These two keys mix camel case into the otherwise hyphenated form; addJMXServiceProperties
     * publishes them with exactly this spelling.
     */
    public final static String JMX_GC_MAJOR_COLLECTION_BEAN = "jmx-gc-majorCollectionBean";
    public final static String JMX_GC_MINOR_COLLECTION_BEAN = "jmx-gc-minorCollectionBean";
    public final static String CALL_TRACER_METHODS = "call-tracer-methods";
    public final static String CALL_TRACER_ENABLE = "call-tracer-enable";
    public final static String MEMORY_MONITOR_OBJECTS_TO_LOG = "memory-monitor-objects-to-log";
    public final static String MEMORY_MONITOR_ENABLE_OBJECT_LOGGING = "memory-monitor-enable-object-logging";
    public final static String MEMORY_MONITOR_CLASSES = "memory-monitor-classes";
    public final static String MEMORY_MONITOR_STATIC_FIELDS = "memory-monitor-static-fields";
    public final static String MEMORY_MONITOR_CLASS_FILTER = "memory-monitor-class-filter";
    public final static String MEMORY_MONITOR_METHODS = "memory-monitor-methods";
    public final static String MEMORY_MONITORING_INTERVAL_IN_MINUTES = "memory-monitoring-interval-in-minutes";
    public final static String MEMORY_MONITORING_ENABLE = "memory-monitoring-enable";
    public final static String ENABLE_COLLECTION_MONITORING = "enable-collection-monitoring";
    public final static String ENABLE_INSTANCE_MONITORING = "enable-instance-monitoring";
    public final static String ENABLE_OBJECT_SIZE_MONITORING = "enable-object-size-monitoring";
    public final static String MINIMUM_SIZE_FOR_EVALUATION_MB = "minimum-size-for-evaluation-in-mb";
    public final static String COLLECTION_CAPTURE_PERIOD_IN_MINUTES = "collection-capture-period-in-minutes";
    public final static String MINIMUM_AGE_FOR_EVALUATION_IN_MINUTES = "minimum-age-for-evaluation-in-minutes";
    public final static String EVALUATE_RUNTIME_BCI_RULES = "evaluate-runtime-bci-rules";
    public final static String BCIFIXER_BATCH_TIME_LIMIT = "bcifixer-batch-time-limit";
    public final static String BCIFIXER_BATCH_PERIOD = "bcifixer-batch-period";
    /**
     * The constant name ends in MS but the key text ends in -millis; the definition carries the
     * key text.
     */
    public final static String END_TO_END_MESSAGE_LATENCY_THRESHOLD_MS = "end-to-end-message-latency-threshold-millis";
    public final static String ASYNC_TRANSACTION_DEMARCATOR = "async-transaction-demarcator";
    public final static String LEAK_DIAGNOSTIC_INTERVAL_IN_MINUTES = "leak-diagnostic-interval-in-minutes";
    public final static String ENABLE_LATENCY_MONITORING = "enable-latency-monitoring";
    /**
     * The key text is enable-default-http-error-code-reporter, longer than the constant name
     * suggests; the definition name is the key text.
     */
    public final static String ENABLE_DEFAULT_HTTP_ERROR_CODES = "enable-default-http-error-code-reporter";
    public final static String CAPTURE_ERROR_URLS= "capture-error-urls";
    /**
     * The key text ends in -for although the constant name does not, so the published key is
     * disable-exit-call-correlation-for.
     */
    public final static String DISABLE_EXIT_CALL_CORRELATION= "disable-exit-call-correlation-for";
    public final static String DOWNSTREAM_TX_DETECTION_ENABLED = "downstream-tx-detection-enabled";
    public final static String LOG_REQUEST_PAYLOAD = "log-request-payload";
    public final static String FIND_ENTRY_POINTS = "find-entry-points";
    public final static String DISABLE_CUSTOM_EXIT_POINTS_FOR = "disable-custom-exit-points-for";
    public final static String MONITORED_APP_IS_CONTROLLER = "monitored-app-is-controller";
    /**
     * These three constants use the static final modifier order rather than final static; in Java
     * the order of modifiers has no effect.
     */
    public static final String REST_TRANSACTION_NAMING = "rest-transaction-naming";
    public static final String REST_URI_SEGMENT_SCHEME = "rest-uri-segment-scheme";
    public static final String REST_NUM_SEGMENTS = "rest-num-segments";


    /**
     * Returns a freshly built array on every call, because the list and every PropertyDefinition
     * and Property are created anew inside the builders, so a caller can change the returned
     * objects without affecting later calls. Counting the add calls in the four builders it
     * invokes, the array has 46 entries.
     */
    public static Property[] getDefaultAgentConfiguration() {

        // The builders take List<Property>, and this ILinkedList is passed to them directly, so it
        // must be assignable to java.util.List for the calls below to compile.
        ILinkedList<Property> properties = new LinkedListImpl<Property>();
        // Call order fixes the order of the returned array: 2 BCI entries come first, then 9
        // snapshot entries, 28 transaction monitoring entries and 7 object monitoring entries, for
        // 46 in all.
        addBCIEngineServiceProperties(properties);
        addSnapshotServiceProperties(properties);
        addTransactionMonitoringServiceProperties(properties);
        // Object monitoring entries are appended last, so they occupy the final 7 positions of the
        // result, indices 39 to 45.
        addObjectMonitoringProperties(properties);

        // properties.size() is read only after all four builders have run, so the presized array
        // matches the final entry count of 46.
        return CollectionHelper.collectionToArray(properties, new Property[properties.size()]);
    }

    /**
     * Appends seven object monitoring entries: three boolean feature switches, all defaulting to
     * false, followed by four integer settings for collection leak evaluation. Each of the four
     * integer settings declares only a lower bound. The order is enable-object-size,
     * enable-instance, enable-collection, minimum size, minimum age, capture period and leak
     * diagnostic interval.
     */
    private static void addObjectMonitoringProperties(List<Property> properties) {

        //enable-object-size-monitoring
        PropertyDefinition enableObjectSizeMonitoring = new PropertyDefinition();
        // Every block in this class follows the same steps: create a definition, set its name from
        // a key constant, set a description, a type and a default, optionally set numeric bounds,
        // then append a Property built from it.
        enableObjectSizeMonitoring.setName(ENABLE_OBJECT_SIZE_MONITORING);
        enableObjectSizeMonitoring.setDescription("Enables / Disables Object Size monitoring feature on this node. Doesn't need a restart for JVM version 1.6 upwards");
        enableObjectSizeMonitoring.setType(PropertyType.BOOLEAN);
        // Boolean.FALSE.toString() yields "false", so boolean defaults are stored as the lowercase
        // strings "true" or "false", like every other default here.
        enableObjectSizeMonitoring.setDefaultStringValue(Boolean.FALSE.toString());
        // The Property takes its value from getDefaultStringValue() at construction, so the
        // default must be set on the definition before this line; moving setDefaultStringValue
        // after the add would leave the Property with whatever the getter returned before that.
        properties.add(new Property(enableObjectSizeMonitoring, enableObjectSizeMonitoring.getDefaultStringValue()));

        //enable-instance-monitoring
        PropertyDefinition enableInstanceMonitoring = new PropertyDefinition();
        enableInstanceMonitoring.setName(ENABLE_INSTANCE_MONITORING);
        // The restart notes in these descriptions are text only; nothing in this class reads them
        // or acts on them.
        enableInstanceMonitoring.setDescription("Enables / Disables Instance tracking feature on this node. Doesn't need a JVM restart.");
        enableInstanceMonitoring.setType(PropertyType.BOOLEAN);
        enableInstanceMonitoring.setDefaultStringValue(Boolean.FALSE.toString());
        properties.add(new Property(enableInstanceMonitoring, enableInstanceMonitoring.getDefaultStringValue()));

        //enable-collection-monitoring
        PropertyDefinition enableCollectionMonitoring = new PropertyDefinition();
        enableCollectionMonitoring.setName(ENABLE_COLLECTION_MONITORING);
        // Of the three switches in this builder, only this description says a restart is required,
        // and it ties the feature to JVM 1.6 or later.
        enableCollectionMonitoring.setDescription("Enables / Disables Collection monitoring feature on this node. Feature available only on JVMs versions 1.6 upwards and requires restart.");
        enableCollectionMonitoring.setType(PropertyType.BOOLEAN);
        enableCollectionMonitoring.setDefaultStringValue(Boolean.FALSE.toString());
        properties.add(new Property(enableCollectionMonitoring, enableCollectionMonitoring.getDefaultStringValue()));

        PropertyDefinition minimumSizeForEvaluationMb = new PropertyDefinition();
        minimumSizeForEvaluationMb.setName(MINIMUM_SIZE_FOR_EVALUATION_MB);
        // The description concatenates MINIMUM_AGE_FOR_EVALUATION_IN_MINUTES, so the text reads
        // "...property [minimum-age-for-evaluation-in-minutes]..." and follows any change to that
        // key.
        minimumSizeForEvaluationMb.setDescription("Minimum initial size in mega bytes for a collection to qualify to show up in Automatic Leak Detection tab. The collection must also " +
                "survive for the period specified in property [" + MINIMUM_AGE_FOR_EVALUATION_IN_MINUTES + "]. Default value is 5 MB. ");
        minimumSizeForEvaluationMb.setType(PropertyType.INTEGER);
        // Integer values are still given as strings. The default of "5" means 5 MB according to
        // the description, and the lower bound of "1" allows 1 MB at the least; no upper bound is
        // set, so none is recorded.
        minimumSizeForEvaluationMb.setDefaultStringValue("5");
        minimumSizeForEvaluationMb.setLowerNumericBound("1");
        properties.add(new Property(minimumSizeForEvaluationMb, minimumSizeForEvaluationMb.getDefaultStringValue()));

        PropertyDefinition minimumAgeForEvaluationInMinutes = new PropertyDefinition();
        minimumAgeForEvaluationInMinutes.setName(MINIMUM_AGE_FOR_EVALUATION_IN_MINUTES);
        minimumAgeForEvaluationInMinutes.setDescription("Minimum age of the collection in minutes to qualify the collection as a Automatic Leak Detection candidate. The property takes effect after node restart.");
        minimumAgeForEvaluationInMinutes.setType(PropertyType.INTEGER);
        // Default 30 minutes against a lower bound of 5. No upper bound is set, so only the
        // minimum age is constrained.
        minimumAgeForEvaluationInMinutes.setDefaultStringValue("30");
        minimumAgeForEvaluationInMinutes.setLowerNumericBound("5");
        properties.add(new Property(minimumAgeForEvaluationInMinutes, minimumAgeForEvaluationInMinutes.getDefaultStringValue()));

        PropertyDefinition collectionCapturePeriodInMinutes = new PropertyDefinition();
        collectionCapturePeriodInMinutes.setName(COLLECTION_CAPTURE_PERIOD_IN_MINUTES);
        collectionCapturePeriodInMinutes.setDescription("Total interval in minutes since server restart for which collections will be captured for leak evaluation. The property takes effect only after the node restart.");
        collectionCapturePeriodInMinutes.setType(PropertyType.INTEGER);
        // Like the minimum age, the capture period defaults to 30 minutes with a lower bound of 5,
        // so both leak evaluation windows start out the same length.
        collectionCapturePeriodInMinutes.setDefaultStringValue("30");
        collectionCapturePeriodInMinutes.setLowerNumericBound("5");
        properties.add(new Property(collectionCapturePeriodInMinutes, collectionCapturePeriodInMinutes.getDefaultStringValue()));
        
        PropertyDefinition leakDiagnosticIntervalInMinutes = new PropertyDefinition();
        leakDiagnosticIntervalInMinutes.setName(LEAK_DIAGNOSTIC_INTERVAL_IN_MINUTES);
        leakDiagnosticIntervalInMinutes.setDescription("Interval at which diagnostic data (content summary and activity trace) will be captured for leaking collections");
        leakDiagnosticIntervalInMinutes.setType(PropertyType.INTEGER);
        // Default 30 minutes with a lower bound of "2", the smallest minimum among the interval
        // settings in this builder; the description gives no unit, but the key name says minutes.
        leakDiagnosticIntervalInMinutes.setDefaultStringValue("30");
        leakDiagnosticIntervalInMinutes.setLowerNumericBound("2");
        properties.add(new Property(leakDiagnosticIntervalInMinutes, leakDiagnosticIntervalInMinutes.getDefaultStringValue()));
    }

    /**
     * Appends ten diagnostics entries to the given list: a memory monitoring switch and interval,
     * five comma-separated STRING lists that say what to monitor or log, an object logging switch,
     * and a call tracer switch with its method list. Both boolean switches default to false, and
     * every STRING entry defaults to the empty string.
     */
    private static void addDiagnosticsServiceProperties(List<Property> properties) {

        //Enable Memory Monitoring
        PropertyDefinition memoryMonitoringEnable = new PropertyDefinition();
        memoryMonitoringEnable.setName(MEMORY_MONITORING_ENABLE);
        memoryMonitoringEnable.setDescription("Enables Memory monitoring feature on this node. This flag can be used for global enable / disable of the feature.");
        memoryMonitoringEnable.setType(PropertyType.BOOLEAN);
        memoryMonitoringEnable.setDefaultStringValue(Boolean.FALSE.toString());
        // The description calls this the global switch for memory monitoring; the lists that
        // follow say what to monitor once it is on.
        properties.add(new Property(memoryMonitoringEnable, memoryMonitoringEnable.getDefaultStringValue()));

        PropertyDefinition memoryMonitoringIntervalInMinutes = new PropertyDefinition();
        memoryMonitoringIntervalInMinutes.setName(MEMORY_MONITORING_INTERVAL_IN_MINUTES);
        memoryMonitoringIntervalInMinutes.setDescription("Interval in minutes at which monitored object's size will be calculated and reported. ");
        memoryMonitoringIntervalInMinutes.setType(PropertyType.INTEGER);
        // Default 10 minutes, lower bound "1", no upper bound.
        memoryMonitoringIntervalInMinutes.setDefaultStringValue("10");
        memoryMonitoringIntervalInMinutes.setLowerNumericBound("1");
        properties.add(new Property(memoryMonitoringIntervalInMinutes, memoryMonitoringIntervalInMinutes.getDefaultStringValue()));
        
        PropertyDefinition memoryMonitorMethods = new PropertyDefinition();
        memoryMonitorMethods.setName(MEMORY_MONITOR_METHODS);
        // The description splices in the keys MEMORY_MONITOR_CLASS_FILTER and
        // MEMORY_MONITOR_STATIC_FIELDS, pointing readers to the filter and the static field list;
        // entries use the Class#method form shown in its example.
        memoryMonitorMethods.setDescription("Comma separated list of object accessor methods, whose return value needs to be monitored, typically static methods or singleton accessor methods,\n" +
                "e.g. com.Foo.MyCache#getMyCache, com.Foo.AnotherCache#getAnotherCache. New definitions can be added, exiting ones can be removed without needing to restart " +
                "If the return value is implementation of an interface, then all classes implementing the interface will be identified as candidate for memory server JVM " +
                "for JVM Versions 1.6 or higher. The class objects identified from return value can be filtered by adding class names to  '" + MEMORY_MONITOR_CLASS_FILTER + "' " +
                "property. Refer to the property description below. Static fields are not included in size computation. Use '" + MEMORY_MONITOR_STATIC_FIELDS + "' to track static objects");
        memoryMonitorMethods.setType(PropertyType.STRING);
        // An empty string stands for an empty list, so by default no accessor methods are named.
        memoryMonitorMethods.setDefaultStringValue("");
        properties.add(new Property(memoryMonitorMethods, memoryMonitorMethods.getDefaultStringValue()));

        PropertyDefinition memoryMonitorClassFilter = new PropertyDefinition();
        memoryMonitorClassFilter.setName(MEMORY_MONITOR_CLASS_FILTER);
        // This description splices in MEMORY_MONITOR_METHODS, so the method list and this filter
        // refer to each other by key.
        memoryMonitorClassFilter.setDescription("A comma separated list of fully qualified class names to filter the list of classes that needs to be monitored based on the return " +
                "value of '" + MEMORY_MONITOR_METHODS + "', e.g. If the defined method returns 20 different implementations of an ICache interface but only two implementations of ICache " +
                "needs to be monitored then set the fully qualified class names 'com.foo.ACache, com.foo.BCache' You may add or remove new class names without needing to restart server JVM");
        memoryMonitorClassFilter.setType(PropertyType.STRING);
        memoryMonitorClassFilter.setDefaultStringValue("");
        properties.add(new Property(memoryMonitorClassFilter, memoryMonitorClassFilter.getDefaultStringValue()));
        
        PropertyDefinition memoryMonitorStaticFields = new PropertyDefinition();
        memoryMonitorStaticFields.setName(MEMORY_MONITOR_STATIC_FIELDS);
        // Entries use the Class#field form, matching the Class#method form of
        // memory-monitor-methods.
        memoryMonitorStaticFields.setDescription("Comma separated list of fully qualified class name and static field name(s) that needs to be monitored, e.g. " +
                "com.Foo.MyCache#myHashMap, com.Foo.AnotherCache#myOtherHashTable. New Fields can be added or removed without server JVM restart.");
        memoryMonitorStaticFields.setType(PropertyType.STRING);
        memoryMonitorStaticFields.setDefaultStringValue("");
        properties.add(new Property(memoryMonitorStaticFields, memoryMonitorStaticFields.getDefaultStringValue()));
        
        PropertyDefinition memoryMonitorClasses = new PropertyDefinition();
        memoryMonitorClasses.setName(MEMORY_MONITOR_CLASSES);
        // Unlike the method and static field lists, this description limits adding class names to
        // JDK 1.6 and upwards.
        memoryMonitorClasses.setDescription("A comma seprate list of fully qualified class names. All instances of these class objects will be monitored, e.g. com.Foo.MyCache, com.Foo.AnotherCache. " +
                "New class names can be added only in servers running JDK 1.6 and upwards.");
        memoryMonitorClasses.setType(PropertyType.STRING);
        memoryMonitorClasses.setDefaultStringValue("");
        properties.add(new Property(memoryMonitorClasses, memoryMonitorClasses.getDefaultStringValue()));

        PropertyDefinition memoryMonitorEnableObjectLogging = new PropertyDefinition();
        memoryMonitorEnableObjectLogging.setName(MEMORY_MONITOR_ENABLE_OBJECT_LOGGING);
        // The description caps logging at 20 maps per object; that limit is only text here and is
        // not set as a bound.
        memoryMonitorEnableObjectLogging.setDescription("Enable logging of objects being monitored. Map<> objects contained in each of the object (upto 20 maps / object) " +
                "will be logged in a file named by the object name in the agent logs directory. ");
        memoryMonitorEnableObjectLogging.setType(PropertyType.BOOLEAN);
        memoryMonitorEnableObjectLogging.setDefaultStringValue(Boolean.FALSE.toString());
        properties.add(new Property(memoryMonitorEnableObjectLogging, memoryMonitorEnableObjectLogging.getDefaultStringValue()));

        PropertyDefinition memoryMonitorObjectsToLog = new PropertyDefinition();
        memoryMonitorObjectsToLog.setName(MEMORY_MONITOR_OBJECTS_TO_LOG);
        // The names in this list are compared with object names as shown in the metric browser,
        // according to the description; the default empty string lists none.
        memoryMonitorObjectsToLog.setDescription("A comma separated list of object names (as shown in metric browser) that needs to be monitored. ");
        memoryMonitorObjectsToLog.setType(PropertyType.STRING);
        memoryMonitorObjectsToLog.setDefaultStringValue("");
        properties.add(new Property(memoryMonitorObjectsToLog, memoryMonitorObjectsToLog.getDefaultStringValue()));

        //Call Tracer Enable
        PropertyDefinition callTracerEnable = new PropertyDefinition();
        callTracerEnable.setName(CALL_TRACER_ENABLE);
        callTracerEnable.setDescription("Enable or disable call tracer feature. This feature enables tracing calls to specific class and methods, doesn't need a JVM restart to take effect");
        callTracerEnable.setType(PropertyType.BOOLEAN);
        // Defaults to false, so the method list below has no effect until this is turned on, as
        // its own description says.
        callTracerEnable.setDefaultStringValue(Boolean.FALSE.toString());
        properties.add(new Property(callTracerEnable, callTracerEnable.getDefaultStringValue()));
        
        PropertyDefinition callTracerMethods = new PropertyDefinition();
        callTracerMethods.setName(CALL_TRACER_METHODS);
        // The description names call-tracer-enable as a literal string instead of splicing in
        // CALL_TRACER_ENABLE, so renaming that key would not update this text.
        callTracerMethods.setDescription("Comma separated list of fully qualified class name and method name(s) whose caller needs to be traced, e.g. com.Foo.MyCache#getMyCache, " +
                "com.Foo.AnotherCache#getAnotherCache. New definitions can be added without the need for JVM restart for JVMs 1.6 upwards. Traces are sent every minute as an APPLICATION_INFO " +
                "event viewable on Event viewer. Data will be collected as long as 'call-tracer-enable' is set to true. It is recommended to set call-tracer-enable to false or delete " +
                "the call-trace methods after necessary data is obtained.");
        callTracerMethods.setType(PropertyType.STRING);
        callTracerMethods.setDefaultStringValue("");
        properties.add(new Property(callTracerMethods, callTracerMethods.getDefaultStringValue()));

    }


    /**
     * Appends two STRING entries for the minor and major garbage collection bean keys, both with
     * empty defaults.
     */
    private static void addJMXServiceProperties(List<Property> properties) {

     PropertyDefinition jmxGcMinorCollectionBean = new PropertyDefinition();
jmxGcMinorCollectionBean.setName(JMX_GC_MINOR_COLLECTION_BEAN);
// This description is a short fixed phrase; it carries no example or format for the bean value.
jmxGcMinorCollectionBean.setDescription("set the jmx ");
jmxGcMinorCollectionBean.setType(PropertyType.STRING);
jmxGcMinorCollectionBean.setDefaultStringValue("");
properties.add(new Property(jmxGcMinorCollectionBean, jmxGcMinorCollectionBean.getDefaultStringValue()));

// Only the name, type and default are set for the major collection bean before it is appended.
PropertyDefinition jmxGcMajorCollectionBean = new PropertyDefinition();
jmxGcMajorCollectionBean.setName(JMX_GC_MAJOR_COLLECTION_BEAN);
jmxGcMajorCollectionBean.setType(PropertyType.STRING);
jmxGcMajorCollectionBean.setDefaultStringValue("");
properties.add(new Property(jmxGcMajorCollectionBean, jmxGcMajorCollectionBean.getDefaultStringValue()));

}

    /**
     * Appends 28 transaction monitoring entries, the largest group: correlation switches, raw SQL
     * capture, JDBC implementation class lists, per-type exit call exclusions, limits on business
     * transactions and slow request detection, timeouts for threads and transactions created
     * through the API, HTTP error reporting, message latency, async demarcation, detection and
     * logging switches, and REST naming settings.
     */
    private static void addTransactionMonitoringServiceProperties(List<Property> properties) {

        //Transaction Correlation
        PropertyDefinition enableTransactionCorrelation = new PropertyDefinition();
        enableTransactionCorrelation.setName(ENABLE_TRANSACTION_CORRELATION);
        enableTransactionCorrelation.setDescription("Disable/enable transaction correlation, default value is true, doesn't require restart");
        enableTransactionCorrelation.setType(PropertyType.BOOLEAN);
        // One of four boolean properties in this builder that default to true; the other three are
        // collect-user-data-sync, enable-default-http-error-code-reporter and capture-error-urls.
        enableTransactionCorrelation.setDefaultStringValue(Boolean.TRUE.toString());
        properties.add(new Property(enableTransactionCorrelation, enableTransactionCorrelation.getDefaultStringValue()));

        //SOAP Header Correlation
        PropertyDefinition enableSoapHeaderCorrelation = new PropertyDefinition();
        enableSoapHeaderCorrelation.setName(ENABLE_SOAP_HEADER_CORRELATION);
        enableSoapHeaderCorrelation.setDescription("Disable/enable web service transaction correlation, default value is false, doesn't require restart");
        enableSoapHeaderCorrelation.setType(PropertyType.BOOLEAN);
        // Defaults to false, while the general transaction correlation switch above defaults to
        // true.
        enableSoapHeaderCorrelation.setDefaultStringValue(Boolean.FALSE.toString());
        properties.add(new Property(enableSoapHeaderCorrelation, enableSoapHeaderCorrelation.getDefaultStringValue()));



        //Collect user data synchronously
        PropertyDefinition collectUserDataSync = new PropertyDefinition();
        collectUserDataSync.setName(COLLECT_USER_DATA_SYNC);
        collectUserDataSync.setDescription("Collect user data from diagnostic pojo data collectors synchronously,  default value is true, doesn't require restart");
        collectUserDataSync.setType(PropertyType.BOOLEAN);
        collectUserDataSync.setDefaultStringValue(Boolean.TRUE.toString());
        properties.add(new Property(collectUserDataSync, collectUserDataSync.getDefaultStringValue()));

        PropertyDefinition captureRawSql = new PropertyDefinition();
        captureRawSql.setName(CAPTURE_RAW_SQL);
        captureRawSql.setDescription("Capture Raw SQLs for this node. eg. select * from user where ssn = '123-123-1234'");
        // A literal "false" is used here instead of Boolean.FALSE.toString(); both give the same
        // string. The default is set before the type, and since both setters run before the add
        // the Property still gets this default.
        captureRawSql.setDefaultStringValue("false");
        captureRawSql.setType(PropertyType.BOOLEAN);
        properties.add(new Property(captureRawSql, captureRawSql.getDefaultStringValue()));

        //jdbc statement types
        PropertyDefinition jdbcStatements = new PropertyDefinition();
        // The four JDBC entries share one shape: STRING type, empty default, and a description
        // naming the java.sql interface whose implementation classes are listed.
        jdbcStatements.setName(JDBC_STATEMENTS);
        jdbcStatements.setDescription("Implementation classes of the java.sql.Statement interface");
        jdbcStatements.setDefaultStringValue("");
        jdbcStatements.setType(PropertyType.STRING);
        properties.add(new Property(jdbcStatements, jdbcStatements.getDefaultStringValue()));

        //jdbc connection types
        PropertyDefinition jdbcConnections = new PropertyDefinition();
        jdbcConnections.setName(JDBC_CONNECTIONS);
        jdbcConnections.setDescription("Implementation classes of the java.sql.Connection interface");
        jdbcConnections.setType(PropertyType.STRING);
        jdbcConnections.setDefaultStringValue("");
        properties.add(new Property(jdbcConnections, jdbcConnections.getDefaultStringValue()));

        //jdbc statement types
        PropertyDefinition jdbcPreparedStatements = new PropertyDefinition();
        // The comment above says statement types, repeated from the first block; the key here is
        // the prepared statement list.
        jdbcPreparedStatements.setName(JDBC_PREPARED_STATEMENTS);
        jdbcPreparedStatements.setDescription("Implementation classes of the java.sql.PreparedStatement interface");
        jdbcPreparedStatements.setType(PropertyType.STRING);
        jdbcPreparedStatements.setDefaultStringValue("");
        properties.add(new Property(jdbcPreparedStatements, jdbcPreparedStatements.getDefaultStringValue()));

        //jdbc statement types
        PropertyDefinition jdbcCallableStatements = new PropertyDefinition();
        jdbcCallableStatements.setName(JDBC_CALLABLE_STATEMENTS);
        jdbcCallableStatements.setDescription("Implementation classes of the java.sql.CallableStatement interface");
        jdbcCallableStatements.setType(PropertyType.STRING);
        jdbcCallableStatements.setDefaultStringValue("");
        properties.add(new Property(jdbcCallableStatements, jdbcCallableStatements.getDefaultStringValue()));

        PropertyDefinition disableExitCallMetricsFor = new PropertyDefinition();
        disableExitCallMetricsFor.setName(DISABLE_EXIT_CALL_METRICS_FOR);
        // The description's example types are JDBC, HTTP, JMS and WEB_SERVICE; an empty default
        // leaves all exit call metrics enabled.
        disableExitCallMetricsFor.setDescription("Disable exit call monitoring for a specific type i.e JDBC, HTTP, JMS, WEB_SERVICE. If set the average" +
                " data (calls /min, Avg response time for the specific exit call type will not  be collected."  +
                " However on a snapshot all details will be collected.  Set this if the app makes a large number of exit calls" +
        " per transaction and the avg metrics is not important. By default all exit call metrics are enabled.");
        disableExitCallMetricsFor.setDefaultStringValue("");
        disableExitCallMetricsFor.setType(PropertyType.STRING);
        properties.add(new Property(disableExitCallMetricsFor, disableExitCallMetricsFor.getDefaultStringValue()));

        PropertyDefinition disableExitCallCorrelationFor = new PropertyDefinition();
        disableExitCallCorrelationFor.setName(DISABLE_EXIT_CALL_CORRELATION);
        // Its example types are HTTP, JMS and RMI, a different set from the metrics exclusion
        // above; an empty default leaves all exit call correlation enabled.
        disableExitCallCorrelationFor.setDescription("Disable exit call correlation for a specific type i.e HTTP, JMS, RMI. By default all exit call correlation are enabled.");
        disableExitCallCorrelationFor.setDefaultStringValue("");
        disableExitCallCorrelationFor.setType(PropertyType.STRING);
        properties.add(new Property(disableExitCallCorrelationFor, disableExitCallCorrelationFor.getDefaultStringValue()));

        PropertyDefinition disableCustomExitPointsFor = new PropertyDefinition();
        disableCustomExitPointsFor.setName(DISABLE_CUSTOM_EXIT_POINTS_FOR);
        // The description gives the types as a comma-separated list; the default empty string
        // disables none of them.
        disableCustomExitPointsFor.setDescription("Disable Out of the box custom exit points by specifying the type here, e.g. ehcache " +
                "For multiple, use a comma separated list from the following SAP,Mail,LDAP,MongoDB");
        disableCustomExitPointsFor.setType(PropertyType.STRING);
        disableCustomExitPointsFor.setDefaultStringValue("");
        properties.add(new Property(disableCustomExitPointsFor, disableCustomExitPointsFor.getDefaultStringValue()));

        PropertyDefinition maxBusinessTransactions = new PropertyDefinition();
        maxBusinessTransactions.setName(MAX_BUSINESS_TRANSACTIONS);
        maxBusinessTransactions.setDescription("Number of business transactions discovered once an agent is started. This is done to prevent business transaction metric " +
                "explosion as an unsuitable discovery scheme can potentially produce thousands of transactions, Default value is 50.");
        maxBusinessTransactions.setType(PropertyType.INTEGER);
        // Default 50, with an upper bound of "300" and no lower bound, so only the maximum is
        // constrained.
        maxBusinessTransactions.setDefaultStringValue("50");
        maxBusinessTransactions.setUpperNumericBound("300");
        properties.add(new Property(maxBusinessTransactions, maxBusinessTransactions.getDefaultStringValue()));

        PropertyDefinition minLoadPerMinuteDiagnosticSessionTrigger = new PropertyDefinition();
        minLoadPerMinuteDiagnosticSessionTrigger.setName(MIN_LOAD_PER_MINUTE_DIAGNOSTIC_SESSION_TRIGGER);
        minLoadPerMinuteDiagnosticSessionTrigger.setDescription("Number of requests per Business Transaction to evaluate before triggering a diagnostic session. This is to prevent diagnostic " +
                "sessions when there is not enough load. ");
        minLoadPerMinuteDiagnosticSessionTrigger.setType(PropertyType.INTEGER);
        // Default 10, with no bounds set on either side.
        minLoadPerMinuteDiagnosticSessionTrigger.setDefaultStringValue("10");
        properties.add(new Property(minLoadPerMinuteDiagnosticSessionTrigger, minLoadPerMinuteDiagnosticSessionTrigger.getDefaultStringValue()));

        PropertyDefinition slowRequestThreshold = new PropertyDefinition();
        slowRequestThreshold.setName(SLOW_REQUEST_THRESHOLD);
        slowRequestThreshold.setType(PropertyType.INTEGER);
        // SLOW_REQUEST_DEVIATION is spliced into the description through the class name, so it
        // resolves to the same constant. A request counts as slow only when it passes this
        // threshold and also deviates from the average by more than that property's value.
        slowRequestThreshold.setDescription("In flight requests taking more time than this threshold (in ms) and with a deviation greater than '" + ApplicationComponentNodeProperties.SLOW_REQUEST_DEVIATION + "' " +
                "from the current average response time will be monitored to capture hotspots. ");
        // Default 500 ms, within bounds 0 to 3600. The upper bound of 3600 is below many real
        // response times in milliseconds, but it is the value recorded for this key.
        slowRequestThreshold.setDefaultStringValue("500");
        slowRequestThreshold.setLowerNumericBound("0");
        slowRequestThreshold.setUpperNumericBound("3600");
        properties.add(new Property(slowRequestThreshold, slowRequestThreshold.getDefaultStringValue()));

        PropertyDefinition slowRequestMonitorInterval = new PropertyDefinition();
        slowRequestMonitorInterval.setName(SLOW_REQUEST_MONITOR_INTERVAL);
        slowRequestMonitorInterval.setType(PropertyType.INTEGER);
        slowRequestMonitorInterval.setDescription("In flight requests are checked for slowness in intervals (in ms) specified by this property.");
        // Default 100 ms between checks, bounds 0 to 3600, the same range as the threshold above.
        slowRequestMonitorInterval.setDefaultStringValue("100");
        slowRequestMonitorInterval.setLowerNumericBound("0");
        slowRequestMonitorInterval.setUpperNumericBound("3600");
        properties.add(new Property(slowRequestMonitorInterval, slowRequestMonitorInterval.getDefaultStringValue()));

        PropertyDefinition slowRequestDeviation = new PropertyDefinition();
        slowRequestDeviation.setName(SLOW_REQUEST_DEVIATION);
        slowRequestDeviation.setType(PropertyType.INTEGER);
        slowRequestDeviation.setDescription("Value (in ms) for the deviation from the current average response time, used for evaluation of slow inflight transactions. Also see '" + ApplicationComponentNodeProperties.SLOW_REQUEST_THRESHOLD + "' " +
                "property for more details.");
        // Default 200 ms, bounds 10 to 3600. With the defaults, a request in flight for 600 ms
        // passes the 500 ms threshold, and it is flagged only if it also exceeds the current
        // average by more than 200 ms.
        slowRequestDeviation.setDefaultStringValue("200");
        slowRequestDeviation.setLowerNumericBound("10");
        slowRequestDeviation.setUpperNumericBound("3600");
        properties.add(new Property(slowRequestDeviation, slowRequestDeviation.getDefaultStringValue()));

        PropertyDefinition apiTransactionTimeoutInSeconds = new PropertyDefinition();
        apiTransactionTimeoutInSeconds.setName(API_TRANSACTION_TIMEOUT_IN_SECONDS);
        apiTransactionTimeoutInSeconds.setType(PropertyType.INTEGER);
        apiTransactionTimeoutInSeconds.setDescription("Timeout value in seconds for global transactions initiated by appdynamics api. The endTransaction api  will be invoked after the specified timeout period. Default value is 15 seconds");
        // Default "300", within bounds 1 to 3600, so the timeout can be set from one second to one
        // hour.
        apiTransactionTimeoutInSeconds.setDefaultStringValue("300");
        apiTransactionTimeoutInSeconds.setLowerNumericBound("1");
        apiTransactionTimeoutInSeconds.setUpperNumericBound("3600");
        properties.add(new Property(apiTransactionTimeoutInSeconds, apiTransactionTimeoutInSeconds.getDefaultStringValue()));

        PropertyDefinition apiThreadActivityTimeoutInSeconds = new PropertyDefinition();
        apiThreadActivityTimeoutInSeconds.setName(API_THREAD_ACTIVITY_TIMEOUT_IN_SECONDS);
        apiThreadActivityTimeoutInSeconds.setType(PropertyType.INTEGER);
        apiThreadActivityTimeoutInSeconds.setDescription("Timeout value in seconds for threads participating in a global transaction added by appdynamics api.  The " +
                "removeCurrentThread api will be invoked after the specified timeout period. Default value is 10 seconds");
        // Default "300", with the same 1 to 3600 bounds as the transaction timeout above.
        apiThreadActivityTimeoutInSeconds.setDefaultStringValue("300");
        apiThreadActivityTimeoutInSeconds.setLowerNumericBound("1");
        apiThreadActivityTimeoutInSeconds.setUpperNumericBound("3600");
        properties.add(new Property(apiThreadActivityTimeoutInSeconds, apiThreadActivityTimeoutInSeconds.getDefaultStringValue()));

        PropertyDefinition enableDefaultHttpErrorCodeReporter = new PropertyDefinition();
        enableDefaultHttpErrorCodeReporter.setName(ENABLE_DEFAULT_HTTP_ERROR_CODES);
        // The description gives the range of error codes reported as 400 to 505; the code itself
        // sets only the boolean default of true.
        enableDefaultHttpErrorCodeReporter.setDescription("Disable/enable automatic HTTP error code reporting for error codes between 400 - 505, default TRUE.");
        enableDefaultHttpErrorCodeReporter.setType(PropertyType.BOOLEAN);
        enableDefaultHttpErrorCodeReporter.setDefaultStringValue(Boolean.TRUE.toString());
        properties.add(new Property(enableDefaultHttpErrorCodeReporter, enableDefaultHttpErrorCodeReporter.getDefaultStringValue()));

        PropertyDefinition captureErrorUrls = new PropertyDefinition();
        captureErrorUrls.setName(CAPTURE_ERROR_URLS);
        captureErrorUrls.setDescription("Disable/enable capturing the URLs causing HTTP errors. The URLs are reported as ERROR events every 15 minutes, viewable through Event Viewer. Default TRUE. " +
                "JVM needs restart if re-transformation is not supported for the JVM version. ");
        captureErrorUrls.setType(PropertyType.BOOLEAN);
        captureErrorUrls.setDefaultStringValue(Boolean.TRUE.toString());
        properties.add(new Property(captureErrorUrls, captureErrorUrls.getDefaultStringValue()));

        PropertyDefinition endToEndMessageLatencyThresholdMillis = new PropertyDefinition();
        endToEndMessageLatencyThresholdMillis.setName(END_TO_END_MESSAGE_LATENCY_THRESHOLD_MS);
        endToEndMessageLatencyThresholdMillis.setDescription("Enable end to end message latency monitoring for distributed asynchronouse systems " +
                "by setting up a threshold any message taking more than the threshold is viewable through Event Viewer." );
        endToEndMessageLatencyThresholdMillis.setType(PropertyType.INTEGER);
        // A default of 0 sits at the lower bound. The upper bound of "36000" is ten times the 3600
        // used by the other millisecond bounds in this builder.
        endToEndMessageLatencyThresholdMillis.setDefaultStringValue("0");
        endToEndMessageLatencyThresholdMillis.setLowerNumericBound("0");
        endToEndMessageLatencyThresholdMillis.setUpperNumericBound("36000");
        properties.add(new Property(endToEndMessageLatencyThresholdMillis, endToEndMessageLatencyThresholdMillis.getDefaultStringValue()));

        PropertyDefinition asyncTransactionDemarcator = new PropertyDefinition();
        asyncTransactionDemarcator.setName(ASYNC_TRANSACTION_DEMARCATOR);
        asyncTransactionDemarcator.setDescription("This Class Name/method name combination marks the end of an async distributed transaction \n" +
                "Use the format ClassName/Method Name e.g. foo/bar where foo is class name and bar is method name");
        asyncTransactionDemarcator.setType(PropertyType.STRING);
        asyncTransactionDemarcator.setDefaultStringValue("");
        properties.add(new Property(asyncTransactionDemarcator, asyncTransactionDemarcator.getDefaultStringValue()));


        PropertyDefinition downstreamTxDetectionEnabled = new PropertyDefinition();
        downstreamTxDetectionEnabled.setName(DOWNSTREAM_TX_DETECTION_ENABLED);
        // The description continues across three concatenated literals, and the second literal
        // ends without a trailing space.
        downstreamTxDetectionEnabled.setDescription("If the agent cannot reach the controller for a prolonged period, it turns off most services, and notifies the continuing tiers that upstream transaction was detected and is not being monitored." +
                " Defaults to false." +
                "Set this to true if you wish the continuing tiers to detect thier own transactions in the event of network failure on the upstream tiers.");

        downstreamTxDetectionEnabled.setType(PropertyType.BOOLEAN);
        downstreamTxDetectionEnabled.setDefaultStringValue(Boolean.FALSE.toString());
        properties.add(new Property(downstreamTxDetectionEnabled, downstreamTxDetectionEnabled.getDefaultStringValue()));

        PropertyDefinition findEntryPoints = new PropertyDefinition();
        findEntryPoints.setName(FIND_ENTRY_POINTS);
        findEntryPoints.setDescription("When there is a chance that not all traffic/no traffic is being detected as business transactions," +
                " turn this flag on to log all potential entry points that are hitting instrumented exit points or loggers to the " +
                "BusinessTransactions log file.");

        findEntryPoints.setType(PropertyType.BOOLEAN);
        // Defaults to false, so potential entry points are logged only after this is turned on.
        findEntryPoints.setDefaultStringValue(Boolean.FALSE.toString());
        properties.add(new Property(findEntryPoints, findEntryPoints.getDefaultStringValue()));

        PropertyDefinition logRequestPayload = new PropertyDefinition();
        logRequestPayload.setName(LOG_REQUEST_PAYLOAD);
        logRequestPayload.setDescription("Turn this on to log request payload(HTTP parameters/cookies/session keys etc) as part of a request snapshot. ");


        logRequestPayload.setType(PropertyType.BOOLEAN);
        // Defaults to false, so request payload logging is turned off until set.
        logRequestPayload.setDefaultStringValue(Boolean.FALSE.toString());
        properties.add(new Property(logRequestPayload, logRequestPayload.getDefaultStringValue()));
        
        PropertyDefinition restTransactionNaming = new PropertyDefinition();
        restTransactionNaming.setName(REST_TRANSACTION_NAMING);
        restTransactionNaming.setDescription("Controls how JAX-RS transactions are named. Does not need a restart ");
        // The default is a naming template built from the class annotation, the method annotation
        // and the HTTP method.
        restTransactionNaming.setDefaultStringValue("{class-annotation}/{method-annotation}.{http-method}");
        restTransactionNaming.setType(PropertyType.STRING);
        properties.add(new Property(restTransactionNaming, restTransactionNaming.getDefaultStringValue()));

        PropertyDefinition restUriSegmentScheme = new PropertyDefinition();
        restUriSegmentScheme.setName(REST_URI_SEGMENT_SCHEME);
        restUriSegmentScheme.setDescription("Segment scheme to process the URI of JAX-RS transactions. Does not need a restart ");
        // The default scheme name first-n-segments works with rest-num-segments below, whose
        // default is "2".
        restUriSegmentScheme.setDefaultStringValue("first-n-segments");
        restUriSegmentScheme.setType(PropertyType.STRING);
        properties.add(new Property(restUriSegmentScheme, restUriSegmentScheme.getDefaultStringValue()));

        PropertyDefinition restNumSegments = new PropertyDefinition();
        restNumSegments.setName(REST_NUM_SEGMENTS);
        restNumSegments.setDescription("Number of segments to be used by rest-uri-segment-scheme. Does not need a restart ");
        // Default "2", read by the first-n-segments scheme above, according to the description.
        restNumSegments.setDefaultStringValue("2");
        restNumSegments.setType(PropertyType.STRING);
        properties.add(new Property(restNumSegments, restNumSegments.getDefaultStringValue()));
    }

    /**
     * Appends nine snapshot and call graph entries: startup and on-demand snapshot switches, a
     * fixed call graph granularity, package show and hide lists, three JDBC capture limits and the
     * adaptive granularity switch. Both snapshot switches and the adaptive switch default to
     * false.
     */
    private static void addSnapshotServiceProperties(List<Property> properties) {

        //enable-startup-snapshot policy
        PropertyDefinition enableStartupSnapshotPolicy = new PropertyDefinition();
        enableStartupSnapshotPolicy.setName(ENABLE_STARTUP_SNAPSHOT_POLICY);
        // The two description literals join without a space, so the text reads "forall
        // invocations"; the two-minute window is text only.
        enableStartupSnapshotPolicy.setDescription("Disable/enable the policy for startup request snapshots which will mean snapshots will be collected for all BTs for" +
                "all invocations for the first 2 minutes of an application server start. Default value is false.");
        enableStartupSnapshotPolicy.setType(PropertyType.BOOLEAN);
        enableStartupSnapshotPolicy.setDefaultStringValue(Boolean.FALSE.toString());
        properties.add(new Property(enableStartupSnapshotPolicy, enableStartupSnapshotPolicy.getDefaultStringValue()));


        PropertyDefinition onDemandSnapshots = new PropertyDefinition();
        onDemandSnapshots.setName(ON_DEMAND_SNAPSHOTS);
        onDemandSnapshots.setDescription("Collect snapshots for all business transactions executed in this node. Default value is false. Does not need a restart.");
        onDemandSnapshots.setType(PropertyType.BOOLEAN);
        // Defaults to false, so snapshots are not collected for every business transaction until
        // this is set.
        onDemandSnapshots.setDefaultStringValue(Boolean.FALSE.toString());
        properties.add(new Property(onDemandSnapshots, onDemandSnapshots.getDefaultStringValue()));

        PropertyDefinition callgraphGranularityInMs = new PropertyDefinition();
        callgraphGranularityInMs.setName(CALLGRAPH_GRANULARITY_IN_MS);
        // ADAPTIVE_CALLGRAPH_GRANULARITY is spliced in, tying this value to the adaptive switch
        // added at the end of this method; the description says this value is ignored when that
        // switch is true.
        callgraphGranularityInMs.setDescription("Granularity for call graphs only for this node. The global configuration will be ignored if this is used. " +
                "The value is ignored if '" + ADAPTIVE_CALLGRAPH_GRANULARITY +"' is set to true. " +
                "A value of zero (default) implies the global configuration (from Configuration --> Callgraph Settings) will be used. Does not need a restart");
        callgraphGranularityInMs.setType(PropertyType.INTEGER);
        // "0" is both the default and the lower bound; per the description, zero falls back to the
        // global call graph configuration.
        callgraphGranularityInMs.setDefaultStringValue("0");
        callgraphGranularityInMs.setLowerNumericBound("0");
        // String.valueOf(5000) gives "5000", so the range is 0 to 5000 ms, the same as writing the
        // literal.
        callgraphGranularityInMs.setUpperNumericBound(String.valueOf(5000));
        properties.add(new Property(callgraphGranularityInMs, callgraphGranularityInMs.getDefaultStringValue()));


        PropertyDefinition showPackages = new PropertyDefinition();
        showPackages.setName(SHOW_PACKAGES);
        showPackages.setDescription("Show these packages / class names in addition to the ones configured in the global callgraph configuration, for the callgraphs captured on this node. " +
                "Does not need a restart");
        // The show and hide package lists both default to the empty string, which leaves the
        // global call graph configuration unchanged.
        showPackages.setDefaultStringValue("");
        showPackages.setType(PropertyType.STRING);
        properties.add(new Property(showPackages, showPackages.getDefaultStringValue()));


        PropertyDefinition dontShowPackages = new PropertyDefinition();
        dontShowPackages.setName(DONT_SHOW_PACKAGES);
        dontShowPackages.setDescription("Do not show these packages / class names in addition " +
                "to the ones configured in the global callgraph configuration, for the callgraphs captured on this node. Does not need a restart");
        dontShowPackages.setDefaultStringValue("");
        dontShowPackages.setType(PropertyType.STRING);
        properties.add(new Property(dontShowPackages, dontShowPackages.getDefaultStringValue()));


        PropertyDefinition minDurationForJdbcCallInMs = new PropertyDefinition();
        minDurationForJdbcCallInMs.setName(MIN_DURATION_FOR_JDBC_CALL_IN_MS);
        minDurationForJdbcCallInMs.setDescription("JDBC call taking more time than the specified time (in milliseconds) will be captured in Callgraph. The quesry will continue to show up in request snapshot. " +
                "Setting this value too low (< 10ms) may affect application response times. Does not need a restart");
        minDurationForJdbcCallInMs.setType(PropertyType.INTEGER);
        // String.valueOf(10) gives "10", a 10 ms default with a lower bound of 0 and no upper
        // bound; the description warns that values under 10 ms may affect response times.
        minDurationForJdbcCallInMs.setDefaultStringValue(String.valueOf(10));
        minDurationForJdbcCallInMs.setLowerNumericBound("0");
        properties.add(new Property(minDurationForJdbcCallInMs, minDurationForJdbcCallInMs.getDefaultStringValue()));

        PropertyDefinition maxJdbcCallsPerCallgraph = new PropertyDefinition();
        maxJdbcCallsPerCallgraph.setName(MAX_JDBC_CALLS_PER_CALLGRAPH);
        // The description refers to 'min-duration-for-jdbc-callsample' as literal text, which is
        // not the key MIN_DURATION_FOR_JDBC_CALL_IN_MS holds.
        maxJdbcCallsPerCallgraph.setDescription("Maximum number of sql queries  that will be reported per callgraph. Note - Only queries taking more time than 'min-duration-for-jdbc-callsample' " +
                "wil be reported. Does not need a restart");
        maxJdbcCallsPerCallgraph.setType(PropertyType.INTEGER);
        // Default 100 queries, within bounds 1 to 1000.
        maxJdbcCallsPerCallgraph.setDefaultStringValue("100");
        maxJdbcCallsPerCallgraph.setLowerNumericBound("1");
        maxJdbcCallsPerCallgraph.setUpperNumericBound("1000");
        properties.add(new Property(maxJdbcCallsPerCallgraph, maxJdbcCallsPerCallgraph.getDefaultStringValue()));

        PropertyDefinition maxJdbcCallsPerSnapshot = new PropertyDefinition();
        maxJdbcCallsPerSnapshot.setName(MAX_JDBC_CALLS_PER_SNAPSHOT);
        maxJdbcCallsPerSnapshot.setDescription("Maximum number of unique sql queries that will be reported per snapshot. Does not need a restart");
        maxJdbcCallsPerSnapshot.setType(PropertyType.INTEGER);
        // Default 500 unique queries, within bounds 1 to 5000, five times the per-call-graph
        // default.
        maxJdbcCallsPerSnapshot.setDefaultStringValue("500");
        maxJdbcCallsPerSnapshot.setLowerNumericBound("1");
        maxJdbcCallsPerSnapshot.setUpperNumericBound("5000");
        properties.add(new Property(maxJdbcCallsPerSnapshot, maxJdbcCallsPerSnapshot.getDefaultStringValue()));

        PropertyDefinition adaptiveCallgraphGranularity = new PropertyDefinition();
        adaptiveCallgraphGranularity.setName(ADAPTIVE_CALLGRAPH_GRANULARITY);
        // The description lists the tiers: 10 ms up to 10 s average response time, 50 ms for 10 to
        // 60 s, 100 ms for 60 to 600 s and 200 ms above 600 s. For example, a 30 s average would
        // fall in the 50 ms tier. These tiers are text only.
        adaptiveCallgraphGranularity.setDescription("Callgraph granularity based on average response time for the business transaction in last 1 minute. The following distribution is used. " +
                 "Granularity of 10ms for avg response time of <= 10 seconds; 50 ms for 10 to 60 secs; 100 ms for 60 to 600 secs; 200ms for > 600 seconds");
        adaptiveCallgraphGranularity.setType(PropertyType.BOOLEAN);
        // Defaults to false, so by default the fixed granularity in callgraph-granularity-in-ms
        // applies.
        adaptiveCallgraphGranularity.setDefaultStringValue(Boolean.FALSE.toString());
        properties.add(new Property(adaptiveCallgraphGranularity, adaptiveCallgraphGranularity.getDefaultStringValue()));
    }

    /**
     * Appends the two BCI rule switches, JSON first and then XML; both default to true and, per
     * their descriptions, need a JVM restart. Because getDefaultAgentConfiguration calls this
     * builder first, these are the first two entries of the returned array.
     */
    private static void addBCIEngineServiceProperties(List<Property> properties) {

        //enable-json-bci-rules
        PropertyDefinition enableJsonBciRules = new PropertyDefinition();
        enableJsonBciRules.setName(ENABLE_JSON_BCI_RULES);
        // The description text begins with a leading space, which is kept in the stored
        // description.
        enableJsonBciRules.setDescription(" set this property to true to enable JSON Byte Code Instrumentation rules 'org.json.JSONObject'.'get/getString', default value is 'true', needs JVM restart. ");
        enableJsonBciRules.setType(PropertyType.BOOLEAN);
        enableJsonBciRules.setDefaultStringValue(Boolean.TRUE.toString());
        properties.add(new Property(enableJsonBciRules, enableJsonBciRules.getDefaultStringValue()));

        //Xml BCI Rules
        PropertyDefinition enableXmlBciRules = new PropertyDefinition();
        enableXmlBciRules.setName(ENABLE_XML_BCI_RULES);
        enableXmlBciRules.setDescription(" set this property to true to enable Java XML Binding and DOM Parser Byte Code Instrumentation rules, default value is 'true', needs JVM restart. ");
        enableXmlBciRules.setType(PropertyType.BOOLEAN);
        // Defaults to true like the JSON rules above, so both rule sets start out enabled.
        enableXmlBciRules.setDefaultStringValue(Boolean.TRUE.toString());
        properties.add(new Property(enableXmlBciRules, enableXmlBciRules.getDefaultStringValue()));
    }

    /**
     * Appends six kernel entries: the config poll interval, the agent disable switch, the REST
     * stats switch and its frequency, the interceptor stats switch and an interceptor call tracing
     * list. All three boolean switches default to false, and the two integer settings declare only
     * lower bounds.
     */
    private static void addKernelProperties(List<Property> properties) {

        PropertyDefinition configPollInterval = new PropertyDefinition();
        configPollInterval.setName(CONFIG_POLL_INTERVAL);
        configPollInterval.setDescription("Interval in seconds for the agent to poll for the new configuration from the controller. Needs a restart");
        configPollInterval.setType(PropertyType.INTEGER);
        // Default 60 seconds with a lower bound of 10 and no upper bound; the description says a
        // change needs a restart.
        configPollInterval.setDefaultStringValue("60");
        configPollInterval.setLowerNumericBound("10");
        properties.add(new Property(configPollInterval, configPollInterval.getDefaultStringValue()));

        PropertyDefinition disableAgent = new PropertyDefinition();
        disableAgent.setName(DISABLE_AGENT);
        disableAgent.setDescription("Stops the agent from monitoring the server. Does not need a restart");
        disableAgent.setType(PropertyType.BOOLEAN);
        // Defaults to false, so the agent keeps monitoring until this is set.
        disableAgent.setDefaultStringValue(Boolean.FALSE.toString());
        properties.add(new Property(disableAgent, disableAgent.getDefaultStringValue()));

        PropertyDefinition restStatsTrackingEnabled = new PropertyDefinition();
        restStatsTrackingEnabled.setName(REST_STATS_TRACKING_ENABLED);
        restStatsTrackingEnabled.setDescription("Timing stats for agent and controller rest communication. Does not need a restart");
        restStatsTrackingEnabled.setType(PropertyType.BOOLEAN);
        // Defaults to false; the frequency below matters only once this is enabled.
        restStatsTrackingEnabled.setDefaultStringValue(Boolean.FALSE.toString());
        properties.add(new Property(restStatsTrackingEnabled, restStatsTrackingEnabled.getDefaultStringValue()));

        PropertyDefinition restStatsTrackingFrequencyInSeconds = new PropertyDefinition();
        restStatsTrackingFrequencyInSeconds.setName(REST_STATS_TRACKING_FREQUENCY_IN_SECONDS);
        restStatsTrackingFrequencyInSeconds.setType(PropertyType.INTEGER);
        restStatsTrackingFrequencyInSeconds.setDescription("Frequency for printing REST stats. Does not need a restart");
        // Default 60 seconds with a lower bound of 30, so stats can be printed at most every 30
        // seconds.
        restStatsTrackingFrequencyInSeconds.setDefaultStringValue("60");
        restStatsTrackingFrequencyInSeconds.setLowerNumericBound("30");
        properties.add(new Property(restStatsTrackingFrequencyInSeconds, restStatsTrackingFrequencyInSeconds.getDefaultStringValue()));

        PropertyDefinition interceptorStatsTrackingEnabled = new PropertyDefinition();
        interceptorStatsTrackingEnabled.setName(INTERCEPTOR_STATS_TRACKING_ENABLED);
        interceptorStatsTrackingEnabled.setDescription("Enable timing stats for interceptors. Does not need a restart");
        interceptorStatsTrackingEnabled.setType(PropertyType.BOOLEAN);
        // Defaults to false, leaving interceptor timing stats off by default.
        interceptorStatsTrackingEnabled.setDefaultStringValue(Boolean.FALSE.toString());
        properties.add(new Property(interceptorStatsTrackingEnabled, interceptorStatsTrackingEnabled.getDefaultStringValue()));

        PropertyDefinition interceptorCallTracing = new PropertyDefinition();
        interceptorCallTracing.setName(INTERCEPTOR_CALL_TRACING);
        interceptorCallTracing.setDescription("To log where a specified interceptor is being called from periodically. Does not need a restart ");
        // An empty default names no interceptor to trace; the default is set before the type, and
        // both setters run before the add.
        interceptorCallTracing.setDefaultStringValue("");
        interceptorCallTracing.setType(PropertyType.STRING);
        properties.add(new Property(interceptorCallTracing, interceptorCallTracing.getDefaultStringValue()));



    }

}
