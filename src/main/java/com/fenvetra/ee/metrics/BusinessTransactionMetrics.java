/*
 * Defines the string constants from which metric paths and counter names are assembled: segment
 * names, counter names, and prefixes built by joining segments. Path segments are separated by
 * "|", and a trailing ":" marks a category that a specific name follows, as in "BTM|BTs|BT:". The
 * class has no methods and no instance state. Composed prefixes are evaluated once, during static
 * initialization, in textual order. Several root segments are non-final, but any prefix built from
 * them keeps the value it had at that time.
 */
package com.fenvetra.ee.metrics;

/**
 * Declares no constructor, so Java supplies a public no-argument one. Everything is static and
 * needs no instance.
 */
public class BusinessTransactionMetrics {
	/**
	 * Root segment of most composed prefixes below, such as "BTM|BTs" and "BTM|IPs". It is not
	 * final, so it is not a compile-time constant. Each prefix copies its value once at class
	 * initialization, and later reassignment leaves those prefixes unchanged.
	 */
	public static String MONITOR_NAME = "BTM";
	/**
	 * Also non-final. APPLICATION_EUM_METRICS_PREFIX reads it during static initialization and
	 * yields "EUM|" from the value set here.
	 */
	public static String EUM_MONITOR_NAME = "EUM";
	public static String EUM_1_0_MONITOR_NAME = "EUM 1.0";
	
	public static final String BUSINESS_TRANSACTIONS_CATEGORY_NAME = "BTs";
	public static final String BUSINESS_TRANSACTION_CATEGORY_NAME = "BT";	
	/**
	 * Joins the root and the category segment: "BTM" + "|" + "BTs" gives "BTM|BTs".
	 */
	public static final String BTS_METRIC_CATEGORY_PREFIX = BusinessTransactionMetrics.MONITOR_NAME + "|" + BusinessTransactionMetrics.BUSINESS_TRANSACTIONS_CATEGORY_NAME; 
	/**
	 * Extends the previous prefix with "|BT:", giving "BTM|BTs|BT:". The trailing colon leaves the
	 * string ready for a name to be appended directly.
	 */
	public static final String BT_METRIC_CATEGORY_PREFIX = BusinessTransactionMetrics.BTS_METRIC_CATEGORY_PREFIX + "|" + BusinessTransactionMetrics.BUSINESS_TRANSACTION_CATEGORY_NAME + ":";
	public static final String FEDERATED_BUSINESS_TRANSACTION_CATEGORY_NAME = "ExBT";
	public static final String BUSINESS_TRANSACTION_GROUP_CATEGORY_NAME = "BTG";
    public static final String CONTINUING_BUSINESS_TRANSACTION_CATEGORY_NAME = "Continuing Business Transaction";
    public static final String BUSINESS_TRANSACTION_TYPE_CATEGORY_NAME = "Business Transaction Type";

    /**
     * A plain literal, not built from MONITOR_NAME, so it does not begin with "BTM|" the way the
     * composed prefixes do.
     */
    public static final String BTG_METRIC_PREFIX = "Business Transactions Groups|BTG:";

    public static final String BT_OWNING_RESOURCE = "Owning BT";

    public static final String INFORMATION_POINTS_CATEGORY_NAME = "IPs";
    public static final String INFORMATION_POINT_CATEGORY_NAME = "IP";
    /**
     * Built like the BTs prefix: "BTM" + "|" + "IPs" gives "BTM|IPs".
     */
    public static final String INFORMATION_POINTS_METRIC_CATEGORY_PREFIX = BusinessTransactionMetrics.MONITOR_NAME + "|" + BusinessTransactionMetrics.INFORMATION_POINTS_CATEGORY_NAME; 
    /**
     * Appends "|IP:" to the previous prefix, giving "BTM|IPs|IP:". The colon-terminated form
     * matches BT_METRIC_CATEGORY_PREFIX.
     */
    public static final String INFORMATION_POINT_METRIC_CATEGORY_PREFIX = BusinessTransactionMetrics.INFORMATION_POINTS_METRIC_CATEGORY_PREFIX + "|" + BusinessTransactionMetrics.INFORMATION_POINT_CATEGORY_NAME + ":"; 
    public static final String SERVER_METRIC_CATEGORY = "Server";
    
