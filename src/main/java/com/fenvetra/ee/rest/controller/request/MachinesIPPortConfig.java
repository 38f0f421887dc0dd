/*
 * Holds per-node resolution data for an application: a timestamp, application and component ids,
 * node name and local id, and two maps keyed by component id, then by node id or by unresolved
 * backend id. The node map can be carried compressed instead, with original and compressed
 * lengths. getComponentIdVsNodeIdVsResolutionInfo decodes it on demand through
 * MachinesIPPortConfigHelper when the map field is null. equals and hashCode use the raw fields
 * rather than the getters, so a compressed instance and a decoded one with the same content are
 * not equal.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.NodeResolutionInfo;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.util.collections.CollectionHelper;
import com.fenvetra.ee.util.compress.CompressedObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Every use outside deprecated code draws a compiler warning, but the class still compiles and
 * works.
 */
@Deprecated
@GenProto
public class MachinesIPPortConfig implements SingularitySerializable
{
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    /**
     * Time stamp stored in millis. 
     */
    @FieldPosition(2)
    private long timestamp;

    /**
     * Map of the <componentId,<nodeId,IPP>>. Applications can be split
     * into components. component ID = 0 gives info for all 
     * unsplit nodes of an application.
     */
    @FieldPosition(3)
    private Map<Long, Map<Long, NodeResolutionInfo[]>> componentIdVsNodeIdVsResolutionInfo;

	/**
	 * Current node componentID to which the call was made to.
	 */
    @FieldPosition(4)
	private long currentNodeComponentId;

    /**
     * The application in which the agents are / were running 
     */
    @FieldPosition(5)
    private long applicationId;

    /**
     * The Node name for which these details are applicable to
     */
    @FieldPosition(6)
    private String nodeName;

    /**
     * Machine ID for which this request is coming from
     */
    @FieldPosition(7)
    private String nodeUniqueLocalId;

    /**
     * Keyed by component id, then by unresolved backend id.
     */
    @FieldPosition(8)
    private Map<Long, Map<Long, NodeResolutionInfo[]>> componentIdVsUnresolvedIdVsResolutionInfo;

    /**
     * The uncompressed size of the resolution info 
     */
    @IgnoreProtoGen
    int originalLength;
    
    /**
     * The compressed size of the resolution info
     */
    @IgnoreProtoGen
    int compressedLength;
    
    /**
     * Package-private, like the two length fields, because MachinesIPPortConfigHelper reads all
     * three directly.
     */
    @IgnoreProtoGen
    byte[] compressedResolutionInfo;
	
	public long getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(long applicationId) {
		this.applicationId = applicationId;
	}
	
	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	
	/**
	 * Returns the Node component ID for which the call was made.
	 */
	public long getCurrentNodeComponentId() {
		return currentNodeComponentId;
	}
	
	public void setCurrentNodeComponentId(long currentNodeComponentId) {
		this.currentNodeComponentId = currentNodeComponentId;
	}

    /**
     * Get the resolution info objects. This method exists so a lazy de-serialization approach can be employed, by
     * setting the compressedResolutionInfo field.
     */
    public Map<Long, Map<Long, NodeResolutionInfo[]>> getComponentIdVsNodeIdVsResolutionInfo() {
        // The compressed fields are consulted only when the map field is null.
        if (componentIdVsNodeIdVsResolutionInfo != null) return componentIdVsNodeIdVsResolutionInfo;
        // Only exactly 0 short-circuits here, and the bytes are then ignored even if present.
        // Example: setCompressedIpInfo with original length 2048 makes the next call decode.
        if (originalLength == 0) return new HashMap<Long, Map<Long, NodeResolutionInfo[]>>();
        // The decoded map is not stored back, so each call inflates again, and edits to the
        // returned map are lost.
        return MachinesIPPortConfigHelper.decompress(this);
    }

	public void setComponentIdVsNodeIdVsResolutionInfo(
			Map<Long, Map<Long, NodeResolutionInfo[]>> componentIdVsNodeIdVsResolutionInfo) {
		this.componentIdVsNodeIdVsResolutionInfo = componentIdVsNodeIdVsResolutionInfo;
	}

    public Map<Long, Map<Long, NodeResolutionInfo[]>> getComponentIdVsUnresolvedIdVsResolutionInfo() {
        if (componentIdVsUnresolvedIdVsResolutionInfo != null) return componentIdVsUnresolvedIdVsResolutionInfo;
        // A null field yields a new empty map each time, so entries put into it are not kept;
        // attach a map through the setter instead.
        return new HashMap<Long, Map<Long, NodeResolutionInfo[]>>();
    }

    public void setComponentIdVsUnresolvedIdVsResolutionInfo(Map<Long, Map<Long, NodeResolutionInfo[]>> componentIdVsUnresolvedIdVsResolutionInfo) {
        this.componentIdVsUnresolvedIdVsResolutionInfo = componentIdVsUnresolvedIdVsResolutionInfo;
    }

    public int getCompressedLength() {
        return compressedLength;
    }

