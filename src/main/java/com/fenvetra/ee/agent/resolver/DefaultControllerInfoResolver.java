/*
 * Reads the controller host name, port and SSL flag from settings and stores them as raw strings
 * in a ControllerInfo.ControllerInfoMemento. Nothing here assigns controllerInfo, so
 * getControllerHostInfo returns null and resolutionSucceeded is false.
 * resolutionPartiallyCompleted turns true once run has saved the memento, and callers read that
 * partial result through getControllerInfoMemento. Resolution is synchronous and has nothing to
 * cancel or clean up.
 */
package com.fenvetra.ee.agent.resolver;

import com.fenvetra.ee.util.logging.ILogger;

public class DefaultControllerInfoResolver extends ADefaultResolver implements IControllerInfoResolver {

    private ControllerInfo controllerInfo;
    private ControllerInfo.ControllerInfoMemento controllerInfoMemento;

    public DefaultControllerInfoResolver(ILogger logger) {
        super(logger);
    }

    @Override
    public ControllerInfo getControllerHostInfo() {
        return controllerInfo;
    }
    
    @Override
    public ControllerInfo.ControllerInfoMemento getControllerInfoMemento() {
        return controllerInfoMemento;
    }

    @Override
    public void cancelResolution() {

    }

    @Override
    public void cleanUpAfterRun() {

    }

    @Override
    public String getName() {
        return "Default Controller Info Resolver";
    }

    @Override
    public boolean resolutionSucceeded() {
        return controllerInfo != null;
    }
    
    @Override
    public boolean resolutionPartiallyCompleted() {
        return controllerInfoMemento != null;
    }

    /**
     * Since this resolver only reads environment variables and
     * system properties, it should always be run synchronously.
     *
     * @return false.  That is, running this resolver asynchronously
     * will have no performance benefit over running it synchronously
     */
    @Override
    public boolean resolveAsync() {
        return false;
    }

    @Override
    public void run() {
        logger.debug(getName() + " is running");

        String controllerHostName = getProperty("APPDYNAMICS_CONTROLLER_HOST_NAME", "appdynamics.controller.hostName", "controller host name");
        String controllerPort = getProperty("APPDYNAMICS_CONTROLLER_PORT", "appdynamics.controller.port", "controller port");
        String sslEnabled = getProperty("APPDYNAMICS_CONTROLLER_SSL_ENABLED", "appdynamics.controller.ssl.enabled", "controller ssl enabled");

        // The memento receives the strings unparsed. Any exception while building it is logged as
        // a warning and leaves the memento field unchanged, so on a first run
        // resolutionPartiallyCompleted stays false.
        try {
            saveToMemento(controllerHostName, controllerPort, sslEnabled);
        } catch (Exception e) {
            logger.warn("Error in " + getName() + " resolving controller info", e);
            return;
        } finally {
            // The finally block logs the raw values on both paths, including after the early
            // return. The isDebugEnabled check avoids building the concatenated message when debug
            // logging is off.
            if (logger.isDebugEnabled()) {
                logger.debug(getName() + " finished running. Read:  hostName: " +
                             controllerHostName + " portNo: " + controllerPort + " SSL-Enabled: " + sslEnabled);
            }
        }
    }
    
    private void saveToMemento(String controllerHostName, String controllerPort, String sslEnabled) {
        controllerInfoMemento = new ControllerInfo.ControllerInfoMemento(controllerHostName, controllerPort, sslEnabled);
    }

}
