/*
 * Serializable pair of a split operation code and its string argument, with value-based equality.
 * Its hashCode is consistent with equals, so arrays of these can be compared and hashed element by
 * element.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public class SplitConfig implements SingularitySerializable {
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @IgnoreProtoGen
    private int splitOperationType;

    @IgnoreProtoGen
    private String splitOperation;

    public int getSplitOperationType() {
        return splitOperationType;
    }

    public void setSplitOperationType(int splitOperationType) {
        this.splitOperationType = splitOperationType;
    }

    public String getSplitOperation() {
        return splitOperation;
    }

    public void setSplitOperation(String splitOperation) {
        this.splitOperation = splitOperation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass is never equal to a
        // plain SplitConfig.
        if (o == null || getClass() != o.getClass()) return false;

        SplitConfig that = (SplitConfig) o;

        if (splitOperationType != that.splitOperationType) return false;
        // Two null splitOperation strings count as equal; a null on only one side makes the
        // objects unequal.
        if (splitOperation != null ? !splitOperation.equals(that.splitOperation) : that.splitOperation != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two fields as 31 * type + string hash, with null counting as 0. For
        // example, type 1 with a null operation gives 31.
        int result = splitOperationType;
        result = 31 * result + (splitOperation != null ? splitOperation.hashCode() : 0);
        return result;
    }
}
