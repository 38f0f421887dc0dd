package com.fenvetra.ee.rest;

/**
 * A REST request could not be read.
 */
public class RequestReadException extends Exception {

    private static final long serialVersionUID = 1L;

    public RequestReadException(String message) {
        super(message);
    }

    public RequestReadException(Throwable cause) {
        super(cause);
    }
}
