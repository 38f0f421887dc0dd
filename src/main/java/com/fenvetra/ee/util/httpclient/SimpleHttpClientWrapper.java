/*
 * Runs HTTP DELETE, GET, POST and PUT calls through one pooled Apache HttpClient and turns each
 * outcome, including transport failures, into an HttpExecutionResponse instead of throwing. A
 * constructor builds the client once from properties: timeouts, pool sizes, an optional proxy with
 * credentials, and, when SSL is on, an https socket factory with optional client keys. Each
 * request thread gets its own lazily made HttpClientContext, but all contexts share one
 * credentials provider and one auth cache, so authenticateHost and proxy setup affect every
 * thread. authenticateHost also sets the default target host used for request URLs that carry no
 * host name. shutdown, or finalization, cancels the pool cleaner task and closes the client.
 */
package com.fenvetra.ee.util.httpclient;

import com.fenvetra.ee.util.keystore.AsymmetricKeysStoreWrapper;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.security.credentialstore.KeyStoreBasedEncryptionWrapper;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.IAgentScheduledExecutorService;
import com.fenvetra.ee.util.spi.IAgentScheduledFuture;
import com.fenvetra.ee.util.string.StringOperations;
import com.fenvetra.ee.util.system.SystemUtils;

import java.io.FileNotFoundException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509KeyManager;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.Credentials;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.config.CookieSpecs;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.methods.RequestBuilder;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.config.ConnectionConfig;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.config.SocketConfig;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.LayeredConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.auth.BasicScheme;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.DefaultProxyRoutePlanner;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * Simple wrapper for Apache HttpClient. It uses default Apache HttpClient
 * objects like {@link CloseableHttpClient}, {@link HttpClientBuilder},
 * {@link RequestConfig}
 *
 */
public class SimpleHttpClientWrapper implements IHttpClientWrapper {

    /**
     * Built once in a constructor and used by every request; closing it in shutdown ends all
     * further requests.
     */
    private final CloseableHttpClient httpClient;
    /**
     * Written by authenticateHost and read by request threads, hence volatile; it is the target
     * only for URLs without a host, and the last authenticateHost call wins.
     */
    private volatile HttpHost httpHost;
    /**
     * Assigned by the deprecated constructor or as a side effect of createInternalHttpClient;
     * every request starts from this config, optionally copied with cookies ignored.
     */
    private RequestConfig globalRequestConfig;

    // Map to store credentials of multiple Hosts being contextually managed.
    private final CredentialsProvider credentialsProvider = new BasicCredentialsProvider();

    /**
     * One context per calling thread, so auth state reset on a 401 or built during a handshake
     * stays with that thread.
     */
    private final ThreadLocal<HttpClientContext> httpClientContextThreadLocal = new ThreadLocal<HttpClientContext>();
    /**
     * Shared by all threads' contexts; holds BasicScheme entries so listed hosts and proxies get
     * credentials on the first request without waiting for a challenge.
     */
    private final ThreadSafeAuthCache authCache;
    /**
     * Passed to HttpProxyCredential while the client is built; the deprecated int constructor
     * leaves it null.
     */
    private final KeyStoreBasedEncryptionWrapper encryptionWrapper;
    private ILogger logger;
    /**
     * Set only when a scheduler is given, so shutdown must handle null.
     */
    private IAgentScheduledFuture cleanerTaskFuture;

    /**
     * A system property can override the algorithm; otherwise the JDK default KeyManagerFactory
     * algorithm is used.
     */
    private static final String KEYMANAGER_FACTORY_ALGORITHM =
        SystemUtils.getProperty("appdynamics.agent.ssl.keymanager.factory.algorithm",
                                KeyManagerFactory.getDefaultAlgorithm());

