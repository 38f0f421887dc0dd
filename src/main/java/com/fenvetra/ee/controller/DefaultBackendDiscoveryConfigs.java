/*
 * Holds the built-in backend discovery templates for every agent platform and hands out fresh
 * copies of them per platform. The BackendIdentityOption arrays list, per exit type, the named
 * properties that make up a backend's identity, and most options take USE_COMPLETE_STRING as their
 * settings. Those arrays feed the BackendDiscoveryConfig constants, which pair a display name, an
 * exit type name from EnumHelper, a qualifier string for CUSTOM types, an option array and three
 * boolean flags. The platform getters wrap chosen constants with deepCopy, and a map built once at
 * class load tells which agent version supports a given exit type qualifier.
 */
package com.fenvetra.ee.controller;

import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.GenericExitPointTypes;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BackendDiscoveryConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BackendIdentityOption;
import com.fenvetra.ee.util.collections.CollectionHelper;
import com.fenvetra.ee.util.enums.EnumHelper;
import com.fenvetra.ee.util.javaspecific.frameworks.GenericExitPointTypeUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Only static members live here, and static initializers run in textual order. Each array must
 * therefore sit above the constants and aliases that read it, and the version map field comes
 * after all configs so it is built last.
 */
public class DefaultBackendDiscoveryConfigs
{

    /**
     * A single pair, use-entire-string=true. This one array instance is handed to nearly every
     * option constructor below; only the URL entries of the Java and .NET HTTP lists get other
     * settings.
     */
    public static final NameValuePair[] USE_COMPLETE_STRING = { new NameValuePair("use-entire-string", "true") };

    /**
     * Six MQ identity options, all in the three-argument form with a null third argument. Several
     * later arrays instead pass a trailing false for some entries.
     */
    public static final BackendIdentityOption[] JAVA_MQ_BACKEND_IDENTITY_OPTIONS = { new BackendIdentityOption(
            "Destination", USE_COMPLETE_STRING, null), new BackendIdentityOption("DestinationType",
            USE_COMPLETE_STRING, null), new BackendIdentityOption("Host", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Port", USE_COMPLETE_STRING, null), new BackendIdentityOption("Major Version",
                    USE_COMPLETE_STRING, null), new BackendIdentityOption("Vendor", USE_COMPLETE_STRING, null) };

    /**
     * Destination, DestinationType and Vendor, all in the three-argument form. The .NET JMS list
     * below adds Host and passes false for every entry except Destination.
     */
    public static final BackendIdentityOption[] JAVA_JMS_BACKEND_IDENTITY_OPTIONS = {
            new BackendIdentityOption("Destination", USE_COMPLETE_STRING, null), new BackendIdentityOption(
                    "DestinationType", USE_COMPLETE_STRING, null), new BackendIdentityOption("Vendor",
                    USE_COMPLETE_STRING, null) };

    /**
     * Broker URL is the only Kafka entry built with the four-argument form and a trailing false.
     */
    public static final BackendIdentityOption[] JAVA_KAFKA_BACKEND_IDENTITY_OPTIONS = {
            new BackendIdentityOption("Vendor", USE_COMPLETE_STRING, null), new BackendIdentityOption("Topic Name",
                    USE_COMPLETE_STRING, null), new BackendIdentityOption("Broker URL", USE_COMPLETE_STRING, null,
                    false) };

    /**
     * Three Axon options, none of them given the trailing false argument.
     */
    public static final BackendIdentityOption[] JAVA_AXON_BACKEND_IDENTITY_OPTIONS = {
            new BackendIdentityOption("Vendor", USE_COMPLETE_STRING, null), new BackendIdentityOption(
                    "Bus Cluster Name", USE_COMPLETE_STRING, null), new BackendIdentityOption("Bus Connector Type",
                    USE_COMPLETE_STRING, null) };

    /**
     * Destination and DestinationType only; unlike the JMS list, there is no Vendor entry.
     */
    public static final BackendIdentityOption[] JAVA_AMAZON_SQS_BACKEND_IDENTITY_OPTIONS = {
            new BackendIdentityOption("Destination", USE_COMPLETE_STRING, null), new BackendIdentityOption(
                    "DestinationType", USE_COMPLETE_STRING, null) };

    /**
     * Object Key is the only S3 entry given the trailing false argument; Bucket Name and Vendor
     * use the three-argument form.
     */
    public static final BackendIdentityOption[] JAVA_AMAZON_S3_BACKEND_IDENTITY_OPTIONS = {
            new BackendIdentityOption("Bucket Name", USE_COMPLETE_STRING, null), new BackendIdentityOption("Vendor",
                    USE_COMPLETE_STRING, null), new BackendIdentityOption("Object Key", USE_COMPLETE_STRING, null,
                    false) };

    /**
     * Vendor and Topic ARN, both in the three-argument form.
     */
    public static final BackendIdentityOption[] JAVA_AMAZON_SNS_BACKEND_IDENTITY_OPTIONS = {
            new BackendIdentityOption("Vendor", USE_COMPLETE_STRING, null), new BackendIdentityOption("Topic ARN",
                    USE_COMPLETE_STRING, null) };

    /**
     * Used by amazonDynamoDBConfig, which appears in both the Java and the NodeJS default lists.
     */
    public static final BackendIdentityOption[] JAVA_AMAZON_DYNAMO_BACKEND_ID_OPTIONS = {
            new BackendIdentityOption("Vendor", USE_COMPLETE_STRING, null), new BackendIdentityOption("Service",
                    USE_COMPLETE_STRING, null), new BackendIdentityOption("Endpoint", USE_COMPLETE_STRING, null) };

    /**
     * Host, Port and Database. The NodeJS and Python Mongo aliases below point at this same array,
     * so a change to it reaches those configs too.
     */
    public static final BackendIdentityOption[] JAVA_MONGODB_BACKEND_IDENTITY_OPTIONS = {
            new BackendIdentityOption("Host", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Port", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Database", USE_COMPLETE_STRING, null) };

