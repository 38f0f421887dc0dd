/*
 * Holds agent feature names as string constants. Several strings end in a version suffix such as
 * -v1 or -v2 that is part of the value itself, so a different version is a different name.
 */
package com.fenvetra.ee.transactiondefinition.config.xml;

public class SupportedFeatureNames {
    public final static String BACKEND_CONFIG_V2 = "backend-config-v2";
    public final static String ANALYTICS_BT_TYPE_CONVERSION = "analytics-bt-type-conversion";
    public final static String TRANSACTION_MATCH_POINT_CONFIG_V2 = "transaction-match-point-config-v2";
    public final static String AGENTLESS_ANALYTICS = "agentless-analytics-v1";
    public final static String AUTO_DATA_COLLECTION = "auto-data-collection-v1";
    public final static String SERVICE_MONITORING = "service-monitoring";
}