    public void setCompressedLength(int compressedLength) {
        this.compressedLength = compressedLength;
    }

    public int getOriginalLength() {
        return originalLength;
    }

    public void setOriginalLength(int originalLength) {
        this.originalLength = originalLength;
    }

    public byte[] getCompressedResolutionInfo() {
        return compressedResolutionInfo;
    }

    public void setCompressedResolutionInfo(byte[] compressedResolutionInfo) {
        this.compressedResolutionInfo = compressedResolutionInfo;
    }

    /**
     * A null argument is ignored rather than clearing the compressed state; otherwise both lengths
     * and the bytes are copied from the same object.
     */
    public void setCompressedIpInfo(CompressedObject compressedIpInfo) {
        if (compressedIpInfo == null) return;
        setOriginalLength(compressedIpInfo.getOriginalLength());
        setCompressedLength(compressedIpInfo.getCompressedLength());
        setCompressedResolutionInfo(compressedIpInfo.getCompressedBytes());
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getNodeUniqueLocalId() {
        return nodeUniqueLocalId;
    }

    public void setNodeUniqueLocalId(String nodeUniqueLocalId) {
        this.nodeUniqueLocalId = nodeUniqueLocalId;
    }

    @Override
    public String toString() {
        // Prints the raw node map field, so a compressed-only instance shows null and nothing is
        // decoded; the unresolved map and the bytes are left out.
        return "MachinesIPPortConfig{" +
                "timestamp=" + timestamp +
                ", componentIdVsNodeIdVsResolutionInfo=" + componentIdVsNodeIdVsResolutionInfo +
                ", currentNodeComponentId=" + currentNodeComponentId +
                ", applicationId=" + applicationId +
                ", nodeName='" + nodeName + '\'' +
                ", nodeUniqueLocalId='" + nodeUniqueLocalId + '\'' +
                ", originalLength=" + originalLength +
                ", compressedLength=" + compressedLength +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals
        // this class.
        if (o == null || getClass() != o.getClass()) return false;

        MachinesIPPortConfig that = (MachinesIPPortConfig) o;

        if (timestamp != that.timestamp) return false;
        if (currentNodeComponentId != that.currentNodeComponentId) return false;
        if (applicationId != that.applicationId) return false;
        if (originalLength != that.originalLength) return false;
        if (compressedLength != that.compressedLength) return false;
        // Map equality compares the NodeResolutionInfo[] values with the arrays' own equals, which
        // is reference identity, so separate arrays with equal contents count as different.
        if (componentIdVsNodeIdVsResolutionInfo != null ? !componentIdVsNodeIdVsResolutionInfo.equals(that.componentIdVsNodeIdVsResolutionInfo) : that.componentIdVsNodeIdVsResolutionInfo != null)
            return false;
        if (nodeName != null ? !nodeName.equals(that.nodeName) : that.nodeName != null) return false;
        if (nodeUniqueLocalId != null ? !nodeUniqueLocalId.equals(that.nodeUniqueLocalId) : that.nodeUniqueLocalId != null)
            return false;
        // Compares the raw field, so null and an empty map differ here even though the getter
        // returns an empty map for null.
        if (componentIdVsUnresolvedIdVsResolutionInfo != null ? !componentIdVsUnresolvedIdVsResolutionInfo.equals(that.componentIdVsUnresolvedIdVsResolutionInfo) : that.componentIdVsUnresolvedIdVsResolutionInfo != null)
            return false;
        // The bytes are paired with CollectionHelper.getJavaAlgorithmArrayHashCode in hashCode, so
        // change both together to keep equal objects hashing alike.
        if (!CollectionHelper.arrayEquals (compressedResolutionInfo, that.compressedResolutionInfo)) return false;
        
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit timestamp into 32 bits by XOR of its halves: 0x0000000100000002 becomes
        // 0x0000000100000003, which casts to 3.
        int result = (int) (timestamp ^ (timestamp >>> 32));
        // Each further field is mixed in as 31 * result + its hash, covering the same ten fields
        // that equals checks.
        result = 31 * result + (componentIdVsNodeIdVsResolutionInfo != null ? componentIdVsNodeIdVsResolutionInfo.hashCode() : 0);
        result = 31 * result + (int) (currentNodeComponentId ^ (currentNodeComponentId >>> 32));
        result = 31 * result + (int) (applicationId ^ (applicationId >>> 32));
        result = 31 * result + (nodeName != null ? nodeName.hashCode() : 0);
        result = 31 * result + (nodeUniqueLocalId != null ? nodeUniqueLocalId.hashCode() : 0);
        result = 31 * result + (componentIdVsUnresolvedIdVsResolutionInfo != null ? componentIdVsUnresolvedIdVsResolutionInfo.hashCode() : 0);
        result = 31 * result + originalLength;
        result = 31 * result + compressedLength;
        result = 31 * result + CollectionHelper.getJavaAlgorithmArrayHashCode(compressedResolutionInfo);
        return result;
    }
}
