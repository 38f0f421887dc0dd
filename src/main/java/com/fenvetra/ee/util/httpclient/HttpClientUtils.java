/*
 * Reads typed settings from Properties with a fallback default, warning through the logger when a
 * value is set but cannot be parsed, and builds an HttpClient context that carries the given
 * credentials and auth cache.
 */
package com.fenvetra.ee.util.httpclient;

import com.fenvetra.ee.util.logging.ILogger;

import java.util.Properties;

import org.apache.http.client.AuthCache;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.protocol.HttpClientContext;

/**
 * Helpers for configuring {@link SimpleHttpClientWrapper}.
 */
public class HttpClientUtils {

    private HttpClientUtils() {
    }

    /**
     * @return the boolean property {@code key}, or {@code defaultValue} when it is not set
     */
    public static boolean getBoolean(String key, boolean defaultValue, Properties properties, ILogger logger) {
        String value = properties.getProperty(key);
        // A missing or whitespace-only value counts as unset and returns the default without a
        // warning.
        if (value == null || value.trim().length() == 0) {
            return defaultValue;
        }
        value = value.trim();
        // Matching ignores case after trimming, so " TRUE " gives true; anything else, such as
        // "yes" or "1", is logged and gives the default.
        if ("true".equalsIgnoreCase(value)) {
            return true;
        }
        if ("false".equalsIgnoreCase(value)) {
            return false;
        }
        logger.warn("Invalid boolean value [" + value + "] for property [" + key + "], using default [" + defaultValue + "]");
        return defaultValue;
    }

    /**
     * @return the integer property {@code key}, or {@code defaultValue} when it is not set or not a number
     */
    public static int getInteger(String key, int defaultValue, Properties properties, ILogger logger) {
        String value = properties.getProperty(key);
        if (value == null || value.trim().length() == 0) {
            return defaultValue;
        }
        try {
            // Only whole decimal ints parse after trimming: " 8080 " gives 8080, while "80.5" or a
            // value beyond int range logs a warning with the untrimmed text and returns the
            // default.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            logger.warn("Invalid integer value [" + value + "] for property [" + key + "], using default [" + defaultValue + "]");
            return defaultValue;
        }
    }

    public static HttpClientContext createHttpContext(CredentialsProvider credentialsProvider, AuthCache authCache) {
        HttpClientContext context = HttpClientContext.create();
        context.setCredentialsProvider(credentialsProvider);
        context.setAuthCache(authCache);
        return context;
    }
}
