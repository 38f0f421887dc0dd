/*
 * Builds the unique host identifier from the local host name, shortened by the given
 * TruncateHostname when one is passed and used as-is when it is null.
 */
package com.fenvetra.ee.agent.resolver;

import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.system.SystemUtils;

/**
 * A small helper class for determining the unique host identifier.
 */
public class DefaultHostIdentifierResolverHelper {

    static String determineHostInfo(ILogger logger, String resolverName, DefaultHostIdentifierResolver.TruncateHostname truncate) {
        String hostName;
        try {
            if (truncate != null) {
                hostName = truncate.doTruncation(SystemUtils.getLocalHostName(),  logger);
            } else {
                hostName = SystemUtils.getLocalHostName();
            }
            logger.info(resolverName + " using host name for unique host identifier [" + hostName + "]");
        } catch (Throwable e) {
            // Any Throwable from the lookup or the truncation falls back to one interface address,
            // which may be the text <unknown>.
            logger.warn("Error in " + resolverName + " resolving host name", e);
            hostName = DefaultIPAddressResolverHelper.getSingleIPAddress(logger);
        }

        return hostName;
    }
}
