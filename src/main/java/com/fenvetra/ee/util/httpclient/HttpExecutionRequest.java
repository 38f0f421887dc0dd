package com.fenvetra.ee.util.httpclient;

import org.apache.http.NameValuePair;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * One HTTP request for {@link SimpleHttpClientWrapper}: the URL (a path when the client is aimed at a host), the
 * operation, and the body: an XML/text body, a payload object sent serialized, raw bytes, or a multipart body of
 * the text body plus files and binary parts.
 */
public class HttpExecutionRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Content type of a text body. */
    public static final String DEFAULT_REQUEST_BODY_TYPE = "text/xml";

    private final String url;
    private final String requestBody;
    private final HttpOperation operation;
    private String requestBodyType = DEFAULT_REQUEST_BODY_TYPE;
    private Object requestPayload;
    private byte[] rawBinaryPayload;
    private File[] files;
    private Map<String, byte[]> binaryParts;
    private boolean compressed;
    private boolean responseStreamed;
    private boolean responseInBinary;
    private boolean disableCookies;
    private String queryString;
    private List<NameValuePair> queryParams;
    private Map<String, String> postParameters;
    private Map<String, String> headers;

    /**
     * A GET request without a body.
     */
    public HttpExecutionRequest(String url) {
        this(url, null, HttpOperation.GET);
    }

    public HttpExecutionRequest(String url, String requestBody, HttpOperation operation) {
        this.url = url;
        this.requestBody = requestBody;
        this.operation = operation;
    }

    public String getUrl() {
        return url;
    }

    public HttpOperation getOperation() {
        return operation;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public String getRequestBodyType() {
        return requestBodyType;
    }

    /**
     * @return the object sent serialized as the body (binary requests), or null
     */
    public Object getRequestPayload() {
        return requestPayload;
    }

    public void setRequestPayload(Object requestPayload) {
        this.requestPayload = requestPayload;
    }

    public byte[] getRawBinaryPayload() {
        return rawBinaryPayload;
    }

    public void setRawBinaryPayload(byte[] rawBinaryPayload) {
        this.rawBinaryPayload = rawBinaryPayload;
    }

    public File[] getFiles() {
        return files;
    }

    public void setFiles(File[] files) {
        this.files = files;
    }

    public Map<String, byte[]> getBinaryParts() {
        return binaryParts;
    }

    public void setBinaryParts(Map<String, byte[]> binaryParts) {
        this.binaryParts = binaryParts;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public boolean isResponseStreamed() {
        return responseStreamed;
    }

    public void setResponseStreamed(boolean responseStreamed) {
        this.responseStreamed = responseStreamed;
    }

    public boolean isResponseInBinary() {
        return responseInBinary;
    }

    public void setResponseInBinary(boolean responseInBinary) {
        this.responseInBinary = responseInBinary;
    }

    public boolean isDisableCookies() {
        return disableCookies;
    }

    public String getQueryString() {
        return queryString;
    }

    public List<NameValuePair> getQueryParams() {
        return queryParams;
    }

    public Map<String, String> getPostParameters() {
        return postParameters;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public String toString() {
        return "HttpExecutionRequest [" + operation + " " + url + "]";
    }
}
