/*
 * Parameters for a thread-dump operation on the agent: how many samples to take and the interval
 * between them. Its deadline allows the gaps between samples, a fixed per-capture budget for each
 * sample, and the shared one-minute agent allowance. equals and hashCode extend the base versions
 * through canEqual with these two fields.
 */
package com.fenvetra.ee.controller.api.dto.dbmon.dbagentoperations;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public class ThreadDumpHandlerParameters extends DBAgentOperationParameters{

    private static final long serialVersionUUID = 1L;

    /**
     * The time budget for one capture, counted once per sample in the estimate; it is an int that
     * is widened during the arithmetic.
     */
    private static final int MAX_THRESHOLD_TIME_FOR_EACH_THREAD_DUMP_CAPTURE_IN_MS = 500;

    /**
     * With n samples only n - 1 intervals fall between them. For example, n = 3 at 2,000 ms gives
     * 4,000 + 1,500 + 60,000 = 65,500 ms after start. With the default n = 0, the first term
     * becomes minus one interval.
     */
    public long estimateOperationTimeInMs() {
        return getOperationStartTime() + (getMaxThreadDumpSamples() - 1) * getThreadDumpSamplingIntervalInMs() +
                getMaxThreadDumpSamples() * MAX_THRESHOLD_TIME_FOR_EACH_THREAD_DUMP_CAPTURE_IN_MS +
                AGENT_OPERATION_TIMEOUT_IN_MILLIS - System.currentTimeMillis();
    }

   @Override
   public boolean equals(Object o) {
       if (o == this) return true;
       if (!(o instanceof ThreadDumpHandlerParameters)) return false;
       ThreadDumpHandlerParameters other = (ThreadDumpHandlerParameters) o;
       if (!other.canEqual(this)) return false;
       // Consider the equality of super class fields
       if (!super.equals(o)) return false;
       // This class's data-bag fields Equality check
       if (this.getMaxThreadDumpSamples() != other.getMaxThreadDumpSamples()) return false;
       if (this.getThreadDumpSamplingIntervalInMs() != other.getThreadDumpSamplingIntervalInMs()) return false;
       return true;
   }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof ThreadDumpHandlerParameters;
    }

   @Override
   public int hashCode() {
       final int PRIME = 59;
       int result = 1;
       result = result * PRIME + super.hashCode();
       // The int sample count is added directly. The long interval is folded to an int first, the
       // same way the base class folds its longs.
       result = result * PRIME + this.getMaxThreadDumpSamples();
       final long $threadDumpSamplingIntervalInMs = this.getThreadDumpSamplingIntervalInMs();
       result = result * PRIME + (int) ($threadDumpSamplingIntervalInMs >>> 32 ^ $threadDumpSamplingIntervalInMs);
       return result;
   }

    public void setMaxThreadDumpSamples(int maxThreadDumpSamples) {
        this.maxThreadDumpSamples = maxThreadDumpSamples;
    }

    public void setThreadDumpSamplingIntervalInMs(long threadDumpSamplingIntervalInMs) {
        this.threadDumpSamplingIntervalInMs = threadDumpSamplingIntervalInMs;
    }

    public int getMaxThreadDumpSamples() {
        return maxThreadDumpSamples;
    }

    public long getThreadDumpSamplingIntervalInMs() {
        return threadDumpSamplingIntervalInMs;
    }

    private int maxThreadDumpSamples = 0;

    private long threadDumpSamplingIntervalInMs = 0;


}
