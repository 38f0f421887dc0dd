package com.fenvetra.ee.agent.resolver;

import com.fenvetra.ee.util.collections.CollectionHelper;
import com.fenvetra.ee.util.logging.ILogger;

public class DefaultIPAddressResolver extends ADefaultResolver implements IIPAddressResolver {

    private String[] ipAddresses;

    public DefaultIPAddressResolver(ILogger logger) {
        super(logger);
    }

    @Override
    public String getName() {
        return "Default IP Address Resolver";
    }

    @Override
    public String[] getIPAddresses() {
        return ipAddresses;
    }

    /**
     * Since this resolver does not call out to anything
     * external, it should always be run synchronously.
     *
     * @return false.  That is, running this resolver asynchronously
     * will have no performance benefit over running it synchronously
     */
    @Override
    public boolean resolveAsync() {
        return false;
    }

    @Override
    public void cleanUpAfterRun() {

    }

    @Override
    public void run() {
        logger.debug(getName() + " is running");
        ipAddresses = DefaultIPAddressResolverHelper.determineIPAddresses(logger);
        if (ipAddresses != null && ipAddresses.length > 0) {
            logger.info(getName() + " found IP addresses [" + CollectionHelper.arrayToString(ipAddresses) + "]");
        }
        logger.debug(getName() + " finished running");
    }

    @Override
    public boolean resolutionSucceeded() {
        return ipAddresses != null;
    }

    @Override
    public void cancelResolution() {

    }
}
