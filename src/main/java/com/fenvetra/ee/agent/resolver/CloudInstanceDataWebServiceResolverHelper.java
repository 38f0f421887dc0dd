package com.fenvetra.ee.agent.resolver;

import com.fenvetra.ee.util.io.FileUtil;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.string.StringOperations;
import com.fenvetra.ee.util.system.SystemUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Reads the instance data of a cloud instance from its data web service. The service's base URL is taken from
 * the system property {@link #BASE_URL_PROPERTY} (e.g. "http://127.0.0.1:8080/latest"); without it nothing is
 * fetched. User data is read from "&lt;base&gt;/user-data".
 */
public class CloudInstanceDataWebServiceResolverHelper {

    public static final String BASE_URL_PROPERTY = "fenvetra.cloud.instance.data.url";
    static final int TIMEOUT_MS = 2000;

    private final ACloudInstanceUserDataResolver owner;
    private final ILogger logger;
    private volatile boolean cancelled;
    private volatile HttpURLConnection currentConnection;

    public CloudInstanceDataWebServiceResolverHelper(ACloudInstanceUserDataResolver owner, ILogger logger) {
        this.owner = owner;
        this.logger = logger;
    }

    public static class WebServiceResponse {
        public String userData;
    }

    /**
     * @param fetchUserData   read the instance user data
     * @param fetchInstanceId not used: the caller reads only the user data
     * @return the data read, or null when nothing could be read
     */
    public WebServiceResponse connectToDataWebServiceAndParseResponse(boolean fetchUserData, boolean fetchInstanceId) {
        String baseUrl = SystemUtils.getProperty(BASE_URL_PROPERTY);
        if (StringOperations.isEmptyAfterTrim(baseUrl)) {
            logger.debug(owner.getName() + ": no cloud instance data URL set (" + BASE_URL_PROPERTY + ")");
            return null;
        }
        baseUrl = baseUrl.trim();
        if (baseUrl.endsWith("/")) {
            baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
        }
        WebServiceResponse response = new WebServiceResponse();
        if (fetchUserData) {
            response.userData = get(baseUrl + "/user-data");
        }
        if (response.userData == null) {
            return null;
        }
        return response;
    }

    private String get(String url) {
        if (cancelled) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            currentConnection = connection;
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                logger.debug(owner.getName() + ": " + url + " answered " + connection.getResponseCode());
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(FileUtil.inputStreamToByteArray(in), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            logger.debug(owner.getName() + ": could not read " + url + ": " + e);
            return null;
        } finally {
            currentConnection = null;
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public void cancelResolution() {
        cancelled = true;
        HttpURLConnection connection = currentConnection;
        if (connection != null) {
            connection.disconnect();
        }
    }

    public void cleanUpAfterRun() {
        cancelled = false;
        currentConnection = null;
    }
}
