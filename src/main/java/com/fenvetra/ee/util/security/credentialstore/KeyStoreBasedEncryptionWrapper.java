/*
 * Loads one secret key from a keystore file when it is built, then encrypts or decrypts strings
 * with that key through EncryptionCommon. The key is read only once, so later changes to the file
 * do not reach an existing instance. Both operations turn any GeneralSecurityException into a
 * CryptoOperationFailureException that carries the cause and its message.
 */
package com.fenvetra.ee.util.security.credentialstore;

import com.fenvetra.ee.util.security.credentialstore.exception.CryptoOperationFailureException;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.SecretKey;

public class KeyStoreBasedEncryptionWrapper {

	private SecretKey secretKey;

	@Deprecated
	public KeyStoreBasedEncryptionWrapper(String keyStoreFilename, char[] keyStorePassword) 
			throws IOException, GeneralSecurityException {

		final KeyStoreManager keyStoreManager = new KeyStoreManager(keyStoreFilename, keyStorePassword);
		secretKey = keyStoreManager.getSecretKey();
		// A store with no entry under the shared alias yields a null key; failing here keeps
		// encrypt and decrypt from running without a key.
		if (secretKey == null) {
			throw new CryptoOperationFailureException("SecretKey not initialized.");
		}
	}

	/* package */ KeyStoreBasedEncryptionWrapper(String keyStoreFilename, String keyStorePassword) throws IOException, GeneralSecurityException {
		// A null password string fails here with a NullPointerException before any file is opened.
		this(keyStoreFilename, keyStorePassword.toCharArray());
	}

	public String encryptPlainTextString(String plainText) throws CryptoOperationFailureException {

		try {
			final String cipherText = EncryptionCommon.encryptPlainTextString(plainText, secretKey);
			return cipherText;
		} catch (GeneralSecurityException generalSecurityException) {
			throw new CryptoOperationFailureException("Failed to encrypt: " + generalSecurityException.getMessage(), generalSecurityException);
		}
	}

	public String decryptCipherTextString(String cipherText) throws CryptoOperationFailureException {

		try {
			final String plainText = EncryptionCommon.decryptCipherTextString(cipherText, secretKey);
			return plainText;
		} catch (GeneralSecurityException generalSecurityException) {
			throw new CryptoOperationFailureException("Failed to decrypt: " + generalSecurityException.getMessage(), generalSecurityException);
		}
	}
}
