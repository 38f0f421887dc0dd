package com.fenvetra.ee.util.httpclient;

/**
 * The HTTP method of an {@link HttpExecutionRequest}.
 */
public enum HttpOperation {
    GET, POST, PUT, DELETE
}
