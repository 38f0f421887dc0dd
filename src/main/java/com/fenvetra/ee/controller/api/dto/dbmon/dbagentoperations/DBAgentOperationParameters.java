/*
 * Base for the parameters of an operation run by a database agent: it holds the operation name,
 * id, agent id, start time and status, and leaves the time estimate to subclasses.
 * LogHandlerParameters and ThreadDumpHandlerParameters each compute that estimate as start time
 * plus their own expected duration plus AGENT_OPERATION_TIMEOUT_IN_MILLIS, minus the current
 * clock. That makes it the milliseconds left before the deadline. isOperationTimedout and
 * getEstimatedOperationTimeInMinutes both derive from that one call. equals and hashCode follow
 * the canEqual pattern, so a subclass that adds fields overrides all three and calls super first.
 */
package com.fenvetra.ee.controller.api.dto.dbmon.dbagentoperations;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.DBAgentOperations;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

@UiCodeGen
@TSCodeGen(exclude = true)
public abstract class DBAgentOperationParameters implements Serializable{

   private static final long serialVersionUUID = 1L;

   //extra time allowed for the agent on top of each operation's own duration
   protected static final long AGENT_OPERATION_TIMEOUT_IN_MILLIS = TimeUnit.MINUTES.toMillis(1);

   private DBAgentOperations operationName;

   private String operationId;

   private long agentId;

   /**
    * If this stays 0, the subclass deadline lands near the epoch and the estimate comes out far
    * below zero. The operation then counts as timed out at once, so set it before asking for the
    * estimate.
    */
   private long operationStartTime = 0;    //millis since January 1, 1970

   /**
    * New parameter objects start in progress; the status only changes through setOperationStatus.
    */
   private DBAgentOperationStatus operationStatus = DBAgentOperationStatus.IN_PROGRESS;

   //the operation is timed out once no estimated time remains
   public boolean isOperationTimedout() {
       return estimateOperationTimeInMs() <= 0;
   }


   /**
    * The result never drops below 1, even after timeout. At 30,000 ms left it gives 1; at 150,000
    * ms toMinutes truncates to 2; at -5,000 ms the first branch also gives 1.
    */
   public long getEstimatedOperationTimeInMinutes() {
       long estimatedOperationTimeInMs = estimateOperationTimeInMs();
       return estimatedOperationTimeInMs <= TimeUnit.MINUTES.toMillis(1) ? 1 : TimeUnit.MILLISECONDS.toMinutes(estimatedOperationTimeInMs);
   }

   /**
    * Subclasses return the milliseconds left before their deadline, read against
    * System.currentTimeMillis at call time, so repeated calls shrink and can go negative.
    */
   public abstract long estimateOperationTimeInMs();

   @Override
   public boolean equals(Object o) {
       if (o == this) return true;
       if (!(o instanceof DBAgentOperationParameters)) return false;
       DBAgentOperationParameters other = (DBAgentOperationParameters) o;
       // Asking the other side keeps equality symmetric. A base-typed object compared with a
       // LogHandlerParameters passes the instanceof test, but LogHandlerParameters.canEqual
       // rejects the base type, so both directions return false.
       if (!other.canEqual(this)) return false;
       //Equality check for DataBag fields
       Object this$operationName = this.getOperationName();
       Object other$operationName = other.getOperationName();
       if (this$operationName == null ? other$operationName != null : !this$operationName.equals(other$operationName)) return false;
       Object this$operationId = this.getOperationId();
       Object other$operationId = other.getOperationId();
       if (this$operationId == null ? other$operationId != null : !this$operationId.equals(other$operationId)) return false;
       if (this.getAgentId() != other.getAgentId()) return false;
       if (this.getOperationStartTime() != other.getOperationStartTime()) return false;
       Object this$operationStatus = this.getOperationStatus();
       Object other$operationStatus = other.getOperationStatus();
       if (this$operationStatus == null ? other$operationStatus != null : !this$operationStatus.equals(other$operationStatus)) return false;
       // Compares the estimate each side recomputes from the clock at call time, not a stored
       // field. The outcome can therefore change between calls, and it also depends on the
       // subclass's own estimate.
       if(this.getEstimatedOperationTimeInMinutes() != other.getEstimatedOperationTimeInMinutes()) return false;
       return true;
   }

    protected boolean canEqual(Object other) {
        return other instanceof DBAgentOperationParameters;
    }

   @Override
   public int hashCode() {
       // Each field is folded in as result * 59 + fieldHash, and a null object field counts as 43.
       // Longs become ints as (int)(x >>> 32 ^ x), which mixes the high half into the low half.
       final int PRIME = 59;
       int result = 1;
       final Object $operationName = this.getOperationName();
       result = result * PRIME + ($operationName == null ? 43 : $operationName.hashCode());
       final Object $operationId = this.getOperationId();
       result = result * PRIME + ($operationId == null ? 43 : $operationId.hashCode());
       final long $agentId = this.getAgentId();
       result = result * PRIME + (int) ($agentId >>> 32 ^ $agentId);
       final long $operationStartTime = this.getOperationStartTime();
       result = result * PRIME + (int) ($operationStartTime >>> 32 ^ $operationStartTime);
       final Object $operationStatus = this.getOperationStatus();
       result = result * PRIME + ($operationStatus == null ? 43 : $operationStatus.hashCode());
       // Uses the same clock-derived minute estimate as equals, so the hash can change between
       // calls just as equality can.
       final long $estimatedOperationTime = this.getEstimatedOperationTimeInMinutes();
       result = result * PRIME + (int) ($estimatedOperationTime >>> 32 ^ $estimatedOperationTime);
       return result;
   }


    public void setOperationName(DBAgentOperations operationName) {
        this.operationName = operationName;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setAgentId(long agentId) {
        this.agentId = agentId;
    }

    public void setOperationStartTime(long operationStartTime) {
        this.operationStartTime = operationStartTime;
    }

    public void setOperationStatus(DBAgentOperationStatus operationStatus) {
        this.operationStatus = operationStatus;
    }

    public void setEstimatedOperationTimeInMinutes(long estimatedOperationTimeInMinutes) {
        this.estimatedOperationTimeInMinutes = estimatedOperationTimeInMinutes;
    }

    public DBAgentOperations getOperationName() {
        return operationName;
    }

    public String getOperationId() {
        return operationId;
    }

    public long getAgentId() {
        return agentId;
    }

    public long getOperationStartTime() {
        return operationStartTime;
    }

    public DBAgentOperationStatus getOperationStatus() {
        return operationStatus;
    }

    private long estimatedOperationTimeInMinutes = 0;
}
