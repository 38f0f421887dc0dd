package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.APersistentObject;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;

/**
 * Represents the data collection configuration for a business transaction
 */
@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class BusinessTransactionConfiguration extends APersistentObject {

    @FieldPosition(2)
    private SnapshotCollectionPolicy snapshotCollectionPolicy;
    @FieldPosition(3)
    private BTRequestThresholds requestThresholds;

    /**
     * @return the snapshot collection policy for a business transaction
     */
    public SnapshotCollectionPolicy getSnapshotCollectionPolicy() {
        return snapshotCollectionPolicy;
    }

    /**
     * @param snapshotCollectionPolicy the snapshot collection policy
     */
    public void setSnapshotCollectionPolicy(SnapshotCollectionPolicy snapshotCollectionPolicy) {
        this.snapshotCollectionPolicy = snapshotCollectionPolicy;
    }

    /**
     * @return the request thresholds
     */
    public BTRequestThresholds getRequestThresholds() {
        return requestThresholds;
    }

    /**
     * @param requestThresholds the request thresholds
     */
    public void setRequestThresholds(BTRequestThresholds requestThresholds) {
        this.requestThresholds = requestThresholds;
    }

    /**
     * @return the default value object
     */
    public static BusinessTransactionConfiguration getDefaultValue() {
        BusinessTransactionConfiguration defaultValue = new BusinessTransactionConfiguration();
        defaultValue.setSnapshotCollectionPolicy(SnapshotCollectionPolicy.getDefaultValue());
        defaultValue.setRequestThresholds(BTRequestThresholds.getDefaultThresholds());
        return defaultValue;
    }

    /**
     * @return the default value object for background BTs
     */
    public static BusinessTransactionConfiguration getDefaultBackgroundValue() {
        BusinessTransactionConfiguration defaultValue = new BusinessTransactionConfiguration();
        defaultValue.setSnapshotCollectionPolicy(SnapshotCollectionPolicy.getDefaultValue());
        defaultValue.setRequestThresholds(BTRequestThresholds.getDefaultThresholds());
        // background business transactions get a zero absolute stall time
        defaultValue.getRequestThresholds().getStallConfig().setAbsoluteTimeInSecs(0);
        return defaultValue;
    }
}