    /**
     * Builds a minimal client with a pool of exactly one connection and a fixed 60000 ms read
     * timeout; logger stays null and no proxy, SSL or retry handler is set up.
     */
    @Deprecated
    public SimpleHttpClientWrapper(int operationTimeout) {
        // Zero passes this check and is handed to setConnectTimeout unchanged; only negative
        // values are rejected.
        if(operationTimeout < 0) {
            throw new IllegalArgumentException("Connection timeout vaue: " + operationTimeout + " should be greater than or equal to 0.");
        }
        final PoolingHttpClientConnectionManager connManager = new PoolingHttpClientConnectionManager();
        connManager.setMaxTotal(1);
        connManager.setDefaultMaxPerRoute(1);
        connManager.setDefaultSocketConfig(SocketConfig.custom().setSoTimeout(60000).build());
        globalRequestConfig = RequestConfig.custom().setConnectTimeout(operationTimeout).setSocketTimeout(60000).build();
        httpClient = HttpClientBuilder.create()
                .setDefaultRequestConfig(globalRequestConfig)
                .setConnectionManager(connManager).build();
        encryptionWrapper = null;
        authCache = new ThreadSafeAuthCache();
    }

    @Deprecated
    public SimpleHttpClientWrapper(ILogger logger) {
        // Delegates with SSL off, no scheduler, no encryption wrapper and the JVM system
        // properties as configuration, so only plain http is registered and no cleaner task runs.
        this(logger, false, null, null, false, null, null, System.getProperties(), null, null);
    }

    public SimpleHttpClientWrapper(ILogger logger, boolean sslEnabled,
            TrustManagerShouldDoDefaultValidation trustManagerShouldDoDefaultValidation, KeyStore keystore,
            boolean forceDefaultSSLCertificateValidation, String sslProtocol, IAgentScheduledExecutorService scheduler,
            Properties properties, KeyStoreBasedEncryptionWrapper encryptionWrapper, AsymmetricKeysStoreWrapper asymmetricKeysStore) {
        // Same as the full constructor with no retry handler, so the builder keeps its own default
        // retry behaviour.
        this(logger, sslEnabled, trustManagerShouldDoDefaultValidation, keystore, forceDefaultSSLCertificateValidation, sslProtocol, scheduler, properties, encryptionWrapper, asymmetricKeysStore, null);
    }

    /**
     * Constructor for all HttpClient based connections.
     * Properties for this wrapper may contain the following parameters (defaults shown)
     * com.fenvetra.httpclientwrapper.maxConnectionsPerHost=4
     * com.fenvetra.httpclientwrapper.maxTotalConnections=20
     * com.fenvetra.httpclientwrapper.connectionTimeout=5000
     * com.fenvetra.httpclientwrapper.readTimeout=60000
     * com.fenvetra.httpclientwrapper.socketSendBufferSize=32768
     * com.fenvetra.httpclientwrapper.socketReceiveBufferSize=32768
     *
     * @param properties Additional Properties for internal HTTPClient
     * configuration
     */

    public SimpleHttpClientWrapper(ILogger logger, boolean sslEnabled,
            TrustManagerShouldDoDefaultValidation trustManagerShouldDoDefaultValidation, KeyStore keystore,
            boolean forceDefaultSSLCertificateValidation, String sslProtocol, IAgentScheduledExecutorService scheduler,
            Properties properties, KeyStoreBasedEncryptionWrapper encryptionWrapper, AsymmetricKeysStoreWrapper asymmetricKeysStore,
            HttpRequestRetryHandler httpRequestRetryHandler) {
        // The logger and encryptionWrapper fields must be set first because
        // createInternalHttpClient and setupProxyAuthentication read the fields, not only the
        // parameters.
        this.logger = logger;
        this.encryptionWrapper = encryptionWrapper;
        final boolean isRetainAuthHeaderEnabled = HttpClientUtils.getBoolean("appdynamics.http.retainAuthHeaders", true, properties, logger);
        // authCache must exist before the client is built, since proxy setup inside
        // createInternalHttpClient may put a preemptive scheme into it.
        authCache = new ThreadSafeAuthCache(null, isRetainAuthHeaderEnabled);
        this.httpClient = createInternalHttpClient(logger, properties, sslEnabled, trustManagerShouldDoDefaultValidation,
                keystore, forceDefaultSSLCertificateValidation, sslProtocol, scheduler , asymmetricKeysStore, httpRequestRetryHandler);
    }

