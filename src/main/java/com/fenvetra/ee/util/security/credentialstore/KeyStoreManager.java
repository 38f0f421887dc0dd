/*
 * Reads the secret key from an existing keystore, and creates new keystores that hold a freshly
 * generated key. A new store is built in three calls: createNewKeyStoreInstance, then
 * createNewSecretKeyInStoreInstance, then saveKeyStoreObjectInFileSystem. Loading it later through
 * the constructor expects the key entry to be protected by the store password, since the
 * constructor reuses that password for the entry.
 */
package com.fenvetra.ee.util.security.credentialstore;

import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class KeyStoreManager {

	private final SecretKey secretKey;

	private static final String TEST_PLAINTEXT = "PlainText_00";

	/**
	 * Candidates are tried by index together with SUPPORTED_KEY_LENGTH, so both arrays must keep
	 * the same length and order: AES 256, AES 128, DESede 168, DESede 112, then DES 56.
	 */
	private static final String[] SUPPORTED_CIPHERS = {
		CredentialStoreContants.SECRET_KEY_ALGORITHM_AES,
		CredentialStoreContants.SECRET_KEY_ALGORITHM_AES,
		CredentialStoreContants.SECRET_KEY_ALGORITHM_TRIPLE_DES,
		CredentialStoreContants.SECRET_KEY_ALGORITHM_TRIPLE_DES,
		CredentialStoreContants.SECRET_KEY_ALGORITHM_DES
	};

	private static final int[] SUPPORTED_KEY_LENGTH = {
		CredentialStoreContants.AES_KEY_STRENGTH_MAX,
		CredentialStoreContants.AES_KEY_STRENGTH_LOW,
		CredentialStoreContants.TRIPLE_DES_KEY_STRENGTH_MAX,
		CredentialStoreContants.TRIPLE_DES_KEY_STRENGTH_LOW,
		CredentialStoreContants.DES_KEY_STRENGTH
	};


	KeyStoreManager(String keyStoreFilename, char[] keyStorePassword) throws IOException, GeneralSecurityException {

		final KeyStore keyStore = KeyStoreHelper.loadKeyStore(keyStoreFilename, keyStorePassword);
		// throws NoSuchAlgorithmException, UnrecoverableEntryException, KeyStoreException
		secretKey = fetchSecretKey(CredentialStoreContants.SECRETKEY_ALIAS, keyStorePassword, keyStore); 
	}

	private SecretKey fetchSecretKey(String secretKeyAlias, char[] secretKeyPassword, KeyStore keyStore) throws GeneralSecurityException {

		final KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry) keyStore.getEntry(
				secretKeyAlias, new KeyStore.PasswordProtection(secretKeyPassword));
		// A missing entry under the alias gives null rather than an exception, and callers treat
		// null as an uninitialized store.
		return secretKeyEntry == null ? null : secretKeyEntry.getSecretKey();
	}

	SecretKey getSecretKey() {
		return secretKey;
	}

	public static boolean checkIfValidKeyStoreExists(String keyStoreFilename, char[] keyStorePassword) throws IOException, GeneralSecurityException {

		final KeyStoreManager keyStoreManager = new KeyStoreManager(keyStoreFilename, keyStorePassword);
		// A missing file or a wrong password surfaces as an exception from the constructor, not as
		// false; false means only that the alias has no entry.
		return keyStoreManager.getSecretKey() != null;
	}

	private static SecretKey generateSecretKey(String algorithm, int keyStrength) {

		final SecureRandom random = new SecureRandom();
		try {
			final KeyGenerator keyGenerator = KeyGenerator.getInstance(algorithm);
			keyGenerator.init(keyStrength, random);
			final SecretKey localSecretKey = keyGenerator.generateKey();

			// Round-trips a fixed text through EncryptionCommon so that a key the cipher setup
			// cannot actually use is rejected here instead of being stored.
			final String cipherText = EncryptionCommon.encryptPlainTextString(TEST_PLAINTEXT, localSecretKey);
			final String plainText = EncryptionCommon.decryptCipherTextString(cipherText, localSecretKey);
			return plainText.equals(TEST_PLAINTEXT) ? localSecretKey : null;
		} catch (NoSuchAlgorithmException noSuchAlgorithmException) {
			// Any security failure gives null, which makes the caller move on to the next
			// candidate.
			return null;
		} catch (GeneralSecurityException generalSecurityException) {
			return null;
		}
	}

	private static SecretKey generateSecretKey() {
		// Returns the first candidate that passes the round trip, and null only when every
		// candidate fails.
		for (int i = 0; i < SUPPORTED_CIPHERS.length; i++) {
			final SecretKey localSecretKey = generateSecretKey(SUPPORTED_CIPHERS[i], SUPPORTED_KEY_LENGTH[i]);
			if (localSecretKey != null) {
				return localSecretKey;
			}
		}
		return null;
	}

	public static KeyStore createNewKeyStoreInstance(char[] keyStorePassword) throws GeneralSecurityException {

		try {
			final KeyStore keyStore = KeyStore.getInstance(CredentialStoreContants.KEYSTORE_FORMAT);
			// Loading from a null stream initializes an empty store instead of reading a file.
			keyStore.load(null, keyStorePassword);   
			return keyStore;
		} catch (IOException fileNotFoundException) {
			return null;
		}
	}

	public static SecretKey createNewSecretKeyInStoreInstance(KeyStore keyStore, char[] keyPassword) throws KeyStoreException {

		final SecretKey secretKey = generateSecretKey();
		// Overwrites any existing entry under the shared alias in this in-memory store; nothing
		// reaches disk until the store is saved.
		keyStore.setEntry(CredentialStoreContants.SECRETKEY_ALIAS, new KeyStore.SecretKeyEntry(secretKey),
				new KeyStore.PasswordProtection(keyPassword));
		return secretKey;
	}

	public static boolean saveKeyStoreObjectInFileSystem(KeyStore keyStore, String keyStoreFilename, char[] keyStorePassword) throws IOException, GeneralSecurityException {

		boolean isKeyStoreSavedSuccessfully = false;
		FileOutputStream outputStream = null;
		try {
			// Creates or truncates the file; because any store error propagates after the stream
			// is closed, the method either returns true or throws.
			outputStream = new FileOutputStream(keyStoreFilename);
			keyStore.store(outputStream, keyStorePassword);
			isKeyStoreSavedSuccessfully = true;
		} finally {
			if (outputStream != null) {
				outputStream.flush();
				outputStream.close();
			}
		}
		return isKeyStoreSavedSuccessfully;
	}
}
