package com.fenvetra.ee.rest;

/**
 * A REST response could not be read, or it reports an error.
 */
public class ResponseReadException extends Exception {

    private static final long serialVersionUID = 1L;

    public ResponseReadException(String message) {
        super(message);
    }

    public ResponseReadException(Throwable cause) {
        super(cause);
    }

    public ResponseReadException(String message, Throwable cause) {
        super(message, cause);
    }
}
