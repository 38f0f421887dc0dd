/*
 * Display-name constants for exit point types. Eight of them carry a GenericExitPointType
 * annotation, which names a delegate class by its fully qualified name and gives a synchronous
 * flag and a supported version string. The remaining six are plain string constants.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.TypeScriptConstantClass;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.util.javaspecific.annotations.GenericExitPointType;

/**
 * Set of Exit point types that are represented using generic exit point utility
 * @see com.fenvetra.ee.util.javaspecific.annotations.GenericExitPointType
 */
@TypeScriptConstantClass
@UiCodeGen
@TSCodeGen(exclude = true)
public class GenericExitPointTypes {
    
    /**
     * The first three constants, like SERVICE_FABRIC, AZURE_SERVICE_BUS and MODULE below, have no
     * annotation attached.
     */
    public static final String AMAZON_SQS = "Amazon SQS";
    public static final String AMAZON_S3 = "Amazon S3";
    public static final String AMAZON_SNS = "Amazon SNS";
    /**
     * delegateClassName is a plain string, so renaming or moving the delegate class does not
     * update it, and the compiler does not report the mismatch.
     */
    @GenericExitPointType(delegateClassName = "com.fenvetra.ee.agent.appagent.services.transactionmonitor.couchbase.CouchbaseExitPointDelegate", isSynchronous = false, supportedVersion = "4.4.1.0")
    public static final String COUCH_BASE = "Couchbase";
    /**
     * isSynchronous is false only for COUCH_BASE, KAFKA and AXON; the other five annotated
     * constants set it to true.
     */
    @GenericExitPointType(delegateClassName = "com.fenvetra.ee.agent.appagent.services.transactionmonitor.mongodb.MongoDBExitPointDelegate", isSynchronous = true, supportedVersion = "4.2.0.0")
    public static final String MONGO_DB = "Mongo DB";
    public static final String SERVICE_FABRIC = "Azure Service Fabric";
    public static final String AZURE_SERVICE_BUS = "Azure Service Bus";
    @GenericExitPointType(delegateClassName = "com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting.cql.CQLExitPointDelegate", isSynchronous = true, supportedVersion = "4.2.0.0")
    public static final String CASSANDRA = "Cassandra CQL";
    @GenericExitPointType(delegateClassName = "com.fenvetra.ee.agent.appagent.services.transactionmonitor.amazon.AWSExitPointDelegate", isSynchronous = true, supportedVersion = "4.2.0.0")
    public static final String AMAZON_WEB_SERVICES = "Amazon Web Services";
    /**
     * Its value is written in upper case, unlike the other display names in this class.
     */
    public static final String MODULE = "MODULE";
    @GenericExitPointType(delegateClassName = "com.fenvetra.ee.agent.appagent.services.transactionmonitor.jolt.JoltExitPointDelegate", isSynchronous = true, supportedVersion = "4.2.0.0")
    public static final String JOLT = "Jolt";
    @GenericExitPointType(delegateClassName = "com.fenvetra.ee.agent.appagent.services.transactionmonitor.kafka.KafkaExitPointDelegate", isSynchronous = false, supportedVersion = "4.3.0.0")
    public static final String KAFKA = "Kafka";
    @GenericExitPointType(delegateClassName = "com.fenvetra.ee.agent.appagent.services.transactionmonitor.vertx.message.VertxMessageExitPointDelegate", isSynchronous = true, supportedVersion = "4.4.0.0")
    public static final String VERTX_MESSAGE = "Vertx-Msg";
    @GenericExitPointType(delegateClassName = "com.fenvetra.ee.agent.appagent.services.transactionmonitor.axon.AxonExitPointDelegate", isSynchronous = false, supportedVersion = "4.5.0.0")
    public static final String AXON = "Axon";
}
