/*
 * Builds a key store holding one certificate from the JDK's cacerts file and saves it in a
 * temporary folder. It then runs KeyStoreReader.main with only the input path and feeds the output
 * path and password through System.in. The trust store it writes must hold that same certificate
 * as a certificate entry under the alias it had in the source.
 */
package com.fenvetra.ee.util.keystore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class KeyStoreReaderTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void copiesTheCertificatesOfAKeyStoreIntoANewTrustStore() throws Exception {
		// a source key store holding one certificate taken from the JDK's own trust store
		KeyStore jdkCerts = KeyStore.getInstance(new File(System.getProperty("java.home"), "lib/security/cacerts"), (char[]) null);
		// Any certificate will do, so the first alias of cacerts is taken; passing a null password
		// to KeyStore.getInstance opens cacerts without an integrity check.
		Certificate certificate = jdkCerts.getCertificate(jdkCerts.aliases().nextElement());
		KeyStore source = KeyStore.getInstance(KeyStore.getDefaultType());
		source.load(null, null);
		source.setCertificateEntry("server", certificate);
		File in = new File(tmp.getRoot(), "server.p12");
		File out = new File(tmp.getRoot(), "agent-truststore.p12");
		try (FileOutputStream fos = new FileOutputStream(in)) {
			source.store(fos, "pw123456".toCharArray());
		}

		// the input file as argument, the output file and the password answered at the prompts
		InputStream stdin = System.in;
		try {
			// The two answers are separated by newlines in the order the prompts read them;
			// System.in is restored in finally so later tests read the real stream.
			System.setIn(new ByteArrayInputStream((out.getPath() + "\npw123456\n").getBytes()));
			KeyStoreReader.main(new String[] {in.getPath()});
		} finally {
			System.setIn(stdin);
		}

		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		try (FileInputStream fis = new FileInputStream(out)) {
			trustStore.load(fis, "pw123456".toCharArray());
		}
		assertTrue(trustStore.isCertificateEntry("server"));
		// Equality checks the certificate itself, not only that an entry with that alias exists.
		assertEquals(certificate, trustStore.getCertificate("server"));
	}
}
