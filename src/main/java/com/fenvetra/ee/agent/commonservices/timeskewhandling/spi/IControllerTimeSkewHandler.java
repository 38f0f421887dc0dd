/*
 * Contract for reporting controller clock skew and shifting agent times by it.
 */
package com.fenvetra.ee.agent.commonservices.timeskewhandling.spi;

public interface IControllerTimeSkewHandler {
    long adjustWithSkew(long time);
    public boolean isTimeSkewed();
    public ControllerTimeSkewSnapshot getTimeSkewSnapshot();
}