    @Override
    public HttpExecutionResponse executeHttpOperation(HttpExecutionRequest executionRequest,
            ILogger logger) {
        // Reusing the calling thread's context keeps auth state across that thread's requests.
        HttpClientContext httpClientContext = getHttpClientContext();
        return executeHttpOperation(executionRequest, logger, httpClientContext);
    }

    /**
     * Builds the request from the execution request, runs it, reads the body only on status 200,
     * and records any caught failure in the response; the connection is released here unless a
     * response stream is handed back to the caller.
     */
    public HttpExecutionResponse executeHttpOperation(HttpExecutionRequest executionRequest,
            ILogger logger, HttpClientContext httpClientContext) {

        HttpExecutionResponse executionResponse = new HttpExecutionResponse();

        CloseableHttpResponse response = null;
        RequestBuilder requestBuilder;
        // An operation outside the four cases throws IllegalStateException before the try block,
        // so it reaches the caller rather than being recorded in the response.
        switch (executionRequest.getOperation()) {
            case DELETE:
                requestBuilder = RequestBuilder.delete();
                break;
            case GET:
                requestBuilder = RequestBuilder.get();
                break;
            case POST:
                requestBuilder = RequestBuilder.post();
                break;
            case PUT:
                requestBuilder = RequestBuilder.put();
                break;
            default:
                throw new IllegalStateException("operation not supported: " + executionRequest.getOperation());
        }
        requestBuilder.setConfig(globalRequestConfig);

        // Don't retain cookies when the request asks for it
        if(executionRequest.isDisableCookies()) {
            // Replaces the config set just above with a copy that differs only in the cookie
            // policy, keeping the global timeouts.
            requestBuilder.setConfig(RequestConfig.copy(globalRequestConfig).setCookieSpec(CookieSpecs.IGNORE_COOKIES).build());
        }

        boolean releaseConnectionNow = true;
        String exceptionMessage = null;
        Exception exception = null;
        try {
            final URIBuilder uriBuilder = new URIBuilder(executionRequest.getUrl());
            if (executionRequest.getQueryString() != null) {
                uriBuilder.setCustomQuery(executionRequest.getQueryString());
            }
            if(executionRequest.getQueryParams() != null) {
                uriBuilder.setParameters(executionRequest.getQueryParams());
            }
            // The query string is applied before the query params, so when both are given the
            // later setParameters call is the one that runs last on the builder.
            requestBuilder.setUri(uriBuilder.build());

            // Null for GET and DELETE, so those requests carry no body.
            HttpEntity entity = addRequestBodyForRequestIfPostOrPut(executionRequest, logger);
            requestBuilder.setEntity(entity);

            // For POST with form parameters the URL-encoded form body replaces the entity set
            // above; the local entity still refers to the earlier body.
            if (executionRequest.getOperation() == HttpOperation.POST && executionRequest.getPostParameters() != null) {
                addPostParameters(requestBuilder, executionRequest.getPostParameters());
            }

            if (executionRequest.getHeaders() != null) {
                for (Map.Entry<String, String> entry : executionRequest.getHeaders().entrySet()) {
                    // setHeader replaces any header of the same name, so each map key yields one
                    // header.
                    requestBuilder.setHeader(entry.getKey(), entry.getValue());
                }
            }

            if (executionRequest.isCompressed()) {
                // Set after the caller's headers, so a caller-supplied Accept-Encoding is
                // overridden when compression is requested.
                requestBuilder.setHeader("Accept-Encoding", "gzip");
            }

            HttpUriRequest uriRequest = requestBuilder.build();
            // With a host in the URL the client resolves the route itself, letting the proxy route
            // planner apply; a relative URL such as /status needs httpHost from authenticateHost.
            if(uriRequest.getURI().getHost() != null) {
                // We have a request URL that contains a hostname.
                // Make a call to the client to make sure that route planner gets applied
                // Use the input http context internally if any properties in it are important.
                response = httpClient.execute(uriRequest, new HttpClientContext(httpClientContext));
            } else {
                // We don't have a request URL that contains a hostname, so use the old method to execute
                response = httpClient.execute(httpHost, uriRequest, httpClientContext);
            }

            // A final alias is needed because response is reassigned and so cannot be captured by
            // the anonymous stream class below.
            final CloseableHttpResponse streamResponse; streamResponse = response;

            int statusCode = response.getStatusLine().getStatusCode();
            executionResponse.setStatusCode(statusCode);
            // Only 200 reads a body; any other status, such as 201 or 204, leaves the body unread
            // and the finally block closes the response.
            if (statusCode == HttpStatus.SC_OK) {
                if (executionRequest.isResponseStreamed()) {
                    final InputStream responseStream = response.getEntity().getContent();
                    if (responseStream != null) {
                        // Ownership of the connection passes to the returned stream, so the
                        // finally block must not close the response.
                        releaseConnectionNow = false;
                        // Closing this wrapper closes the underlying stream and then the response,
                        // which returns the connection to the pool.
                        FilterInputStream connManagedStream = new FilterInputStream(responseStream) {
                            boolean closed = false;
                            @Override
                            public void close() throws IOException {
                                try {
                                    super.close();
                                } finally {
                                    // Runs even if closing the stream throws, so the connection is
                                    // still released.
                                    streamResponse.close();
                                    closed = true;
                                }
                            }

                            @Override
                            protected void finalize() throws Throwable {
                                // Reaching finalization unclosed means the caller held a pooled
                                // connection until garbage collection; the warning names the URL
                                // to help find that caller.
                                if(!closed) {
                                    logger.warn(" ** Input Stream was not closed in the calling method, please close stream explicitly ** URL : " + executionRequest.getUrl());
                                }

                                try {
                                    super.finalize();
                                } finally {
                                    try {
                                        // Close is attempted after the warning whether or not it
                                        // was closed before; any failure is swallowed because
                                        // finalize must not throw.
                                        close();
                                    } catch (Exception ignore) {}
                                }
                            }
                        };
                        executionResponse.setResponseBodyAsStream(connManagedStream);
                    }
                } else {
                    if(executionRequest.isResponseInBinary()) {
                        // Both branches read the whole entity into memory, which consumes it fully
                        // before the response is closed.
                        executionResponse.setResponseBytes(EntityUtils.toByteArray(response.getEntity()));
                    } else {
                        executionResponse.setResponseBody(EntityUtils.toString(response.getEntity()));
                    }
                }
            } else {
                logger.error("HTTP Request failed: " + response.getStatusLine());
                if(statusCode == HttpStatus.SC_UNAUTHORIZED) {
                    // On 401 both target and proxy auth states of this thread's context are reset
                    // so the next request starts negotiation again instead of reusing a rejected
                    // state.
                    logger.info("Resetting AuthState for Proxy: [" + httpClientContext.getProxyAuthState() + "] and Target [" + httpClientContext.getTargetAuthState() + "]");
                    httpClientContext.getTargetAuthState().reset();
                    httpClientContext.getProxyAuthState().reset();
                }
            }

            if(entity != null) {
                // Reports the length of the entity built from the request body; HttpEntity returns
                // a negative value when the length is unknown.
                executionResponse.setRequestContentLength(entity.getContentLength());
            }

        } catch (UnsupportedEncodingException uee) {
            exceptionMessage = "Fatal encoding error";
            exception = uee;
        } catch (FileNotFoundException fileNotFoundException) {
            exceptionMessage = "File upload error";
            exception = fileNotFoundException;
        } catch (IOException ioe) {
            exceptionMessage = "Fatal transport error while connecting to URL [" + executionRequest.getUrl() + "]";
            exception = ioe;
        } catch (URISyntaxException e) {
            exceptionMessage = "URL [" + executionRequest.getUrl() + "] could not be parsed as a URI reference";
            exception = e;
        } finally {
            // Closing releases the pooled connection; skipped when a response stream now owns it,
            // or when execution failed before any response was received.
            if (releaseConnectionNow && response != null) {
                try {
                    response.close();
                } catch (IOException ioe) {
                    if (logger.isDebugEnabled()) {
                        logger.debug("Failed to close response", ioe);
                    }
                }
            }
        }

        // Failures are reported through the response, so callers must check the exception flag,
        // since the status code is 0 or unset in that case.
        if(exception != null) {
            updateResponseAndLogException(logger, executionResponse, exception, exceptionMessage);
        }

        return executionResponse;
    }

