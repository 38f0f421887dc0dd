/*
 * Reads the proxy settings once, at construction, into immutable fields, using the same trimming
 * and defaulting rules as HttpClientUtils. When an encryption wrapper is given, it also decrypts
 * the password. A failed decryption is logged and leaves the password null, so construction still
 * completes.
 */
package com.fenvetra.ee.util.httpclient;

import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.security.credentialstore.KeyStoreBasedEncryptionWrapper;

import java.util.Properties;

/**
 * The HTTP proxy that {@link SimpleHttpClientWrapper} goes through, read from properties:
 * <pre>
 * com.fenvetra.httpclientwrapper.proxyHost
 * com.fenvetra.httpclientwrapper.proxyPort (default 80)
 * com.fenvetra.httpclientwrapper.proxyUser
 * com.fenvetra.httpclientwrapper.proxyPassword (encrypted when an encryption wrapper is given)
 * com.fenvetra.httpclientwrapper.proxyPreemptiveAuth (default false)
 * </pre>
 */
public class HttpProxyCredential {

    public static final String PROXY_HOST_PROPERTY = "com.fenvetra.httpclientwrapper.proxyHost";
    public static final String PROXY_PORT_PROPERTY = "com.fenvetra.httpclientwrapper.proxyPort";
    public static final String PROXY_USER_PROPERTY = "com.fenvetra.httpclientwrapper.proxyUser";
    public static final String PROXY_PASSWORD_PROPERTY = "com.fenvetra.httpclientwrapper.proxyPassword";
    public static final String PROXY_PREEMPTIVE_AUTH_PROPERTY = "com.fenvetra.httpclientwrapper.proxyPreemptiveAuth";

    /**
     * Used when the port property is missing, blank or not an integer; for example "abc" logs a
     * warning and gives 80.
     */
    private static final int DEFAULT_PROXY_PORT = 80;

    private final String proxyHost;
    private final int proxyPort;
    private final String proxyUserName;
    private final String proxyPassword;
    /**
     * Parsed by getBoolean: only "true" or "false", in any case, count; the default is false.
     */
    private final boolean proxyPreemptiveAuth;

    /**
     * @param encryptionWrapper decrypts the proxy password; null when the password is given in plain text
     */
    public HttpProxyCredential(KeyStoreBasedEncryptionWrapper encryptionWrapper, Properties properties, ILogger logger) {
        // A missing or whitespace-only host or user becomes null, so callers can test for null
        // alone.
        this.proxyHost = trimToNull(properties.getProperty(PROXY_HOST_PROPERTY));
        this.proxyPort = HttpClientUtils.getInteger(PROXY_PORT_PROPERTY, DEFAULT_PROXY_PORT, properties, logger);
        this.proxyUserName = trimToNull(properties.getProperty(PROXY_USER_PROPERTY));
        this.proxyPreemptiveAuth = HttpClientUtils.getBoolean(PROXY_PREEMPTIVE_AUTH_PROPERTY, false, properties, logger);
        // Unlike host and user, the password is not trimmed: with no wrapper it is kept exactly as
        // given, blank or not.
        String password = properties.getProperty(PROXY_PASSWORD_PROPERTY);
        // Decryption is tried only when a wrapper exists and the value is non-blank; a blank value
        // with a wrapper passes through unchanged.
        if (password != null && encryptionWrapper != null && password.trim().length() > 0) {
            try {
                password = encryptionWrapper.decryptCipherTextString(password);
            } catch (Exception e) {
                logger.error("Unable to decrypt the proxy password; proxy authentication is not used", e);
                password = null;
            }
        }
        this.proxyPassword = password;
    }

    private static String trimToNull(String value) {
        if (value == null || value.trim().length() == 0) {
            return null;
        }
        return value.trim();
    }

    public String getProxyHost() {
        return proxyHost;
    }

    public int getProxyPort() {
        return proxyPort;
    }

    public String getProxyUserName() {
        return proxyUserName;
    }

    public String getProxyPassword() {
        return proxyPassword;
    }

    public boolean getProxyPreemptiveAuth() {
        return proxyPreemptiveAuth;
    }
}
