/*
 * Holds a warning limit and a critical limit as ints, each with its own enabled flag, and carries
 * FieldPosition numbers for generation. setWarning, setCritical and the constructor that calls
 * them take Integer values. A null there disables the check but keeps its stored number. isValid
 * checks the ordering of the limits only when both checks are enabled. equals, hashCode and
 * toString all use the same four fields.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

/**
 * Class for generic Threshold
 */
@GenProto(protoFile = "DtoBase.proto")
@UiCodeGen
@TSCodeGen(exclude=true)
public class Threshold implements SingularitySerializable {
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    /** Value for warningThreshold at which warning events are created */
    @FieldPosition(2)
    private int warningThreshold;

    /** Value for criticalThreshold at which critical events are created */
    @FieldPosition(3)
    private int criticalThreshold;

    /** Flag whether the warningThreshold check is enabled */
    @FieldPosition(4)
    private boolean warningThresholdEnabled;

    /** Flag whether the criticalThreshold check is enabled */
    @FieldPosition(5)
    private boolean criticalThresholdEnabled;

    /**
     * Stores all four values as given without checking them; call isValid to test the result.
     */
    public Threshold(int warningThreshold, int criticalThreshold, boolean warningThresholdEnabled, boolean criticalThresholdEnabled) {
        this.warningThreshold = warningThreshold;
        this.criticalThreshold = criticalThreshold;
        this.warningThresholdEnabled = warningThresholdEnabled;
        this.criticalThresholdEnabled = criticalThresholdEnabled;
    }

    public Threshold() {

    }

    public int getWarningThreshold() {
        return warningThreshold;
    }

    public void setWarningThreshold(int warningThreshold) {
        this.warningThreshold = warningThreshold;
    }

    public int getCriticalThreshold() {
        return criticalThreshold;
    }

    public void setCriticalThreshold(int criticalThreshold) {
        this.criticalThreshold = criticalThreshold;
    }

    public boolean isWarningThresholdEnabled() {
        return warningThresholdEnabled;
    }

    public void setWarningThresholdEnabled(boolean warningThresholdEnabled) {
        this.warningThresholdEnabled = warningThresholdEnabled;
    }

    public boolean isCriticalThresholdEnabled() {
        return criticalThresholdEnabled;
    }

    public void setCriticalThresholdEnabled(boolean criticalThresholdEnabled) {
        this.criticalThresholdEnabled = criticalThresholdEnabled;
    }

    /**
     * With both checks on, critical must be at least warning and both must be non-negative.
     * Warning 10 with critical 5 gives false, and warning 5 with critical 10 gives true. If either
     * check is off, the result is true whatever the numbers, even negative ones.
     */
    public boolean isValid() {
        if (warningThresholdEnabled && criticalThresholdEnabled) {
            return criticalThreshold >= warningThreshold && criticalThreshold >= 0 && warningThreshold >= 0;
        }
        return true;
    }

    /**
     * A non-null value is stored and enables the check. Null only clears the enabled flag, so the
     * previous warningThreshold value is kept.
     */
    public void setWarning(final Integer warningThreshold) {
        if (warningThreshold != null) {
            this.warningThreshold = warningThreshold;
            this.warningThresholdEnabled = true;
        } else {
            this.warningThresholdEnabled = false;
        }
    }

    /**
     * Follows the same rule as setWarning for the critical limit: null disables the check without
     * clearing the stored value.
     */
    public void setCritical(final Integer criticalThreshold) {
        if (criticalThreshold != null) {
            this.criticalThreshold = criticalThreshold;
            this.criticalThresholdEnabled = true;
        } else {
            this.criticalThresholdEnabled = false;
        }
    }

    /**
     * Example: new Threshold(80, null) enables warning at 80 and leaves critical disabled at its
     * default 0.
     */
    public Threshold(Integer warning, Integer critical) {
        setWarning(warning);
        setCritical(critical);
    }

    @Override
    public boolean equals(Object obj) {
        // Uses instanceof, so a subclass instance can compare equal. Numbers are compared even
        // when their check is disabled, so two thresholds that are both disabled but hold
        // different values are not equal.
        if (!(obj instanceof Threshold)) {
            return false;
        }
        final Threshold tobj = (Threshold) obj;
        return this.warningThresholdEnabled == tobj.warningThresholdEnabled
                && this.warningThreshold == tobj.warningThreshold
                && this.criticalThresholdEnabled == tobj.criticalThresholdEnabled
                && this.criticalThreshold == tobj.criticalThreshold;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals using the multiply-by-31 pattern, so equal
        // thresholds hash alike.
        int result = warningThreshold;
        result = 31 * result + criticalThreshold;
        result = 31 * result + (warningThresholdEnabled ? 1 : 0);
        result = 31 * result + (criticalThresholdEnabled ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Produces multi-line text that starts with a line break and puts one field on each line.
        return "\nThreshold[\n" +
                "warningThreshold=" + warningThreshold +
                ",\n criticalThreshold=" + criticalThreshold +
                ",\n warningThresholdEnabled=" + warningThresholdEnabled +
                ",\n criticalThresholdEnabled=" + criticalThresholdEnabled +
                "\n]";
    }
}
