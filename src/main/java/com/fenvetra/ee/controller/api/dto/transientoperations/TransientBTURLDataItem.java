package com.fenvetra.ee.controller.api.dto.transientoperations;

import java.io.Serializable;

/**
 * URL of a request seen while introspecting business-transaction URLs on a node.
 */
public class TransientBTURLDataItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String url;
    private String httpMethod;
    private String host;
    private int port;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    @Override
    public String toString() {
        return "TransientBTURLDataItem{" + "url=" + url + ", " + "httpMethod=" + httpMethod + ", " + "host=" + host + ", " + "port=" + port + "}";
    }
}
