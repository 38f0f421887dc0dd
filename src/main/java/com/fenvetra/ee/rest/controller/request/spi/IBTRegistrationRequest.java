/*
 * Declares the business-transaction registration request that an agent fills in and reads back, on
 * top of IAgentRequest. Setters pass in the data to register or resolve: transactions, unresolved
 * backend calls, unregistered federated metadata keys, backend call IDs, federated backend keys
 * and diagnostic data. The results come back through getters with other names, such as invalid or
 * unregistered transactions, registered backends and resolved backend calls. getPayload exposes a
 * map from String keys to Object values.
 */
package com.fenvetra.ee.rest.controller.request.spi;

import com.fenvetra.ee.controller.api.constants.ApplicationDiagnosticDataType;
import com.fenvetra.ee.controller.api.dto.ApplicationDiagnosticData;
import com.fenvetra.ee.controller.api.dto.NodeResolutionInfo;
import com.fenvetra.ee.controller.api.dto.UnresolvedBackendCallInfo;
import com.fenvetra.ee.controller.api.dto.federation.RegisteredMetadata;
import com.fenvetra.ee.controller.api.dto.federation.UnregisteredMetadataKey;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.federation.exitcall.FederatedUnresolvedBackendKey;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BusinessTransaction;

import java.util.Collection;
import java.util.Map;

public abstract interface IBTRegistrationRequest extends IAgentRequest
{
  public abstract void setTransactions(Collection<BusinessTransaction> paramCollection);

  public abstract Collection<BusinessTransaction> getTransactions();

  /**
   * Results are split into invalid and unregistered transactions, and each has its own getter next
   * to the plain getTransactions.
   */
  public abstract Collection<BusinessTransaction> getInvalidTransactions();

  public abstract Collection<BusinessTransaction> getUnregisteredTransactions();

  public abstract void setUnresolvedBackendCallInfos(Collection<UnresolvedBackendCallInfo> paramCollection);

  public abstract Collection<UnresolvedBackendCallInfo> getRegisteredBackends();

  public abstract void setUnregisteredFederatedMetadataKeys(Collection<UnregisteredMetadataKey> paramCollection);

  public abstract Collection<RegisteredMetadata> getRegisteredFederatedMetadataCollection();

  /**
   * Keyed by Long, the same element type as the IDs given to setBackendCallsToResolve.
   */
  public abstract Map<Long, NodeResolutionInfo> getResolvedBackendCallInfosMap();

  public abstract void setBackendCallsToResolve(Collection<Long> paramCollection);

  public abstract void setFederatedUnresolvedBackendsToResolve(FederatedUnresolvedBackendKey[] paramArrayOfFederatedUnresolvedBackendKey);

  public abstract FederatedUnresolvedBackendKey[] getFederatedUnresolvedBackendsToResolve();

  public abstract void registerApplicationDiagnosticData(Collection<ApplicationDiagnosticData> paramCollection);

  /**
   * For each diagnostic data type, this returns an inner map from String to Long.
   */
  public abstract Map<ApplicationDiagnosticDataType, Map<String, Long>> getRegisteredApplicationDiagnosticDataMap();

  /**
   * Takes boxed Long IDs, so null elements are possible here. The two EUM auto-enable setters
   * below take primitive long arrays, which cannot hold null.
   */
  public abstract void setEUMCanEnableTransactions(Long[] paramArrayOfLong);

  public abstract void setEumAutoEnablePossibleBtIds(long[] paramArrayOfLong);

  public abstract void setEumAutoEnableNotPossibleBtIds(long[] paramArrayOfLong);

  public abstract Map<String, Object> getPayload();
}
