/*
 * Reads a keystore file of the platform default type and, run from the command line, copies the
 * certificate of every alias from one keystore into a new truststore file. getKeyStore substitutes
 * a default file under a config directory when no name is given, then delegates to
 * readKeyStoreFile. readKeyStoreFile loads the file and, when a zero-length password fails and a
 * retry is allowed, reloads it with no password. main takes the input file, output file and
 * password from arguments or console prompts, in that order, and all prompts share one static
 * reader.
 */
package com.fenvetra.ee.util.keystore;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Enumeration;

public abstract class KeyStoreReader {

	private static final String DEFAULT_PASSWORD = "changeit";

	public static final String DEFAULT_KEYSTORE_FILE_NAME = "cacerts.jks";

	public static KeyStore getKeyStore(String fileName, String password, String configDir, boolean allowMissingPasswordToRead) throws CertificateException, NoSuchAlgorithmException, KeyStoreException,
			IOException {
		if (fileName == null || fileName.length() == 0) {
			// A null or empty name falls back to the default file in configDir; for example,
			// configDir "conf" gives "conf" plus the separator plus "cacerts.jks".
			fileName = configDir + File.separator + DEFAULT_KEYSTORE_FILE_NAME;
		}

		return readKeyStoreFile(fileName, password, allowMissingPasswordToRead);
	}

	public static KeyStore readKeyStoreFile(String fileName,
			String password) throws IOException, KeyStoreException, CertificateException, NoSuchAlgorithmException {
		// The two-argument form always permits the no-password retry.
		return readKeyStoreFile(fileName, password, true);
	}

	public static KeyStore readKeyStoreFile(String fileName,
			String password, boolean allowMissingPasswordToRead) throws IOException, KeyStoreException, CertificateException, NoSuchAlgorithmException {
		File keystoreFile = new File(fileName);
        FileInputStream fis = new FileInputStream(keystoreFile);
        KeyStore keystore = KeyStore.getInstance(KeyStore.getDefaultType());
        try {
			// A wrong password makes load throw IOException, which the catch below inspects before
			// deciding whether to rethrow.
			keystore.load(fis, (password != null) ? password.toCharArray() : null);
		} catch (IOException e) {
			// With a zero-length password, and if allowed, try again without any password
			if (password != null && password.length() == 0 && allowMissingPasswordToRead) {
				// The first stream was partly consumed by the failed load, so the retry uses a
				// fresh stream and a fresh KeyStore instance.
				fis.close();
		        fis = new FileInputStream(keystoreFile);
		        keystore = KeyStore.getInstance(KeyStore.getDefaultType());
				keystore.load(fis, null);
			} else {
				throw e;
			}
		} finally {
			// Closes whichever stream is current, which is the retry's stream if one was opened.
			fis.close();
		}
		return keystore;
	}

	public static void main(String args[]) throws IOException, KeyStoreException, CertificateException, NoSuchAlgorithmException {
		String inFileName = (args.length > 0) ? args[0] : readUserInput("Enter input keystore file name: ").trim();
		if (inFileName == null || inFileName.length() == 0) {
			System.out.println("Input keystore file name missing");
			return;
		}
		String outFileName = (args.length > 1) ? args[1] : readUserInput("Enter output agent truststore file name: ").trim();
		if (outFileName == null || outFileName.length() == 0) {
			System.out.println("Output truststore file name missing");
			return;
		}
		String password = (args.length > 2) ? args[2] : readUserInput("Enter password for keystore files").trim();
		if (password.length() == 0) { // an empty entry means no password
			password = null;
		}
		// The written truststore is stored with a password, so when none was entered it is saved
		// under DEFAULT_PASSWORD, even though the input was read with null.
		String outPassword = (password != null) ? password : DEFAULT_PASSWORD;
		KeyStore fromKeyStore = readKeyStoreFile(inFileName, password);

		// Uses the source's type and provider; loading from a null stream below creates an empty
		// store to fill.
		KeyStore toKeyStore = KeyStore.getInstance(fromKeyStore.getType(), fromKeyStore.getProvider());
		toKeyStore.load(null, (password != null) ? password.toCharArray() : null);
		Enumeration<String> aliases = fromKeyStore.aliases();
		while (aliases.hasMoreElements()) {
			String nextAlias = aliases.nextElement();
			Certificate certificate = fromKeyStore.getCertificate(nextAlias);
			// For a key entry, getCertificate returns the first certificate of its chain, so
			// private keys are not copied and every alias becomes a trusted-certificate entry.
			toKeyStore.setCertificateEntry(nextAlias, certificate);
		}
		BufferedOutputStream bos = null;
		try {
			bos = new BufferedOutputStream(new FileOutputStream(outFileName));
			toKeyStore.store(bos, outPassword.toCharArray());
		} finally {
			// bos stays null if opening the output file throws, so only an opened stream is
			// closed.
			if (bos != null) {
				bos.close();
			}
		}
		System.out.println("Certificates from keystore file " + inFileName + " have been copied to " + outFileName);
	}

	// one reader for all prompts: a reader per prompt would buffer away the answers to the later prompts
	private static BufferedReader br;

	private static String readUserInput(String prompt) {
		if (br == null) {
			br = new BufferedReader(new InputStreamReader(System.in));
		}
		String line = null;
		try {
			System.out.print(prompt + " ");
			line = br.readLine();
		} catch (IOException ioe) {
			// A console read error ends the JVM with status 1 instead of returning.
			System.exit(1);
		}
		// End of input yields an empty string, which main reports as a missing file name or treats
		// as no password.
		return (line != null) ? line : "";
	}

}