    public static final String APPLICATION_SUMMARY_CATEGORY = "Application Summary";  	  
    public static final String APPLICATION_DIAGNOSTIC_DATA = "Application Diagnostic Data";
    public static final String APPLICATION_DIAGNOSTIC_DATA_ERROR = "Error"; 
    public static final String APPLICATION_DIAGNOSTIC_DATA_MEMORY = "Memory";
    public static final String APPLICATION_DIAGNOSTIC_DATA_COLLECTION = "Collection";
    public static final String APPLICATION_DIAGNOSTIC_DATA_CACHE = "Cache";  
    public static final String APPLICATION_DIAGNOSTIC_DATA_TRACKED_OBJECT = "Tracked Object";
    public static final String APPLICATION_DIAGNOSTIC_DATA_BASE_PAGE = "Base Page"; 
    public static final String APPLICATION_DIAGNOSTIC_DATA_IFRAME = "IFrame";
    public static final String APPLICATION_DIAGNOSTIC_DATA_VIRTUAL_PAGE = "Virtual Page";
    public static final String APPLICATION_DIAGNOSTIC_DATA_AJAX_REQUEST = "AJAX Request";
    public static final String APPLICATION_DIAGNOSTIC_DATA_SYNTH_JOB = "Synthetic Job";
    public static final String APPLICATION_DIAGNOSTIC_DATA_MOBILE_REQUEST = "MOBILE_REQUEST";
    public static final String APPLICATION_DIAGNOSTIC_DATA_SERVICE_END_POINT = "SEP";

    public static final String RESOURCE_CATEGORY_NAME = "Resource";
    public static final String MOBILE_ESSENTIAL = "MOBILE_ESSENTIAL";
    /**
     * Shared base for every ADD_*_PREFIX pair below, evaluating to "BTM|Application Diagnostic
     * Data". It must stay above its users because static fields initialize in textual order.
     */
    public static final String ADDS_METRIC_CATEGORY_PREFIX = BusinessTransactionMetrics.MONITOR_NAME + "|" + BusinessTransactionMetrics.APPLICATION_DIAGNOSTIC_DATA;
        
    /**
     * Each diagnostic kind gets two fields. The _TRIMMED one ends at the kind's segment, here
     * "BTM|Application Diagnostic Data|Error". The untrimmed one adds ":", giving "BTM|Application
     * Diagnostic Data|Error:".
     */
    public static final String ADD_ERROR_METRIC_CATEGORY_PREFIX_TRIMMED = BusinessTransactionMetrics.ADDS_METRIC_CATEGORY_PREFIX + "|" + BusinessTransactionMetrics.APPLICATION_DIAGNOSTIC_DATA_ERROR;
    public static final String ADD_ERROR_METRIC_CATEGORY_PREFIX = BusinessTransactionMetrics.ADD_ERROR_METRIC_CATEGORY_PREFIX_TRIMMED + ":";
    
    public static final String ADD_MEMORY_METRIC_CATEGORY_PREFIX_TRIMMED = BusinessTransactionMetrics.ADDS_METRIC_CATEGORY_PREFIX + "|" + BusinessTransactionMetrics.APPLICATION_DIAGNOSTIC_DATA_MEMORY;
    public static final String ADD_MEMORY_METRIC_CATEGORY_PREFIX = BusinessTransactionMetrics.ADD_MEMORY_METRIC_CATEGORY_PREFIX_TRIMMED + ":";

    public static final String ADD_COLLECTIONS_METRIC_CATEGORY_PREFIX_TRIMMED = BusinessTransactionMetrics.ADDS_METRIC_CATEGORY_PREFIX + "|" + BusinessTransactionMetrics.APPLICATION_DIAGNOSTIC_DATA_COLLECTION;
    public static final String ADD_COLLECTIONS_METRIC_CATEGORY_PREFIX = BusinessTransactionMetrics.ADD_COLLECTIONS_METRIC_CATEGORY_PREFIX_TRIMMED + ":";
    
    public static final String ADD_TRACKED_OBJECT_METRIC_CATEGORY_PREFIX_TRIMMED = BusinessTransactionMetrics.ADDS_METRIC_CATEGORY_PREFIX + "|" + BusinessTransactionMetrics.APPLICATION_DIAGNOSTIC_DATA_TRACKED_OBJECT;
    public static final String ADD_TRACKED_OBJECT_METRIC_CATEGORY_PREFIX = BusinessTransactionMetrics.ADD_TRACKED_OBJECT_METRIC_CATEGORY_PREFIX_TRIMMED + ":";

