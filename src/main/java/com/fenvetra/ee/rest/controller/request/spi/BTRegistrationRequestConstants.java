/*
 * Holds the key strings for business-transaction and backend registration payloads, inheriting the
 * base keys from AppAgentRequestConstants.
 */
package com.fenvetra.ee.rest.controller.request.spi;

public class BTRegistrationRequestConstants extends AppAgentRequestConstants {

    public static final String RESOLVED_BACKEND_CALLS = "resolved-backend-calls";
    public static final String APPLICATION_DIAGNOSTIC_DATA = "application-diagnostic-data";
    public static final String BUSINESS_TRANSACTIONS = "business-transactions";
    public static final String UNREGISTERED_BACKENDS = "unregistered-backends";
    /**
     * Plain and federated self-resolved backend ids use separate keys, as do the registered and
     * unregistered federated metadata below.
     */
    public static final String SELF_RESOLVED_BACKEND_IDS = "self-resolved-backend-ids";
    public static final String SELF_RESOLVED_FEDERATED_BACKEND_IDS = "self-resolved-federated-backend-ids";
    public static final String REGISTERED_FEDERATED_METADATA = "registered-federated-metadata";
    public static final String UNREGISTERED_FEDERATED_METADATA = "unregistered-federated-metadata";
    /**
     * The possible and not-possible EUM auto-enable id sets use two distinct keys, so both lists
     * can be sent together.
     */
    public static final String EUM_AUTO_ENABLE_POSSIBLE_BT_IDS =  "eum-auto-enable-possible-bt-ids";
    public static final String EUM_AUTO_ENABLE_NOT_POSSIBLE_BT_IDS = "eum-auto-enable-not-possible-bt-ids";
    public static final String UNREGISTERED_TRANSACTIONS = "unregistered-transactions";
    public static final String INVALID_BUSINESS_TRANSACTIONS = "invalid-business-transactions";

}
