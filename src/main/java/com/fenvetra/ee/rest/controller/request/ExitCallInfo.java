/*
 * Holds unresolved backend call details for an exit call in two arrays, one for ordinary and one
 * for cross-app resolution, plus a list of federated backend resolutions. Each array can be set
 * directly or supplied as compressed bytes with an original and a compressed length. The getters
 * prefer a directly set array and return an empty array when the matching original length is 0 or
 * less. Otherwise they hand the lengths and bytes to ExitCallInfoHelper, which inflates and
 * deserializes them on every call without storing the result.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.UnresolvedBackendCallInfo;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.federation.FederatedResolvedBackendResolution;
import com.fenvetra.ee.util.compress.CompressedObject;

import java.util.List;

@GenProto
public class ExitCallInfo implements SingularitySerializable
{
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    /**
     * Once non-null, getResolutionInfo returns this array and ignores compressedResolutionInfo
     * entirely.
     */
    @FieldPosition(2)
    private UnresolvedBackendCallInfo[] resolutionInfo;

    /**
     * Cross-app unresolved backend information.
     */
    @FieldPosition(3)
    private UnresolvedBackendCallInfo[] crossAppResolutionInfo;

    /**
     * Resolutions for federated backends.
     */
    @FieldPosition(4)
    private List<FederatedResolvedBackendResolution> federatedResolvedBackends;

    @IgnoreProtoGen
    @JsonProperty
    byte[] compressedResolutionInfo;

    @IgnoreProtoGen
    @JsonProperty
    byte[] compressedCrossAppResolutionInfo;

    @IgnoreProtoGen
    int originalLength;

    @IgnoreProtoGen
    int compressedLength;

    @IgnoreProtoGen
    int crossAppOriginalLength;

    @IgnoreProtoGen
    int crossAppCompressedLength;

    /**
     * Get the resolution info objects. This method exists so a lazy de-serialization approach can be employed, by
     * setting the compressedResolutionInfo field.
     */
    public UnresolvedBackendCallInfo[] getResolutionInfo() {
        if (resolutionInfo != null) return resolutionInfo;
        // Example: after the byte[] setter alone, originalLength is still 0, so an empty array
        // comes back and the bytes are ignored; call setOriginalLength too, or use the
        // CompressedObject overload.
        if ((originalLength <= 0)) return new UnresolvedBackendCallInfo[0];
        // The decoded array is not stored in resolutionInfo, so each call inflates again and
        // returns a distinct array; decoding failures surface as RuntimeException.
        return ExitCallInfoHelper.decompress(this);
    }

    public void setResolutionInfo(UnresolvedBackendCallInfo[] resolutionInfo) {
        this.resolutionInfo = resolutionInfo;
    }

    @JsonIgnore
    public void setCompressedResolutionInfo(CompressedObject compressedIpInfo) {
        // A null argument leaves the current lengths and bytes untouched instead of clearing them.
        if (compressedIpInfo == null) return;
        setOriginalLength(compressedIpInfo.getOriginalLength());
        setCompressedLength(compressedIpInfo.getCompressedLength());
        // All three values come from one CompressedObject, so the lengths and bytes stay in step.
        setCompressedResolutionInfo(compressedIpInfo.getCompressedBytes());
    }

    public byte[] getCompressedResolutionInfo() {
        return compressedResolutionInfo;
    }

    public void setCompressedResolutionInfo(byte[] compressedResolutionInfo) {
        this.compressedResolutionInfo = compressedResolutionInfo;
    }

    public int getOriginalLength() {
        return originalLength;
    }

    public void setOriginalLength(int originalLength) {
        this.originalLength = originalLength;
    }

    public int getCompressedLength() {
        return compressedLength;
    }

    public void setCompressedLength(int compressedLength) {
        this.compressedLength = compressedLength;
    }

    public List<FederatedResolvedBackendResolution> getFederatedResolvedBackends() {
        return federatedResolvedBackends;
    }

    public void setFederatedResolvedBackends(List<FederatedResolvedBackendResolution> federatedResolvedBackends) {
        this.federatedResolvedBackends = federatedResolvedBackends;
    }

    public UnresolvedBackendCallInfo[] getCrossAppResolutionInfo() {
        if (crossAppResolutionInfo != null) return crossAppResolutionInfo;

        // Uses the cross-app length fields, which are independent of originalLength, so one array
        // can be compressed while the other is set directly.
        if ((crossAppOriginalLength <= 0)) return new UnresolvedBackendCallInfo[0];
        return ExitCallInfoHelper.decompress(crossAppOriginalLength, crossAppCompressedLength, compressedCrossAppResolutionInfo);
    }

    public void setCrossAppResolutionInfo(UnresolvedBackendCallInfo[] crossAppResolutionInfo) {
        this.crossAppResolutionInfo = crossAppResolutionInfo;
    }

    @JsonIgnore
    public void setCompressedCrossAppResolutionInfo(CompressedObject compressedInfo) {
        if (compressedInfo == null) return;
        setCrossAppOriginalLength(compressedInfo.getOriginalLength());
        setCrossAppCompressedLength(compressedInfo.getCompressedLength());
        setCompressedCrossAppResolutionInfo(compressedInfo.getCompressedBytes());
    }

    public byte[] getCompressedCrossAppResolutionInfo() {
        return compressedCrossAppResolutionInfo;
    }

    public void setCompressedCrossAppResolutionInfo(byte[] compressedCrossAppResolutionInfo) {
        this.compressedCrossAppResolutionInfo = compressedCrossAppResolutionInfo;
    }

    public int getCrossAppOriginalLength() {
        return crossAppOriginalLength;
    }

    public void setCrossAppOriginalLength(int crossAppOriginalLength) {
        this.crossAppOriginalLength = crossAppOriginalLength;
    }

    public int getCrossAppCompressedLength() {
        return crossAppCompressedLength;
    }

    public void setCrossAppCompressedLength(int crossAppCompressedLength) {
        this.crossAppCompressedLength = crossAppCompressedLength;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ExitCallInfo {");

        // Going through the getter means compressed content is inflated here, and a corrupt stream
        // makes toString throw.
        UnresolvedBackendCallInfo[] resInfo = getResolutionInfo();
        if (resInfo != null) {
            builder.append("resolutionInfo (backend id, component id, resolution info)={");
            // Each entry prints as backend id, component id and resolution info in parentheses
            // followed by a space, for example "(7,12,x) ".
            for (UnresolvedBackendCallInfo callInfo : resInfo) {
                builder.append('(')
                        .append(callInfo.getId()).append(',')
                        .append(callInfo.getApplicationComponentId()).append(',')
                        .append(callInfo.getResolutionInfo())
                        .append(") ");
            }
            builder.append('}');
        }

        UnresolvedBackendCallInfo[] crossAppResInfo = getCrossAppResolutionInfo();
        if (crossAppResInfo != null) {
            builder.append("cross-app resolutionInfo (backend id, destination application id, resolution info)={");
            // Same layout as above, but the middle value is the destination application id.
            for (UnresolvedBackendCallInfo callInfo : crossAppResInfo) {
                builder.append('(')
                        .append(callInfo.getId()).append(',')
                        .append(callInfo.getDestinationApplicationId()).append(',')
                        .append(callInfo.getResolutionInfo())
                        .append(") ");
            }
            builder.append('}');
        }

        // The lengths are printed only when original length is above 0, the same condition under
        // which the getters decode.
        if (originalLength > 0) {
            builder.append(", originalLength=").append(originalLength);
            builder.append(", compressedLength=").append(compressedLength);
        }
        if (crossAppOriginalLength > 0) {
            builder.append(", crossAppOriginalLength=").append(crossAppOriginalLength);
            builder.append(", crossAppCompressedLength=").append(crossAppCompressedLength);
        }
        builder.append('}');
        return builder.toString();
    }
}