    public static final String ADD_BASE_PAGE_METRIC_CATEGORY_PREFIX_TRIMMED = BusinessTransactionMetrics.ADDS_METRIC_CATEGORY_PREFIX + "|" + BusinessTransactionMetrics.APPLICATION_DIAGNOSTIC_DATA_BASE_PAGE;
    public static final String ADD_BASE_PAGE_METRIC_CATEGORY_PREFIX = BusinessTransactionMetrics.ADD_BASE_PAGE_METRIC_CATEGORY_PREFIX_TRIMMED + ":";    
    
    public static final String ADD_IFRAME_METRIC_CATEGORY_PREFIX_TRIMMED = BusinessTransactionMetrics.ADDS_METRIC_CATEGORY_PREFIX + "|" + BusinessTransactionMetrics.APPLICATION_DIAGNOSTIC_DATA_IFRAME;
    public static final String ADD_IFRAME_METRIC_CATEGORY_PREFIX = BusinessTransactionMetrics.ADD_IFRAME_METRIC_CATEGORY_PREFIX_TRIMMED + ":";    

    public static final String ADD_VIRTUAL_PAGE_METRIC_CATEGORY_PREFIX_TRIMMED = BusinessTransactionMetrics.ADDS_METRIC_CATEGORY_PREFIX + "|" + BusinessTransactionMetrics.APPLICATION_DIAGNOSTIC_DATA_VIRTUAL_PAGE;
    public static final String ADD_VIRTUAL_PAGE_METRIC_CATEGORY_PREFIX = BusinessTransactionMetrics.ADD_VIRTUAL_PAGE_METRIC_CATEGORY_PREFIX_TRIMMED + ":";    

    public static final String ADD_AJAX_METRIC_CATEGORY_PREFIX_TRIMMED = BusinessTransactionMetrics.ADDS_METRIC_CATEGORY_PREFIX + "|" + BusinessTransactionMetrics.APPLICATION_DIAGNOSTIC_DATA_AJAX_REQUEST;
    public static final String ADD_AJAX_METRIC_CATEGORY_PREFIX = BusinessTransactionMetrics.ADD_AJAX_METRIC_CATEGORY_PREFIX_TRIMMED + ":";    

    public static final String ADD_SYNTH_JOB_REF_METRIC_CATEGORY_PREFIX_TRIMMED = BusinessTransactionMetrics.ADDS_METRIC_CATEGORY_PREFIX + "|" + BusinessTransactionMetrics.APPLICATION_DIAGNOSTIC_DATA_SYNTH_JOB;
    public static final String ADD_SYNTH_JOB_REF_METRIC_CATEGORY_PREFIX = BusinessTransactionMetrics.ADD_SYNTH_JOB_REF_METRIC_CATEGORY_PREFIX_TRIMMED + ":";    

    /**
     * The segment here is the upper-case "MOBILE_REQUEST" unlike the spaced names of its siblings,
     * so the full prefix reads "BTM|Application Diagnostic Data|MOBILE_REQUEST:".
     */
    public static final String ADD_MOBILE_REQUEST_METRIC_CATEGORY_PREFIX_TRIMMED = BusinessTransactionMetrics.ADDS_METRIC_CATEGORY_PREFIX + "|" + BusinessTransactionMetrics.APPLICATION_DIAGNOSTIC_DATA_MOBILE_REQUEST;
    public static final String ADD_MOBILE_REQUEST_METRIC_CATEGORY_PREFIX = BusinessTransactionMetrics.ADD_MOBILE_REQUEST_METRIC_CATEGORY_PREFIX_TRIMMED + ":";    

    /**
     * Uses the same "SEP" text as SERVICE_END_POINT_CATEGORY_NAME, so both paths share that
     * segment string. The full prefix is "BTM|Application Diagnostic Data|SEP:".
     */
    public static final String ADD_SERVICE_END_POINT_METRIC_CATEGORY_PREFIX_TRIMMED = BusinessTransactionMetrics.ADDS_METRIC_CATEGORY_PREFIX + "|" + BusinessTransactionMetrics.APPLICATION_DIAGNOSTIC_DATA_SERVICE_END_POINT;
    public static final String ADD_SERVICE_END_POINT_METRIC_CATEGORY_PREFIX = BusinessTransactionMetrics.ADD_SERVICE_END_POINT_METRIC_CATEGORY_PREFIX_TRIMMED + ":";    