    /**
     * Same three names as the Java Mongo list, but a separate array instance. Editing one does not
     * alter the other.
     */
    public static final BackendIdentityOption[] DOTNET_MONGODB_BACKEND_IDENTITY_OPTIONS = {
            new BackendIdentityOption("Host", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Port", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Database", USE_COMPLETE_STRING, null) };

    /**
     * URL is the only entry in the three-argument form; both contract entries pass the trailing
     * false.
     */
    public static final BackendIdentityOption[] DOTNET_SERVICE_FABRIC_BACKEND_IDENTITY_OPTIONS = {
            new BackendIdentityOption("URL", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("OperationContract", USE_COMPLETE_STRING, null, false),
            new BackendIdentityOption("ServiceContract", USE_COMPLETE_STRING, null, false) };
    
    /**
     * Destination is the only entry here without the trailing false, whereas the Java JMS list
     * passes it for none.
     */
    public static final BackendIdentityOption[] DOTNET_JMS_BACKEND_IDENTITY_OPTIONS = {
            new BackendIdentityOption("Host", USE_COMPLETE_STRING, null, false),
            new BackendIdentityOption("Destination", USE_COMPLETE_STRING, null), 
            new BackendIdentityOption("DestinationType", USE_COMPLETE_STRING, null, false),
            new BackendIdentityOption("Vendor", USE_COMPLETE_STRING, null, false) };

    /**
     * Service uses the three-argument form and the other four pass false.
     * PHP_WEBSERVICE_BACKEND_IDENTITY_OPTIONS aliases this exact array.
     */
    public static final BackendIdentityOption[] JAVA_WEBSERVICE_BACKEND_IDENTITY_OPTIONS = {
            new BackendIdentityOption("Service", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("URL", USE_COMPLETE_STRING, null, false),
            new BackendIdentityOption("Operation", USE_COMPLETE_STRING, null, false),
            new BackendIdentityOption("Soap Action", USE_COMPLETE_STRING, null, false),
            new BackendIdentityOption("Vendor", USE_COMPLETE_STRING, null, false) };

    /**
     * Differs from the Java list: URL is the three-argument entry, Service passes false, and there
     * is no Vendor entry.
     */
    public static final BackendIdentityOption[] DOTNET_WEBSERVICE_BACKEND_IDENTITY_OPTIONS = {
            new BackendIdentityOption("Service", USE_COMPLETE_STRING, null, false),
            new BackendIdentityOption("URL", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Operation", USE_COMPLETE_STRING, null, false),
            new BackendIdentityOption("Soap Action", USE_COMPLETE_STRING, null, false) };

    /**
     * Matches the Java web service names, but Vendor here uses the three-argument form instead of
     * passing false.
     */
    public static final BackendIdentityOption[] NODEJS_WEBSERVICE_BACKEND_IDENTITY_OPTIONS = {
            new BackendIdentityOption("Service", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("URL", USE_COMPLETE_STRING, null, false),
            new BackendIdentityOption("Operation", USE_COMPLETE_STRING, null, false),
            new BackendIdentityOption("Soap Action", USE_COMPLETE_STRING, null, false),
            new BackendIdentityOption("Vendor", USE_COMPLETE_STRING, null) };

    /**
     * A single URL option, shared with nothing else; the .NET Remoting list below is a separate
     * array with the same shape.
     */
    public static final BackendIdentityOption[] JAVA_RMI_BACKEND_IDENTITY_OPTIONS = { new BackendIdentityOption("URL",
            USE_COMPLETE_STRING, null) };

    /**
     * Host and Port use the whole string. The URL entry instead gets two arrays, and its values
     * are strings, so use-segments holds "true" via Boolean.TRUE.toString(). The first array holds
     * use-segments, split-delimiter "/" and merge-delimiter "/". The second holds segment-type
     * first-n and segment-count "2". Query String passes false.
     */
    public static final BackendIdentityOption[] JAVA_HTTP_BACKEND_IDENTITY_OPTIONS = {
            new BackendIdentityOption("Host", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Port", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("URL", new NameValuePair[] { new NameValuePair("use-segments",
                    Boolean.TRUE.toString()), new NameValuePair("split-delimiter", "/"),
                    new NameValuePair("merge-delimiter", "/") }, new NameValuePair[] {
                    new NameValuePair("segment-type", "first-n"), new NameValuePair("segment-count", "2") }, false),
            new BackendIdentityOption("Query String", USE_COMPLETE_STRING, null, false) };

    /**
     * Mod Name is in the three-argument form and Version passes false. Only moduleConfig uses this
     * array, and only the native web server getter returns that config.
     */
    public static final BackendIdentityOption[] MODULE_BACKEND_IDENTITY_OPTIONS = {
            new BackendIdentityOption("Mod Name", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Version", USE_COMPLETE_STRING, null, false)
    };

    /**
     * Element for element the same names and settings as the Java HTTP list, but built as its own
     * array and its own NameValuePair objects.
     */
    public static final BackendIdentityOption[] DOTNET_HTTP_BACKEND_IDENTITY_OPTIONS = {
            new BackendIdentityOption("Host", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Port", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("URL", new NameValuePair[] { new NameValuePair("use-segments",
                    Boolean.TRUE.toString()), new NameValuePair("split-delimiter", "/"),
                    new NameValuePair("merge-delimiter", "/") }, new NameValuePair[] {
                    new NameValuePair("segment-type", "first-n"), new NameValuePair("segment-count", "2") }, false),
            new BackendIdentityOption("Query String", USE_COMPLETE_STRING, null, false) };

    /**
     * All six entries use the three-argument form, URL included. This contrasts with
     * DEFAULT_DB_BACKEND_IDENTITY_OPTIONS, where URL and Version pass false.
     */
    public static final BackendIdentityOption[] JAVA_JDBC_BACKEND_IDENTITY_OPTIONS = {
            new BackendIdentityOption("URL", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Host", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Port", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Database", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Version", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Vendor", USE_COMPLETE_STRING, null) };

    /**
     * Host, Port and transport, all in the three-argument form; the last name is spelled in
     * lowercase as written.
     */
    public static final BackendIdentityOption[] JAVA_THRIFT_BACKEND_IDENTITY_OPTIONS = {
            new BackendIdentityOption("Host", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Port", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("transport", USE_COMPLETE_STRING, null) };

    /**
     * keyspace, Data Center and Rack pass false. This array reaches both the Java and the NodeJS
     * lists through cassandraCQLServiceConfig.
     */
    public static final BackendIdentityOption[] JAVA_CASSANDRA_CQL_BACKEND_IDENTITY_OPTIONS = {
            new BackendIdentityOption("Cluster Name", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("keyspace", USE_COMPLETE_STRING, null, false),
            new BackendIdentityOption("Host", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Port", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Data Center", USE_COMPLETE_STRING, null, false),
            new BackendIdentityOption("Rack", USE_COMPLETE_STRING, null, false)};

    /**
     * Host, Port and Service for Jolt, all in the three-argument form.
     */
    public static final BackendIdentityOption[] JAVA_JOLT_IDENTITY_OPTIONS = {
            new BackendIdentityOption("Host", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Port", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Service", USE_COMPLETE_STRING, null) };
    
    /**
     * Address Type and Address, both in the three-argument form.
     */
    public static final BackendIdentityOption[] JAVA_VERTX_MESSAGE_BACKEND_IDENTITY_OPTIONS = {
            new BackendIdentityOption("Address Type", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Address", USE_COMPLETE_STRING, null) };

    /**
     * Host and Database use the three-argument form; Port, Vendor and ConnectionString pass false.
     */
    public static final BackendIdentityOption[] DOTNET_ADO_BACKEND_IDENTITY_OPTIONS = {
            new BackendIdentityOption("Host", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Port", USE_COMPLETE_STRING, null, false),
            new BackendIdentityOption("Database", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Vendor", USE_COMPLETE_STRING, null, false),
            new BackendIdentityOption("ConnectionString", USE_COMPLETE_STRING, null, false)};

    /**
     * Seven entries, of which only Remote Address uses the three-argument form; the other six pass
     * false.
     */
    public static final BackendIdentityOption[] WCF_BACKEND_IDENTITY_OPTIONS = {
            new BackendIdentityOption("Remote Address", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("OperationContract", USE_COMPLETE_STRING, null, false),
            new BackendIdentityOption("ServiceContract", USE_COMPLETE_STRING, null, false),
            new BackendIdentityOption("URL", USE_COMPLETE_STRING, null, false),
            new BackendIdentityOption("Host", USE_COMPLETE_STRING, null, false),
            new BackendIdentityOption("Port", USE_COMPLETE_STRING, null, false),
            new BackendIdentityOption("Soap Action", USE_COMPLETE_STRING, null, false) };

    /**
     * One URL option, used only by dotNetRemotingConfig.
     */
    public static final BackendIdentityOption[] DOTNET_REMOTING_BACKEND_IDENTITY_OPTIONS = {
            new BackendIdentityOption("URL", USE_COMPLETE_STRING, null) };

    /**
     * Unlike the Java HTTP list, URL here takes USE_COMPLETE_STRING with a null third argument
     * rather than segment settings. defaultHttpConfig uses it, and the PHP, NodeJS, Python and
     * Ruby HTTP aliases point at this same array.
     */
    private static final BackendIdentityOption[] DEFAULT_HTTP_BACKEND_IDENTITY_OPTIONS = {
            new BackendIdentityOption("Host", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Port", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("URL", USE_COMPLETE_STRING, null, false),
            new BackendIdentityOption("Query String", USE_COMPLETE_STRING, null, false) };

    /**
     * URL comes first and passes false, as does Version. Only the PHP DB alias refers to this
     * array.
     */
    private static final BackendIdentityOption[] DEFAULT_DB_BACKEND_IDENTITY_OPTIONS = {
            new BackendIdentityOption("URL", USE_COMPLETE_STRING, null, false),
            new BackendIdentityOption("Host", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Port", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Database", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Version", USE_COMPLETE_STRING, null, false),
            new BackendIdentityOption("Vendor", USE_COMPLETE_STRING, null) };

    /**
     * DEFAULT_DB_BACKEND_IDENTITY_OPTIONS without the URL entry, the rest in the same order and
     * form. defaultDBConfig and the NodeJS, Python and Ruby DB aliases use it.
     */
    private static final BackendIdentityOption[] DEFAULT_DB_BACKEND_IDENTITY_OPTIONS_NO_URL = {
            new BackendIdentityOption("Host", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Port", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Database", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Version", USE_COMPLETE_STRING, null, false),
            new BackendIdentityOption("Vendor", USE_COMPLETE_STRING, null) };

    /**
     * Server Pool and Vendor. The PHP, NodeJS, Python and Ruby cache aliases all refer to this one
     * array.
     */
    private static final BackendIdentityOption[] DEFAULT_CACHE_BACKEND_IDENTITY_OPTIONS = {
            new BackendIdentityOption("Server Pool", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Vendor", USE_COMPLETE_STRING, null) };

    /**
     * Routing Key and Exchange pass false here, whereas JAVA_RABBITMQ_BACKEND_IDENTITY_OPTIONS
     * builds them in the three-argument form. Only the PHP alias uses this array.
     */
    private static final BackendIdentityOption[] DEFAULT_RABBITMQ_BACKEND_IDENTITY_OPTIONS = {
            new BackendIdentityOption("Host", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Port", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Routing Key", USE_COMPLETE_STRING, null, false),
            new BackendIdentityOption("Exchange", USE_COMPLETE_STRING, null, false) };

    //Couchbase backend
    public static final BackendIdentityOption[] DEFAULT_COUCHBASE_BACKEND_IDENTITY_OPTIONS = {
            new BackendIdentityOption("Server Pool", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Vendor", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Bucket Name", USE_COMPLETE_STRING, null) };
    //PHP backends
    private static final BackendIdentityOption[] PHP_HTTP_BACKEND_IDENTITY_OPTIONS = DEFAULT_HTTP_BACKEND_IDENTITY_OPTIONS;

    /**
     * Each language alias is the same array reference as its source, not a new array. An alias
     * must stay below its source, because a static initializer may not read a later field by
     * simple name.
     */
    private static final BackendIdentityOption[] PHP_DB_BACKEND_IDENTITY_OPTIONS = DEFAULT_DB_BACKEND_IDENTITY_OPTIONS;

    private static final BackendIdentityOption[] PHP_CACHE_BACKEND_IDENTITY_OPTIONS = DEFAULT_CACHE_BACKEND_IDENTITY_OPTIONS;

    private static final BackendIdentityOption[] PHP_WEBSERVICE_BACKEND_IDENTITY_OPTIONS = JAVA_WEBSERVICE_BACKEND_IDENTITY_OPTIONS;

    private static final BackendIdentityOption[] PHP_RABBITMQ_BACKEND_IDENTITY_OPTIONS = DEFAULT_RABBITMQ_BACKEND_IDENTITY_OPTIONS;
    //NodeJS backends
    private static final BackendIdentityOption[] NODEJS_HTTP_BACKEND_IDENTITY_OPTIONS = DEFAULT_HTTP_BACKEND_IDENTITY_OPTIONS;

    /**
     * NodeJS DB takes the variant without URL, while PHP DB above takes the one with URL.
     */
    private static final BackendIdentityOption[] NODEJS_DB_BACKEND_IDENTITY_OPTIONS = DEFAULT_DB_BACKEND_IDENTITY_OPTIONS_NO_URL;

    /**
     * The Java Mongo array itself, so NodeJS Mongo and Java Mongo share option objects.
     */
    private static final BackendIdentityOption[] NODEJS_MONGO_BACKEND_IDENTITY_OPTIONS = JAVA_MONGODB_BACKEND_IDENTITY_OPTIONS;

    private static final BackendIdentityOption[] NODEJS_CACHE_BACKEND_IDENTITY_OPTIONS = DEFAULT_CACHE_BACKEND_IDENTITY_OPTIONS;
    //Python backends
    private static final BackendIdentityOption[] PYTHON_HTTP_BACKEND_IDENTITY_OPTIONS = DEFAULT_HTTP_BACKEND_IDENTITY_OPTIONS;

    /**
     * Python mirrors NodeJS, using the no-URL DB list.
     */
    private static final BackendIdentityOption[] PYTHON_DB_BACKEND_IDENTITY_OPTIONS = DEFAULT_DB_BACKEND_IDENTITY_OPTIONS_NO_URL;

    private static final BackendIdentityOption[] PYTHON_CACHE_BACKEND_IDENTITY_OPTIONS = DEFAULT_CACHE_BACKEND_IDENTITY_OPTIONS;

    /**
     * Python Mongo is again the Java Mongo array.
     */
    private static final BackendIdentityOption[] PYTHON_MONGO_BACKEND_IDENTITY_OPTIONS = JAVA_MONGODB_BACKEND_IDENTITY_OPTIONS;
    //Ruby backends
    private static final BackendIdentityOption[] RUBY_HTTP_BACKEND_IDENTITY_OPTIONS = DEFAULT_HTTP_BACKEND_IDENTITY_OPTIONS;

    /**
     * Ruby DB also uses the no-URL list; Ruby gets no Mongo alias.
     */
    private static final BackendIdentityOption[] RUBY_DB_BACKEND_IDENTITY_OPTIONS = DEFAULT_DB_BACKEND_IDENTITY_OPTIONS_NO_URL;

    private static final BackendIdentityOption[] RUBY_CACHE_BACKEND_IDENTITY_OPTIONS = DEFAULT_CACHE_BACKEND_IDENTITY_OPTIONS;

    /**
     * Same four names as the default RabbitMQ list, but every entry uses the three-argument form.
     */
    public static final BackendIdentityOption[] JAVA_RABBITMQ_BACKEND_IDENTITY_OPTIONS = {
            new BackendIdentityOption("Host", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Port", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Routing Key", USE_COMPLETE_STRING, null),
            new BackendIdentityOption("Exchange", USE_COMPLETE_STRING, null) };

    /**
     * A single Endpoint option, used only by webSocketConfig.
     */
    public static final BackendIdentityOption[] JAVA_WEBSOCKET_BACKEND_IDENTITY_OPTIONS = { new BackendIdentityOption(
            "Endpoint", USE_COMPLETE_STRING, null) };

  

    /**
     * Each config passes a display name, then EnumHelper.getNameForEnumConstant called with the
     * same constant twice, then the option array and three booleans. JDBC uses true, false, false,
     * the same pattern as the DB, cache, Mongo, S3, SNS, AWS, ADO and WebSocket configs.
     */
    public static final BackendDiscoveryConfig dbConfig = new BackendDiscoveryConfig("Default JDBC configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.JDBC, TransactionExitPointType.JDBC),
            JAVA_JDBC_BACKEND_IDENTITY_OPTIONS, true, false, false);
    /**
     * Shares its display name and exit type with defaultHttpConfig below; only the option array
     * differs, segmented URL here versus whole-string URL there.
     */
    public static final BackendDiscoveryConfig httpConfig = new BackendDiscoveryConfig("Default HTTP configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.HTTP, TransactionExitPointType.HTTP),
            JAVA_HTTP_BACKEND_IDENTITY_OPTIONS, true, true, true);
    /**
     * Built on the private default HTTP array and returned only by getDefaultConfigs.
     */
    public static final BackendDiscoveryConfig defaultHttpConfig = new BackendDiscoveryConfig(
            "Default HTTP configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.HTTP, TransactionExitPointType.HTTP),
            DEFAULT_HTTP_BACKEND_IDENTITY_OPTIONS, true, true, true);
    /**
     * RMI with its single URL option and all three flags true.
     */
    public static final BackendDiscoveryConfig rmiConfig = new BackendDiscoveryConfig("Default RMI configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.RMI, TransactionExitPointType.RMI),
            JAVA_RMI_BACKEND_IDENTITY_OPTIONS, true, true, true);
    /**
     * Java web service config; PHP reuses the same array through its alias.
     */
    public static final BackendDiscoveryConfig webServiceConfig = new BackendDiscoveryConfig(
            "Default WebService configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.WEB_SERVICE, TransactionExitPointType.WEB_SERVICE),
            JAVA_WEBSERVICE_BACKEND_IDENTITY_OPTIONS, true, true, true);
    public static final BackendDiscoveryConfig amazonSQSConfig = new BackendDiscoveryConfig("Default Amazon SQS configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.CUSTOM, TransactionExitPointType.CUSTOM),
            "Amazon SQS",
            JAVA_AMAZON_SQS_BACKEND_IDENTITY_OPTIONS, true, true, true);
    public static final BackendDiscoveryConfig mongoConfig = new BackendDiscoveryConfig(
            "Default MongoDB configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.CUSTOM,TransactionExitPointType.CUSTOM),
            "Mongo DB",
            JAVA_MONGODB_BACKEND_IDENTITY_OPTIONS, true,false,false);
    public static final BackendDiscoveryConfig amazonSNSConfig = new BackendDiscoveryConfig(
            "Default Amazon SNS configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.CUSTOM,TransactionExitPointType.CUSTOM),
            "Amazon SNS",
            JAVA_AMAZON_SNS_BACKEND_IDENTITY_OPTIONS, true,false,false);
    /**
     * Java JMS, with a non-CUSTOM exit type and no qualifier argument.
     */
    public static final BackendDiscoveryConfig jmsServiceConfig = new BackendDiscoveryConfig(
            "Default JMS configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.JMS, TransactionExitPointType.JMS),
            JAVA_JMS_BACKEND_IDENTITY_OPTIONS, true, true, true);
    /**
     * The qualifier "Kafka" is not among the fixed version map keys, so any version for it can
     * only come from the generic exit point loop.
     */
    public static final BackendDiscoveryConfig kafkaServiceConfig = new BackendDiscoveryConfig(
            "Default Kafka configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.CUSTOM, TransactionExitPointType.CUSTOM),
            "Kafka",
            JAVA_KAFKA_BACKEND_IDENTITY_OPTIONS, true, true, true);
    /**
     * Qualifier "Axon", also absent from the fixed version map keys.
     */
    public static final BackendDiscoveryConfig axonServiceConfig = new BackendDiscoveryConfig(
            "Default Axon configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.CUSTOM, TransactionExitPointType.CUSTOM),
            "Axon",
            JAVA_AXON_BACKEND_IDENTITY_OPTIONS, true, true, true);
    public static final BackendDiscoveryConfig amazonS3Config = new BackendDiscoveryConfig(
            "Default Amazon S3 configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.CUSTOM, TransactionExitPointType.CUSTOM),
            "Amazon S3",
            JAVA_AMAZON_S3_BACKEND_IDENTITY_OPTIONS, true,false,false);
    /**
     * The display name says AWS while the qualifier is "Amazon Web Services", which is not a fixed
     * version map key. Both the Java and the NodeJS lists return copies of this config.
     */
    public static final BackendDiscoveryConfig amazonDynamoDBConfig = new BackendDiscoveryConfig(
            "Default AWS configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.CUSTOM, TransactionExitPointType.CUSTOM),
            "Amazon Web Services",
            JAVA_AMAZON_DYNAMO_BACKEND_ID_OPTIONS, true, false, false);
    /**
     * MQ exit type with the six-entry MQ option list.
     */
    public static final BackendDiscoveryConfig mqServiceConfig = new BackendDiscoveryConfig("Default MQ configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.MQ, TransactionExitPointType.MQ),
            JAVA_MQ_BACKEND_IDENTITY_OPTIONS, true, true, true);
    public static final BackendDiscoveryConfig couchbaseServiceConfig = new BackendDiscoveryConfig(
            "Default Couchbase configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.CUSTOM, TransactionExitPointType.CUSTOM),
            "Couchbase",
            DEFAULT_COUCHBASE_BACKEND_IDENTITY_OPTIONS, true, false, false);
    /**
     * Qualifier "Cassandra CQL". Copies appear in the Java and NodeJS lists.
     */
    public static final BackendDiscoveryConfig cassandraCQLServiceConfig = new BackendDiscoveryConfig(
            "Default Cassandra CQL configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.CUSTOM, TransactionExitPointType.CUSTOM),
            "Cassandra CQL",
            JAVA_CASSANDRA_CQL_BACKEND_IDENTITY_OPTIONS, true, true, true);
    /**
     * Qualifier "Jolt" with the Host, Port and Service options.
     */
    public static final BackendDiscoveryConfig joltServiceConfig = new BackendDiscoveryConfig(
            "Default Jolt configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.CUSTOM, TransactionExitPointType.CUSTOM),
            "Jolt",
            JAVA_JOLT_IDENTITY_OPTIONS, true, true, true);
    /**
     * Qualifier "Vertx-Msg" with the two address options.
     */
    public static final BackendDiscoveryConfig vertxMessageServiceConfig = new BackendDiscoveryConfig(
            "Default Vertx Message configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.CUSTOM, TransactionExitPointType.CUSTOM),
            "Vertx-Msg",
            JAVA_VERTX_MESSAGE_BACKEND_IDENTITY_OPTIONS, true, true, true);
    /**
     * THRIFT is a dedicated exit type, so no qualifier argument is given.
     */
    public static final BackendDiscoveryConfig thriftServiceConfig = new BackendDiscoveryConfig(
            "Default Thrift configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.THRIFT, TransactionExitPointType.THRIFT),
            JAVA_THRIFT_BACKEND_IDENTITY_OPTIONS, true, true, true);
    /**
     * Same exit type as the Java HTTP config, with the separately built .NET array of identical
     * content.
     */
    public static final BackendDiscoveryConfig dotnethttpConfig = new BackendDiscoveryConfig(
            "Default .NET HTTP configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.HTTP, TransactionExitPointType.HTTP),
            DOTNET_HTTP_BACKEND_IDENTITY_OPTIONS, true, true, true);
    /**
     * ADODOTNET exit type with flags true, false, false like the other database configs.
     */
    public static final BackendDiscoveryConfig adoDotNetConfig = new BackendDiscoveryConfig(
            "Default ADO.NET configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.ADODOTNET, TransactionExitPointType.ADODOTNET),
            DOTNET_ADO_BACKEND_IDENTITY_OPTIONS, true, false, false);
    /**
     * Uses the .NET web service list, where URL rather than Service is the three-argument entry.
     */
    public static final BackendDiscoveryConfig dotNetWebServiceConfig = new BackendDiscoveryConfig(
            "Default .NET WebService configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.WEB_SERVICE, TransactionExitPointType.WEB_SERVICE),
            DOTNET_WEBSERVICE_BACKEND_IDENTITY_OPTIONS, true, true, true);
    /**
     * JMS exit type with the .NET option list that starts with Host.
     */
    public static final BackendDiscoveryConfig dotNetJMSConfig = new BackendDiscoveryConfig(
            "Default .NET JMS configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.JMS, TransactionExitPointType.JMS),
            DOTNET_JMS_BACKEND_IDENTITY_OPTIONS, true, true, true);
    /**
     * WCF exit type with the seven-entry list.
     */
    public static final BackendDiscoveryConfig dotNetWCFServiceConfig = new BackendDiscoveryConfig(
            "Default .NET WCF configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.WCF, TransactionExitPointType.WCF),
            WCF_BACKEND_IDENTITY_OPTIONS, true, true, true);
    /**
     * DOTNETRemoting exit type with the single URL option.
     */
    public static final BackendDiscoveryConfig dotNetRemotingConfig = new BackendDiscoveryConfig(
            "Default .NET Remoting configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.DOTNETRemoting, TransactionExitPointType.DOTNETRemoting),
            DOTNET_REMOTING_BACKEND_IDENTITY_OPTIONS, true, true, true);
    /**
     * Same display name and qualifier as mongoConfig; only the option array instance differs, and
     * its contents are the same.
     */
    public static final BackendDiscoveryConfig dotNetMongoConfig = new BackendDiscoveryConfig(
            "Default MongoDB configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.CUSTOM,TransactionExitPointType.CUSTOM),
            "Mongo DB",
            DOTNET_MONGODB_BACKEND_IDENTITY_OPTIONS, true,false,false);
    /**
     * Qualifier "Azure Service Fabric" with the URL and contract options.
     */
    public static final BackendDiscoveryConfig dotNetServiceFabricConfig = new BackendDiscoveryConfig(
            "Default .NET Azure Service Fabric configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.CUSTOM, TransactionExitPointType.CUSTOM),
            "Azure Service Fabric",
            DOTNET_SERVICE_FABRIC_BACKEND_IDENTITY_OPTIONS, true, true, true);
    /**
     * The HTTP exit type with the default whole-string URL list, through the PHP alias.
     */
    public static final BackendDiscoveryConfig phpHttpConfig = new BackendDiscoveryConfig(
            "Default PHP HTTP configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.HTTP, TransactionExitPointType.HTTP),
            PHP_HTTP_BACKEND_IDENTITY_OPTIONS, true, true, true);
    /**
     * DB exit type; PHP is the only platform whose DB config includes the URL option.
     */
    public static final BackendDiscoveryConfig phpDBConfig = new BackendDiscoveryConfig("Default PHP DB configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.DB, TransactionExitPointType.DB),
            PHP_DB_BACKEND_IDENTITY_OPTIONS, true, false, false);
    /**
     * PHP cache, through the shared default cache array.
     */
    public static final BackendDiscoveryConfig phpCacheConfig = new BackendDiscoveryConfig(
            "Default PHP Cache configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.CACHE, TransactionExitPointType.CACHE),
            PHP_CACHE_BACKEND_IDENTITY_OPTIONS, true, false, false);
    /**
     * PHP web service reuses the Java array, Vendor entry included.
     */
    public static final BackendDiscoveryConfig phpWebServiceConfig = new BackendDiscoveryConfig(
            "Default PHP WebService configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.WEB_SERVICE, TransactionExitPointType.WEB_SERVICE),
            PHP_WEBSERVICE_BACKEND_IDENTITY_OPTIONS, true, true, true);
    /**
     * PHP RabbitMQ gets the default list, where Routing Key and Exchange pass false.
     */
    public static final BackendDiscoveryConfig phpRabbitMQConfig = new BackendDiscoveryConfig(
            "Default PHP RabbitMQ configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.RABBITMQ, TransactionExitPointType.RABBITMQ),
            PHP_RABBITMQ_BACKEND_IDENTITY_OPTIONS, true, true, true);
    /**
     * NodeJS HTTP, through the default HTTP alias.
     */
    public static final BackendDiscoveryConfig nodeJSHttpConfig = new BackendDiscoveryConfig(
            "Default NodeJS HTTP configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.HTTP, TransactionExitPointType.HTTP),
            NODEJS_HTTP_BACKEND_IDENTITY_OPTIONS, true, true, true);
    /**
     * NodeJS DB, using the no-URL list.
     */
    public static final BackendDiscoveryConfig nodeJSDBConfig = new BackendDiscoveryConfig(
            "Default NodeJS DB configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.DB, TransactionExitPointType.DB),
            NODEJS_DB_BACKEND_IDENTITY_OPTIONS, true, false, false);
    /**
     * NodeJS cache, through the default cache alias.
     */
    public static final BackendDiscoveryConfig nodeJSCacheConfig = new BackendDiscoveryConfig(
            "Default NodeJS Cache configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.CACHE, TransactionExitPointType.CACHE),
            NODEJS_CACHE_BACKEND_IDENTITY_OPTIONS, true, false, false);
    /**
     * Qualifier "Mongo DB", so it shares the Mongo version entry.
     */
    public static final BackendDiscoveryConfig nodejsMongoConfig = new BackendDiscoveryConfig(
            "Default Nodejs MongoDB configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.CUSTOM,TransactionExitPointType.CUSTOM),
            "Mongo DB",
            NODEJS_MONGO_BACKEND_IDENTITY_OPTIONS, true,false,false);
    /**
     * Uses the NodeJS web service list, where Vendor is in the three-argument form.
     */
    public static final BackendDiscoveryConfig nodejsWebServiceConfig = new BackendDiscoveryConfig(
            "Default Nodejs WebService configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.WEB_SERVICE, TransactionExitPointType.WEB_SERVICE),
            NODEJS_WEBSERVICE_BACKEND_IDENTITY_OPTIONS, true, true, true);
    /**
     * The Python configs follow the NodeJS pattern for HTTP, DB, cache and Mongo.
     */
    public static final BackendDiscoveryConfig pythonHttpConfig = new BackendDiscoveryConfig(
            "Default Python HTTP configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.HTTP, TransactionExitPointType.HTTP),
            PYTHON_HTTP_BACKEND_IDENTITY_OPTIONS, true, true, true);
    public static final BackendDiscoveryConfig pythonDBConfig = new BackendDiscoveryConfig(
            "Default Python DB configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.DB, TransactionExitPointType.DB),
            PYTHON_DB_BACKEND_IDENTITY_OPTIONS, true, false, false);
    public static final BackendDiscoveryConfig pythonCacheConfig = new BackendDiscoveryConfig(
            "Default Python Cache configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.CACHE, TransactionExitPointType.CACHE),
            PYTHON_CACHE_BACKEND_IDENTITY_OPTIONS, true, false, false);
    public static final BackendDiscoveryConfig pythonMongoConfig = new BackendDiscoveryConfig(
            "Default Python MongoDB configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.CUSTOM,TransactionExitPointType.CUSTOM),
            "Mongo DB",
            PYTHON_MONGO_BACKEND_IDENTITY_OPTIONS, true,false,false);
    /**
     * The Ruby configs cover HTTP, DB and cache only.
     */
    public static final BackendDiscoveryConfig rubyHttpConfig = new BackendDiscoveryConfig(
            "Default Ruby HTTP configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.HTTP, TransactionExitPointType.HTTP),
            RUBY_HTTP_BACKEND_IDENTITY_OPTIONS, true, true, true);
    public static final BackendDiscoveryConfig rubyDBConfig = new BackendDiscoveryConfig(
            "Default Ruby DB configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.DB, TransactionExitPointType.DB),
            RUBY_DB_BACKEND_IDENTITY_OPTIONS, true, false, false);
    public static final BackendDiscoveryConfig rubyCacheConfig = new BackendDiscoveryConfig(
            "Default Ruby Cache configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.CACHE, TransactionExitPointType.CACHE),
            RUBY_CACHE_BACKEND_IDENTITY_OPTIONS, true, false, false);
    /**
     * DB exit type with the no-URL list; getDefaultConfigs returns it.
     */
    public static final BackendDiscoveryConfig defaultDBConfig = new BackendDiscoveryConfig(
            "Default Database configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.DB, TransactionExitPointType.DB),
            DEFAULT_DB_BACKEND_IDENTITY_OPTIONS_NO_URL, true, false, false);

    /**
     * RABBITMQ exit type with the Java list. The version map's first fixed entry is keyed by
     * EnumHelper.getName for this same constant.
     */
    public static final BackendDiscoveryConfig rabbitMQConfig = new BackendDiscoveryConfig("Default RabbitMQ configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.RABBITMQ, TransactionExitPointType.RABBITMQ),
            JAVA_RABBITMQ_BACKEND_IDENTITY_OPTIONS, true, true, true);

    public static final BackendDiscoveryConfig moduleConfig = new BackendDiscoveryConfig("Default Module configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.CUSTOM, TransactionExitPointType.CUSTOM),
            "MODULE",
            MODULE_BACKEND_IDENTITY_OPTIONS, true, true, true);

    public static final BackendDiscoveryConfig webSocketConfig = new BackendDiscoveryConfig(
            "Default WebSocket configuration",
            EnumHelper.getNameForEnumConstant(TransactionExitPointType.WEBSOCKET, TransactionExitPointType.WEBSOCKET),
            JAVA_WEBSOCKET_BACKEND_IDENTITY_OPTIONS, true, false, false);


    /**
     * Declared after every config, so class initialization fills it last. It is computed once and
     * held for the life of the class.
     */
    private static final Map<String, String> exitTypeQualifierVsSupportedAgentVersion = createAgentCompatibilityVersionMap();

    public static String getSupportedAgentVersion(String exitTypeQualifier) {
        return exitTypeQualifierVsSupportedAgentVersion.get(exitTypeQualifier);
    }

    /**
     * Fills a HashMap with the fixed entries first, then the generic exit point entries. Version
     * values are stored as dotted strings and are not parsed here.
     */
    private static Map<String, String> createAgentCompatibilityVersionMap() {
        Map<String, String> agentCompatibilityVersionMap = new HashMap<String, String>();

        //RabbitMQ
        String exitQualifier = EnumHelper.getName(TransactionExitPointType.RABBITMQ, TransactionExitPointType.RABBITMQ);
        // Keys for enum exit types come from EnumHelper.getName, a different helper from the
        // getNameForEnumConstant calls in the configs.
        agentCompatibilityVersionMap.put(exitQualifier, "3.7.8.0");

        //WebSockets
        exitQualifier = EnumHelper.getName(TransactionExitPointType.WEBSOCKET, TransactionExitPointType.WEBSOCKET);
        // The WebSocket entry, keyed the same way as the RabbitMQ one.
        agentCompatibilityVersionMap.put(exitQualifier, "3.9.0.0");

        //AWS SQS
        exitQualifier = "Amazon SQS";
        // CUSTOM keys are plain literals and must match the qualifier given to the matching config
        // exactly, or the lookup finds nothing for it.
        agentCompatibilityVersionMap.put(exitQualifier, "4.1.0.0");

        //Modules
        exitQualifier = "MODULE";
        // "MODULE" matches the qualifier of moduleConfig.
        agentCompatibilityVersionMap.put(exitQualifier, "4.1.0.0");

        //AWS S3
        exitQualifier = "Amazon S3";
        agentCompatibilityVersionMap.put(exitQualifier, "4.2.0.0");

        //AWS SNS
        exitQualifier = "Amazon SNS";
        agentCompatibilityVersionMap.put(exitQualifier, "4.2.0.0");

        //Mongo
        exitQualifier = "Mongo DB";
        agentCompatibilityVersionMap.put(exitQualifier, "4.2.0.0");

        //Couchbase
        exitQualifier = "Couchbase";
        // "Couchbase" matches couchbaseServiceConfig's qualifier.
        agentCompatibilityVersionMap.put(exitQualifier, "4.4.1.0");

        //Now lets add all generic exit point type versions
        for (Field agentCompatibilityField : GenericExitPointTypeUtils.getGenericExitPointTypeFields(GenericExitPointTypes.class)){
            // The helper adds an entry for each field that GenericExitPointTypeUtils returns for
            // GenericExitPointTypes. Because this runs after the fixed puts, a key already present
            // would be replaced if the helper puts it again.
            GenericExitPointTypeUtils.addGenericExitPointSupportedVersionToMap(agentCompatibilityField, agentCompatibilityVersionMap);
        }

        // The local HashMap never escapes except through this wrapper, so once the method returns
        // the map can only be reached through what CollectionHelper.unmodifiableMap gives back.
        return (CollectionHelper.unmodifiableMap(agentCompatibilityVersionMap));
    }


    /**
     * Fills a new BackendDiscoveryConfig from the given one, so each getter returns new objects
     * rather than the static fields themselves.
     */
    private static BackendDiscoveryConfig deepCopy(BackendDiscoveryConfig source) {
        // The no-argument constructor gives an empty target, and source.deepCopy then writes the
        // source's state into it. A null source fails at that call.
        BackendDiscoveryConfig target = new BackendDiscoveryConfig();
        source.deepCopy(target);
        return target;
    }

    /**
     * Returns twenty new configs for Java, mixing dedicated exit types with CUSTOM qualifiers.
     * Each call builds a fresh array of fresh copies, so two calls never share instances.
     */
    public static BackendDiscoveryConfig[] getJavaDefaultConfigs()
    {
        // The trailing comma after the last element is legal in a Java array initializer and adds
        // no element.
        return new BackendDiscoveryConfig[] {
                deepCopy(dbConfig),
                deepCopy(httpConfig),
                deepCopy(rmiConfig),
                deepCopy(webServiceConfig),
                deepCopy(jmsServiceConfig),
                deepCopy(mqServiceConfig),
                deepCopy(thriftServiceConfig),
                deepCopy(cassandraCQLServiceConfig),
                deepCopy(rabbitMQConfig),
                deepCopy(webSocketConfig),
                deepCopy(amazonSQSConfig),
                deepCopy(amazonS3Config),
                deepCopy(amazonSNSConfig),
                deepCopy(mongoConfig),
                deepCopy(amazonDynamoDBConfig),
                deepCopy(joltServiceConfig),
                deepCopy(kafkaServiceConfig),
                deepCopy(vertxMessageServiceConfig),
                deepCopy(axonServiceConfig),
                deepCopy(couchbaseServiceConfig),
          };
    }

    /**
     * Eight .NET configs, the Mongo one using the .NET option array.
     */
    public static BackendDiscoveryConfig[] getDOTNetDefaultConfigs() {
        return new BackendDiscoveryConfig[] {
                deepCopy(dotnethttpConfig),
                deepCopy(adoDotNetConfig),
                deepCopy(dotNetWebServiceConfig),
                deepCopy(dotNetJMSConfig),
                deepCopy(dotNetWCFServiceConfig),
                deepCopy(dotNetRemotingConfig),
                deepCopy(dotNetMongoConfig),
                deepCopy(dotNetServiceFabricConfig)
        };
    }

    /**
     * Five PHP configs, all built on aliased default or Java arrays.
     */
    public static BackendDiscoveryConfig[] getPHPDefaultConfigs() {
        return new BackendDiscoveryConfig[] {
                deepCopy(phpDBConfig),
                deepCopy(phpHttpConfig),
                deepCopy(phpCacheConfig),
                deepCopy(phpWebServiceConfig),
                deepCopy(phpRabbitMQConfig)
        };
    }

    /**
     * Eight NodeJS configs. The AWS, Couchbase and Cassandra entries are copies of the same
     * constants the Java list uses.
     */
    public static BackendDiscoveryConfig[] getNodeJSDefaultConfigs() {
        return new BackendDiscoveryConfig[] {
                deepCopy(nodeJSDBConfig),
                deepCopy(nodeJSHttpConfig),
                deepCopy(nodeJSCacheConfig),
                deepCopy(nodejsMongoConfig),
                deepCopy(amazonDynamoDBConfig),
                deepCopy(couchbaseServiceConfig),
                deepCopy(cassandraCQLServiceConfig),
                deepCopy(nodejsWebServiceConfig)
        };
    }

    /**
     * Four Python configs: DB, HTTP, cache and Mongo.
     */
    public static BackendDiscoveryConfig[] getPythonDefaultConfigs() {
        return new BackendDiscoveryConfig[] {
                deepCopy(pythonDBConfig),
                deepCopy(pythonHttpConfig),
                deepCopy(pythonCacheConfig),
                deepCopy(pythonMongoConfig)
        };
    }

    /**
     * Three Ruby configs: DB, HTTP and cache.
     */
    public static BackendDiscoveryConfig[] getRubyDefaultConfigs() {
        return new BackendDiscoveryConfig[] {
                deepCopy(rubyDBConfig),
                deepCopy(rubyHttpConfig),
                deepCopy(rubyCacheConfig)
        };
    }

    /**
     * Returns the DB config without URL and the HTTP config with the whole-string URL, in that
     * order.
     */
    public static BackendDiscoveryConfig[] getDefaultConfigs()
    {
        return new BackendDiscoveryConfig[] {
                deepCopy(defaultDBConfig),
                deepCopy(defaultHttpConfig),
        };
    }

    /**
     * A single-element array holding a copy of moduleConfig.
     */
    public static BackendDiscoveryConfig[] getNativeWebServerDefaultConfigs() {
        return new BackendDiscoveryConfig[] {
                deepCopy(moduleConfig),
        };
    }
}