    /**
     * Marks the response as failed and keeps both the exception and message; the full stack trace
     * is logged only at debug level, otherwise a one-line error.
     */
    private void updateResponseAndLogException(ILogger logger, HttpExecutionResponse executionResponse, Exception exception, String exceptionMessage) {
        executionResponse.setExceptionHappened(true);
        executionResponse.setException(exception);
        executionResponse.setExceptionMessage(exceptionMessage);
        if (logger.isDebugEnabled()) {
            logger.debug(exceptionMessage, exception);
        } else {
            logger.error(exceptionMessage + ": " + exception.toString());
        }
    }

    @Override
    public void shutdown() {
        try {
            if(cleanerTaskFuture != null && !cleanerTaskFuture.isDone()) {
                cleanerTaskFuture.cancel(true);
            }
            httpClient.close();
            httpClientContextThreadLocal.set(null);
        } catch (IOException e) {
            logger.error("Failed to close HTTP Client", e);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            super.finalize();
        } finally {
            shutdown();
        }
    }

    /**
     * Picks the body in a fixed order: request payload, then raw binary payload, then a plain
     * string body when there are no files and no binary parts, otherwise multipart. For example a
     * POST with an empty files array and no binary parts sends the request body as a UTF-8 string
     * of the given content type, while one file switches it to multipart.
     */
    private HttpEntity addRequestBodyForRequestIfPostOrPut(
            HttpExecutionRequest executionRequest, ILogger logger)
            throws IOException {
        if (executionRequest.getOperation() != HttpOperation.POST
                && executionRequest.getOperation() != HttpOperation.PUT) {
            return null;
        }
        HttpEntity entity;

        if (executionRequest.getRequestPayload() != null) {
            entity = new BinaryRequestEntity(
                    executionRequest.getRequestPayload(), logger);
        } else if (executionRequest.getRawBinaryPayload() != null) {
            entity = new BinaryRequestEntity(
                    executionRequest.getRawBinaryPayload(), logger);
        } else if ((executionRequest.getFiles() == null || executionRequest.getFiles().length == 0)
                && executionRequest.getBinaryParts() == null) {
            // not multi-part request
            entity = new StringEntity(executionRequest.getRequestBody(),
                                            ContentType.create(executionRequest.getRequestBodyType(), "UTF-8"));
        } else {
            entity = getMultipartRequest(executionRequest);
        }
        return entity;
    }

