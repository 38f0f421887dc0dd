package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.PerformanceState;

@UiCodeGen
@TSCodeGen(exclude = true)
public class PerformanceStateSummary {
     private long normal;
     private long warning;
     private long critical;
     private long undefined;
     private long unknown;


    /**
     * @return Returns the undefined.
     */
    public long getUndefined() {
        return undefined;
    }


    /**
     * @param undefined The undefined to set.
     */
    public void setUndefined(long undefined) {
        this.undefined = undefined;
    }


    /**
     * @return Returns the unknown.
     */
    public long getUnknown() {
        return unknown;
    }


    /**
     * @param unknown The unknown to set.
     */
    public void setUnknown(long unknown) {
        this.unknown = unknown;
    }


    /**
     * Blank constructor.
     */
    public PerformanceStateSummary() {

    }



    /**
     * Normal, warning and critical counts.
     * 
     * @param normal
     * @param warning
     * @param critical
     */
    public PerformanceStateSummary(long normal, long warning, long critical) {
        this.normal = normal;
        this.warning = warning;
        this.critical = critical;
    }


    /**
     * @return Returns the normal.
     */
    public long getNormal() {
        return normal;
    }

    /**
     * @param normal The normal to set.
     */
    public void setNormal(long normal) {
        this.normal = normal;
    }

    /**
     * @return Returns the warning.
     */
    public long getWarning() {
        return warning;
    }

    /**
     * @param warning The warning to set.
     */
    public void setWarning(long warning) {
        this.warning = warning;
    }

    /**
     * @return Returns the critical.
     */
    public long getCritical() {
        return critical;
    }

    /**
     * @param critical The critical to set.
     */
    public void setCritical(long critical) {
        this.critical = critical;
    }

    /**
     * Increment the count of the specified state by one.
     * 
     * @param state
     */
    public void increment(PerformanceState state) {
        increment(state, 1);
    }

    /**
     * Increment the count of the specified state.
     * 
     * @param state
     * @param val
     */
    public void increment(PerformanceState state, long val) {
        switch (state) {
            case UNDEFINED:
                undefined+=val;
                break;

            case UNKNOWN:
                unknown+=val;
                break;
                
            case NORMAL:
                normal+=val;
                break;

            case WARNING:
                warning+=val;
                break;
                
            case CRITICAL:
                critical+=val;
                break;

            default:
                ;
        }
    }

    
    /**
     * Returns the state count for the specified {@link PerformanceState}, or -1 for other states.
     * 
     * @param state
     * @return
     */
    public long getValue(PerformanceState state) {
        switch (state) {
            case UNDEFINED:
                return undefined;
            case UNKNOWN:
                return unknown;

            case NORMAL:
                return normal;
                
            case WARNING:
                return warning;

            case CRITICAL:
                return critical;
                
            default:
                return -1;
        }
    }

    @Override
    public int hashCode() {
        // "Effective Java" suggests using a prime # (e.g. 17) as the seed of
        // the result and multiplying the result by a prime # (e.g. 37)
        // before adding.
        long result = 17L;
        result = 37 * result + normal;
        result = 37 * result + warning;
        result = 37 * result + critical;
        result = 37 * result + undefined;
        result = 37 * result + unknown;

        return (int) result;
    }

    @Override
    public boolean equals(final Object object) {
        if (object == null || getClass() != object.getClass())
            return false;

        PerformanceStateSummary o = (PerformanceStateSummary) object;

        boolean equals = true;

        equals &= this.normal == o.getNormal() &&
                  this.warning == o.getWarning() &&
                  this.critical == o.getCritical() &&
                  this.unknown == o.getUnknown() &&
                  this.undefined == o.getUndefined();
        
        return equals;
    }

    @Override
    public String toString() {
        String newline = System.getProperty("line.separator");
        StringBuilder ret = new StringBuilder();

        ret.append(String.format("Normal = %3s" + newline, Long.toString(normal)));
        ret.append(String.format("Warning = %3s" + newline, Long.toString(warning)));
        ret.append(String.format("Critical = %3s" + newline, Long.toString(critical)));
        ret.append(String.format("Unknown = %3s" + newline, Long.toString(unknown)));
        ret.append(String.format("Undefined = %3s" + newline, Long.toString(undefined)));
        
        return ret.toString();
    }

    
}
