/*
 * Parameters for a log-handler operation on the agent: a duration in minutes, a logger name and a
 * LoggerLevel, on top of the base fields. Its deadline is the start time plus the duration plus
 * the shared one-minute agent allowance. equals and hashCode extend the base versions through
 * canEqual, so these three fields count in addition to the inherited ones.
 */
package com.fenvetra.ee.controller.api.dto.dbmon.dbagentoperations;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

import java.util.concurrent.TimeUnit;

@UiCodeGen
@TSCodeGen(exclude = true)
public class LogHandlerParameters extends DBAgentOperationParameters {

    private static final long serialVersionUUID = 1L;

    /**
     * Trace: start T, duration 5, now T + 2 min gives 300,000 + 60,000 - 120,000 = 240,000 ms
     * left. The operation times out once now reaches T + 6 min. With the default duration of 0,
     * only the one-minute allowance remains.
     */
    public long estimateOperationTimeInMs() {
        return getOperationStartTime() +
                TimeUnit.MINUTES.toMillis(durationInMins) + AGENT_OPERATION_TIMEOUT_IN_MILLIS - System.currentTimeMillis();
    }

   @Override
   public boolean equals(Object o) {
       if (o == this) return true;
       if (!(o instanceof LogHandlerParameters)) return false;
       LogHandlerParameters other = (LogHandlerParameters) o;
       // Runs before super.equals so that a ThreadDumpHandlerParameters or base-typed object is
       // rejected here. super.equals then runs the canEqual check again and compares the inherited
       // fields.
       if (!other.canEqual(this)) return false;
       //Super Class Equality
       if (!super.equals(o)) return false;
       //Equality check for DataBag fields
       if (this.getDurationInMins() != other.getDurationInMins()) return false;
       Object this$loggername = this.getLoggerName();
       Object other$loggername = other.getLoggerName();
       if (this$loggername == null ? other$loggername != null : !this$loggername.equals(other$loggername)) return false;
       Object this$loggerLevel = this.getLoggerLevel();
       Object other$loggerLevel = other.getLoggerLevel();
       if (this$loggerLevel == null ? other$loggerLevel != null : !this$loggerLevel.equals(other$loggerLevel)) return false;
       return true;
   }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof LogHandlerParameters;
    }

   @Override
   public int hashCode() {
       final int PRIME = 59;
       int result = 1;
       // Starts from the base hash, which already includes the clock-derived minute estimate, then
       // folds in the duration, name and level with the same 59 and 43 scheme.
       result = result * PRIME + super.hashCode();
       final long $durationInMins = this.getDurationInMins();
       result = result * PRIME + (int) ($durationInMins >>> 32 ^ $durationInMins);
       final Object $loggername = this.getLoggerName();
       result = result * PRIME + ($loggername == null ? 43 : $loggername.hashCode());
       final Object $loggerLevel = this.getLoggerLevel();
       result = result * PRIME + ($loggerLevel == null ? 43 : $loggerLevel.hashCode());
       return result;
   }


    public void setDurationInMins(long durationInMins) {
        this.durationInMins = durationInMins;
    }

    public void setLoggerName(String loggerName) {
        this.loggerName = loggerName;
    }

    public void setLoggerLevel(LoggerLevel loggerLevel) {
        this.loggerLevel = loggerLevel;
    }

    public long getDurationInMins() {
        return durationInMins;
    }

    public String getLoggerName() {
        return loggerName;
    }

    public LoggerLevel getLoggerLevel() {
        return loggerLevel;
    }

    private long durationInMins = 0;

    /**
     * A null loggerName and a null loggerLevel count as equal to null in equals, and each hashes
     * as 43.
     */
    private String loggerName = null;

    private LoggerLevel loggerLevel = null;

}
