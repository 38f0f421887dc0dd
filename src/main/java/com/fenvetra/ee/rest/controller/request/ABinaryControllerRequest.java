/*
 * Exchanges a request as a Java-serialized map in both directions. On the agent side,
 * generateRequest sends the payload map and asks for a binary answer, and the response constructor
 * checks the exchange, merges the deserialized answer map into the payload and throws when its
 * status is the failure value. On the controller side, parseServletRequestTracked reads the body
 * into the payload and writeToResponseTracked writes the payload back serialized; both record the
 * byte count that getByteCount reports. The node id, account key, piggyback object and status
 * accessors all use the same payload map, not XML arguments.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.events.ResponsePiggyBackObject;
import com.fenvetra.ee.rest.RESTRequestTrackingManager;
import com.fenvetra.ee.rest.RequestReadException;
import com.fenvetra.ee.rest.ResponseReadException;
import com.fenvetra.ee.rest.controller.request.spi.AppAgentConfigRequestConstants;
import com.fenvetra.ee.rest.controller.request.spi.AppAgentRequestConstants;
import com.fenvetra.ee.util.httpclient.HttpExecutionRequest;
import com.fenvetra.ee.util.io.FileUtil;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.serialize.LookAheadObjectInputStream;
import com.fenvetra.ee.util.serialize.ObjectSerializer;
import com.fenvetra.ee.util.serialize.ObjectSerializerFactory;
import com.fenvetra.ee.util.spi.IHttpExecutionResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Base of the requests whose body is the payload map, serialized with the {@link ObjectSerializer} (Java
 * serialization); the answer is a serialized map too, read into the payload of the response object.
 */
public abstract class ABinaryControllerRequest extends AControllerRequest {

    /**
     * One serializer is shared by all instances and is used only to write answers; incoming bytes
     * are read through LookAheadObjectInputStream instead.
     */
    private static final ObjectSerializer serializer = ObjectSerializerFactory.getSerializer();

    // set while the super constructor parses a servlet request: no initializer
    private int byteCount;

    public ABinaryControllerRequest(String controllerHost, int port, String machineId, ILogger logger) {
        super(controllerHost, port, machineId, logger);
    }

    /**
     * Reads the controller's answer into the payload.
     *
     * @throws ResponseReadException when the exchange failed, the status is not 200, the body is not a
     *                               serialized map, or the answer reports a failure
     */
    public ABinaryControllerRequest(IHttpExecutionResponse response, ILogger logger) throws ResponseReadException {
        super(logger);
        // Any failure while reading propagates out of the constructor, so the caller never
        // receives a half-read instance.
        readResponse(response);
    }

    public ABinaryControllerRequest(HttpServletRequest servletRequest, ILogger logger) throws RequestReadException {
        super(servletRequest, logger);
    }

    public ABinaryControllerRequest(ILogger logger) {
        super(logger);
    }

    /**
     * @return name of the request, for logs
     */
    protected abstract String getName();

    private void readResponse(IHttpExecutionResponse response) throws ResponseReadException {
        // Each of these checks throws before any deserialization is attempted.
        if (response == null) {
            throw new ResponseReadException("No response for " + getName());
        }
        if (response.isExceptionHappened()) {
            throw new ResponseReadException(getName() + " request failed: " + response.getExceptionMessage());
        }
        if (response.isStatusNotOk()) {
            throw new ResponseReadException(getName() + " request failed with HTTP status " + response.getStatusCode());
        }
        byte[] bytes = response.getResponseBytes();
        if (bytes == null) {
            throw new ResponseReadException("No binary response body for " + getName());
        }
        // The timing covers only deserialization, and it is reported only after a successful read.
        long start = System.nanoTime();
        try {
            readPayload(bytes);
        } catch (IOException e) {
            throw new ResponseReadException("Error reading " + getName() + " response", e);
        }
        if (RESTRequestTrackingManager.restRequestTrackingEnabled()) {
            RESTRequestTrackingManager.reportReadResponse(getClass(), start, System.nanoTime(), bytes.length);
        }
        // The status is read from the merged payload; a missing status message gives the exception
        // text "null" through String.valueOf.
        if (AppAgentRequestConstants.FAILURE.equals(payload.get(AppAgentRequestConstants.STATUS))) {
            throw new ResponseReadException(String.valueOf(payload.get(AppAgentRequestConstants.STATUS_MSG)));
        }
    }

    private void readPayload(byte[] bytes) throws IOException {
        LookAheadObjectInputStream in = new LookAheadObjectInputStream(new ByteArrayInputStream(bytes));
        try {
            // Exactly one object is read, and any bytes after it are ignored; anything but a Map,
            // including a null object, becomes an IOException.
            Object object = in.readObject();
            if (!(object instanceof Map)) {
                throw new IOException("Binary payload is not a map: " + (object == null ? null : object.getClass().getName()));
            }
            // Keys are turned into strings with String.valueOf, so an Integer key 7 is stored
            // under "7" and a null key under "null"; entries are added to the existing payload and
            // replace values with equal keys.
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
                payload.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        } catch (ClassNotFoundException e) {
            throw new IOException("Unknown class in binary payload", e);
        } finally {
            // Closing in finally releases the stream whether reading succeeds or fails.
            in.close();
        }
    }

