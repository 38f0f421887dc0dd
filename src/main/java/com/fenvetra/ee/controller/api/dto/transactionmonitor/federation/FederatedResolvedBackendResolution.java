/*
 * Pairs an unresolved backend call record with the federated resolution found for it. Both are
 * held as private references behind plain getters and setters. Neither is checked or copied, so
 * either may be null and callers share the instances they pass in. No equals, hashCode or toString
 * is overridden, so instances compare by identity.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.federation;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.UnresolvedBackendCallInfo;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

/**
 * Pairs an unresolved backend call item with its federated backend resolution item.
 */
@GenProto
@UiCodeGen
@TSCodeGen(exclude = true)
public class FederatedResolvedBackendResolution implements SingularitySerializable
{
    /**
     * serial version id
     */
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;


    /**
     * unresolved backend call info
     */
    @FieldPosition(1)
    private UnresolvedBackendCallInfo unresolvedBackendCallInfo;

    /**
     * Federated backend resolution info.
     */
    @FieldPosition(2)
    private FederatedBackendResolution federatedBackendResolution;



    public UnresolvedBackendCallInfo getUnresolvedBackendCallInfo() {
        return unresolvedBackendCallInfo;
    }

    public void setUnresolvedBackendCallInfo(UnresolvedBackendCallInfo unresolvedBackendCallInfo) {
        this.unresolvedBackendCallInfo = unresolvedBackendCallInfo;
    }

    public FederatedBackendResolution getFederatedBackendResolution() {
        return federatedBackendResolution;
    }

    /**
     * Stores the reference as given, so later changes to the passed object show through the
     * getter.
     */
    public void setFederatedBackendResolution(FederatedBackendResolution federatedBackendResolution) {
        this.federatedBackendResolution = federatedBackendResolution;
    }



}
