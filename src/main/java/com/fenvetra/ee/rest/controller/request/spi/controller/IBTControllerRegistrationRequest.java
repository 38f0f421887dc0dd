/*
 * Defines a business transaction registration request. It reads the unresolved backend calls,
 * unregistered federated metadata keys and diagnostic data an agent sent, then takes back
 * registered, invalid and unregistered results for each kind, and writes them to the servlet
 * response.
 */
package com.fenvetra.ee.rest.controller.request.spi.controller;

import com.fenvetra.ee.controller.api.constants.ApplicationDiagnosticDataType;
import com.fenvetra.ee.controller.api.dto.ApplicationDiagnosticData;
import com.fenvetra.ee.controller.api.dto.NodeResolutionInfo;
import com.fenvetra.ee.controller.api.dto.UnresolvedBackendCallInfo;
import com.fenvetra.ee.controller.api.dto.federation.RegisteredMetadata;
import com.fenvetra.ee.controller.api.dto.federation.UnregisteredMetadataKey;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BusinessTransaction;
import com.fenvetra.ee.rest.controller.request.spi.IBTRegistrationRequest;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

public interface IBTControllerRegistrationRequest extends IBTRegistrationRequest, IAgentControllerRequest {

    /**
     * Name used for this request type, in the same way as the suffix constants on the other
     * request interfaces.
     */
    public static final String BT_REGISTRATION_SUFFIX = "btregistration";


    Collection<UnresolvedBackendCallInfo> getUnresolvedBackendCallInfos();

    Collection<UnregisteredMetadataKey> getUnregisteredFederatedMetadataKeys();

    void setResolvedBackendCallInfosMap(Map<Long, NodeResolutionInfo> resolvedBackendCallInfos);

    Set<Long> getBackendCallIdsToResolve();

    Collection<ApplicationDiagnosticData> getUnregisteredApplicationDiagnosticData();

    void setRegisteredApplicationDiagnosticDataMap(
            Map<ApplicationDiagnosticDataType, Map<String, Long>> registeredApplicationDiagnosticData);

    /**
     * Has the same signature as writeToResponse in IControllerRequest, so implementers provide a
     * single method for both.
     */
    int writeToResponse(HttpServletResponse response) throws IOException;

    /**
     * Two separate id arrays split the business transactions into those that can and cannot be
     * auto-enabled for EUM.
     */
    long[] getEumAutoEnablePossibleBtIds();

    long[] getEumAutoEnableNotPossibleBtIds();

    void setUnregisteredTransactions(Collection<BusinessTransaction> unregisteredTransactions);

    /**
     * This setter and the two below all take collections of UnresolvedBackendCallInfo, sorting
     * backends into registered, invalid and unregistered.
     */
    void setRegisteredBackends(Collection<UnresolvedBackendCallInfo> backendCallInfos);

    void setInvalidBackends(Collection<UnresolvedBackendCallInfo> invalidUnresolvedBackendCalls);

    void setUnregisteredBackends(Collection<UnresolvedBackendCallInfo> unregisteredBackends);

    void setRegisteredFederatedMetadataCollection(Collection<RegisteredMetadata> registeredMetadata);

    void setInvalidTransactions(Collection<BusinessTransaction> invalidTransactions);

    /**
     * Takes no argument; it only records that registration was attempted.
     */
    void setBTRegistrationAttempted();
}
