/*
 * Mutable result holder that whoever executes an HttpExecutionRequest fills in and the caller
 * reads: status code, one of three body forms, exception details, the request content length and a
 * connection-limit flag. Every field starts at its Java default, so an unfilled response has
 * status 0, null bodies and no exception.
 */
package com.fenvetra.ee.util.httpclient;

import com.fenvetra.ee.util.spi.IHttpExecutionResponse;

import java.io.InputStream;
import java.io.Serializable;

/**
 * The result of executing an {@link HttpExecutionRequest}: the status code and the body (as a String,
 * as bytes or as a stream, as the request asked), or the exception that stopped the exchange.
 */
public class HttpExecutionResponse implements IHttpExecutionResponse, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The only status treated as success; any other, including 204 or an unset 0, makes
     * isStatusNotOk return true.
     */
    private static final int SC_OK = 200;

    private int statusCode;
    private String responseBody;
    private byte[] responseBytes;
    /**
     * Transient because a stream is not serializable, so a deserialized response has a null stream
     * and only the String or byte body survives.
     */
    private transient InputStream responseBodyAsStream;
    /**
     * Set independently of exception and exceptionMessage; none of the setters here keeps the
     * three consistent.
     */
    private boolean exceptionHappened;
    private Exception exception;
    private String exceptionMessage;
    private long requestContentLength;
    private boolean connectionLimitActive;

    public HttpExecutionResponse() {
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * @return true unless the server answered 200 OK
     */
    public boolean isStatusNotOk() {
        return statusCode != SC_OK;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public byte[] getResponseBytes() {
        return responseBytes;
    }

    public void setResponseBytes(byte[] responseBytes) {
        this.responseBytes = responseBytes;
    }

    /**
     * @return the body of a streamed response; the caller must close it
     */
    public InputStream getResponseBodyAsStream() {
        return responseBodyAsStream;
    }

    public void setResponseBodyAsStream(InputStream responseBodyAsStream) {
        this.responseBodyAsStream = responseBodyAsStream;
    }

    public boolean isExceptionHappened() {
        return exceptionHappened;
    }

    public void setExceptionHappened(boolean exceptionHappened) {
        this.exceptionHappened = exceptionHappened;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    public long getRequestContentLength() {
        return requestContentLength;
    }

    public void setRequestContentLength(long requestContentLength) {
        this.requestContentLength = requestContentLength;
    }

    public boolean isConnectionLimitActive() {
        return connectionLimitActive;
    }

    /**
     * Takes no argument and only ever sets the flag to true; nothing here clears it once set.
     */
    public void setConnectionLimitActive() {
        this.connectionLimitActive = true;
    }

    @Override
    public String toString() {
        // The message part appears only when exceptionMessage is non-null; the bodies are never
        // printed.
        return "HttpExecutionResponse [statusCode=" + statusCode + ", exceptionHappened=" + exceptionHappened
                + (exceptionMessage != null ? ", exceptionMessage=" + exceptionMessage : "") + "]";
    }
}
