package com.fenvetra.ee.agent.commonservices.timeskewhandling;

import com.fenvetra.ee.agent.commonservices.timeskewhandling.spi.ControllerTimeSkewSnapshot;
import com.fenvetra.ee.agent.commonservices.timeskewhandling.spi.IControllerTimeSkewHandler;
import com.fenvetra.ee.rest.controller.request.spi.IAppAgentRequest;
import com.fenvetra.ee.util.clock.ClockUtils;
import com.fenvetra.ee.util.httpclient.SimpleHttpClientWrapper;
import com.fenvetra.ee.util.javaspecific.atomic.AgentAtomicLongImpl;
import com.fenvetra.ee.util.javaspecific.threads.IAgentRunnable;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.spi.IAgentAtomicLong;

/**
 * Keeps track of skew time between Controller and Agent
 * The skew can be used to calculate time between two timestamps
 */
public abstract class AControllerTimeSkewHandler implements IAgentRunnable, IControllerTimeSkewHandler {

    public static final long SKEW_CALCULATION_INTERVAL_MILLIS = 5 * 60 * 1000;
    public static final long IGNORE_SKEW_MILLIS = 10 * 1000;

    private final Object skewSnapshotLock = new Object();
    protected abstract String getControllerHost();
    protected abstract int getControllerPort();
    protected abstract boolean isSkewCheckDisabled();
    protected abstract String getMachineID();
    protected String getComponentNodeId() {
        return null;
    };
    public ILogger getLogger() {return logger;}

    private final IAgentAtomicLong skew = new AgentAtomicLongImpl();
    private volatile boolean agentLagging;
    private final ILogger logger;

    public AControllerTimeSkewHandler(ILogger logger) {
        this.logger = logger;
    }

    public void calculateSkew(long controllerTimestamp) {
        long currentTime = ClockUtils.getCurrentTime();

        long currentSkew = 0;
        synchronized (skewSnapshotLock) {
            // Skews smaller than IGNORE_SKEW_MILLIS are treated as no skew
            currentSkew = currentTime - controllerTimestamp;
            if(Math.abs(currentSkew) < IGNORE_SKEW_MILLIS) {
                skew.set(0);
                if (logger.isDebugEnabled()) {
                    logger.debug("Agent timestamp: " + currentTime
                            + "; Controller timestamp: " + controllerTimestamp
                            + "; Ignoring skew less than " + IGNORE_SKEW_MILLIS + " msec. Skew value set to 0");
                }
                return;
            }

            if (currentTime < controllerTimestamp) {
                agentLagging = true; // The agent is running behind
            } else {
                agentLagging = false; // The agent is running ahead
            }

            long absCurrentSkew = Math.abs(currentSkew);
            skew.set(absCurrentSkew);

            logger.info("Agent timestamp: " + currentTime + "; Controller timestamp: " + controllerTimestamp
                    + "; Skew value=" + absCurrentSkew + " msec"
                    + "; agentLagging=" + agentLagging
            );
        }
    }


  
    public void run() {
        try {
            if(isSkewCheckDisabled()) {
                logger.info("Controller Time Skew Handler Run Aborted - Skew Check is Disabled");
                return;
            }

            ControllerTimeSkewCommunicator cc = new ControllerTimeSkewCommunicator(this);

            if(!cc.invoke()) {
                return;
            }
        } catch (Throwable thr) {
            getLogger().error("Error getting current time from controller", thr);
        }
    }

    /**
     * Apply the skew to the timestamp (could be start or end) so that the agents local skewed start/end are
     * readjusted to the controller's perspective
     * @param time Time to adjust (could be start or end)
     */
    public long adjustWithSkew(long time) {
        synchronized (skewSnapshotLock) {
            if(agentLagging) {
                // Add to the agent timestamp to make the start time later
                time += skew.get();
            } else {
                // The agent is running ahead, therefore subtract from the timestamp to get the controller's perspective
                time -= skew.get();
            }
        }

        return time;
    }

    public boolean isTimeSkewed() {
        return getSkew().get() != 0;
    }

    public IAgentAtomicLong getSkew() {
        return skew;
    }

    public boolean isAgentLagging() {
        return agentLagging;
    }

    public ControllerTimeSkewSnapshot getTimeSkewSnapshot(){
        ControllerTimeSkewSnapshot snapshot = new ControllerTimeSkewSnapshot();
        synchronized (skewSnapshotLock) {
        	snapshot.isTimeSkewed = isTimeSkewed();
        	snapshot.skew = getSkew().get();
        	snapshot.isAgentLagging = isAgentLagging();
        }
        return snapshot;
    }

    protected SimpleHttpClientWrapper getHttpClient() {
        //this allows subclasses to provide their own http client wrapper,
        //otherwise the default client will be used
        return null;
    }

    public void logRequestResponse(IAppAgentRequest request, IAppAgentRequest response) {
        //subclasses should override this method
    }
}
