/*
 * Plain serializable value holding one resolution record for an unresolved backend: the backend
 * id, plus the account guid, application id and application entity id it maps to on the upstream
 * side. All four fields are nullable Long or String values. They have package access, so code in
 * the same package can read or assign them directly as well as through the getters and setters.
 * Nothing validates or copies the values.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.federation;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

/**
 * An item of resolution for federated backend resolution of backend requests.
 */
@GenProto
@UiCodeGen
@TSCodeGen(exclude = true)
public class FederatedBackendResolution implements SingularitySerializable
{
    /**
     * serial version id
     */
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;


    /**
     * The id of the unresolved backend.
     */
    @FieldPosition(1)
    Long unresolvedBackEndID;

    /**
     * Upstream account id
     */
    @FieldPosition(2)
    String acctGuid;

    /**
     * Upstream application id
     */
    @FieldPosition(3)
    String appId;

    /**
     * upstream app entity id
     */
    @FieldPosition(4)
    Long federatedApplicationEntityId;

    public Long getUnresolvedBackEndID() {
        return unresolvedBackEndID;
    }

    public void setUnresolvedBackEndID(Long unresolvedBackEndID) {
        this.unresolvedBackEndID = unresolvedBackEndID;
    }

    public String getAcctGuid() {
        return acctGuid;
    }

    public void setAcctGuid(String acctGuid) {
        this.acctGuid = acctGuid;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Long getFederatedApplicationEntityId() {
        return federatedApplicationEntityId;
    }

    public void setFederatedApplicationEntityId(Long federatedApplicationEntityId) {
        this.federatedApplicationEntityId = federatedApplicationEntityId;
    }

    /**
     * Strings are quoted and numbers are not. A null field prints as null, so an empty instance
     * shows unresolvedBackEndID=null and appId='null'.
     */
    @Override
    public String toString() {
        return "FederatedBackendResolution{" +
                "unresolvedBackEndID=" + unresolvedBackEndID +
                ", acctGuid='" + acctGuid + '\'' +
                ", appId='" + appId + '\'' +
                ", federatedApplicationEntityId=" + federatedApplicationEntityId +
                '}';
    }
}
