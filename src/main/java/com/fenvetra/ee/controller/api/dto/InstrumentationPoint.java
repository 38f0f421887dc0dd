/*
 * A persistent instrumentation point: a method definition, custom metric definitions, data
 * gatherer configurations, a flag for all transactions and an array of business transaction ids.
 * copy builds an independent structure by copying the method definition, deep-copying each metric
 * and gatherer config, and cloning the id array. copy does not set id or version, so the result
 * carries only the fields handled here.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJOMethodDefinition;
import com.fenvetra.ee.util.collections.CollectionHelper;

import java.util.ArrayList;

@GenProto
@UiCodeGen
@TSCodeGen(exclude = true)
public class InstrumentationPoint extends APersistentObject implements SingularitySerializable {

    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    /**
     * Given position 2; with 3 to 6 below, these are the five positioned fields.
     */
    @FieldPosition(2)
    private POJOMethodDefinition methodDefinition;
    @FieldPosition(3)
    private InfoPointMetricDefinition[] customMetricDefinitions;
    @FieldPosition(4)
    private MethodInvocationDataGathererConfig[] dataGathererConfigurations;

    @FieldPosition(5)
    private boolean applyForAllTransactions;
    @FieldPosition(6)
    private long[] businessTransactionIds;

    /*
     *
     * SECTION: constructor(s)
     *
     */

    public InstrumentationPoint() {
    }

    @Override
    public InstrumentationPoint copy() {
        InstrumentationPoint copy = new InstrumentationPoint();
        // A null method definition stays null; otherwise its copy method supplies an independent
        // one.
        copy.setMethodDefinition(methodDefinition == null ? null : methodDefinition.copy());
        // A null array stays null in the copy; otherwise two definitions give a new two-element
        // array of fresh objects in the same order.
        if (customMetricDefinitions != null) {
            ArrayList<InfoPointMetricDefinition> impDefs = new ArrayList<InfoPointMetricDefinition>();
            for (InfoPointMetricDefinition impDef : customMetricDefinitions) {
                impDefs.add(impDef.deepCopy());
            }
            copy.setCustomMetricDefinitions(CollectionHelper.collectionToArray(impDefs, new InfoPointMetricDefinition[impDefs.size()]));
        }
        // Same pattern as the metrics: null stays null and each gatherer config is deep-copied in
        // order.
        if (dataGathererConfigurations != null) {
            ArrayList<MethodInvocationDataGathererConfig> midgConfigs = new ArrayList<MethodInvocationDataGathererConfig>();
            for (MethodInvocationDataGathererConfig config : dataGathererConfigurations) {
                midgConfigs.add(config.deepCopy());
            }
            copy.setDataGathererConfigurations(CollectionHelper.collectionToArray(midgConfigs, new MethodInvocationDataGathererConfig[midgConfigs.size()]));
        }
        copy.setApplyForAllTransactions(applyForAllTransactions);
        // Cloning a primitive array gives an independent array, so changing ids in the copy leaves
        // the source unchanged.
        copy.setBusinessTransactionIds(businessTransactionIds == null ? null : businessTransactionIds.clone());
        return copy;
    }

    /*
     *
     * SECTION: accessor(s) / mutator(s)
     *
     */

    public boolean isApplyForAllTransactions() {
        return applyForAllTransactions;
    }

    public void setApplyForAllTransactions(boolean applyForAllTransactions) {
        this.applyForAllTransactions = applyForAllTransactions;
    }

    public long[] getBusinessTransactionIds() {
        return businessTransactionIds;
    }

    /**
     * Stores the caller's array by reference, unlike copy, so later edits to that array show up
     * here.
     */
    public void setBusinessTransactionIds(final long[] bts) {
        this.businessTransactionIds = bts;
    }

    public MethodInvocationDataGathererConfig[] getDataGathererConfigurations() {
        return dataGathererConfigurations;
    }

    /**
     * Varargs: a call with no arguments stores an empty array, not null.
     */
    public void setDataGathererConfigurations(MethodInvocationDataGathererConfig... dataGathererConfigs) {
        this.dataGathererConfigurations = dataGathererConfigs;
    }

    public InfoPointMetricDefinition[] getCustomMetricDefinitions() {
        return customMetricDefinitions;
    }

    public void setCustomMetricDefinitions(InfoPointMetricDefinition... customMetricDefinitions) {
        this.customMetricDefinitions = customMetricDefinitions;
    }

    public POJOMethodDefinition getMethodDefinition() {
        return methodDefinition;
    }

    public void setMethodDefinition(POJOMethodDefinition methodDefinition) {
        this.methodDefinition = methodDefinition;
    }
}
