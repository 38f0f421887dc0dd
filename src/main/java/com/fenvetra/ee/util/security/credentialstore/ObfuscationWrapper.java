package com.fenvetra.ee.util.security.credentialstore;

import com.fenvetra.ee.util.security.credentialstore.exception.ObfuscationOperationFailureException;
import com.fenvetra.ee.util.system.SystemUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reversible obfuscation of a secret (e.g. the credential store password) into a single printable line
 * that can be pasted into the agent configuration or passed on the command line.
 * <p>
 * The obfuscated form is a flavour marker ({@code s_} plain, {@code m_} machine-bound) followed by the
 * URL-safe Base64 form of a random IV and the AES/GCM encryption of the UTF-8 text. The AES key is derived
 * from a built-in phrase, and for the machine-bound flavour also from this machine's host name, so such a
 * string can only be de-obfuscated on the machine that made it. This is obfuscation, not encryption: anyone
 * holding this class can reverse the plain flavour.
 */
public class ObfuscationWrapper {

	private static final String MARKER_PLAIN = "s_";
	private static final String MARKER_MACHINE_BOUND = "m_";

	private static final String KEY_PHRASE = "SecureCredentialStore.obfuscation.v1";
	private static final String CIPHER = "AES/GCM/NoPadding";
	private static final int IV_LENGTH = 12;
	private static final int TAG_BITS = 128;

	private static final SecureRandom RANDOM = new SecureRandom();

	private ObfuscationWrapper() {
	}

	public static String obfuscateString(String plainText, boolean machineBound) throws ObfuscationOperationFailureException {

		try {
			final byte[] iv = new byte[IV_LENGTH];
			RANDOM.nextBytes(iv);
			final Cipher cipher = Cipher.getInstance(CIPHER);
			cipher.init(Cipher.ENCRYPT_MODE, deriveKey(machineBound), new GCMParameterSpec(TAG_BITS, iv));
			final byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));

			final byte[] ivAndEncrypted = Arrays.copyOf(iv, IV_LENGTH + encrypted.length);
			System.arraycopy(encrypted, 0, ivAndEncrypted, IV_LENGTH, encrypted.length);
			return (machineBound ? MARKER_MACHINE_BOUND : MARKER_PLAIN)
					+ Base64.getUrlEncoder().withoutPadding().encodeToString(ivAndEncrypted);
		} catch (GeneralSecurityException generalSecurityException) {
			throw new ObfuscationOperationFailureException("Failed to obfuscate: " + generalSecurityException.getMessage(),
					generalSecurityException);
		}
	}

	public static String deobfuscateString(String obfuscatedText) throws ObfuscationOperationFailureException {

		final boolean machineBound;
		if (obfuscatedText != null && obfuscatedText.startsWith(MARKER_PLAIN)) {
			machineBound = false;
		} else if (obfuscatedText != null && obfuscatedText.startsWith(MARKER_MACHINE_BOUND)) {
			machineBound = true;
		} else {
			throw new ObfuscationOperationFailureException("Not an obfuscated string");
		}

		final byte[] ivAndEncrypted;
		try {
			ivAndEncrypted = Base64.getUrlDecoder().decode(obfuscatedText.substring(MARKER_PLAIN.length()).trim());
		} catch (IllegalArgumentException illegalArgumentException) {
			throw new ObfuscationOperationFailureException("Not an obfuscated string", illegalArgumentException);
		}
		if (ivAndEncrypted.length < IV_LENGTH + TAG_BITS / 8) {
			throw new ObfuscationOperationFailureException("Not an obfuscated string");
		}
		try {
			final Cipher cipher = Cipher.getInstance(CIPHER);
			cipher.init(Cipher.DECRYPT_MODE, deriveKey(machineBound), new GCMParameterSpec(TAG_BITS, ivAndEncrypted, 0, IV_LENGTH));
			final byte[] decrypted = cipher.doFinal(ivAndEncrypted, IV_LENGTH, ivAndEncrypted.length - IV_LENGTH);
			return new String(decrypted, StandardCharsets.UTF_8);
		} catch (GeneralSecurityException generalSecurityException) {
			throw new ObfuscationOperationFailureException(machineBound
					? "Invalid obfuscated string, or it was obfuscated on another machine"
					: "Invalid obfuscated string", generalSecurityException);
		}
	}

	private static SecretKeySpec deriveKey(boolean machineBound) throws GeneralSecurityException {

		final String seed = machineBound ? KEY_PHRASE + "|" + getMachineIdentifier() : KEY_PHRASE;
		final byte[] digest = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
		return new SecretKeySpec(digest, 0, 16, "AES");
	}

	private static String getMachineIdentifier() throws ObfuscationOperationFailureException {

		try {
			return SystemUtils.getLocalHostName().toLowerCase(Locale.ROOT);
		} catch (IOException ioException) {
			throw new ObfuscationOperationFailureException("Cannot determine the machine identity for machine-bound obfuscation",
					ioException);
		}
	}
}