    /**
     * Plain counter names with no separators, meant to be placed as a final path element rather
     * than used as prefixes.
     */
    public static final String RESOURCE_WAIT_TIME = "Time Waiting For Resource";
    public static final String NUM_REQUESTS_COMPLETED  = "Number Requests Completed";
    public static final String RESOURCE_OWNED_TIME = "Time Owning Resource";
    public static final String RESOURCE_POOL_USED_HIGH_WATER_MARK = "Owned High Water Mark";
    public static final String TIME_WAITING_FOR_THREAD_POOL = "Time Waiting for Thread Pool";
    public static final String TIME_RUNNING_ON_THREAD_POOL = "Time Running on Thread Pool";
    /**
     * The unit "(us)" is part of the name itself, so these three names differ from the "(ms)"
     * counters even where the measured quantity matches.
     */
    public static final String TIME_SPENT_CAPTURING_ANALYTICS_STACK_TRACE = "Analytics Stack Trace Capture Time (us)";
    public static final String TIME_SPENT_EVALUATING_ANALYTICS_METHODS = "Analytics Method Evaluation Time (us)";
    public static final String TIME_SPENT_COLLECTING_ANALYTICS_MIDC_DATA = "Analytics Data Collection Time (us)";
    public static final String AGENT_METRIC_CATEGORY = "Agent";    	
    public static final String EUM_CHAIN_METRICS_CATEGORY_NAME = "EUM Chain Metrics";
    /**
     * "BTM" + "|" + "EUM Chain Metrics". The next field adds a trailing "|" so that a following
     * segment can be concatenated without inserting one.
     */
    public static final String EUM_CHAIN_METRICS_PREFIX_TRIMMED = MONITOR_NAME + "|" + EUM_CHAIN_METRICS_CATEGORY_NAME;
    public static final String EUM_CHAIN_METRICS_PREFIX = EUM_CHAIN_METRICS_PREFIX_TRIMMED + "|";
    public static final String EUM_CHAIN_METRICS_PHASE = "Phase";

    
    /**
     * Evaluates to the same string as ADDS_METRIC_CATEGORY_PREFIX, "BTM|Application Diagnostic
     * Data", because both join the same two segments.
     */
    public static final String APPLICATION_DIAGNOSTIC_DATA_METRICS_PREFIX = MONITOR_NAME + "|" + BusinessTransactionMetrics.APPLICATION_DIAGNOSTIC_DATA;
    /**
     * Equal in value to ADD_ERROR_METRIC_CATEGORY_PREFIX_TRIMMED: "BTM|Application Diagnostic
     * Data|Error", with no trailing colon.
     */
    public static final String APPLICATION_DIAGNOSTIC_DATA_ERROR_METRICS_PREFIX = APPLICATION_DIAGNOSTIC_DATA_METRICS_PREFIX + "|" + BusinessTransactionMetrics.APPLICATION_DIAGNOSTIC_DATA_ERROR; 


    /**
     * Reads the non-final EUM_MONITOR_NAME at class initialization and ends with "|". It therefore
     * yields "EUM|", not a "BTM"-rooted path.
     */
    public static final String APPLICATION_EUM_METRICS_PREFIX = EUM_MONITOR_NAME + "|";
    /**
     * Leaf counter names for cache, memory and collection figures, written in title case with
     * spaces.
     */
    public static final String CACHE_CURRENT_ELEMENT_COUNTER_NAME = "Current Number Of Elements";
    public static final String CACHE_PUT_COUNTER_NAME = "Puts";
    public static final String CACHE_MISS_COUNTER_NAME = "Misses";
    public static final String DEEP_SIZE_COUNTER_NAME = "Deep Size";
    public static final String COLLECTION_SIZE_COUNTER_NAME = "Collection Size";
    public static final String MEMORY_GROWTH_FACTOR_COUNTER_NAME = "Growth Factor";
    public static final String SHALLOW_SIZE_COUNTER_NAME = "Shallow Size";
    public static final String INSTANCE_COUNT_COUNTER_NAME = "Instance Count";
    public static final String CUSTOM_AVERAGE_COUNTER_NAME = "";
    public static final String CUSTOM_SUM_COUNTER_NAME = "";
    public static final String JMX_DATA = "JMX";   
    
