/*
 * Opens and checks keystore files of the shared JCEKS type.
 */
package com.fenvetra.ee.util.security.credentialstore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

public class KeyStoreHelper {

	public static KeyStore loadKeyStore(String keyStoreFilename, char[] keyStorePassword) throws IOException, GeneralSecurityException {

		KeyStore keyStore = null;
		// The stream opens before the try, so a missing file throws FileNotFoundException with
		// nothing to close; once the stream is open it is closed even when load fails, for example
		// on a wrong password, which load reports as an IOException.
		final FileInputStream inputStream = new FileInputStream(keyStoreFilename);
		try {
			keyStore = KeyStore.getInstance(CredentialStoreContants.KEYSTORE_FORMAT);
			keyStore.load(inputStream, keyStorePassword);
		} finally {
			inputStream.close();
		}
		return keyStore;
	}

	public static boolean checkIfKeyStoreFileExists(String keyStoreFilename) {

		final File keyStoreFile = new File(keyStoreFilename);
		return keyStoreFile.exists();
	}
}
