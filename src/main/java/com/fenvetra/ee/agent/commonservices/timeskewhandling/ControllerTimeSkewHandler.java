/*
 * Supplies one controller's host, port, machine and node ids, and a skew-check switch, to the base
 * handler that measures the skew when run. start schedules that work on the given scheduler.
 */
package com.fenvetra.ee.agent.commonservices.timeskewhandling;

import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.IAgentScheduledExecutorService;
import com.fenvetra.ee.util.spi.IAgentScheduledFuture;

/**
 * Measures the clock skew against one controller, asking it for its current time
 * every {@link #SKEW_CALCULATION_INTERVAL_MILLIS} once {@link #start} is called.
 */
public class ControllerTimeSkewHandler extends AControllerTimeSkewHandler {

    private final String controllerHost;
    private final int controllerPort;
    private final String machineId;
    private final String componentNodeId;
    /**
     * Handed to the base class through isSkewCheckDisabled; how it is acted on is up to the base
     * class.
     */
    private final boolean skewCheckDisabled;

    public ControllerTimeSkewHandler(ILogger logger, String controllerHost, int controllerPort, String machineId,
                                     String componentNodeId, boolean skewCheckDisabled) {
        super(logger);
        this.controllerHost = controllerHost;
        this.controllerPort = controllerPort;
        this.machineId = machineId;
        this.componentNodeId = componentNodeId;
        this.skewCheckDisabled = skewCheckDisabled;
    }

    /**
     * Measures the skew now and then every {@link #SKEW_CALCULATION_INTERVAL_MILLIS}.
     */
    public IAgentScheduledFuture start(IAgentScheduledExecutorService scheduler) {
        // The first run starts at once. Later runs follow with a fixed delay counted from the end
        // of the previous run, so a slow controller answer does not cause runs to overlap. The
        // returned future lets the caller cancel the schedule.
        return scheduler.scheduleWithFixedDelay(this, 0, SKEW_CALCULATION_INTERVAL_MILLIS, AgentTimeUnit.MILLISECONDS);
    }

    @Override
    protected String getControllerHost() {
        return controllerHost;
    }

    @Override
    protected int getControllerPort() {
        return controllerPort;
    }

    @Override
    protected boolean isSkewCheckDisabled() {
        return skewCheckDisabled;
    }

    @Override
    protected String getMachineID() {
        return machineId;
    }

    @Override
    protected String getComponentNodeId() {
        return componentNodeId;
    }
}
