/*
 * Resolves the host identifier, controller info and account info by querying the cloud instance
 * data web service through CloudInstanceDataWebServiceResolverHelper. The returned user data is
 * parsed by the base class. Each run() makes one fetch-and-parse pass, and cancellation and
 * cleanup are delegated to the helper.
 */
package com.fenvetra.ee.agent.resolver;

import com.fenvetra.ee.util.logging.ILogger;

/**
 * For resolving agent E.g., unique host id
 */
public class AWSResolver extends ACloudInstanceUserDataResolver {

    private final CloudInstanceDataWebServiceResolverHelper helper;

    public AWSResolver(ILogger logger) {
        super(logger);
        helper = new CloudInstanceDataWebServiceResolverHelper(this, logger);
        // Runs the same cleanup that follows every run, so the helper starts in that state before
        // the first run.
        cleanUpAfterRun();
    }

    public String getName() {
        return "AWS Agent Resolver";
    }

    public void run() {
        logger.debug(getName() + " is running");
        try {
                // A null response means no user data was obtained, and the stored results are left
                // as they were.
                CloudInstanceDataWebServiceResolverHelper.WebServiceResponse connectResponse = helper.connectToDataWebServiceAndParseResponse(true, false);
                if (connectResponse != null) {
                    // found terse json
                    parseUserDataResponse(connectResponse.userData);
                }
        } catch (Exception e) {
            logger.error("Exception during " + getName() + " resolution", e);
        } finally {
            logger.debug(getName() + " finished running");
        }
    }

    public void cancelResolution() {
        helper.cancelResolution();
    }

    public void cleanUpAfterRun() {
        helper.cleanUpAfterRun();
    }

    public ControllerInfo.ControllerInfoMemento getControllerInfoMemento() {
        return null;
    }

    /**
     * Always false, and the memento above is always null, so this resolver reports either the base
     * class's stored results or nothing partial.
     */
    public boolean resolutionPartiallyCompleted() {
        return false;
    }
}
