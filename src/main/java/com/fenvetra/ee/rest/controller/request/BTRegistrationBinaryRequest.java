/*
 * Carries the data of a business transaction registration exchange on top of
 * ABinaryControllerRequest. Every setter stores its argument under a fixed string key in the
 * inherited payload, and each getter reads that key back with a cast. The four constructors hand
 * different sources to the superclass (an HTTP execution response, only a logger, a controller
 * host with port and machine id, or a servlet request), and only the host form adds to the url.
 * Apart from an empty check on backend ids, values are stored as given, so a getter returns
 * whatever was last placed under its key. Two keys are shared by two setters each, and those
 * setters overwrite each other.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.constants.ApplicationDiagnosticDataType;
import com.fenvetra.ee.controller.api.dto.ApplicationDiagnosticData;
import com.fenvetra.ee.controller.api.dto.NodeResolutionInfo;
import com.fenvetra.ee.controller.api.dto.UnresolvedBackendCallInfo;
import com.fenvetra.ee.controller.api.dto.federation.RegisteredMetadata;
import com.fenvetra.ee.controller.api.dto.federation.UnregisteredMetadataKey;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.federation.exitcall.FederatedUnresolvedBackendKey;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BusinessTransaction;
import com.fenvetra.ee.rest.RequestReadException;
import com.fenvetra.ee.rest.ResponseReadException;
import com.fenvetra.ee.rest.controller.request.spi.IAppAgentRequest;
import com.fenvetra.ee.rest.controller.request.spi.controller.IBTControllerRegistrationRequest;
import com.fenvetra.ee.transactiondefinition.config.xml.boot.TagNames;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.spi.IHttpExecutionResponse;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

public class BTRegistrationBinaryRequest extends ABinaryControllerRequest implements TagNames, IAppAgentRequest,
                                                                                     IBTControllerRegistrationRequest
{
    /**
     * These constants hold the same strings the methods below use as literal keys, so changing a
     * constant does not change the key actually stored.
     */
    public static final String UNREGISTERED_TRANSACTIONS = "unregistered-transactions";
    public static final String INVALID_BACKENDS = "invalid-backends";
    public static final String REGISTERED_BACKENDS = "registered-backends";
    public static final String UNREGISTERED_BACKENDS = "unregistered-backends";

    public BTRegistrationBinaryRequest(final IHttpExecutionResponse res, final ILogger log) throws ResponseReadException
    {
        super(res, log);
    }

    public BTRegistrationBinaryRequest(final ILogger logger)
    {
        super(logger);
    }

    public BTRegistrationBinaryRequest(final ILogger log, final String controllerHost, final int port,
                                       final String machineId)
    {
        super(controllerHost, port, machineId, log);
        // Appends the path segment to the url inherited from the superclass, after the superclass
        // constructor has run.
        this.url += "/" + "btregistration";
    }

    public BTRegistrationBinaryRequest(final HttpServletRequest req, final ILogger log) throws RequestReadException
    {
        super(req, log);
    }

    /**
     * @see com.fenvetra.ee.rest.controller.request.ABinaryControllerRequest#getName()
     */
    @Override
    protected String getName()
    {
        return "BT Registration Data";
    }

    @Override
    public void setTransactions(final Collection<BusinessTransaction> businessTransactions)
    {
        // The guard keeps the whole collection from being turned into a string when debug logging
        // is off.
        if (logger.isDebugEnabled())
        {
            logger.debug("REST - Setting BTs to register : " + businessTransactions);
        }
        // Valid and invalid transactions use separate keys, so setting one never clears the other.
        payload.put("business-transactions", businessTransactions);
    }

    @Override
    public void setInvalidTransactions(final Collection<BusinessTransaction> businessTransactions)
    {
        if (logger.isDebugEnabled())
        {
            logger.debug("REST - Setting invalid BTs : " + businessTransactions);
        }
        payload.put("invalid-business-transactions", businessTransactions);
    }

    @Override
    public Collection<BusinessTransaction> getTransactions()
    {
        // Only the Collection type is checked at run time; element types are not, so a wrong
        // element type fails later, where an element is used.
        return (Collection<BusinessTransaction>) payload.get("business-transactions");
    }

    @Override
    public Collection<BusinessTransaction> getInvalidTransactions()
    {
        return (Collection<BusinessTransaction>) payload.get("invalid-business-transactions");
    }

    @Override
    public Collection<BusinessTransaction> getUnregisteredTransactions()
    {
        return (Collection<BusinessTransaction>) payload.get("unregistered-transactions");
    }

    @Override
    public void setUnresolvedBackendCallInfos(final Collection<UnresolvedBackendCallInfo> calls)
    {
        // Uses the same key as setUnregisteredBackends, so whichever of the two runs last decides
        // what both getters return.
        payload.put("unregistered-backends", calls);
    }

    @Override
    public Collection<UnresolvedBackendCallInfo> getUnresolvedBackendCallInfos()
    {
        return (Collection<UnresolvedBackendCallInfo>) payload.get("unregistered-backends");
    }

    @Override
    public void setUnregisteredFederatedMetadataKeys(final Collection<UnregisteredMetadataKey> unregisteredMetadataKeys)
    {
        payload.put("unregistered-federated-metadata", unregisteredMetadataKeys);
    }

    @Override
    public Collection<UnregisteredMetadataKey> getUnregisteredFederatedMetadataKeys()
    {
        return (Collection<UnregisteredMetadataKey>) payload.get("unregistered-federated-metadata");
    }

    @Override
    public void setRegisteredFederatedMetadataCollection(final Collection<RegisteredMetadata> registeredMetadataCollection)
    {
        payload.put("registered-federated-metadata", registeredMetadataCollection);
    }

    @Override
    public Collection<RegisteredMetadata> getRegisteredFederatedMetadataCollection()
    {
        return (Collection<RegisteredMetadata>) payload.get("registered-federated-metadata");
    }

    @Override
    public void setResolvedBackendCallInfosMap(final Map<Long, NodeResolutionInfo> calls)
    {
        // The map is stored under its own key, and the getter returns that same map object.
        payload.put("resolved-backend-calls", calls);
    }

    @Override
    public Map<Long, NodeResolutionInfo> getResolvedBackendCallInfosMap()
    {
        return (Map<Long, NodeResolutionInfo>) payload.get("resolved-backend-calls");
    }

    @Override
    public void setBackendCallsToResolve(final Collection<Long> set)
    {
        // An empty collection leaves the payload untouched, so any earlier set of ids stays in
        // place; a null collection throws NullPointerException here.
        if (set.size() == 0) return;

        // Copying into a HashSet drops duplicates, so ids 5, 5, 7 are stored as the set {5, 7},
        // and it decouples the stored set from the caller's collection.
        final Set<Long> backends = new HashSet<Long>();
        for (final Long backendId : set)
        {
            backends.add(backendId);
        }
        payload.put("self-resolved-backend-ids", backends);
    }

    @Override
    public void setFederatedUnresolvedBackendsToResolve(final FederatedUnresolvedBackendKey[] unresolvedFederatedBackends)
    {
        // The array is stored as given, so later changes by the caller show through the getter.
        payload.put("self-resolved-federated-backend-ids", unresolvedFederatedBackends);
    }

    @Override
    public FederatedUnresolvedBackendKey[] getFederatedUnresolvedBackendsToResolve()
    {
        return (FederatedUnresolvedBackendKey[]) payload.get("self-resolved-federated-backend-ids");
    }

    @Override
    public Set<Long> getBackendCallIdsToResolve()
    {
        return (Set<Long>) payload.get("self-resolved-backend-ids");
    }

    @Override
    public void registerApplicationDiagnosticData(final Collection<ApplicationDiagnosticData> applicationDiagnosticData)
    {
        // Shares its key with setRegisteredApplicationDiagnosticDataMap, so a Collection stored
        // here is replaced by a map stored there, and vice versa.
        payload.put("application-diagnostic-data", applicationDiagnosticData);
    }

    @Override
    public Collection<ApplicationDiagnosticData> getUnregisteredApplicationDiagnosticData()
    {
        return (Collection<ApplicationDiagnosticData>) payload.get("application-diagnostic-data");
    }

    @Override
    public Map<ApplicationDiagnosticDataType, Map<String, Long>> getRegisteredApplicationDiagnosticDataMap()
    {
        // Reads the same key as getUnregisteredApplicationDiagnosticData; the cast to Map succeeds
        // only if the map setter ran last, otherwise it throws ClassCastException.
        return (Map<ApplicationDiagnosticDataType, Map<String, Long>>) payload.get("application-diagnostic-data");

    }

    @Override
    public void setEUMCanEnableTransactions(Long[] registeredAccounts)
    {
    }

    @Override
    public void setRegisteredApplicationDiagnosticDataMap(Map<ApplicationDiagnosticDataType, Map<String, Long>> mapping)
    {
        payload.put("application-diagnostic-data", mapping);
    }

    @Override
    public void setBTRegistrationAttempted()
    {
    }

    @Override
    public void setEumAutoEnablePossibleBtIds(long[] possibleBtIds)
    {
        // Possible and not-possible ids go under separate keys and are stored as the caller's
        // arrays, not copies.
        payload.put("eum-auto-enable-possible-bt-ids", possibleBtIds);
    }

    @Override
    public void setEumAutoEnableNotPossibleBtIds(long[] notPossibleBtIds)
    {
        payload.put("eum-auto-enable-not-possible-bt-ids", notPossibleBtIds);
    }

    @Override
    public long[] getEumAutoEnablePossibleBtIds()
    {
        return (long[]) payload.get("eum-auto-enable-possible-bt-ids");
    }

    @Override
    public long[] getEumAutoEnableNotPossibleBtIds()
    {
        return (long[]) payload.get("eum-auto-enable-not-possible-bt-ids");
    }


    @Override
    public void setUnregisteredTransactions(final Collection<BusinessTransaction> bts)
    {
        // This key equals UNREGISTERED_TRANSACTIONS and is read back by
        // getUnregisteredTransactions.
        payload.put("unregistered-transactions", bts);
    }

    @Override
    public void setInvalidBackends(final Collection<UnresolvedBackendCallInfo> backends)
    {
        // Stored under the key held in INVALID_BACKENDS and read back only through
        // getInvalidBackends.
        payload.put("invalid-backends", backends);
    }


    public Collection<UnresolvedBackendCallInfo> getInvalidBackends()
    {
        return (Collection<UnresolvedBackendCallInfo>) payload.get("invalid-backends");
    }

    @Override
    public void setUnregisteredBackends(final Collection<UnresolvedBackendCallInfo> backends)
    {
        // Same key as setUnresolvedBackendCallInfos, so getUnregisteredBackends and
        // getUnresolvedBackendCallInfos return the same object.
        payload.put("unregistered-backends", backends);
    }

    public Collection<UnresolvedBackendCallInfo> getUnregisteredBackends()
    {
        return (Collection<UnresolvedBackendCallInfo>) payload.get("unregistered-backends");
    }

    @Override
    public void setRegisteredBackends(final Collection<UnresolvedBackendCallInfo> backends)
    {
        // Registered, unregistered and invalid backends all use the UnresolvedBackendCallInfo
        // element type; only the key tells the three collections apart.
        payload.put("registered-backends", backends);
    }


    @Override
    public Collection<UnresolvedBackendCallInfo> getRegisteredBackends()
    {
        return (Collection<UnresolvedBackendCallInfo>) payload.get("registered-backends");
    }

}
