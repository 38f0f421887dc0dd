/*
 * Holds the settings of a request threshold: an evaluation type, a percentage threshold with its
 * evaluation window in minutes, a static limit in milliseconds and a standard-deviation threshold.
 * Every field is plain mutable state with no range checks, read and written only through getters
 * and setters. The GenProto annotation names TransactionMonitor.proto, and FieldPosition values 2
 * to 6 number the fields for it.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

@GenProto(protoFile="TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude=true)
public class RequestThreshold implements SingularitySerializable {
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    /**
     * Null until set, whether through the no-arg constructor or by passing null; no code here
     * checks it.
     */
    @FieldPosition(2)
    private ThresholdEvaluationType evaluationType;
    
    @FieldPosition(3)
    private int percentageThreshold;
    
    @FieldPosition(4)
    private int percentageThresholdEvaluationMinutes;
    
    /**
     * An int count of milliseconds, so the largest value it can hold is Integer.MAX_VALUE,
     * 2147483647 ms, about 24.8 days.
     */
    @FieldPosition(5)
    private int staticThresholdInMillis;
    
    @FieldPosition(6)
    private float standardDeviationThreshold;
    
    /**
     * Leaves evaluationType null and every numeric field at zero.
     */
    public RequestThreshold(){
        
    }


    /**
     * Fills only the type and the percentage pair; the third argument goes to
     * percentageThresholdEvaluationMinutes, while staticThresholdInMillis and
     * standardDeviationThreshold stay at 0 and 0.0f until their setters run.
     */
    public RequestThreshold(ThresholdEvaluationType evaluationType, int percentageThreshold, int percentageThresholdEvalMin) {
        super();
        this.evaluationType = evaluationType;
        this.percentageThreshold = percentageThreshold;
        this.percentageThresholdEvaluationMinutes = percentageThresholdEvalMin;
    }


    public int getPercentageThresholdEvaluationMinutes() {
        return percentageThresholdEvaluationMinutes;
    }


    public void setPercentageThresholdEvaluationMinutes(int percentageThresholdEvaluationMinutes) {
        this.percentageThresholdEvaluationMinutes = percentageThresholdEvaluationMinutes;
    }

    /**
     * @return Returns the staticThresholdInMillis.
     */
    public int getStaticThresholdInMillis() {
        return staticThresholdInMillis;
    }

    /**
     * @param staticThresholdInMillis The staticThresholdInMillis to set.
     */
    public void setStaticThresholdInMillis(int staticThresholdInMillis) {
        this.staticThresholdInMillis = staticThresholdInMillis;
    }

    /**
     * @return Returns the evaluationType.
     */
    public ThresholdEvaluationType getEvaluationType() {
        return evaluationType;
    }

    /**
     * @param evaluationType The evaluationType to set.
     */
    public void setEvaluationType(ThresholdEvaluationType evaluationType) {
        this.evaluationType = evaluationType;
    }

    /**
     * @return Returns the standardDeviationThreshold.
     */
    public float getStandardDeviationThreshold() {
        return standardDeviationThreshold;
    }

    /**
     * @param standardDeviationThreshold The standardDeviationThreshold to set.
     */
    public void setStandardDeviationThreshold(float standardDeviationThreshold) {
        this.standardDeviationThreshold = standardDeviationThreshold;
    }

    public int getPercentageThreshold() {
        return percentageThreshold;
    }


    public void setPercentageThreshold(int percentageThreshold) {
        this.percentageThreshold = percentageThreshold;
    }
}
