/*
 * Starts a StandInController on a free port, over plain HTTP or HTTPS, and sends
 * SimpleHttpClientWrapper requests to its current-time path, checking the status, body and
 * exception flag of each HttpExecutionResponse. keytool from the running JDK generates one PKCS12
 * key store per class run. The static keyStoreFile shares it across tests, and the store is
 * removed afterwards. The HTTPS tests give it to the server and copy its certificate into trust
 * stores. Each client is first pointed at a host and port with authenticateHost, then getTime
 * posts to TIME_PATH, and every client and controller is shut down in a finally block.
 */
package com.fenvetra.ee.util.httpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenvetra.ee.agent.resolver.ControllerInfo;
import com.fenvetra.ee.rest.controller.request.AControllerRequest;
import com.fenvetra.ee.rest.controller.request.GetCurrentTimeRequest;
import com.fenvetra.ee.standin.StandInController;
import com.fenvetra.ee.util.keystore.KeyStoreReader;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.logging.SysOutLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The HTTP client against the stand-in controller: plain HTTP with Basic authentication, HTTPS with a key store
 * made for the test, the requests' default client with the agent's SSL settings, and a failed connection.
 */
public class SimpleHttpClientWrapperTest {

    private static final ILogger logger = new SysOutLogger("SimpleHttpClientWrapperTest");
    private static final String PASSWORD = "changeit";
    /**
     * The current-time path under base path version "1"; the failed-connection test also expects
     * this path inside the exception message.
     */
    private static final String TIME_PATH = AControllerRequest.getBasePath("1") + "/currenttime";
    private static File keyStoreFile;

    @BeforeClass
    public static void makeKeyStore() throws Exception {
        // createTempFile only reserves a unique name, and the empty file is deleted at once so
        // keytool writes a new store at that path instead of trying to load an empty file;
        // deleteOnExit covers a run that never reaches deleteKeyStore.
        keyStoreFile = File.createTempFile("standin", ".p12");
        keyStoreFile.delete();
        keyStoreFile.deleteOnExit();
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA",
                "-keysize", "2048", "-dname", "CN=127.0.0.1", "-validity", "2", "-storetype", "PKCS12",
                "-keystore", keyStoreFile.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                .redirectErrorStream(true).start();
        // Class setup fails if keytool is still running after 60 seconds or exits non-zero;
        // redirectErrorStream merges its error output into standard output.
        assertTrue(process.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, process.exitValue());
    }

    @AfterClass
    public static void deleteKeyStore() {
        keyStoreFile.delete();
    }

    /**
     * The request carries only the path, body and method; host and port come from the client's
     * latest authenticateHost call.
     */
    private static HttpExecutionResponse getTime(SimpleHttpClientWrapper client) {
        return client.executeHttpOperation(new HttpExecutionRequest(TIME_PATH, "<request>\n</request>\n", HttpOperation.POST), logger);
    }

    /**
     * Builds a client with TrustManagerShouldDoDefaultValidation.TRUE, the given trust store (null
     * for none), the TLS protocol and empty Properties; ssl selects HTTPS.
     */
    private static SimpleHttpClientWrapper client(boolean ssl, KeyStore trustStore) {
        return new SimpleHttpClientWrapper(logger, ssl, TrustManagerShouldDoDefaultValidation.TRUE, trustStore, true,
                "TLS", null, new Properties(), null, null);
    }

    @Test
    public void plainHttpWithBasicAuthentication() throws Exception {
        StandInController controller = new StandInController();
        // The required access key makes the controller check Basic credentials; start(0) lets it
        // bind any free port and returns that port.
        controller.setRequiredAccessKey("secret");
        int port = controller.start(0);
        SimpleHttpClientWrapper client = client(false, null);
        try {
            client.authenticateHost("127.0.0.1", port, null, "singularity-agent@customer1", "secret", true, false);
            HttpExecutionResponse response = getTime(client);
            assertEquals(200, response.getStatusCode());
            assertTrue(response.getResponseBody(), response.getResponseBody().contains("<current-time>"));

            // A second authenticateHost call on the same client replaces the password, so the next
            // request is answered 401, which isStatusNotOk reports without an exception being set.
            client.authenticateHost("127.0.0.1", port, null, "singularity-agent@customer1", "wrong", true, false);
            HttpExecutionResponse refused = getTime(client);
            assertEquals(401, refused.getStatusCode());
            assertTrue(refused.isStatusNotOk());
        } finally {
            client.shutdown();
            controller.stop();
        }
    }

