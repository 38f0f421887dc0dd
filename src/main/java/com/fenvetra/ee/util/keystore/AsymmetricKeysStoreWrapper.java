/*
 * Loads a keystore file from a configuration directory once, at construction, and keeps it
 * together with the password and alias used to read a single key pair from it. The file is opened,
 * loaded and closed before the constructor returns.
 */
package com.fenvetra.ee.util.keystore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

/**
 * A class that represents a keystore containing an asymmetric key pair. The keystore 
 * may or may not be password-protected.
 *
 */
public class AsymmetricKeysStoreWrapper{

	/**
	 * Assigned only in the constructor and returned by getKeyStore.
	 */
	private KeyStore symmetricKeyStore;
	private final String asymmetricKeyPassword;
	private final String asymmetricKeyAlias;

	public AsymmetricKeysStoreWrapper(String configDir,
			String asymmetricKeysStoreFilename,
			String asymmetricKeysStorePassword, String asymmetricKeyPassword,
			String asymmetricKeyAlias) throws IOException, KeyStoreException,
			CertificateException, NoSuchAlgorithmException {
		String keyStoreFileName = configDir + File.separator
				+ asymmetricKeysStoreFilename;
		File keystoreFile = new File(keyStoreFileName);
		// No existence check is made; a missing file surfaces as FileNotFoundException here,
		// before any keystore is created.
		FileInputStream fis = new FileInputStream(keystoreFile);
		
		KeyStore keystore;
		try {
			keystore = KeyStore.getInstance(KeyStore.getDefaultType());
			// A null store password loads the store without an integrity check, which is how a
			// store without a password is opened.
			keystore.load(fis,(asymmetricKeysStorePassword!=null)?asymmetricKeysStorePassword.toCharArray():null);
		} finally {
			// Closing in finally releases the file even when the keystore type is unavailable or
			// loading fails on a wrong password or bad format.
			fis.close();
		}
		symmetricKeyStore = keystore;
		// The key password and alias are only stored; neither is checked against the loaded
		// keystore.
		this.asymmetricKeyPassword = asymmetricKeyPassword;
		this.asymmetricKeyAlias = asymmetricKeyAlias;
	}

	public String getAsymmetricKeyPassword() {
		return asymmetricKeyPassword;
	}

	public String getAsymmetricKeyAlias() {
		return asymmetricKeyAlias;
	}

	public KeyStore getKeyStore() {
		return symmetricKeyStore;
	}
}
