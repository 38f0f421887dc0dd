package com.fenvetra.ee.metrics;

import com.fenvetra.ee.util.collections.CopyOnWriteMap;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.spi.IStringTokenizer;
import com.fenvetra.ee.util.string.StringOperations;

import java.util.Map;

/**
 * A few utility methods for dealing with the "Unresolved component" use case
 *
 */
public class UnresolvedComponentUtil {

    public static final String COMPONENT_OPEN = "{";
    public static final String COMPONENT_CLOSE = "}";

    public static final String IP_PORT_OPEN = "[";
    public static final String IP_PORT_CLOSE = "]";

    public static final String UNKNOWN_IP = "Unresolved IP";
    public static final String UNKNOWN_PORT = "Unresolved Port";

    public static final String BACKEND_CALL_PREFIX = COMPONENT_OPEN + IP_PORT_OPEN + "UNRESOLVED" + IP_PORT_CLOSE + IP_PORT_OPEN;
    public static final String BACKEND_CALL_SUFFIX = IP_PORT_CLOSE + COMPONENT_CLOSE;

    public static int backendCallInfoBuilderLength = UnresolvedComponentUtil.BACKEND_CALL_PREFIX.length() + 4 + BACKEND_CALL_SUFFIX.length();

    public static final Map<String, String> backendCallIdMap = new CopyOnWriteMap();

    /**
     * Convert backend information to an unresolved component string
     *
     * @param host Host address
     * @param port Port number
     * @return String representing the supplied information
     */
    public static String convertHostInformation(String host, String port) {
        StringBuilder builder = new StringBuilder(50);

        builder.append(COMPONENT_OPEN);
        builder.append(IP_PORT_OPEN).append(host).append(IP_PORT_CLOSE);
        builder.append(IP_PORT_OPEN).append(port).append(IP_PORT_CLOSE);
        builder.append(COMPONENT_CLOSE);

        return builder.toString();
    }


    /**
     * Generate a string representing host information which could not be detected
     *
     * @return Host information for undetectable host
     */
    public static String generateUnknownHostInfo() {
        return convertHostInformation(UNKNOWN_IP, UNKNOWN_PORT);
    }

    /**
     * Generate a string representing host information which could not be detected for a backend call
     *
     * @param backendCallID Backend call ID
     * @return Host information for backend call which is undetectable
     */
    public static String generateBackendCallInfo(String backendCallID) {
        String backendCallInfo = backendCallIdMap.get(backendCallID);
        if (backendCallInfo == null) {
            StringBuilder sb = new StringBuilder(backendCallInfoBuilderLength);
            sb.append(UnresolvedComponentUtil.BACKEND_CALL_PREFIX)
                    .append(backendCallID)
                    .append(UnresolvedComponentUtil.BACKEND_CALL_SUFFIX);
            backendCallInfo = sb.toString();
            backendCallIdMap.put(backendCallID, backendCallInfo);
        }
        return backendCallInfo;
    }

    /**
     * Helper function to generate a backend identifier based on the supplied parameter
     *
     * @param backendId the ID of the backend to generate an identifier for
     * @return String representation of the backend identifier. Equal IDs result in equal Strings.
     */
    public static String generateBackendId(long backendId) {

        StringBuilder sb = new StringBuilder(UnresolvedComponentUtil.BACKEND_CALL_PREFIX);
        sb.append(backendId).append(UnresolvedComponentUtil.BACKEND_CALL_SUFFIX);
        return sb.toString();
    }

    /**
     * Parses the backend ID from the supplied string.
     *
     * @param toComponentLink A link back to the backend, in the form of an unresolved component string
     * @return String representation of the backend ID
     */
    public static String parseBackendCallID(String toComponentLink) {
        return toComponentLink.substring("{[UNRESOLVED][".length(), toComponentLink.lastIndexOf(UnresolvedComponentUtil.BACKEND_CALL_SUFFIX));
    }

    /**
     * Parse a valid string representation of an Host details
     *
     * @param unresolvedComponentString String in the appropriate format
     * @param logger                    Logger to use for reporting
     * @return Host details or null if the string is not in the expected format
     */
    public static String parseHost(String unresolvedComponentString, ILogger logger) {
        String result = null;
        try {
            if (unresolvedComponentString.indexOf(IP_PORT_OPEN) <= 0) {
                return null;
            }
            IStringTokenizer tokenizer = StringOperations.createStringTokenizer(unresolvedComponentString, IP_PORT_OPEN);
            tokenizer.nextToken();
            String hostToken = tokenizer.nextToken();
            result = hostToken.substring(0, hostToken.length() - 1);
        } catch (Exception e) {
            logger.warn("Invalid Unresolved Component Format " + unresolvedComponentString, e);
        }
        return result;
    }

    /**
     * Parse a valid string representation of an Port number
     *
     * @param unresolvedComponentString String in the appropriate format
     * @param logger                    Logger to use for reporting
     * @return Parsed port, or null if the string is not in the expected format
     */
    public static String parsePort(String unresolvedComponentString, ILogger logger) {
        String result = null;
        try {
            if (unresolvedComponentString.indexOf(IP_PORT_OPEN) <= 0) {
                return null;
            }
            IStringTokenizer tokenizer = StringOperations.createStringTokenizer(unresolvedComponentString, IP_PORT_OPEN);
            tokenizer.nextToken();
            tokenizer.nextToken();
            String portToken = tokenizer.nextToken();
            result = portToken.substring(0, portToken.lastIndexOf(IP_PORT_CLOSE));
        } catch (Exception e) {
            logger.warn("Invalid Unresolved Component Format " + unresolvedComponentString, e);
        }
        return result;
    }

    public static void main(String[] args) throws Exception {
        String unresolvedString = convertHostInformation("203.0.113.45", "700600");
        System.out.println("Unresolved String " + unresolvedString);
        System.out.println("" + parseHost(unresolvedString, null));
        System.out.println("" + parsePort(unresolvedString, null));

        System.out.println("---" + parseBackendCallID("{[UNRESOLVED][2]}"));

    }
}