    private HttpEntity getMultipartRequest(
            HttpExecutionRequest executionRequest) throws FileNotFoundException {
        // The request body always goes into a text part named request, ahead of any files or
        // binary parts.
        final MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create().setMode(HttpMultipartMode.BROWSER_COMPATIBLE).addTextBody("request", executionRequest.getRequestBody());
        if (executionRequest.getFiles() != null) {
            for (int i = 0; i < executionRequest.getFiles().length; i++) {
                // Each file becomes a part whose field name is the file's name, so two files with
                // the same name give two parts with the same field name.
                multipartEntityBuilder.addPart(executionRequest.getFiles()[i].getName(), new FileBody(executionRequest.getFiles()[i]));
            }
        }
        if (executionRequest.getBinaryParts() != null) {
            for (Map.Entry<String, byte[]> binaryEntry : executionRequest.getBinaryParts().entrySet()) {
                // Each binary part uses its map key both as field name and as file name, with the
                // generic binary content type.
                multipartEntityBuilder.addBinaryBody(binaryEntry.getKey(), binaryEntry.getValue(), ContentType.DEFAULT_BINARY, binaryEntry.getKey());
            }
        }
        return multipartEntityBuilder.build();
    }

    /**
     * Turns the map into URL-encoded form pairs in the map's iteration order and sets them as the
     * request entity.
     */
    private void addPostParameters(RequestBuilder requestBuilder, Map<String, String> postParams) {
        final List<NameValuePair> list = new ArrayList<NameValuePair>();
        for (Map.Entry<String,String> entry: postParams.entrySet()) {
            list.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        try {
            requestBuilder.setEntity(new UrlEncodedFormEntity(list));
        } catch (UnsupportedEncodingException e) {
            if (logger.isDebugEnabled()) {
                logger.debug("Unable to encode POST parameters into body");
            }
        }
    }

    /**
     * Changes the logger used by shutdown, proxy setup and form encoding; executeHttpOperation
     * logs through the logger passed to it instead.
     */
    public void setLogger(ILogger logger) {
        this.logger = logger;
    }

    private CloseableHttpClient createInternalHttpClient(ILogger logger, Properties properties, boolean sslEnabled,
            TrustManagerShouldDoDefaultValidation trustManagerShouldDoDefaultValidation, KeyStore keystore,
            boolean forceDefaultSSLCertificateValidation, String sslProtocol, IAgentScheduledExecutorService scheduler,
            AsymmetricKeysStoreWrapper asymmetricKeysStore , HttpRequestRetryHandler httpRequestRetryHandler) {

        // Each value falls back to its default when absent from the properties, for example 4
        // connections per route and 20 in total.
        final int maxConnectionPerHost = HttpClientUtils.getInteger("com.fenvetra.httpclientwrapper.maxConnectionsPerHost", 4, properties, logger);
        final int maxConnection = HttpClientUtils.getInteger("com.fenvetra.httpclientwrapper.maxTotalConnections", 20, properties, logger);
        final int connTimeout = HttpClientUtils.getInteger("com.fenvetra.httpclientwrapper.connectionTimeout", 5000, properties, logger);
        final int socketTimeout = HttpClientUtils.getInteger("com.fenvetra.httpclientwrapper.readTimeout", 60000, properties, logger);
        final int sendBufferSize = HttpClientUtils.getInteger("com.fenvetra.httpclientwrapper.socketSendBufferSize", 32768, properties, logger);
        final int recBufferSize = HttpClientUtils.getInteger("com.fenvetra.httpclientwrapper.socketReceiveBufferSize", 32768, properties, logger);
        // Assigning the field here is a side effect that executeHttpOperation depends on for every
        // request's timeouts.
        globalRequestConfig = RequestConfig.custom()
                .setConnectTimeout(connTimeout)
                .setSocketTimeout(socketTimeout).build();

        final ConnectionConfig.Builder connectionBuilder = ConnectionConfig.custom();
        // Uses the larger of the two sizes as the single buffer size, for example 32768 and 65536
        // give 65536.
        connectionBuilder.setBufferSize(sendBufferSize > recBufferSize ? sendBufferSize : recBufferSize);

        // Stays null when no proxy host is configured, leaving route choice to the builder.
        DefaultProxyRoutePlanner routePlanner = null;
        final HttpProxyCredential proxyCredential = new HttpProxyCredential(encryptionWrapper, properties, logger);
        final String proxyHost = proxyCredential.getProxyHost();
        if (StringOperations.isNotEmpty(proxyHost)) {
            final int proxyPort = proxyCredential.getProxyPort();
            final HttpHost proxy = new HttpHost(proxyHost, proxyPort);
            routePlanner = new DefaultProxyRoutePlanner(proxy);

            // Configure Proxy Authentication
            setupProxyAuthentication(proxyHost, proxyPort, proxyCredential.getProxyUserName(), proxyCredential.getProxyPassword(), proxyCredential.getProxyPreemptiveAuth());
        }

        HttpClientBuilder clientBuilder = HttpClientBuilder.create();

        // Read from JVM system properties, not from the properties argument; only the value true,
        // ignoring case, selects the no-local-bind factories.
        final Boolean doNotBindToLocalAddress = Boolean.getBoolean("appdynamics.agent.socket.no.local.bind");
        final RegistryBuilder<ConnectionSocketFactory> registryBuilder =
                RegistryBuilder.<ConnectionSocketFactory>create().
                    register("http", (doNotBindToLocalAddress) ?
                                     new NoLocalBindDefaultProtocolSocketFactory(logger) :
                                     new PlainConnectionSocketFactory());

        SSLContext sslcontext;
        // Without SSL enabled, or if setup below fails, the registry holds only the http scheme.
        if (sslEnabled) {
            try {
            	// Stays null when no asymmetric key store is given, in which case the SSL context
            	// is initialised with no client keys.
            	KeyManager[] keyManagers = null;
            	if(asymmetricKeysStore != null) { 
            	    KeyStore ksKeys = asymmetricKeysStore.getKeyStore();
                	KeyManagerFactory kmf = KeyManagerFactory.getInstance(KEYMANAGER_FACTORY_ALGORITHM);
                    // The key password unlocks the private keys inside the store given to the
                    // factory.
                    kmf.init(ksKeys, asymmetricKeysStore.getAsymmetricKeyPassword().toCharArray());
        	    	keyManagers = kmf.getKeyManagers();
        	    	
        	    	if(asymmetricKeysStore.getAsymmetricKeyAlias() != null
        	    			&& asymmetricKeysStore.getAsymmetricKeyAlias().length() > 0
        	    			&& keyManagers != null) {
                        if (logger.isDebugEnabled()) {
                    	    logger.debug("Specific Key-Alias: " + asymmetricKeysStore.getAsymmetricKeyAlias() +" is configured for client key selection");
                        }
        	    		// Replaces every X509 key manager in place with one bound to the
        	    		// configured alias, so client key selection goes through that alias.
        	    		for(int idx=0; idx<keyManagers.length; idx++) {
        	    			if(keyManagers[idx] instanceof X509KeyManager) {
                                keyManagers[idx] = new KeyAliasBasedX509KeyManager((X509KeyManager) keyManagers[idx], asymmetricKeysStore.getAsymmetricKeyAlias(), logger);
        	    			}
        	    		}
        	    	} else {
                        if (logger.isDebugEnabled()) {
                    	    logger.debug("No Specific Key-Alias is configured for client key selection - Will be using standard KeyManager");
                        }
        	    	}
            	}
            	
                sslcontext = SSLContext.getInstance(sslProtocol);
                // The provider description decides the trust path: a FIPS-mode provider gets a
                // standard PKIX trust manager over the given keystore, any other provider gets
                // EasyX509TrustManager with the forcing and default-validation options.
                if (sslcontext.getProvider().getInfo().contains("FIPS mode"))
                {
                    TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("PKIX");
                    trustManagerFactory.init(keystore);
                    sslcontext.init(keyManagers, trustManagerFactory.getTrustManagers(), null);
                }
                else 
                {
                    sslcontext.init(keyManagers, new TrustManager[]{new EasyX509TrustManager(keystore, logger, forceDefaultSSLCertificateValidation, trustManagerShouldDoDefaultValidation)}, null);
                }

                LayeredConnectionSocketFactory socketFactory =
                    (doNotBindToLocalAddress) ?
                        new NoLocalBindEasySSLProtocolSocketFactory(logger, sslcontext) :
                        new EasySSLProtocolSocketFactory(logger, sslcontext);

                registryBuilder.register("https", socketFactory);
            } catch (Exception ex) {
                if (logger != null)
                    logger.error("Error in handling SSL Context or Factory creation", ex);
            }
        }

        final Registry<ConnectionSocketFactory> socketFactoryRegistry = registryBuilder.build();

        // The pool uses only the schemes registered above to open sockets.
        PoolingHttpClientConnectionManager connManager = new PoolingHttpClientConnectionManager(socketFactoryRegistry);
        connManager.setDefaultMaxPerRoute(maxConnectionPerHost);
        connManager.setMaxTotal(maxConnection);
        // The read timeout is applied both here as the socket default and in the request config,
        // so it holds even where a request config is not consulted.
        connManager.setDefaultSocketConfig(SocketConfig.custom().setSoTimeout(socketTimeout).build());

        if(scheduler != null) {
            // Runs ConnectionCleanerTask on the pool every 30000 ms, first after 30000 ms; the
            // future is kept so shutdown can cancel it.
            cleanerTaskFuture = scheduler.scheduleAtFixedRate(new ConnectionCleanerTask(connManager), 30000L, 30000L, AgentTimeUnit.MILLISECONDS);
        }

        if(httpRequestRetryHandler != null) {
            // Without a handler the builder keeps its own default retry behaviour.
            clientBuilder.setRetryHandler(httpRequestRetryHandler);
        }

        return clientBuilder
                .setDefaultRequestConfig(globalRequestConfig)
                .setDefaultConnectionConfig(connectionBuilder.build())
                .setRoutePlanner(routePlanner)
                .setConnectionManager(connManager)
                .build();
    }

    /**
     * Creates the calling thread's context on first use from the shared credentials provider and
     * the thread-safe view of the auth cache, then returns the same context on later calls from
     * that thread.
     */
    private HttpClientContext getHttpClientContext() {
        HttpClientContext httpClientContext = httpClientContextThreadLocal.get();
        if(httpClientContext == null) {
            httpClientContext = HttpClientUtils.createHttpContext(credentialsProvider, authCache.getThreadSafeProxy());
            httpClientContextThreadLocal.set(httpClientContext);
        }
        return httpClientContext;
    }



    /**
     * Stores proxy credentials only when both user and password are non-empty; preemptive mode
     * also caches a BasicScheme for the proxy host and port so the first request carries proxy
     * credentials.
     */
    private void setupProxyAuthentication(String proxyHost, int proxyPort, String proxyUser, String proxyPassword, boolean proxyPreemptiveAuth) {
        if (StringOperations.isNotEmpty(proxyUser) && StringOperations.isNotEmpty(proxyPassword)) {
            if (logger != null) {
                logger.info("Using proxy authentication with user [" + proxyUser + "]");
            }

            // The scope is the proxy host and port, so these credentials are offered only to that
            // endpoint.
            credentialsProvider.setCredentials(new AuthScope(proxyHost, proxyPort), new UsernamePasswordCredentials(proxyUser, proxyPassword));

            if (proxyPreemptiveAuth) {
                authCache.put(new HttpHost(proxyHost, proxyPort), new BasicScheme());
            }

        } else if (logger != null) {
            logger.info("Proxy authentication is not configured.");
        }
    }

    @Override
    public void authenticateHost(String host, int port, String realm, String userName, String password, boolean setPreemptiveAuth, boolean sslEnabled) {
        // The scheme chosen here is kept in httpHost and used for relative request URLs.
        String scheme = sslEnabled ? "https" : "http";
        // Target host for requests whose URL has no host.
        httpHost = new HttpHost(host, port, scheme);
        // Authenticating pre-emptively makes sure that the first request to the server also contains
        // the auth header, otherwise we would need to first get 401 from the server, and then authorize.
        if(userName != null && password != null) {
            final BasicScheme basicAuth = new BasicScheme();
            // Keyed by host, port and scheme, so preemptive basic auth applies to requests sent to
            // that exact target.
            authCache.put(httpHost, basicAuth);
            final Credentials hostCredentials = new UsernamePasswordCredentials(userName, password);
            // Credentials are stored only when both user name and password are non-null; otherwise
            // only the default target host changes.
            credentialsProvider.setCredentials(new AuthScope(new HttpHost(host, port)), hostCredentials);
        }
    }
}