    public static final String CALLS_PER_MIN_COUNTER_NAME = "Calls per Minute";
    public static final String NUM_OF_CALLS_COUNTER_NAME = "Number of Calls";
    /**
     * The milliseconds and nanoseconds averages differ only in the unit suffix. String comparison
     * is exact, so "(ms)" and "(ns)" never match each other.
     */
    public static final String AVERAGE_RESPONSE_TIME_COUNTER_NAME = "Average Response Time (ms)";
    public static final String AVERAGE_RESPONSE_TIME_IN_NANOS_COUNTER_NAME = "Average Response Time (ns)";
    public static final String ERRORS_PER_MIN_COUNTER_NAME = "Errors per Minute";
    public static final String INFRASTRUCTURE_ERRORS_PER_MIN_COUNTER_NAME = "Infrastructure Errors per Minute";
    /**
     * A single name carries the "(ms)" unit. Nothing in this class encodes which percentile it
     * refers to.
     */
    public static final String PERCENTILE_RESPONSE_TIME_COUNTER_NAME = "Percentile Response Time (ms)";
    /**
     * Uses lower-case "per", while EXCEPTIONS_PER_MIN_COUNTER_NAME further down uses "Per". Java
     * string equality is case-sensitive, so the two names are distinct.
     */
    public static final String EXCEPTIONS_PER_MINUTE_COUNTER_NAME = "Exceptions per Minute";
    public static final String HTTP_ERROR_CODES_PER_MINUTE_COUNTER_NAME = "HTTP Error Codes per Minute";
    public static final String ERROR_PAGE_REDIRECT_PER_MINUTE_COUNTER_NAME = "Error Page Redirects per Minute";
    public static final String NUM_OF_ERRORS_COUNTER_NAME = "Number of Errors";
    public static final String NUM_OF_SLOW_TRANSACTIONS_COUNTER_NAME = "Number of Slow Calls";
    public static final String NUM_OF_VERY_SLOW_TRANSACTIONS_COUNTER_NAME = "Number of Very Slow Calls";
    public static final String NORMAL_ART_COUNTER_NAME = "Normal Average Response Time (ms)";
    public static final String STALL_COUNT_COUNTER_NAME = "Stall Count";
    /**
     * Category segment under which the CPU, block, wait and I/O counter names that follow could
     * sit. The byte counters carry no unit suffix, while the time counters carry "(ms)".
     */
    public static final String RESOURCES_CONSUMED_CATEGORY_NAME = "Resources Consumed";
    public static final String CPU_CYCLE_COUNTER_NAME = "Average CPU Used (ms)";
    public static final String BLOCK_TIME_COUNTER_NAME = "Average Block Time (ms)";
    public static final String WAITED_TIME_COUNTER_NAME = "Average Wait Time (ms)";
    public static final String NETWORK_IO_READ_COUNTER_NAME = "Network I/O Bytes Read";
    public static final String NETWORK_IO_WRITE_COUNTER_NAME = "Network I/O Bytes Written";
    public static final String DISK_IO_READ_COUNTER_NAME = "Disk I/O Bytes Read";
    public static final String DISK_IO_WRITE_COUNTER_NAME = "Disk I/O Bytes Written";

