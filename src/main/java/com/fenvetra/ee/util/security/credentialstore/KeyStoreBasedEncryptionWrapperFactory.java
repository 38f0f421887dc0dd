package com.fenvetra.ee.util.security.credentialstore;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class KeyStoreBasedEncryptionWrapperFactory {

	public KeyStoreBasedEncryptionWrapper createWithObfuscatedPassword(String credentialStoreFilename, String obfuscatedPassword) throws GeneralSecurityException, IOException {

		final String credentialStorePassword = ObfuscationWrapper.deobfuscateString(obfuscatedPassword);
		final KeyStoreBasedEncryptionWrapper encryptionWrapper = new KeyStoreBasedEncryptionWrapper(credentialStoreFilename, credentialStorePassword);
		return encryptionWrapper;
	}

	public KeyStoreBasedEncryptionWrapper createWithClearTextPassword(String credentialStoreFilename, String password) throws GeneralSecurityException, IOException {

		final KeyStoreBasedEncryptionWrapper encryptionWrapper = new KeyStoreBasedEncryptionWrapper(credentialStoreFilename, password);
		return encryptionWrapper;	
	}
}
