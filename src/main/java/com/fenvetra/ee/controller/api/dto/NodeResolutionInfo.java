/*
 * Holds an exit point type and subtype, an array of name/value properties, and a do-not-resolve
 * flag with its reason. The constructors chain: the type-only form derives the subtype from the
 * type, and the five-argument form adds the flag and reason after delegating. equals and hashCode
 * cover all five fields, comparing and hashing the property array through CollectionHelper.
 * getFirstInfoOfType scans an array for a matching type. The property array is stored and returned
 * by reference, so it is not copied.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.util.collections.CollectionHelper;
import com.fenvetra.ee.util.enums.EnumHelper;

/**
 * Specifies metric-related information that is used to resolve the element that the metric refers to.
 */

@GenProto(needsList=true, replacementMessage=".appdynamics.pb.Agent.UnRegisteredBackendIdentifier",
        replacementDefiningProto = "BackendIdentity.proto")
@UiCodeGen
@TSCodeGen(exclude=true)
public class NodeResolutionInfo implements SingularitySerializable {

	@IgnoreProtoGen
	private static final long serialVersionUID = 1L;

    @FieldPosition(2)
    private TransactionExitPointType exitPointType;

    /**
     * @see #getProperties()
     */
    @FieldPosition(3)
	private NameValuePair[] properties;

    @FieldPosition(4)
	private String exitPointSubtype;

    /**
     * Indicates that the node should not be resolved using this criteria.
     */
    @FieldPosition(5)
    private boolean doNotResolve;

    /**
     * If doNotResolve is true, indicates the reason for this flag.
     */
    @FieldPosition(6)
    private String doNotResolveReason;

    public NodeResolutionInfo(TransactionExitPointType exitPointType, NameValuePair... properties) {
        // The subtype is derived from the type through EnumHelper.getName, so this form needs no
        // subtype argument.
        this(exitPointType, EnumHelper.getName(exitPointType, exitPointType), properties);
    }

    public NodeResolutionInfo(TransactionExitPointType exitPointType, String exitPointSubtype, NameValuePair... properties) {
        this.exitPointType = exitPointType;
        // The array is kept as passed, so later changes by the caller show here; calling with no
        // pairs stores a zero-length array, while an explicit null stores null.
        this.properties = properties;
        this.exitPointSubtype = exitPointSubtype;
    }

    /**
     * Leaves every field at its default: null type, subtype, properties and reason, with
     * doNotResolve false.
     */
    public NodeResolutionInfo() {

    }

    public NodeResolutionInfo(TransactionExitPointType exitPointType, String exitPointSubtype, boolean doNotResolve,
            String doNotResolveReason, NameValuePair... properties) {
        // Delegates first so the three shared fields are set exactly as in the other constructors.
        this(exitPointType, exitPointSubtype, properties);
        this.doNotResolve = doNotResolve;
        this.doNotResolveReason = doNotResolveReason;
    }

	/**
	 * @return the exitPointType
	 */
	public TransactionExitPointType getExitPointType() {
		return exitPointType;
	}

	/**
	 * @param exitPointType the exitPointType to set
	 */
	public void setExitPointType(TransactionExitPointType exitPointType) {
		this.exitPointType = exitPointType;
	}

	/**
	 * @return the exitPointSubtype
	 */
	public String getExitPointSubtype() {
		return exitPointSubtype;
	}
	
	/**
	 * @param exitPointSubtype the exitPointSubtype to set
	 */
	public void setExitPointSubtype(String exitPointSubtype) {
		this.exitPointSubtype = exitPointSubtype;
	}

    /**
     * Properties that can be found in an exit call that are used to resolve the node it leaves to.
     */
    public NameValuePair[] getProperties() {
        return properties;
    }

    public void setProperties(NameValuePair... properties) {
        this.properties = properties;
    }

    public boolean isDoNotResolve() {
        return doNotResolve;
    }

    public void setDoNotResolve(boolean doNotResolve) {
        this.doNotResolve = doNotResolve;
    }

    public String getDoNotResolveReason() {
        return doNotResolveReason;
    }

    public void setDoNotResolveReason(String doNotResolveReason) {
        this.doNotResolveReason = doNotResolveReason;
    }

    public static NodeResolutionInfo getFirstInfoOfType(NodeResolutionInfo[] infos, TransactionExitPointType exitPointType) {
        if (infos == null) {
            return null;
        }
        for (NodeResolutionInfo info: infos) {
            // The enum comparison is by reference, so a null type matches the first info whose
            // type is also null; a null array returns null, and elements must be non-null.
            if (info.exitPointType == exitPointType) {
                return info;
            }
        }
        return null;
    }

   @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("NodeResolutionInfo");
        sb.append("[exitPointType=").append(exitPointType);
        sb.append(", exitPointSubtype=").append(exitPointSubtype);
        // The array goes through CollectionHelper.arrayToString because an array's own toString
        // shows only its identity.
        sb.append(", properties=").append(CollectionHelper.arrayToString(properties));
        sb.append(", doNotResolve=").append(doNotResolve);
        sb.append(", doNotResolveReason=").append(doNotResolveReason);
        sb.append(']');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a subclass instance never equals a plain NodeResolutionInfo.
        if (o == null || getClass() != o.getClass()) return false;

        NodeResolutionInfo that = (NodeResolutionInfo) o;

        if (exitPointSubtype != null ? !exitPointSubtype.equals(that.exitPointSubtype) : that.exitPointSubtype != null)
            return false;
        if (exitPointType != that.exitPointType) return false;
        // Properties are compared through CollectionHelper.arrayEquals rather than by array
        // reference.
        if (!CollectionHelper.arrayEquals(properties, that.properties)) {
            return false;
        }
        if (doNotResolve != that.doNotResolve) return false;
        if (doNotResolveReason != null ? !doNotResolveReason.equals(that.doNotResolveReason) : that.doNotResolveReason != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals checks, with multiplier 31 and 0 for each null
        // field.
        int result = exitPointType != null ? exitPointType.hashCode() : 0;
        result = 31 * result + (properties != null ? CollectionHelper.getJavaAlgorithmArrayHashCode(properties) : 0);
        result = 31 * result + (exitPointSubtype != null ? exitPointSubtype.hashCode() : 0);
        result = 31 * result + Boolean.valueOf(doNotResolve).hashCode();
        result = 31 * result + (doNotResolveReason != null ? doNotResolveReason.hashCode() : 0);
        return result;
    }

   @JsonIgnore
   public int getNumberOfProperties() {
      // Returns 0 for a null array; @JsonIgnore keeps this derived count out of Jackson output.
      return properties != null ? properties.length : 0;
   }
}
