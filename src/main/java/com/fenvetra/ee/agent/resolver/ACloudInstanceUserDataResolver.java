/*
 * Stores the host identifier, controller info and account info that a cloud user-data resolver
 * pulls from agent resolution JSON. Fetching, naming, cancelling and cleanup are left to
 * subclasses. A subclass's run() fetches the user data and hands it to parseUserDataResponse,
 * which decodes it and writes all three values under one lock. The getters and resolutionSucceeded
 * read those values under the same lock, so a thread polling for results sees values written by a
 * completed parse. Resolution counts as succeeded only when all three values are non-null.
 */
package com.fenvetra.ee.agent.resolver;

import com.fenvetra.ee.util.logging.ILogger;

/**
 * Base class with default functionality for cloud instance user data resolvers
 */
public abstract class ACloudInstanceUserDataResolver implements IHostIdentifierResolver, IControllerInfoResolver, IAgentAccountInfoResolver {

    protected final ILogger logger;


    /**
     * Guards the three resolved fields below. parseUserDataResponse writes them and the getters
     * read them, possibly on different threads.
     */
    private final Object resolutionInfoLock = new Object();

    // host identifier info
    private String uniqueHostId;
    // controller info
    private ControllerInfo controllerInfo;
    // account info
    private AgentAccountInfo accountInfo;


    protected ACloudInstanceUserDataResolver(ILogger logger) {
        this.logger = logger;
    }

    public abstract String getName();

    public abstract void cleanUpAfterRun();

    public abstract void cancelResolution();

    public abstract void run();


    /**
     * Returns true unless a subclass overrides it; this class never reads the flag itself.
     */
    public boolean resolveAsync() {
        return true;
    }

    /**
     * All three fields are read in one synchronized block, so the check cannot mix values from
     * before and after a concurrent parse. A partial result, for example a host id without account
     * info, gives false.
     */
    public boolean resolutionSucceeded() {
        boolean resolutionCompleted;
        synchronized (resolutionInfoLock) {
            // only care about uniqueHostId, controllerInfo and accountInfo
            resolutionCompleted = (uniqueHostId != null && controllerInfo != null && accountInfo != null);
        }
        return resolutionCompleted;
    }


    /**
     * Reads controller host/port, unique host identifier and account info from the
     * agent resolution JSON found in the instance user data.
     */
    protected void parseUserDataResponse(String json) {
        // Validity is only logged here. The values below are stored whether the decoder reports
        // valid info or not, so any of them may be null.
        AgentResolutionDecoder agentResolutionDecoder = new AgentResolutionDecoder(json, logger);
        if (agentResolutionDecoder.isValidAgentResolutionInfo()) {
            logger.info(getName() + " found valid agent resolution info");
        } else {
            logger.info(getName() + " did not find valid agent resolution info");
        }

        // All three fields are overwritten together. A later parse therefore replaces earlier
        // results, and it sets a value back to null if the new JSON lacks it.
        synchronized (resolutionInfoLock) {
            // Controller info
            controllerInfo = agentResolutionDecoder.getControllerHostInfo();
            if (controllerInfo != null) {
                logger.info(getName() + " using controller host name [" + controllerInfo.getControllerHostName() + "]");
                logger.info(getName() + " using controller port [" + controllerInfo.getControllerPort() + "]");
            }


            // Host ID
            uniqueHostId = agentResolutionDecoder.getUniqueHostIdentifier();
            if (uniqueHostId != null) {
                logger.info(getName() + " using unique host identifier [" + uniqueHostId + "]");
            }

            // Account ID
            accountInfo = agentResolutionDecoder.getAgentAccountInfo();
            if (accountInfo != null) {
                logger.info(getName() + " using account name [" + accountInfo.getAccountName() + "]");
                // The access key itself is never logged; only a masked placeholder is written.
                logger.info(getName() + " using account access key [****]");
            }
        }
    }

    public String getUniqueHostIdentifier() {
        synchronized (resolutionInfoLock) {
            return uniqueHostId;
        }
    }

    public ControllerInfo getControllerHostInfo() {
        synchronized (resolutionInfoLock) {
            return controllerInfo;
        }
    }

    public abstract ControllerInfo.ControllerInfoMemento getControllerInfoMemento();

    public abstract boolean resolutionPartiallyCompleted();


    public AgentAccountInfo getAgentAccountInfo() {
        synchronized (resolutionInfoLock) {
            return accountInfo;
        }
    }
}
