/*
 * Key naming an unresolved backend by its id together with the upstream account guid and
 * application id. There are no setters: the constructor sets the three fields, and getters read
 * them. equals and hashCode both use all three fields in the same order, so two keys with equal
 * parts are interchangeable in hash maps and sets.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.federation.exitcall;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

/**
 * The key to identify a federated unresolved backend on the upstream controller.
 *
 * 1) unresolved backend id
 * 2) upstream account id: account id on upstream controller.
 * 3) upstream application id: application id on upstream controller.
 */
@GenProto(needsList = true)
@UiCodeGen
@TSCodeGen(exclude = true)
public class FederatedUnresolvedBackendKey implements SingularitySerializable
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
    String upstreamAcctGuid;

    /**
     * Upstream application id
     */
    @FieldPosition(3)
    String upstreamAppId;




    /**
     * All three arguments must be non-null for equals and hashCode to work, since both call
     * methods on every field without checking for null.
     */
    public FederatedUnresolvedBackendKey(Long unresolvedBackEndID, String upstreamAcctGuid, String upstreamAppId) {
        this.unresolvedBackEndID = unresolvedBackEndID;
        this.upstreamAcctGuid = upstreamAcctGuid;
        this.upstreamAppId = upstreamAppId;
    }

    public Long getUnresolvedBackEndID() {
        return unresolvedBackEndID;
    }

    public String getUpstreamAcctGuid() {
        return upstreamAcctGuid;
    }

    public String getUpstreamAppId() {
        return upstreamAppId;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof is false for null, so equals(null) returns false before any field is touched;
        // subclasses also pass this check.
        if (!(o instanceof FederatedUnresolvedBackendKey)) return false;

        FederatedUnresolvedBackendKey that = (FederatedUnresolvedBackendKey) o;

        if (!unresolvedBackEndID.equals(that.unresolvedBackEndID)) return false;
        if (!upstreamAcctGuid.equals(that.upstreamAcctGuid)) return false;
        if (!upstreamAppId.equals(that.upstreamAppId)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the parts with a multiplier of 31, in the same field order as equals. For
        // example, parts hashing to 1, 2 and 3 give (1*31+2)*31+3 = 1026. Larger values wrap
        // around in int arithmetic, which is harmless for hashing.
        int result = unresolvedBackEndID.hashCode();
        result = 31 * result + upstreamAcctGuid.hashCode();
        result = 31 * result + upstreamAppId.hashCode();

        return result;
    }

    @Override
    public String toString() {
        return "FederatedUnresolvedBackendKey{" +
                "unresolvedBackEndID=" + unresolvedBackEndID +
                ", upstreamAcctGuid='" + upstreamAcctGuid + '\'' +
                ", upstreamAppId='" + upstreamAppId + '\'' +
                '}';
    }
}