    @Test
    public void httpsWithTestKeyStore() throws Exception {
        // The generated store is read only to take out its certificate, which then goes alone into
        // an in-memory PKCS12 trust store; load(null, null) initialises that empty store before
        // setCertificateEntry.
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        InputStream in = new FileInputStream(keyStoreFile);
        try {
            keyStore.load(in, PASSWORD.toCharArray());
        } finally {
            in.close();
        }
        Certificate certificate = keyStore.getCertificate("standin");
        KeyStore trustStore = KeyStore.getInstance("PKCS12");
        trustStore.load(null, null);
        trustStore.setCertificateEntry("standin", certificate);

        StandInController controller = new StandInController();
        int port = controller.startHttps(0, keyStoreFile.getPath(), PASSWORD);
        // The four clients differ in trust settings. trusting holds the test certificate.
        // distrusting forces default validation with no trust store of its own. unspecified leaves
        // the choice to the client. lenient turns default validation off.
        SimpleHttpClientWrapper trusting = client(true, trustStore);
        SimpleHttpClientWrapper distrusting = client(true, null);
        SimpleHttpClientWrapper unspecified = new SimpleHttpClientWrapper(logger, true,
                TrustManagerShouldDoDefaultValidation.UNSPECIFIED, null, false, "TLS", null, new Properties(), null, null);
        SimpleHttpClientWrapper lenient = new SimpleHttpClientWrapper(logger, true,
                TrustManagerShouldDoDefaultValidation.FALSE, null, false, "TLS", null, new Properties(), null, null);
        try {
            // No user or password is given; the last flag is true in these HTTPS calls and false
            // in the plain HTTP ones.
            trusting.authenticateHost("127.0.0.1", port, null, null, null, false, true);
            HttpExecutionResponse response = getTime(trusting);
            // The exception message serves as the assertion message, so a handshake failure shows
            // its cause in the report.
            assertFalse(String.valueOf(response.getExceptionMessage()), response.isExceptionHappened());
            assertEquals(200, response.getStatusCode());
            assertTrue(response.getResponseBody().contains("<current-time>"));

            // forced default validation against the JDK trust store refuses the test's certificate
            distrusting.authenticateHost("127.0.0.1", port, null, null, null, false, true);
            // A refused certificate comes back as a response with isExceptionHappened set, not as
            // a thrown exception.
            assertTrue(getTime(distrusting).isExceptionHappened());

            // by default, too, a certificate that fails default validation is refused
            unspecified.authenticateHost("127.0.0.1", port, null, null, null, false, true);
            assertTrue(getTime(unspecified).isExceptionHappened());

            // with default validation turned off, and not forced, the certificate is accepted
            lenient.authenticateHost("127.0.0.1", port, null, null, null, false, true);
            assertEquals(200, getTime(lenient).getStatusCode());
        } finally {
            trusting.shutdown();
            distrusting.shutdown();
            unspecified.shutdown();
            lenient.shutdown();
            controller.stop();
        }
    }

    @Test
    public void requestsUseTheSslSettingsOfTheAgentsController() throws Exception {
        File trustStore = File.createTempFile("agent-truststore", ".p12");
        trustStore.deleteOnExit();
        // With three arguments (key store in, trust store out, password) KeyStoreReader.main
        // writes the trust store without prompting, unlike the one-argument form that
        // KeyStoreReaderTest answers through System.in.
        KeyStoreReader.main(new String[] {keyStoreFile.getPath(), trustStore.getPath(), PASSWORD});
        StandInController controller = new StandInController();
        int port = controller.startHttps(0, keyStoreFile.getPath(), PASSWORD);
        // a trust store named relative to the conf directory, and default validation asked for
        AControllerRequest.setControllerInfo(new ControllerInfo("127.0.0.1", port, true, trustStore.getName(), PASSWORD,
                false, null, null, false, null, null, null, null, TrustManagerShouldDoDefaultValidation.TRUE),
                trustStore.getParent(), logger);
        try {
            // GetCurrentTimeRequest builds its own client from the static controller info, so a
            // 200 means the trust store was found by file name under the given directory and
            // accepted the server's certificate.
            assertEquals(200, new GetCurrentTimeRequest("127.0.0.1", port, "1", logger).sendRequest().getStatusCode());
        } finally {
            // The controller info is static and would otherwise leak into later tests, so it is
            // cleared whatever the outcome.
            AControllerRequest.setControllerInfo(null, null, logger);
            trustStore.delete();
            controller.stop();
        }
    }

    @Test
    public void failedConnectionComesBackAsExceptionResponse() throws Exception {
        // Binding port 0 and closing at once gives a port that was just free and now has no
        // listener, so the connection is refused.
        ServerSocket socket = new ServerSocket(0);
        int closedPort = socket.getLocalPort();
        socket.close();
        SimpleHttpClientWrapper client = client(false, null);
        try {
            client.authenticateHost("127.0.0.1", closedPort, null, null, null, false, false);
            HttpExecutionResponse response = getTime(client);
            assertTrue(response.isExceptionHappened());
            assertNotNull(response.getException());
            // The failure is reported as a response whose exception is set and whose message names
            // the requested path.
            assertTrue(response.getExceptionMessage(), response.getExceptionMessage().contains(TIME_PATH));
        } finally {
            client.shutdown();
        }
    }
}
