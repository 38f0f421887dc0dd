/*
 * Holds one business transaction definition as a serializable value object and keeps its entry
 * point type in two forms: a deprecated TransactionEntryPointType field and a free-form string.
 * The constructors and setEntryPointTypeString route every string through
 * TransactionEntryPointTypeHelper, so a legacy string also fills the enum. getEntryPointTypeString
 * falls back to the enum when only the enum is set. Equality and hashing rest on internalName,
 * both entry point forms and componentId, so internalName must be set before equals or hashCode is
 * used. The annotations decide which fields get proto positions and which are left out of proto
 * generation.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.EumAutoEnablePossibleType;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointTypeHelper;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointTypeStringHelper;
import com.fenvetra.ee.util.enums.EnumHelper;

import java.util.Date;

@GenProto(protoFile = "TransactionMonitor.proto", needsList = true)
@UiCodeGen
@TSCodeGen(exclude = true)
public class BusinessTransaction extends ABusinessTransactionObject implements SingularitySerializable {
    @IgnoreProtoGen
    public static final String DEFAULT_TRANSACTION_NAME = "_APPDYNAMICS_DEFAULT_TX_";
    @IgnoreProtoGen
    public static final String OVERFLOW_BT_NAME = "All Other Traffic";
    /**
     * Built from OVERFLOW_BT_NAME, so it reads "All Other Traffic - ".
     * getDefaultPrettyNameForComponent appends a component name to it.
     */
    @IgnoreProtoGen
    public static final String DEFAULT_TRANSACTION_PRETTY_NAME_PREFIX = OVERFLOW_BT_NAME + " - ";
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;
    /**
     * @deprecated entry point type information is now stored as a string.
     */
    @Deprecated
    @FieldPosition(2)
    private TransactionEntryPointType entryPointType;
    @FieldPosition(3)
    private String internalName;
    @FieldPosition(4)
    private long componentId;
    @IgnoreProtoGen
    private String applicationComponentName;
    @IgnoreProtoGen
    private boolean excluded;
    @FieldPosition(5)
    private MatchCriteria matchCriteria;
    @FieldPosition(6)
    private long[] dataGathererConfigIds;
    @FieldPosition(7)
    private Date createdOn;
    @FieldPosition(8)
    private boolean background;
    @FieldPosition(9)
    private BusinessTransactionConfiguration configuration;
    @FieldPosition(10)
    private boolean analyticsDataCollectionEnabled;
    @FieldPosition(11)
    private long[] async2ConfigurationIds;
    /**
     * Starts false, and the three-argument constructor sets false again. Only the four-argument
     * constructor or setPermanent can make it true.
     */
    @FieldPosition(12)
    private boolean permanent = false;
    @IgnoreProtoGen
    private long createdNodeId;
    @IgnoreProtoGen
    private boolean discovered;
    @IgnoreProtoGen
    private boolean enabledForEUM;
    @IgnoreProtoGen
    private EumAutoEnablePossibleType eumAutoEnablePossible = null;

    /**
     * Stores a string for the entry point type.
     */
    @FieldPosition(13)
    private String entryPointTypeString;

    /**
     * Leaves every field at its Java default: booleans false, longs 0, arrays and references null.
     * internalName must be set through its setter before equals or hashCode is called, or those
     * throw NullPointerException.
     */
    public BusinessTransaction() {
    }


    
  /**
     * Defaults permanent to false.
     *
     * @param entryPointTypeStr specifies the entry point protocol ex: Web(Java),
     *                          Web(PHP), Web(.Net)
     */
    public BusinessTransaction(String internalName
                             , String entryPointTypeStr
                             , long componentId
                              ) {
        this.internalName = internalName;
        this.componentId = componentId;
        this.permanent = false; //default to false, just so we have a default
        // Goes through the setter rather than the field so that a legacy type string also fills
        // entryPointType. A string that isLegacyType accepts sets both fields, and any other
        // string sets only entryPointTypeString.
        setEntryPointTypeString(entryPointTypeStr);
    }

    public BusinessTransaction(String internalName
                             , String entryPointTypeStr
                             , long componentId
                             , boolean bPermanent
                              ) {
        this.internalName = internalName;
        this.componentId = componentId;
        this.permanent = bPermanent;
        // Same routing as the three-argument constructor; the only difference is that permanent
        // comes from the caller.
        setEntryPointTypeString(entryPointTypeStr);
    }

    public long getComponentId() {
        return componentId;
    }

    public void setComponentId(long componentId) {
        this.componentId = componentId;
    }

    /**
     * @return the legacy entry point type object; this method might return null.
     */
    public TransactionEntryPointType getEntryPointType() {
        // Not derived from the string. A transaction built from a non-legacy string returns null
        // here, even though getEntryPointTypeString returns a value.
        return entryPointType;
    }

    /**
     * Use {@link #setEntryPointTypeString(String)} to work
     * with multiple different types of agents.
     */
    public void setEntryPointType(TransactionEntryPointType entryPointType) {
        // Sets only the enum and leaves entryPointTypeString as it is. If the string is already
        // non-null, getEntryPointTypeString keeps returning the string and ignores this value.
        this.entryPointType = entryPointType;
    }

    /**
     * Use this method to access entry point type information.
     *
     * @return either a String describing the type of agent this BT came from.
     * ex: "Web (Java)"
     */
    public String getEntryPointTypeString() {
        // yay backwards compatibility
        if ((entryPointTypeString == null)
                && (entryPointType != null)) {
            // Reached only when no string is stored but the enum is, for example after only
            // setEntryPointType was called. The enum is converted on every call, and nothing is
            // written back into entryPointTypeString.
            return TransactionEntryPointTypeStringHelper.getString(entryPointType);
        }

        return entryPointTypeString;
    }

    /**
     * Sets the entry point protocol string.
     * @param entryPointTypeStr either a String describing the type of agent this
     * BT came from, or the legacy AppAgent TransactionEntryPointType
     */
    public void setEntryPointTypeString(String entryPointTypeStr) {
        // yay backwards compatibility
        if (TransactionEntryPointTypeHelper.isLegacyType(entryPointTypeStr)) {
            // A string the helper does not treat as legacy leaves entryPointType untouched rather
            // than clearing it. An earlier enum value therefore survives next to the new string,
            // and both take part in equals and hashCode.
            entryPointType
                = TransactionEntryPointTypeStringHelper.getEnum(entryPointTypeStr);
        }

        this.entryPointTypeString = entryPointTypeStr;
    }

    public MatchCriteria getMatchCriteria() {
        return matchCriteria;
    }

    public void setMatchCriteria(MatchCriteria matchCriteria) {
        this.matchCriteria = matchCriteria;
    }

    public String getInternalName() {
        return internalName;
    }

    public void setInternalName(String internalName) {
        this.internalName = internalName;
    }

    /**
     * Compares internal name, entry point type, entry point type string and componentId;
     * internal name must be present.
     */
    @Override
    public boolean equals(Object o) {
        // instanceof also admits subclasses such as BusinessTransactionInternal, so a copy built
        // from a BusinessTransaction can equal it; its accountId is not compared. A null argument
        // returns false here.
        if (!(o instanceof BusinessTransaction)) {
            return false;
        }

        BusinessTransaction other = (BusinessTransaction) o;

        // Throws NullPointerException when this object's internalName is null. The id, name,
        // flags, arrays and configuration play no part in equality.
        if (!internalName.equals(other.getInternalName())) {
            return false;
        }

        // Compared with ==, so both must hold the same enum reference or both be null.
        if (entryPointType != other.getEntryPointType()) {
            return false;
        }

        // Null-safe string check: equal when both strings are null or both hold equal text. The
        // raw field is read rather than getEntryPointTypeString, so an object holding only the
        // enum does not equal one holding the matching string.
        if ((entryPointTypeString != null)
            ? (!entryPointTypeString.equals(other.entryPointTypeString))
                : (other.entryPointTypeString != null)) {
            return false;
        }

        if (componentId != other.getComponentId()) {
            return false;
        }

        return true;
    }

    /**
     * Holds the exact array object provided; it is not copied.
     *
     * @return the previously set array object
     */
    public long[] getDataGathererConfigIds() {
        return dataGathererConfigIds;
    }

    /**
     * DO NOT MODIFY after handing it to BusinessTransaction.
     */
    public void setDataGathererConfigIds(long[] dataGathererConfigIds) {
        this.dataGathererConfigIds = dataGathererConfigIds;
    }

    /**
     * Holds the exact array object provided; it is not copied.
     *
     * @return the previously set array object
     */
    public long[] getAsync2ConfigurationIds() {
        return async2ConfigurationIds;
    }

    /**
     * DO NOT MODIFY after handing it to BusinessTransaction.
     */
    public void setAsync2ConfigurationIds(long[] async2ConfigurationIds) {
        this.async2ConfigurationIds = async2ConfigurationIds;
    }

    public boolean isPermanent() {
        return permanent;
    }

    public void setPermanent(boolean bPermanent) {
        this.permanent = bPermanent;
    }

    /**
     * Combines the same four fields as equals, so equal objects hash alike, and it throws when
     * internalName is null. With internalName hash h, both entry point forms null and componentId
     * 5, the steps are 629+h, then multiplied by 37 twice with 0 added, then multiplied by 37 with
     * 5 added, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 37 * result + internalName.hashCode();
        result = 37 * result + ((entryPointType != null) ? entryPointType.hashCode() : 0);
        result = 37
                 * result
                 + ((entryPointTypeString != null) ? entryPointTypeString
                        .hashCode() : 0);
        result = 37 * result + Long.valueOf(componentId).hashCode();

        return result;
    }

    /**
     * id, name and applicationId come from the superclass getters. The enum goes through
     * EnumHelper only when it is non-null. Every other field relies on string concatenation, which
     * prints null as "null".
     */
    @Override
    public String toString() {
        return "BusinessTransaction{" +
               "id=" + getId() +
               ", name=" + getName() +
               ", entryPointType=" + ((entryPointType != null) ? EnumHelper.getName(entryPointType, entryPointType) : "null") +
               ", entryPointTypeString=" + entryPointTypeString +
               ", internalName=" + internalName +
               ", componentId=" + componentId +
               " ,applicationId=" + getApplicationId()+
               ", applicationComponentName=" + applicationComponentName +
               ", matchCriteria=" + matchCriteria +
               ", createdOn=" + createdOn +
               ", background=" + background +
               ", analyticsDataCollectionEnabled=" + analyticsDataCollectionEnabled +
               ", configuration=" + configuration +
               ", createdNodeId=" + createdNodeId +
               ", enabledForEUM=" + enabledForEUM +
               ", eumAutoEnablePossible=" + eumAutoEnablePossible +
               '}';
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public boolean isBackground() {
        return background;
    }

    public void setBackground(boolean background) {
        this.background = background;
    }

    public BusinessTransactionConfiguration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(BusinessTransactionConfiguration configuration) {
        this.configuration = configuration;
    }

    public void setCreatedNodeId(long createdNodeId) {
        this.createdNodeId = createdNodeId;
    }

    public long getCreatedNodeId() {
        return this.createdNodeId;
    }

    public String getApplicationComponentName() {
        return this.applicationComponentName;
    }

    public void setApplicationComponentName(String name) {
        this.applicationComponentName = name;
    }

    public boolean isExcluded() {
        return excluded;
    }

    public void setExcluded(boolean excluded) {
        this.excluded = excluded;
    }

    public boolean isEnabledForEUM() {
        return this.enabledForEUM;
    }

    public void setEnabledForEUM(boolean enabled) {
        this.enabledForEUM = enabled;
    }

    public EumAutoEnablePossibleType getEumAutoEnablePossible() {
        return this.eumAutoEnablePossible;
    }

    public void setEumAutoEnablePossible(EumAutoEnablePossibleType eumAutoEnablePossible) {
        this.eumAutoEnablePossible = eumAutoEnablePossible;
    }
    
    public boolean isAnalyticsDataCollectionEnabled() {
        return analyticsDataCollectionEnabled;
    }

    public void setAnalyticsDataCollectionEnabled(boolean analyticsDataCollectionEnabled) {
        this.analyticsDataCollectionEnabled = analyticsDataCollectionEnabled;
    }

    /**
     * @return true if auto discovered
     */
    public boolean isDiscovered() {
        return discovered;
    }

    /**
     * @see #isDiscovered
     */
    public void setDiscovered(boolean discovered) {
        this.discovered = discovered;
    }

    /**
     * Builds the display name for a component's default transaction. A null or "" name gives "All
     * Other Traffic" alone, and "Orders" gives "All Other Traffic - Orders". A name of only spaces
     * is not treated as blank and is appended as is.
     */
    public static String getDefaultPrettyNameForComponent(
            final String componentName) {
        if ((componentName == null) || ("".equals(componentName))) {
            return OVERFLOW_BT_NAME;
        }

        return DEFAULT_TRANSACTION_PRETTY_NAME_PREFIX + componentName;
    }
}
