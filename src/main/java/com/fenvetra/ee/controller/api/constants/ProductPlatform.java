/*
 * Lowercase string identifiers for platforms, grouped by kind: serverless functions, languages,
 * web servers, SQL and NoSQL stores, caches, message queues, cloud APIs, and hosts or containers.
 * Most data groups follow a pattern of aws-, azure- and gcp- values plus a generic- one, so adding
 * a cloud means adding one value per group to keep the pattern.
 */
package com.fenvetra.ee.controller.api.constants;

public final class ProductPlatform {

    public static final String AWS_LAMBDA = "aws-lambda";
    public static final String AZURE_FUNCTIONS = "azure-functions";
    public static final String GCP_FUNCTIONS = "gcp-functions";

    /**
     * These language values repeat ProductLanguage's strings exactly, so equality checks treat a
     * language and a platform of the same name as the same text.
     */
    public static final String RUBY = "ruby";
    public static final String ELIXIR = "elixir";
    public static final String ERLANG = "erlang";
    public static final String RUST = "rust";
    public static final String SWIFT = "swift";
    public static final String PERL = "perl";
    public static final String LUA = "lua";
    public static final String SCALA = "scala";
    /**
     * The bare generic value equals ProductType.GENERIC; each data group below also has its own
     * generic- prefixed variant.
     */
    public static final String GENERIC = "generic";

    public static final String IIS = "iis";
    public static final String NGINX = "nginx";

    public static final String MYSQL = "mysql";
    public static final String MICROSOFT_SQL = "microsoft-sql";
    public static final String ORACLE = "oracle";
    public static final String POSTGRE_SQL = "postgresql";
    public static final String GENERIC_SQL = "generic-sql";
    public static final String AWS_SQL = "aws-sql";
    public static final String AZURE_SQL = "azure-sql";
    public static final String GCP_SQL = "gcp-sql";

    public static final String MONGO_DB = "mongodb";
    public static final String CASSANDRA = "cassandra";
    public static final String AWS_NO_SQL = "aws-nosql";
    public static final String AZURE_NO_SQL = "azure-nosql";
    public static final String GCP_NO_SQL = "gcp-nosql";
    public static final String GENERIC_NO_SQL = "generic-nosql";

    public static final String REDIS = "redis";
    public static final String MEMCACHED = "memcached";
    public static final String N_CACHE = "ncache";
    public static final String AWS_CACHE = "aws-cache";
    public static final String AZURE_CACHE = "azure-cache";
    public static final String GCP_CACHE = "gcp-cache";
    public static final String GENERIC_CACHE = "generic-cache";

    public static final String KAFKA = "kafka";
    public static final String ACTIVE_MQ = "activemq";
    public static final String RABBIT_MQ = "rabbitmq";
    /**
     * Values may hold several hyphenated words, as in ibm-integration-bus, so splitting on hyphens
     * does not yield a fixed cloud and kind pair.
     */
    public static final String IBM_INTEGRATION_BUS = "ibm-integration-bus";
    public static final String AWS_QUEUE = "aws-queue";
    public static final String AZURE_QUEUE = "azure-queue";
    public static final String GCP_QUEUE = "gcp-queue";
    public static final String GENERIC_QUEUE = "generic-queue";

    /**
     * Bare cloud names are separate values from the cloud-prefixed ones in every group, so aws
     * does not equal aws-sql or aws-api.
     */
    public static final String AWS = "aws";
    public static final String AZURE = "azure";
    public static final String GCP = "gcp";
    public static final String AWS_API = "aws-api";
    public static final String AZURE_API = "azure-api";
    public static final String GCP_API = "gcp-api";
    public static final String GENERIC_API = "generic-api";

    public static final String PHYSICAL = "physical";
    public static final String GENERIC_VM = "generic-vm";
    public static final String CONTAINER = "container";
    public static final String KUBERNETES_NODE = "kubernetes-node";
    public static final String KUBERNETES_CLUSTER = "kubernetes-cluster";

    public static final String DEFAULT = "";
    /**
     * The same open-telemetry text as ProductType.OT, which ProductType lists among its
     * NODELESS_TYPES.
     */
    public static final String OT = "open-telemetry";

}
