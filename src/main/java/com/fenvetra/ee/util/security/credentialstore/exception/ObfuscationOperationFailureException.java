package com.fenvetra.ee.util.security.credentialstore.exception;

import java.security.GeneralSecurityException;

/**
 * Thrown when a string cannot be obfuscated, or when a string is not a valid obfuscated string
 * (or was obfuscated machine-bound on another machine).
 */
public class ObfuscationOperationFailureException extends GeneralSecurityException {

	private static final long serialVersionUID = 1L;

	public ObfuscationOperationFailureException(String message) {
		super(message);
	}

	public ObfuscationOperationFailureException(String message, Throwable cause) {
		super(message, cause);
	}
}