    /**
     * Two families of end-to-end names. "End to End" without hyphens and "End-to-end" with them
     * are different strings, so the two sets never collide.
     */
    public static final String AVERAGE_MESSAGE_LATENCY = "Average End to End Latency (ms)";
    public static final String NUM_OF_SLOW_END_TO_END_MESSAGES = "Number of Slow End to End Messages";
    public static final String END_TO_END_MESSAGES_PER_MIN = "End to End Messages per Minute";
    public static final String AVERAGE_ASYNC_PROCESSING_TIME = "Average Async Processing Time (ms)";
    public static final String AVERAGE_END_TO_END_LATENCY_TIME = "Average End-to-end Latency Time (ms)";
    public static final String SLOW_END_TO_END_LATENCY_TIME = "Number of slow End-to-end Latency Times";
    public static final String VERY_SLOW_END_TO_END_LATENCY_TIME = "Number of very slow End-to-end Latency Times";
    public static final String STALL_END_TO_END_LATENCY_TIME = "Number of stalled End-to-end Latency Times";
    public static final String END_TO_END_LATENCY_PER_MINUTE = "Number of End-to-end Latency Times calculated per Minute";
    /**
     * The parenthesized qualifier is part of the segment, so synchronous and asynchronous exit
     * calls yield distinct path segments.
     */
    public static final String SYNCHRONOUS_EXIT_CALLS_CATEGORY_NAME = "Exit Calls (Synchronous)";
    public static final String ASYNCHRONOUS_EXIT_CALLS_CATEGORY_NAME = "Exit Calls (Asynchronous)";
    public static final String EXIT_CALL_CATEGORY_NAME = "Exit Call";
    /**
     * Holds the same text "To" as TO_CATEGORY_NAME. EXIT_CALL_COMPONENT_CATEGORY_NAME likewise
     * equals COMPONENT_CATEGORY_NAME, so paths built from either field of a pair are identical.
     */
    public static final String EXIT_CALL_TO_CATEGORY_NAME = "To";
    public static final String EXIT_CALL_FROM_CATEGORY_NAME = "From";
    public static final String EXIT_CALL_CUSTOM_NAME = "Exit Call Name";
    public static final String THREAD_TASK_CATEGORY_NAME = "Th";
    public static final String EXIT_CALL_COMPONENT_CATEGORY_NAME = "Component";
    /**
     * These "From:" and "To:" names already include the colon binding a direction to a kind, as in
     * "From:App". Concatenating a name directly gives "From:App" followed by that name.
     */
    public static final String FROM_APP_CATEGORY_NAME = "From:App";
    public static final String FEDERATED_FROM_APP_CATEGORY_NAME = "From:ExApp";
    public static final String FEDERATED_FROM_COMPONENT_CATEGORY_NAME = "From:ExComp";
    public static final String FROM_BT_CATEGORY_NAME = "From:BT";
    public static final String TO_APP_CATEGORY_NAME = "To:App";
    public static final String TO_CATEGORY_NAME = "To";
    /**
     * "SQL Queries" is the parent segment. The six names after it are the statement-type segments
     * beneath it.
     */
    public static final String SQL_QUERIES_CATEGORY_NAME = "SQL Queries";
    public static final String SQL_QUERY_SELECTS_CATEGORY_NAME = "Selects";
    public static final String SQL_QUERY_INSERTS_CATEGORY_NAME = "Inserts";
    public static final String SQL_QUERY_QUERIES_CATEGORY_NAME = "Queries";
    public static final String SQL_QUERY_DDLS_CATEGORY_NAME = "DDLs";
    public static final String SQL_QUERY_UPDATES_CATEGORY_NAME = "Updates";
    public static final String SQL_QUERY_DELETES_CATEGORY_NAME = "Deletes";        
    @Deprecated
    public static final String EU_AVERAGE_RESPONSE_TIME_COUNTER_NAME = "End User Average Response Time (ms)";
    @Deprecated
    public static final String EU_SLOW_COUNTER_NAME = "End User Slow Requests Per Minute";
    @Deprecated
    public static final String EU_VSLOW_COUNTER_NAME = "End User Very Slow Requests Per Minute";
    @Deprecated
    public static final String EU_NETWORK_TIME_NAME = "End User Network Average Response Time (ms)";
    @Deprecated
    public static final String EU_DOM_ART_NAME = "End User DOM Processing Average Response Time (ms)";
    @Deprecated
    public static final String EU_DOWNLOAD_ART_NAME = "End User Download Average Response Time (ms)";
    @Deprecated
    public static final String EU_DOWNLOAD_SIZE_NAME = "End User Average Download Size (bytes)";
    @Deprecated
    public static final String EU_RENDER_TIME_NAME = "End User Page Render Average Response Time (ms)";
    @Deprecated
    public static final String EUM_COUNTRY = "Country";
    @Deprecated
    public static final String EUM_BROWSER = "Browser";
	@Deprecated
    public static final String EU_METRIC_PREFIX = "End User Monitoring";
    @Deprecated
    public static final String EU_OVERALL = "Overall";         
	@Deprecated
    public static final String EU_DOM_AVERAGE_RESPONSE_TIME_COUNTER_NAME = "End User Average DOM Load Time (ms)";
    /**
     * Error category names for HTTP, exception and fault groupings. The two HTTP names embed their
     * status ranges, 400-499 and 500-599, in the text itself.
     */
    public static final String HTTP_ERRORS_CATEGORY_NAME = "HTTP Errors";
    public static final String HTTP_CLIENT_REQUEST_INCOMPLETE_CATEGORY_NAME = "HTTP Client Requests Incomplete 400-499";
    public static final String EXCEPTIONS_CATEGORY_NAME = "Exceptions";
    public static final String HTTP_SERVER_ERROR_CATEGORY_NAME = "HTTP Server Errors 500-599";
    public static final String WEB_SERVICE_FAULTS_CATEGORY_NAME = "Web Service Faults";
    
    /**
     * "Faults Per Minute" and "Exceptions Per Minute" use capital "Per", unlike most per-minute
     * counters above.
     */
    public static final String FAULTS_PER_MIN_COUNTER_NAME = "Faults Per Minute";
    public static final String EXCEPTIONS_PER_MIN_COUNTER_NAME = "Exceptions Per Minute";
    
