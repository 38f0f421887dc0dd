package com.fenvetra.ee.agent.resolver;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.string.StringOperations;
import com.fenvetra.ee.util.string.StringRegexOperations;
import com.fenvetra.ee.util.system.SystemUtils;
import com.fenvetra.ee.util.xml.XMLParseUtility;

import java.io.File;
import java.util.regex.Pattern;

/**
 * This  will determine the unique host attribute by using the
 * property "appdynamics.agent.uniqueHostId" if set, otherwise by checking for use-simple-hostname set in the
 * agent config file or the system property "appdynamics.agent.use.simple.hostname" set to
 * true, and finally using the local hostname of the OS
 */
public class DefaultHostIdentifierResolver extends ADefaultResolver implements IHostIdentifierResolver {

    private String uniqueHostInformation;
    private final String[] configFilePaths;

    public DefaultHostIdentifierResolver(ILogger logger, String[] configFilePath) {
        super(logger);
        configFilePaths = configFilePath;
    }

    @Override
    public String getUniqueHostIdentifier() {
        return uniqueHostInformation;
    }

    @Override
    public String getName() {
        return "Default Host Identifier Resolver";
    }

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
        // check system properties to override the unique hostname
        String uniqueHostIdentifier =  getProperty("APPDYNAMICS_AGENT_UNIQUE_HOST_ID", "appdynamics.agent.uniqueHostId", "unique host identifier");
        if(uniqueHostIdentifier != null) {
            uniqueHostInformation = uniqueHostIdentifier;
        } else {
            TruncateHostname hostnameTruncationFromConfigs = getHostnameTruncationFromConfigsAndSysProp();
            uniqueHostInformation = DefaultHostIdentifierResolverHelper.determineHostInfo(logger, getName(), hostnameTruncationFromConfigs);
        }
        logger.debug(getName() + " finished running");
    }

    @Override
    public boolean resolutionSucceeded() {
        return uniqueHostInformation != null;
    }

    @Override
    public void cancelResolution() {
    }
    
    private TruncateHostname getHostnameTruncationFromConfigsAndSysProp() {
        //check system property
        boolean useSimpleHostname = Boolean.parseBoolean(SystemUtils.getProperty("appdynamics.agent.use.simple.hostname"));

        //check the agent config file
        if (useSimpleHostname) {
            return new TruncateHostname();
        } else {
            if (configFilePaths != null) {
                for(String nextConfigFile:configFilePaths) {
                    if ((nextConfigFile != null) && (new File(nextConfigFile).exists())) {
                        TruncateHostname truncator = getTruncateHostnameConfig(nextConfigFile);
                        if ( truncator != null) return truncator;
                    }
                }
            }
        }
        return null;
    }
    
    private TruncateHostname getTruncateHostnameConfig(String configFile) {
        Document xmlDoc = null;
        
        try {
            xmlDoc = XMLParseUtility.getXMLDocument(configFile,"Agent Identity XML File",logger);
        } catch(Exception e) {
            logger.error("Error reading identity xml file",e);
        }
        if(xmlDoc != null) {
            Element rootElement = xmlDoc.getDocumentElement();
            String truncateHostNameText = XMLParseUtility.getTextForTagForElement(rootElement, "use-simple-hostname");
            if(!StringOperations.isEmpty(truncateHostNameText)) {
                truncateHostNameText = truncateHostNameText.toLowerCase();
                if(truncateHostNameText.equals("true")) {
                    return new TruncateHostname();
                } else if (truncateHostNameText.equals("false")) {
                    return null;
                } else {
                    logger.info(String.format("Received unrecognized value for [%s] property: [%s]", "use-simple-hostname", truncateHostNameText));
                }
            }
        }
        return null;
    }

    /**
     * This class has functionality to truncate a host name.  It allows the user to
     * specify how many trailing domain segments will be removed or to simply keep the first
     * segment of a domain hostname.
     * @see                    {@link #doTruncation(String,ILogger)}
     */
    protected static class TruncateHostname {
        private static final Pattern IPV4_PATTERN = Pattern.compile("[0-9.]*");
        private int segmentsToTruncate;
        private boolean onlyRetainFirstSegment;

        protected TruncateHostname(int truncateDomains) {
            this.segmentsToTruncate = truncateDomains;
            this.onlyRetainFirstSegment = segmentsToTruncate > 0;
        }
        protected TruncateHostname() {
            this.onlyRetainFirstSegment = true;
            this.segmentsToTruncate=0;
        }

        /**
         * This will truncate a fully qualified host name as follows.
         * 1. if any segments have been specified to truncate...e.g. host1.site.region.vip.example.com
         *      with segmentsToTruncate=1 will return host1.site.region.vip.example
         *      with segmentsToTruncate=3 will return host1.site.region
         * 2. if no segments have been specified, it will return only the first segment of
         *      the hostname
         * IP addresses are returned unchanged.
         * @param fullHostname        e.g. hostname.company.example
         * @param logger            log any message
         * @return                    The hostname given the truncation opt
         */
        public String doTruncation(String fullHostname, ILogger logger) {
            //IP addresses shouldn't be truncated
            if ( !(checkIPv4address(fullHostname)) && !(checkIPv6address(fullHostname)) ) {
                String truncatedHostName = fullHostname;
                if (segmentsToTruncate > 0) {
                    int currIdx = fullHostname.length();
                    //remove as many as the occurrences specified
                    for (int segmentsLeftToTruncate = this.segmentsToTruncate; segmentsLeftToTruncate > 0; segmentsLeftToTruncate--){
                        int temp = fullHostname.lastIndexOf(".",currIdx-1);
                        if (temp < 0) {
                            //couldn't find a domain to truncate.  just leave earlier result
                            break;
                        }
                        currIdx = temp;
                    }
                    truncatedHostName = fullHostname.substring(0,currIdx);

                } else if (onlyRetainFirstSegment) {
                    //get the first segment delimted by a period
                    String[] split = StringRegexOperations.split(fullHostname, "\\.");
                    truncatedHostName = split[0];
                }
                logger.info(String.format("Full hostname [%s] truncated to [%s}", fullHostname, truncatedHostName));
                return truncatedHostName;
            } else {
                return fullHostname;
            }
        }

        private boolean checkIPv6address(String hostName) {
            return hostName.indexOf(':') >= 0;
        }

        private boolean checkIPv4address(String hostName) {
            return IPV4_PATTERN.matcher(hostName).matches();
        }
    }

}
