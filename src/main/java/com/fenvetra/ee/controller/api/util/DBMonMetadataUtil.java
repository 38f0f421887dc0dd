/*
 * Builds database monitoring names in two schemes. The v1 scheme uses a configuration name, and
 * the v2 scheme uses the numeric config id plus a host, port or custom URL. The v2 tier and server
 * names are both "dbmon:<id>".
 */
package com.fenvetra.ee.controller.api.util;

public class DBMonMetadataUtil {

    public static String getTierName_v2(long configId) {
        return new StringBuilder().append("dbmon").append(":").append(configId).toString();
    }

    public static String getNodeName_v1(String cfgName) {
        return cfgName;
    }

    public static String getNodeName_v2(long configId,
            String host,
            int port,
            String customUrl) {
        // A host with a positive port wins over the URL: id 7, host db1 and port 5432 give
        // "dbmon:7|host:db1|port:5432". A host with port 0 falls back to "dbmon:7|" plus the URL,
        // and with neither available an exception is thrown.
        if (host != null && host.length() > 0 && port > 0) {
            return new StringBuilder().append("dbmon").append(":").append(configId).append("|")
                    .append("host:").append(host).append("|")
                    .append("port:").append(port).toString();
        } else if (customUrl != null && customUrl.length() > 0) {
            return new StringBuilder().append("dbmon").append(":").append(configId).append("|").append(customUrl).toString();
        }
        throw new IllegalArgumentException("Can't find valid node name.");
    }

    public static String getMachineName_v1(String cfgName) {
        return new StringBuilder().append("Database Monitoring").append(".").append(cfgName).toString();
    }

    public static String getMachineName_v2(String host, String customUrl) {
        // Lengths are checked without trimming, so a host of only spaces still counts as present.
        if (host != null && host.length() > 0) {
            return host;
        } else if (customUrl != null && customUrl.length() > 0) {
            return customUrl;
        }

        throw new IllegalArgumentException("Can't find valid machine instance name.");
    }

    public static String getDBServerName_v1(String cfgName) {
		return cfgName;
	}

    public static String getDBServerName_v2(long configId) {
        return new StringBuilder().append("dbmon").append(":").append(configId).toString();
    }

}