    public static final String IDENTIFYING_COMPONENT_CATEGORY_NAME = "Identifying Component";
    public static final String CONTINUING_COMPONENT_CATEGORY_NAME = "Continuing Component";
    public static final String UPSTREAM_COMPONENT_CATEGORY_NAME = "Upstream Component";
    public static final String COMPONENT_CATEGORY_NAME = "Component";
    public static final String CROSS_APP_CATEGORY_NAME = "Cross App";
    public static final String APP_CATEGORY_NAME = "App";
    /**
     * Short forms carrying an "Ex" prefix. FEDERATED_FROM_APP_CATEGORY_NAME and
     * FEDERATED_FROM_COMPONENT_CATEGORY_NAME combine "From:" with the same "ExApp" and "ExComp"
     * text.
     */
    public static final String FEDERATED_ACCOUNT_CATEGORY_NAME = "ExAcc";
    public static final String FEDERATED_APP_CATEGORY_NAME = "ExApp";
    public static final String FEDERATED_COMPONENT_CATEGORY_NAME = "ExComp";
    /**
     * Ends with a colon, so an identifier can be appended directly to form a single segment.
     */
    public static final String FEDERATED_UNKNOWN_EXT_ENTITY = "UnknownExtEntity:";
    public static final String APPLICATION_SERVER_CATEGORY_NAME = "Application Server";
    
    /**
     * "BTM" + "|" + "Application Summary" gives "BTM|Application Summary".
     * ACCOUNT_LEVEL_CROSS_APP_METRICS_PREFIX below builds on it, so this field must stay above
     * that one.
     */
    public static final String APPLICATION_METRICS_PREFIX = MONITOR_NAME + "|" + BusinessTransactionMetrics.APPLICATION_SUMMARY_CATEGORY;
	public static final String BACKENDS_CATEGORY_NAME = "Backends";
	/**
	 * Opening and closing delimiters that together wrap a text as "{[UNRESOLVED][" + text + "]}".
	 * Only the opening half is folded into UNRESOLVED_BACKEND_METRIC_CATEGORY_PREFIX.
	 */
	public static final String UNRESOLVED_BACKEND_START_PATH = "{[UNRESOLVED][";
	public static final String UNRESOLVED_BACKEND_END_PATH = "]}";
    /**
     * "BTM|Backends". The next line appends "|Component:", giving "BTM|Backends|Component:".
     */
    public static final String BACKENDS_METRICS_PREFIX = MONITOR_NAME + "|" + BusinessTransactionMetrics.BACKENDS_CATEGORY_NAME;   
	public static final String BACKEND_METRIC_CATEGORY_PREFIX = BusinessTransactionMetrics.BACKENDS_METRICS_PREFIX + "|" + BusinessTransactionMetrics.COMPONENT_CATEGORY_NAME + ":";
	/**
	 * Concatenates the component prefix and the opening delimiter into
	 * "BTM|Backends|Component:{[UNRESOLVED][". A caller completes the wrapped form by appending
	 * UNRESOLVED_BACKEND_END_PATH after the text.
	 */
	public static final String UNRESOLVED_BACKEND_METRIC_CATEGORY_PREFIX = BusinessTransactionMetrics.BACKEND_METRIC_CATEGORY_PREFIX + UNRESOLVED_BACKEND_START_PATH;

	/**
	 * "BTM|Application Summary" + "|" + "Cross App" gives "BTM|Application Summary|Cross App".
	 */
	public static final String ACCOUNT_LEVEL_CROSS_APP_METRICS_PREFIX = BusinessTransactionMetrics.APPLICATION_METRICS_PREFIX + "|" + BusinessTransactionMetrics.CROSS_APP_CATEGORY_NAME;        
    
    /**
     * Non-final, yet the following prefix copies it at class initialization. The result is
     * "BTM|Custom Exit Point Definitions|", with a trailing "|" rather than ":".
     */
    public static String CUSTOM_EXIT_POINT_DEFINITIONS = "Custom Exit Point Definitions";
    public static final String CUSTOM_EXIT_POINT_METRIC_CATEGORY_PREFIX = MONITOR_NAME + "|" + CUSTOM_EXIT_POINT_DEFINITIONS + "|";

    
    /**
     * These names are static but not final, so any code holding the class can reassign them.
     * Readers see whatever value was stored last, unlike the final fields.
     */
    public static String CONTENT_LENGTH = "Average Request Size";
    public static String HOTSPOT_CALLCOUNT_NAME = "Average Hotspot Interceptor Calls Per Minute";
    public static String HOTSPOT_SNAP_SENT_COUNT_NAME = "Hotspots Sent Per Minute";
    public static String HOTSPOT_SNAP_DROP_COUNT_NAME = "Hotspots Dropped Per Minute";
    public static String HOTSPOT_SNAP_COUNT_NAME = "Hotspots Collected Per Minute";
    
