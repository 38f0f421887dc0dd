/*
 * Shared settings for the credential store: the keystore type and key alias that both creating and
 * loading a store use.
 */
package com.fenvetra.ee.util.security.credentialstore;

class CredentialStoreContants {

	/** Common Constants */

	static final String SECRETKEY_ALIAS = "secretKeyAlias";
	static final String KEYSTORE_FORMAT = "JCEKS";

	// Cipher specific constants
	static final String SECRET_KEY_ALGORITHM_AES = "AES";
	/**
	 * Sizes are in bits and are paired by position with the cipher names in KeyStoreManager's
	 * candidate lists.
	 */
	static final int AES_KEY_STRENGTH_MAX = 256;
	static final int AES_KEY_STRENGTH_LOW = 128;

	static final String SECRET_KEY_ALGORITHM_TRIPLE_DES = "DESede";
	static final int TRIPLE_DES_KEY_STRENGTH_MAX = 168;
	static final int TRIPLE_DES_KEY_STRENGTH_LOW = 112;

	static final String SECRET_KEY_ALGORITHM_DES = "DES";
	static final int DES_KEY_STRENGTH = 56;

}