    @Override
    protected void parseServletRequestTracked(HttpServletRequest servletRequest) throws RequestReadException {
        try {
            // The whole body is buffered in memory before parsing, and its length is kept for
            // getByteCount even if deserialization then fails.
            byte[] bytes = FileUtil.inputStreamToByteArray(servletRequest.getInputStream());
            byteCount = bytes.length;
            readPayload(bytes);
            if (logger.isDebugEnabled()) {
                logger.debug("Received " + getName() + " request " + servletRequest.getRequestURI() + " (" + bytes.length + " bytes)");
            }
        } catch (IOException e) {
            logger.warn("Error reading binary REST request ", e);
            // The failure is logged here and rethrown wrapped, so the constructor fails with
            // RequestReadException.
            throw new RequestReadException(e);
        }
    }

    @Override
    protected HttpExecutionRequest generateRequest() throws IOException {
        HttpExecutionRequest request = new HttpExecutionRequest(url, null, operation);
        request.setRequestPayload(payload);
        // Asks for the answer as bytes, which the response constructor reads through
        // getResponseBytes.
        request.setResponseInBinary(true);
        request.setCompressed(isCompressed);
        request.setResponseStreamed(isResponseStreamed);
        if (logger.isDebugEnabled()) {
            logger.debug("Sending " + getName() + " request - URL [" + url + "] payload keys " + payload.keySet());
        }
        return request;
    }

    @Override
    protected int writeToResponseTracked(HttpServletResponse response) throws IOException {
        // Serializing first gives the exact length for the Content-Length header and for the
        // return value.
        byte[] bytes = serializer.marshalObject(payload);
        byteCount = bytes.length;
        // The status and headers are set before the body is written, because they cannot change
        // once the output has been committed.
        response.setStatus(HttpServletResponse.SC_OK);
        response.setContentType(serializer.getContentType());
        response.setContentLength(bytes.length);
        OutputStream out = response.getOutputStream();
        out.write(bytes);
        out.flush();
        return bytes.length;
    }

    @Override
    protected int getByteCount() {
        return byteCount;
    }

    /**
     * @return the payload value as a number: a Number, or a String holding one; 0 when absent
     */
    protected Long extractLongValue(String key) {
        // For example, a Long 12 returns 12, the String " 42 " returns 42, "abc" logs a warning
        // and returns 0, and an absent key returns 0 without a warning.
        Object value = payload.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value != null) {
            try {
                return Long.valueOf(String.valueOf(value).trim());
            } catch (NumberFormatException e) {
                logger.warn("Payload value of [" + key + "] is not a number: " + value);
            }
        }
        return 0L;
    }

    /**
     * @return the payload value as an int, 0 when absent
     */
    protected int extractIntValue(String key) {
        // Narrowing uses Long.intValue, so values outside the int range wrap: 4294967297 becomes
        // 1.
        return extractLongValue(key).intValue();
    }

    @Override
    public void setComponentNodeId(String componentNodeId) {
        payload.put(AppAgentRequestConstants.NODE_ID, componentNodeId);
    }

    @Override
    public boolean isComponentNodeSet() {
        // Returns true for any non-null value, even one that getComponentNodeId cannot parse and
        // reports as 0.
        return payload.get(AppAgentRequestConstants.NODE_ID) != null;
    }

    @Override
    public long getComponentNodeId() {
        return extractLongValue(AppAgentRequestConstants.NODE_ID);
    }

    @Override
    public String getAccountKey() {
        // The stored value must be a String or null; any other type makes this cast throw
        // ClassCastException.
        return (String) payload.get(AppAgentRequestConstants.ACCOUNT_KEY);
    }

    @Override
    public void setAccountKey(String key) {
        payload.put(AppAgentRequestConstants.ACCOUNT_KEY, key);
    }

    @Override
    public ResponsePiggyBackObject getPiggyBackObject() {
        // The same cast rule applies here: the stored object must be a ResponsePiggyBackObject or
        // null.
        return (ResponsePiggyBackObject) payload.get(AppAgentConfigRequestConstants.PIGGYBACK_OBJECT);
    }

    @Override
    public void setPiggyBackObject(ResponsePiggyBackObject piggyBackObject) {
        payload.put(AppAgentConfigRequestConstants.PIGGYBACK_OBJECT, piggyBackObject);
    }

    @Override
    public void setContextualLoggingEnabled(boolean logRequestContext) {
        // The flag is stored as a Boolean, not as the string form that the XML requests use.
        payload.put(CONTEXTUAL_LOGGING, logRequestContext);
    }

    @Override
    public void setStatusSuccess() {
        payload.put(AppAgentRequestConstants.STATUS, AppAgentRequestConstants.SUCCESS);
    }

    @Override
    public void setStatusFailure() {
        payload.put(AppAgentRequestConstants.STATUS, AppAgentRequestConstants.FAILURE);
    }

    @Override
    public void setStatusMessage(String message) {
        payload.put(AppAgentRequestConstants.STATUS_MSG, message);
    }

    @Override
    public void logRequest(boolean log) {
        if (log) {
            // Logs the whole payload map, whereas the superclass logs the XML arguments.
            logger.info("REST request [" + getName() + "] for machine [" + machineId + "] url [" + url + "] payload " + payload);
        }
    }
}
