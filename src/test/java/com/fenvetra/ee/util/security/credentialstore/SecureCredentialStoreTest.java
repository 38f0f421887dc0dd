package com.fenvetra.ee.util.security.credentialstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenvetra.ee.util.security.credentialstore.exception.ObfuscationOperationFailureException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SecureCredentialStoreTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private ByteArrayOutputStream out;

	/**
	 * Each call replaces the shared buffer, so output from an earlier action is dropped; the
	 * PrintStream flushes automatically.
	 */
	private PrintStream newOut() {
		out = new ByteArrayOutputStream();
		return new PrintStream(out, true);
	}

	private String lastLine() {
		// Trims, then splits on any line break (\R), so the printed result is taken even when
		// messages come before it; for example "ok\nXYZ\n" gives XYZ.
		String[] lines = out.toString().trim().split("\\R");
		return lines[lines.length - 1];
	}

	@Test
	public void generateValidateEncryptAndDecryptAsTheAgentDoes() throws Exception {
		String store = new File(tmp.getRoot(), "cred.jceks").getPath();

		assertTrue(SecureCredentialStore.performGenerateKeyStore(
				new String[] {"generate_ks", "-filename", store, "-storepass", "s3cret"}, newOut()));
		assertTrue(out.toString().contains("is properly initialized"));
		assertFalse("an existing store is not overwritten", SecureCredentialStore.performGenerateKeyStore(
				new String[] {"generate_ks", "-filename", store, "-storepass", "s3cret"}, newOut()));

		// Action and option names match regardless of case, and options may come in any order, as
		// the upper-case call with -STOREPASS first shows.
		assertTrue(SecureCredentialStore.performValidateKeyStore(
				new String[] {"VALIDATE_KS", "-STOREPASS", "s3cret", "-filename", store}, newOut()));
		assertFalse(SecureCredentialStore.performValidateKeyStore(
				new String[] {"validate_ks", "-filename", store, "-storepass", "wrong"}, newOut()));

		// the store password may be given obfuscated, as the agent configuration holds it
		assertTrue(SecureCredentialStore.performObfuscatePlainText(
				new String[] {"obfuscate", "-plaintext", "s3cret"}, newOut()));
		String obfuscatedPassword = lastLine();
		assertTrue(SecureCredentialStore.performEncryptPlainText(new String[] {"encrypt", "-filename", store,
				"-storepass", obfuscatedPassword, "-plaintext", "access-key-42"}, newOut()));
		String cipherText = lastLine();

		KeyStoreBasedEncryptionWrapper wrapper = new KeyStoreBasedEncryptionWrapperFactory()
				.createWithObfuscatedPassword(store, obfuscatedPassword);
		assertEquals("access-key-42", wrapper.decryptCipherTextString(cipherText));
	}

	@Test
	public void storeWithoutSecretKeyIsReportedInvalid() throws Exception {
		String store = new File(tmp.getRoot(), "empty.jceks").getPath();
		// The store is created and saved directly through KeyStoreManager without any key being
		// generated, so validation fails even with the right password.
		KeyStoreManager.saveKeyStoreObjectInFileSystem(
				KeyStoreManager.createNewKeyStoreInstance("s3cret".toCharArray()), store, "s3cret".toCharArray());
		assertFalse(SecureCredentialStore.performValidateKeyStore(
				new String[] {"validate_ks", "-filename", store, "-storepass", "s3cret"}, newOut()));
	}

	@Test
	public void obfuscationRoundTripsAndRefusesPlainInput() throws Exception {
		assertTrue(SecureCredentialStore.performObfuscatePlainText(
				new String[] {"obfuscate", "-machinebound", "-plaintext", "pa ss"}, newOut()));
		assertEquals("pa ss", ObfuscationWrapper.deobfuscateString(lastLine()));
		try {
			ObfuscationWrapper.deobfuscateString("s3cret");
			fail("clear text must not de-obfuscate");
		} catch (ObfuscationOperationFailureException expected) {
		}
	}

	@Test
	public void unknownActionOrWrongArgumentCountShowsUsage() throws Exception {
		// Encrypt with too few options returns false and prints the usage text instead of
		// throwing.
		assertFalse(SecureCredentialStore.performEncryptPlainText(new String[] {"encrypt", "-filename", "f"}, newOut()));
		assertTrue(out.toString().startsWith("Here are possible command line options:"));

		// main ends with System.exit, so run it as the user does, in its own JVM
		Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", System.getProperty("java.class.path"), SecureCredentialStore.class.getName(),
				"decrypt", "-plaintext", "x").redirectErrorStream(true).start();
		// The output is read to the end before waitFor, so a full pipe cannot block the child;
		// exit status 1 with the usage text shows decrypt refuses an argument list with only
		// -plaintext.
		String output = new String(process.getInputStream().readAllBytes());
		assertEquals(1, process.waitFor());
		assertTrue(output, output.startsWith("Here are possible command line options:"));
	}
}
