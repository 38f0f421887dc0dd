package com.fenvetra.ee.util.security.credentialstore.exception;

import java.security.GeneralSecurityException;

/**
 * Thrown when an encryption or decryption with the credential store's secret key fails.
 */
public class CryptoOperationFailureException extends GeneralSecurityException {

	private static final long serialVersionUID = 1L;

	public CryptoOperationFailureException(String message) {
		super(message);
	}

	public CryptoOperationFailureException(String message, Throwable cause) {
		super(message, cause);
	}
}
