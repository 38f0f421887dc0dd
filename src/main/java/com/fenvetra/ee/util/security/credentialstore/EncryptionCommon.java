/*
 * Encryption draws a fresh random IV on each call, so equal plain texts give different cipher
 * texts, and it stores the IV in front because decryption needs it. Decryption trims and decodes
 * the Base64, takes the first block-size bytes as the IV and decrypts the rest. Malformed input is
 * turned into GeneralSecurityException, so callers handle one exception type for bad input, a
 * wrong key and a failed padding check.
 */
package com.fenvetra.ee.util.security.credentialstore;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Symmetric encryption with the credential store's secret key, in the key's own algorithm
 * (AES, DESede or DES) in CBC mode. The cipher text is the Base64 form of the random IV
 * followed by the encrypted UTF-8 bytes of the plain text.
 */
class EncryptionCommon {

	private static final String CIPHER_MODE_AND_PADDING = "/CBC/PKCS5Padding";

	private static final SecureRandom RANDOM = new SecureRandom();

	private EncryptionCommon() {
	}

	private static Cipher getCipher(SecretKey secretKey) throws GeneralSecurityException {
		// Builds the transformation from the key's algorithm name, for example
		// "AES/CBC/PKCS5Padding". The IV length then follows the cipher's block size: 16 bytes for
		// AES, 8 for DES and DESede.
		return Cipher.getInstance(secretKey.getAlgorithm() + CIPHER_MODE_AND_PADDING);
	}

	static String encryptPlainTextString(String plainText, SecretKey secretKey) throws GeneralSecurityException {

		final Cipher cipher = getCipher(secretKey);
		final byte[] iv = new byte[cipher.getBlockSize()];
		RANDOM.nextBytes(iv);
		cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv));
		final byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));

		// copyOf copies the IV and zero-fills the tail, which arraycopy then overwrites. For AES
		// with a 5-byte plain text this gives 16 + 16 = 32 bytes, which is 44 Base64 characters.
		final byte[] ivAndEncrypted = Arrays.copyOf(iv, iv.length + encrypted.length);
		System.arraycopy(encrypted, 0, ivAndEncrypted, iv.length, encrypted.length);
		return Base64.getEncoder().encodeToString(ivAndEncrypted);
	}

	static String decryptCipherTextString(String cipherText, SecretKey secretKey) throws GeneralSecurityException {

		final Cipher cipher = getCipher(secretKey);
		final byte[] ivAndEncrypted;
		try {
			ivAndEncrypted = Base64.getDecoder().decode(cipherText.trim());
		} catch (IllegalArgumentException illegalArgumentException) {
			throw new GeneralSecurityException("Cipher text is not valid Base64", illegalArgumentException);
		}
		final int ivLength = cipher.getBlockSize();
		// Padding guarantees at least one encrypted block, so input of IV length or less cannot be
		// valid. Longer input must still be a whole number of blocks, and doFinal checks that.
		if (ivAndEncrypted.length <= ivLength) {
			throw new GeneralSecurityException("Cipher text is too short");
		}
		cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(ivAndEncrypted, 0, ivLength));
		final byte[] decrypted = cipher.doFinal(ivAndEncrypted, ivLength, ivAndEncrypted.length - ivLength);
		return new String(decrypted, StandardCharsets.UTF_8);
	}
}
