/*
 * Pairs two Threshold objects, one for average response time and one for errors per minute, in a
 * type marked SingularitySerializable and GenProto. isSpecified asks both thresholds whether a
 * warning or critical level is enabled, and toString prints them on separate lines.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.Threshold;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

@GenProto(protoFile="TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude=true)
public class SLA implements SingularitySerializable {


    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @FieldPosition(2)
    private Threshold averageResponseTimeThreshold;
    @FieldPosition(3)
    private Threshold errorsPerMinuteThreshold;


    /**
     * Stores both references as given, without copying or null checks.
     */
    public SLA(Threshold averageResponseTimeThreshold, Threshold errorsPerMinuteThreshold) {
        super();
        this.averageResponseTimeThreshold = averageResponseTimeThreshold;
        this.errorsPerMinuteThreshold = errorsPerMinuteThreshold;
    }

    /**
     * Leaves both thresholds null; set both before calling isSpecified, which dereferences them
     * without a null check.
     */
    public SLA() {
    }


    /**
     * @return Returns the averageResponseTimeThreshold.
     */
    public Threshold getAverageResponseTimeThreshold() {
        return averageResponseTimeThreshold;
    }


    /**
     * @param averageResponseTimeThreshold The averageResponseTimeThreshold to set.
     */
    public void setAverageResponseTimeThreshold(Threshold averageResponseTimeThreshold) {
        this.averageResponseTimeThreshold = averageResponseTimeThreshold;
    }


    /**
     * @return Returns the errorsPerMinuteThreshold.
     */
    public Threshold getErrorsPerMinuteThreshold() {
        return errorsPerMinuteThreshold;
    }


    /**
     * @param errorsPerMinuteThreshold The errorsPerMinuteThreshold to set.
     */
    public void setErrorsPerMinuteThreshold(Threshold errorsPerMinuteThreshold) {
        this.errorsPerMinuteThreshold = errorsPerMinuteThreshold;
    }

    /**
     * Checks in order response-time critical, response-time warning, errors critical, errors
     * warning, and stops at the first true. Example: with only the errors-per-minute warning
     * enabled, the first three checks give false and the fourth returns true; with none enabled it
     * returns false.
     */
    public boolean isSpecified() {
        return (this.averageResponseTimeThreshold.isCriticalThresholdEnabled()) ||
                (this.averageResponseTimeThreshold.isWarningThresholdEnabled()) ||
                (this.errorsPerMinuteThreshold.isCriticalThresholdEnabled()) ||
                (this.errorsPerMinuteThreshold.isWarningThresholdEnabled());

    }

    @Override
    public String toString() {
        // String concatenation prints an unset threshold as null.
        return "\nSLA[\naverageResponseTimeThreshold=" + averageResponseTimeThreshold + ", \nerrorsPerMinuteThreshold=" + errorsPerMinuteThreshold
                + "\n]";
    }
}