    /**
     * Socket counter names come in read/write pairs of count, time and bytes. The time names carry
     * no unit suffix, unlike most time counters here.
     */
    public static String SOCKET_READ_COUNT_NAME = "Socket Reads";
    public static String SOCKET_READ_TIME_NAME = "Socket Read Time";
    public static String SOCKET_READ_BYTES_NAME = "Number of bytes read from Socket";
    public static String SOCKET_WRITE_COUNT_NAME = "Socket Writes";
    public static String SOCKET_WRITE_TIME_NAME = "Socket Write Time";
    public static String SOCKET_WRITE_BYTES_NAME = "Number of bytes written to Socket";
    
    public static String HEAP_ALLOCATIONS_NAME = "Average number of object allocations";

    public static String PHP_MAX_REQUEST_MEMORY_SIZE_COUNTER_NAME = "Max Request Memory Size (bytes)";  
    
    /**
     * Same text as APPLICATION_DIAGNOSTIC_DATA_SERVICE_END_POINT. Both fields produce the
     * identical "SEP" segment.
     */
    public static final String SERVICE_END_POINT_CATEGORY_NAME = "SEP";


// BCI
    public static final String BCI_METRIC_CATEGORY = "BCI";
    /**
     * Leaf names grouped under BCI_METRIC_CATEGORY. Those with "(ms)" are averages, and the rest
     * read as counts.
     */
    public static final String CLASS_LOADS = "Class Loads";
    public static final String CLASS_TRANFORMS = "Classes Transformed";
    public static final String METHOD_TRANSFORMS = "Methods Transformed";
    public static final String TRANSFORM_TIME  = "Average Transform Time (ms)";
    public static final String NON_TRANSFORM_TIME = "Average Non-Transform Time (ms)";
    public static final String CLASS_RETRANSFORMS = "Classes ReTransformed";
    public static final String VALIDATION_FAILURES = "Validation Failures";
    public static final String TRANSFORMATION_TIMEOUTS = "Transformation Timeouts";
    public static final String BOOTSTRAP_CLASS_LOOKUPS = "Bootstrap class lookups";
    public static final String BOOTSTRAP_CLASS_LOAD_MISSES = "Bootstrap class load misses";
    public static final String BOOTSTRAP_CLASS_REFRESHES = "Bootstrap class refreshes";
    public static final String BOOTSTRAP_CLASS_LOADS = "Bootstrap class loads";
    public static final String FAILED_RETRANSFORM_REQUESTS = "Failed ReTransform Requests";
    public static final String ABANDONED_BCIS = "Abandoned BCI operations";
    public static final String BACKGROUND_TRANSFORMATIONS = "Background Transformations";
    public static final String BACKGROUND_TRANSFORMATION_TIME = "Average Background Transform Time (ms)";
    public static final String META_DATA_OBJECTS_CREATED = "ClassMetaData Objects created";
    public static final String META_DATA_CREATION_TIME = "Average Time to Create ClassMetaData (ms)";
    public static final String META_DATA_PURGE_OPERATIONS = "ClassMetaData Purge Operations";
    public static final String META_DATA_PURGE_TIME = "Average ClassMetaData Purge Operation Time (ms)";
    public static final String CLASS_FILE_READS = "Class File Reads for MetaData";
    public static final String CLASS_FILE_READ_TIME = "Average Class File Read time(ms)";
    
   
    /**
     * Category for per-channel agent counters. Each of the six names that follow is a channel
     * segment.
     */
    public static final String AGENT_CHANNELS_METRIC_CATEGORY = "Agent Channels";
    public static final String BT_REGISTRATION = "BT Registration";
    public static final String METRIC_REPORTING = "Metric Reporting";
    public static final String METRIC_REGISTRATION = "Metric Registration";
    public static final String RSD_UPLOAD = "RSD Upload";
    public static final String AGENT_REGISTRATION = "Agent Registration";
    public static final String APP_CONFIG_POLL = "App Config Poll";

    /**
     * "Internal Errors" is the category segment, and the next field is its per-minute counter
     * name.
     */
    public static final String AGENT_INTERNAL_ERRORS = "Internal Errors";
    public static final String INTERNAL_ERRORS_PER_MIN_COUNTER_NAME = "Internal Errors per Minute";

    /**
     * Single-word link names. Nothing else in this class is composed from them.
     */
    public static final String FRAMEWORK_LINK_NAME = "Framework";
    public static final String AKKA_LINK_NAME = "Akka";

}
