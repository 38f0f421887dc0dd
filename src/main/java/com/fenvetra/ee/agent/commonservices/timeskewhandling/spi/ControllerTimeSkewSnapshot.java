/*
 * Holds one reading of clock skew between agent and controller: whether any skew exists, how large
 * it is, and which side lags. equals and hashCode use all three fields, so equal snapshots hash
 * alike.
 */
package com.fenvetra.ee.agent.commonservices.timeskewhandling.spi;

public class ControllerTimeSkewSnapshot {
    public boolean isTimeSkewed;

    public long skew;

    public boolean isAgentLagging;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ControllerTimeSkewSnapshot that = (ControllerTimeSkewSnapshot) o;

        if (isTimeSkewed != that.isTimeSkewed) return false;
        if (skew != that.skew) return false;
        return isAgentLagging == that.isAgentLagging;

    }

    @Override
    public int hashCode() {
        int result = (isTimeSkewed ? 1 : 0);
        result = 31 * result + (int) (skew ^ (skew >>> 32));
        result = 31 * result + (isAgentLagging ? 1 : 0);
        return result;
    }

    /**
     * Returns time unchanged when not skewed; otherwise adds skew when the agent lags and
     * subtracts it when not. Example: time 1000, skew 200 gives 1200 if lagging, else 800.
     */
    public long adjustForSkew(long time) {
        long adjustedTime = time;
        if (isTimeSkewed) {
            if (isAgentLagging) {
                adjustedTime = time + skew;
            } else {
                adjustedTime = time - skew;
            }
        }

        return adjustedTime;
    }
}
