/*
 * Serializable value naming an excluded business transaction by name and entry point type. It
 * always keeps the raw type string and, for legacy types only, also the matching enum. Equality
 * and hashing use only the name and the raw string, so the enum never affects comparisons or hash
 * buckets.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointTypeHelper;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointTypeStringHelper;
import com.fenvetra.ee.util.collections.EqualsUtil;

@GenProto(needsList=true)
public class ExcludedBT implements SingularitySerializable {
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;
	
    @FieldPosition(2)
    private String name;

    @FieldPosition(3)
    @Deprecated
    private TransactionEntryPointType entryPointType;

    @FieldPosition(4)
    private String entryPointTypeString;

    public ExcludedBT(String name, String entryPointType) {
        this.name = name;
        // Only legacy type strings have an enum counterpart; for any other string the enum field
        // stays null.
        if (TransactionEntryPointTypeHelper.isLegacyType(entryPointType)) {
            this.entryPointType = TransactionEntryPointTypeStringHelper.getEnum(entryPointType);
        }
        this.entryPointTypeString = entryPointType;
    }

    public String getName() {
        return name;
    }

    @Deprecated
    public TransactionEntryPointType getEntryPointType() {
        return entryPointType;
    }

    public String getEntryPointTypeString() {
        // Falls back to converting the enum when the instance carries only the legacy field and no
        // string.
        return (entryPointTypeString == null && this.entryPointType != null) ? TransactionEntryPointTypeStringHelper.getString(this.entryPointType) : entryPointTypeString;
    }

    public boolean equals(Object o) {
        if (o == this)
            return true;

        if (!EqualsUtil.compareObjectTypes(this, o))
            return false;

        ExcludedBT that = (ExcludedBT)o;

        // Compares the raw string field rather than getEntryPointTypeString, so two instances that
        // differ only in the enum are equal.
        return EqualsUtil.compareObjectFields(new Object[]{this.name, this.entryPointTypeString}, new Object[]{that.name, that.entryPointTypeString});
    }

    public int hashCode() {
        // Null fields are skipped instead of hashed as zero; with both fields null the result
        // stays 17.
        int result = 17;

        if (this.name != null)
            result = 37 * result + name.hashCode();

        if (this.entryPointTypeString != null)
            result = 37 * result + entryPointTypeString.hashCode();

    	return result;
    }
    
    public String toString() {
        return "Excluded BT [" + name + "] , " + "Entry Point Type [" + entryPointTypeString + "]";
    }
}
