/*
 * Extends BusinessTransaction with an optional account id at proto position 14. Its copy
 * constructor moves a BusinessTransaction's state over field by field through the setters.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;

@TSCodeGen(exclude = true)
public class BusinessTransactionInternal extends BusinessTransaction {

    @FieldPosition(14)
    private Long accountId;


    public BusinessTransactionInternal() {

    }

    /**
     * Copies references, not contents: both objects share the same id arrays, MatchCriteria,
     * configuration and Date, and accountId stays null. setEntryPointTypeString runs after
     * setEntryPointType and reads the source's getter. A source holding only the enum therefore
     * gets a string derived from it, and a legacy string then sets the enum again.
     */
    public BusinessTransactionInternal(BusinessTransaction bt){
        setEntryPointType(bt.getEntryPointType());
        setInternalName(bt.getInternalName());
        setComponentId(bt.getComponentId());
        setApplicationComponentName(bt.getApplicationComponentName());
        setExcluded(bt.isExcluded());
        setMatchCriteria(bt.getMatchCriteria());
        setDataGathererConfigIds(bt.getDataGathererConfigIds());
        setCreatedOn(bt.getCreatedOn());
        setBackground(bt.isBackground());
        setConfiguration(bt.getConfiguration());
        setAnalyticsDataCollectionEnabled(bt.isAnalyticsDataCollectionEnabled());
        setAsync2ConfigurationIds(bt.getAsync2ConfigurationIds());
        setPermanent(bt.isPermanent());
        setCreatedNodeId(bt.getCreatedNodeId());
        setDiscovered(bt.isDiscovered());
        setEnabledForEUM(bt.isEnabledForEUM());
        setEumAutoEnablePossible(bt.getEumAutoEnablePossible());
        setEntryPointTypeString(bt.getEntryPointTypeString());
        setApplicationId(bt.getApplicationId());
        setId(bt.getId());
        setName(bt.getName());
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }
}
