package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.agent.AgentAccountInfoStore;
import com.fenvetra.ee.agent.resolver.AgentAccountInfo;
import com.fenvetra.ee.agent.resolver.ControllerInfo;
import com.fenvetra.ee.events.ResponsePiggyBackObject;
import com.fenvetra.ee.rest.RESTRequest;
import com.fenvetra.ee.rest.RESTResponse;
import com.fenvetra.ee.rest.RequestReadException;
import com.fenvetra.ee.rest.controller.request.spi.AppAgentRequestConstants;
import com.fenvetra.ee.rest.controller.request.spi.controller.IAgentControllerRequest;
import com.fenvetra.ee.util.httpclient.SimpleHttpClientWrapper;
import com.fenvetra.ee.util.keystore.KeyStoreReader;
import com.fenvetra.ee.util.logging.ILogger;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Base of the requests exchanged between an agent and the controller.
 * <p>
 * Agent side: a request built with the controller host and port starts its URL from the base path of the
 * machine, {@code /controller/instance/<machine id>}, to which each request appends its suffix (some requests
 * use an absolute path instead). It is sent by the default HTTP client of that controller (one per host and
 * port), aimed at the host over HTTPS when {@link #setControllerInfo} turned SSL on for it, and carrying the
 * account's access key of {@link AgentAccountInfoStore} as Basic
 * authentication ({@code singularity-agent@<account name>:<access key>}, what {@link AccessKeyHelper} reads); a key
 * that the controller hands out is registered there through {@link #registerAccountKey(String, String)}.
 * <p>
 * Controller side: the servlet constructor reads the request and the machine id from its URL; the status
 * and the answer are written back with {@link #writeToResponse}, {@link #sendSuccessMessage} or
 * {@link #sendErrorMessage}. XML answers carry {@code response-code} (0 = success, 1 = error) and
 * {@code execution-output}.
 */
public abstract class AControllerRequest extends RESTRequest implements IAgentControllerRequest {

    /** Number of consecutive errors after which requests back off (see {@link ConnectionBackOffHelper}). */
    public static final int ERROR_COUNT_LIMIT = 3;

    /** Path under which every machine's requests are addressed: {@code BASE_PATH + machineId + "/" + suffix}. */
    public static final String BASE_PATH = "/controller/instance/";

    /** User name prefix of the Basic credentials; the account name follows. */
    public static final String AGENT_USER_PREFIX = "singularity-agent@";

    public static final String CONTEXTUAL_LOGGING = "contextual-logging";

    private static final Map<String, DefaultClient> defaultClients = new ConcurrentHashMap<String, DefaultClient>();
    private static volatile ControllerInfo controllerInfo;
    private static volatile KeyStore trustStore;

    protected String machineId;
    private ResponsePiggyBackObject piggyBackObject;

    /**
     * Agent side: a request for the controller at host:port on behalf of the machine.
     */
    public AControllerRequest(String controllerHost, int port, String machineId, ILogger logger) {
        super(getBasePath(machineId), getDefaultHttpClient(controllerHost, port, logger), logger);
        this.machineId = machineId;
    }

    /**
     * Controller side: reads the request; the machine id comes from the URL.
     */
    public AControllerRequest(HttpServletRequest servletRequest, ILogger logger) throws RequestReadException {
        super(servletRequest, null, logger);
        this.machineId = getMachineIdFromPath(url);
    }

    /**
     * For a response read by the agent, or a response built by the controller.
     */
    public AControllerRequest(ILogger logger) {
        super(null, logger);
    }

    /**
     * @return the base path of the machine's requests
     */
    public static String getBasePath(String machineId) {
        String id = machineId == null ? "" : machineId;
        return BASE_PATH + URLEncoder.encode(id, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /**
     * @return the machine id of a path under {@link #BASE_PATH}, or null
     */
    public static String getMachineIdFromPath(String path) {
        if (path == null) {
            return null;
        }
        int start = path.indexOf(BASE_PATH);
        if (start < 0) {
            return null;
        }
        start += BASE_PATH.length();
        int end = path.indexOf('/', start);
        String id = end < 0 ? path.substring(start) : path.substring(start, end);
        return URLDecoder.decode(id, StandardCharsets.UTF_8);
    }

    /**
     * Agent side: the resolved controller's SSL flag, trust store ({@code controller-keystore-filename}, relative
     * names and the default {@link KeyStoreReader#DEFAULT_KEYSTORE_FILE_NAME} read from confDir) and certificate
     * validation, used by the default clients made from now on for its host and port.
     */
    public static void setControllerInfo(ControllerInfo info, String confDir, ILogger logger) {
        KeyStore store = null;
        if (info != null && Boolean.TRUE.equals(info.getSslEnabled())) {
            String name = info.getResolvedKeystoreFileName();
            if (name != null && !name.isEmpty() && !new File(name).isAbsolute()) {
                name = new File(confDir, name).getPath();
            }
            try {
                store = KeyStoreReader.getKeyStore(name, info.getKeystorePassword(), confDir, true);
            } catch (Exception e) {
                logger.warn("Controller trust store not read, the JDK's is used: " + e);
            }
        }
        trustStore = store;
        controllerInfo = info;
    }

    /**
     * @return the shared default client for the controller at host:port, aimed at it (over HTTPS when SSL is on
     * for it) and carrying the current account credentials; null without a host
     */
    protected static SimpleHttpClientWrapper getDefaultHttpClient(String controllerHost, int port, ILogger logger) {
        if (controllerHost == null) {
            return null;
        }
        String key = controllerHost + ":" + port;
        DefaultClient client = defaultClients.get(key);
        if (client == null) {
            synchronized (defaultClients) {
                client = defaultClients.get(key);
                if (client == null) {
                    ControllerInfo info = controllerInfo;
                    boolean ssl = info != null && Boolean.TRUE.equals(info.getSslEnabled())
                            && controllerHost.equals(info.getControllerHostName()) && port == info.getControllerPort();
                    client = new DefaultClient(controllerHost, port, ssl, new SimpleHttpClientWrapper(logger, ssl,
                            ssl ? info.getValidation() : null, ssl ? trustStore : null, false, "TLS", null,
                            System.getProperties(), null, null));
                    defaultClients.put(key, client);
                }
            }
        }
        client.authenticate();
        return client.wrapper;
    }

    /**
     * Registers the key the controller handed out for the account in the agent's account info; the default
     * clients send it from now on.
     */
    protected void registerAccountKey(String accountName, String accountKey) {
        if (accountKey == null) {
            return;
        }
        AgentAccountInfoStore store = AgentAccountInfoStore.getInstance();
        store.setAgentAccountInfo(new AgentAccountInfo(accountName == null ? store.getAccountName() : accountName,
                accountKey, store.isAccountSpecified()));
        for (DefaultClient client : defaultClients.values()) {
            client.authenticate();
        }
    }

    /**
     * The default client of one controller and the credentials last set on it.
     */
    private static final class DefaultClient {
        private final String host;
        private final int port;
        private final boolean ssl;
        private final SimpleHttpClientWrapper wrapper;
        private boolean aimed;
        private String userName;
        private String password;

        DefaultClient(String host, int port, boolean ssl, SimpleHttpClientWrapper wrapper) {
            this.host = host;
            this.port = port;
            this.ssl = ssl;
            this.wrapper = wrapper;
        }

        synchronized void authenticate() {
            String accessKey = AgentAccountInfoStore.getInstance().getAccountAccessKey();
            String accountName = AgentAccountInfoStore.getInstance().getAccountName();
            String user = accessKey == null ? null : AGENT_USER_PREFIX + (accountName == null ? "" : accountName);
            if (aimed && Objects.equals(user, userName) && Objects.equals(accessKey, password)) {
                return;
            }
            wrapper.authenticateHost(host, port, null, user, accessKey, true, ssl);
            aimed = true;
            userName = user;
            password = accessKey;
        }
    }

    public String getMachineId() {
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    /**
     * @return the account key the controller sent back, or null
     */
    public String getAccountKey() {
        return getValueForArgument(AppAgentRequestConstants.ACCOUNT_KEY);
    }

    /**
     * Controller side: hands the account key to the agent.
     */
    public void setAccountKey(String key) {
        addArgumentWithNoAttributes(AppAgentRequestConstants.ACCOUNT_KEY, key);
    }

    /**
     * @return controller side: the access key of the request's Basic authentication; agent side: the access key
     * this request is sent with
     */
    public String getAccessKey() {
        if (servletRequest != null) {
            return new AccessKeyHelper().getAccessKey(servletRequest, machineId);
        }
        return AgentAccountInfoStore.getInstance().getAccountAccessKey();
    }

    public void setPiggyBackObject(ResponsePiggyBackObject piggyBackObject) {
        this.piggyBackObject = piggyBackObject;
    }

    public ResponsePiggyBackObject getPiggyBackObject() {
        return piggyBackObject;
    }

    public void logRequest(boolean log) {
        if (log) {
            logger.info("REST request [" + getClass().getSimpleName() + "] for machine [" + machineId + "] url [" + url
                    + "] arguments " + requestArguments);
        }
    }

    public void logResponse(int code, boolean log) {
        if (log) {
            logger.info("REST response [" + getClass().getSimpleName() + "] for machine [" + machineId + "] code ["
                    + code + "]");
        }
    }

    public void setContextualLoggingEnabled(boolean logRequestContext) {
        addArgumentWithNoAttributes(CONTEXTUAL_LOGGING, String.valueOf(logRequestContext));
    }

    public void setComponentNodeId(String componentNodeId) {
        addArgumentWithNoAttributes(AppAgentRequestConstants.NODE_ID, componentNodeId);
    }

    public boolean isComponentNodeSet() {
        return getValueForArgument(AppAgentRequestConstants.NODE_ID) != null;
    }

    public long getComponentNodeId() {
        String nodeId = getValueForArgument(AppAgentRequestConstants.NODE_ID);
        return nodeId == null ? 0 : Long.parseLong(nodeId.trim());
    }

    public void setStatusSuccess() {
        addArgumentWithNoAttributes(RESTResponse.RESPONSE_CODE_TAG, String.valueOf(RESTResponse.SUCCESS_CODE));
    }

    public void setStatusFailure() {
        addArgumentWithNoAttributes(RESTResponse.RESPONSE_CODE_TAG, String.valueOf(RESTResponse.ERROR_CODE));
    }

    public void setStatusMessage(String message) {
        addArgumentWithNoAttributes(RESTResponse.EXECUTION_OUTPUT_TAG, message);
    }

    /**
     * Controller side: writes this request as a successful answer.
     */
    public void sendSuccessMessage(HttpServletResponse response, String extraText, boolean log) throws IOException {
        setStatusSuccess();
        if (extraText != null) {
            setStatusMessage(extraText);
        }
        int length = writeToResponse(response);
        logResponse(RESTResponse.SUCCESS_CODE, log);
        if (log) {
            logger.info("Sent " + length + " bytes" + (extraText == null ? "" : ": " + extraText));
        }
    }

    /**
     * Controller side: writes this request as an error answer carrying the message.
     */
    public void sendErrorMessage(HttpServletResponse response, String error) throws IOException {
        logger.warn("REST request [" + getClass().getSimpleName() + "] for machine [" + machineId + "] failed: " + error);
        setStatusFailure();
        setStatusMessage(error);
        writeToResponse(response);
    }
}
