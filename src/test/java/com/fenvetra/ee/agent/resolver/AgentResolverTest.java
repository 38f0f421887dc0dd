/*
 * Tests how the agent resolves its controller address, account credentials, host identifier and IP
 * addresses from a controller-info XML file through a group of resolvers, and how the XML identity
 * manager reads, completes and saves that file. The first test makes a real credential store by
 * running the store tool in a child JVM, encrypts values with it and expects the resolver to
 * return them decrypted. The second checks that re-running the identity manager after the file
 * gains its missing settings turns a partial result into success. The third checks how
 * controller-settings mementos merge and when each group of settings counts as resolved.
 */
package com.fenvetra.ee.agent.resolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenvetra.ee.agent.AgentAccountInfoStore;
import com.fenvetra.ee.agent.configuration.identity.AgentIdentity;
import com.fenvetra.ee.agent.configuration.identity.XMLAgentAccountInfoResolver;
import com.fenvetra.ee.agent.configuration.identity.XMLIdentityManager;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.logging.NoOpLogger;
import com.fenvetra.ee.util.security.credentialstore.KeyStoreBasedEncryptionWrapper;
import com.fenvetra.ee.util.security.credentialstore.ObfuscationWrapper;
import com.fenvetra.ee.util.security.credentialstore.SecureCredentialStore;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AgentResolverTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final ILogger log = new NoOpLogger();

    @Test
    public void resolvesControllerAndDecryptsCredentialsFromControllerInfoXmlThenSavesIdentity() throws Exception {
        // the credential store is made by the project's tool, as a user makes it
        String store = new File(tmp.getRoot(), "cred.jceks").getPath();
        // Runs SecureCredentialStore's main in a separate JVM from the current java.home and
        // classpath, the same way the tool is started from a command line.
        Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), SecureCredentialStore.class.getName(),
                "generate_ks", "-filename", store, "-storepass", "s3cret").redirectErrorStream(true).start();
        // The output is drained before waiting, so a child that writes a lot cannot block on a
        // full pipe; exit code 0 means the store was made.
        process.getInputStream().readAllBytes();
        assertEquals(0, process.waitFor());
        KeyStoreBasedEncryptionWrapper wrapper = new KeyStoreBasedEncryptionWrapper(store, "s3cret".toCharArray());

        File xml = tmp.newFile("controller-info.xml");
        Files.write(xml.toPath(), ("<controller-info>"
                + "<controller-host>127.0.0.1</controller-host><controller-port>8090</controller-port>"
                + "<controller-ssl-enabled>false</controller-ssl-enabled>"
                + "<controller-keystore-password>" + wrapper.encryptPlainTextString("ks-pass") + "</controller-keystore-password>"
                + "<use-encrypted-credentials>true</use-encrypted-credentials>"
                + "<credential-store-filename>" + store + "</credential-store-filename>"
                + "<credential-store-password>" + ObfuscationWrapper.obfuscateString("s3cret", false) + "</credential-store-password>"
                + "<account-name>acme</account-name>"
                + "<account-access-key>" + wrapper.encryptPlainTextString("key-42") + "</account-access-key>"
                + "</controller-info>").getBytes(StandardCharsets.UTF_8));
        String path = xml.getPath();

        AgentResolver resolver = new AgentResolver(log);
        // One group holds a default and an XML-backed resolver for both controller info and
        // account info, plus host-id and IP resolvers; the host-id resolver is given the XML path.
        ResolverGroup group = new ResolverGroup(log);
        group.addResolver(new DefaultControllerInfoResolver(log));
        group.addResolver(new XMLIdentityManager(log, path));
        group.addResolver(new DefaultAgentAccountInfoResolver(log));
        group.addResolver(new XMLAgentAccountInfoResolver(log, path));
        group.addResolver(new DefaultHostIdentifierResolver(log, new String[] {path}));
        group.addResolver(new DefaultIPAddressResolver(log));
        resolver.addResolverGroup(group);

        // The call must report success before any resolved value is read.
        assertTrue(resolver.execute(5000, 50));
        ControllerInfo controller = resolver.getControllerHostInfo();
        assertEquals("127.0.0.1", controller.getControllerHostName());
        assertEquals(8090, controller.getControllerPort());
        assertEquals(Boolean.FALSE, controller.getSslEnabled());
        // Encrypted values come back as plain text, so the resolver decrypted them with the store
        // named in the file.
        assertEquals("ks-pass", controller.getKeystorePassword());
        assertEquals("acme", resolver.getAgentAccountInfo().getAccountName());
        assertEquals("key-42", resolver.getAgentAccountInfo().getAccountAccessKey());
        // Resolving also publishes the access key to the process-wide AgentAccountInfoStore
        // singleton.
        assertEquals("key-42", AgentAccountInfoStore.getInstance().getAccountAccessKey());
        assertNotNull(resolver.getUniqueHostIdentifier());
        assertNotNull(resolver.getIPAddresses());

        XMLIdentityManager identityManager = new XMLIdentityManager(log);
        // configureInstance reads the identity from the file; setting the node id and saving
        // writes it back into the same file.
        AgentIdentity identity = identityManager.configureInstance(path);
        identity.setNodeID("77");
        identityManager.saveAgentIdentity(identity);
        // A fresh manager rereads the file, so the node id must have been persisted, not just kept
        // in memory.
        AgentIdentity reread = new XMLIdentityManager(log).configureInstance(path);
        assertEquals("77", reread.getNodeID());
        assertEquals("127.0.0.1", reread.getControllerHost());
        assertEquals(8090, reread.getControllerPort());
        // the save keeps the file's other settings
        assertTrue(new String(Files.readAllBytes(xml.toPath()), StandardCharsets.UTF_8).contains("<account-name>acme</account-name>"));
    }

    @Test
    public void identityFileCompletedAfterAPartialReadNoLongerCountsAsPartial() throws Exception {
        File xml = tmp.newFile("controller-info.xml");
        Files.write(xml.toPath(), "<controller-info><controller-host>h</controller-host></controller-info>"
                .getBytes(StandardCharsets.UTF_8));
        XMLIdentityManager manager = new XMLIdentityManager(log, xml.getPath());
        manager.run();
        // The file names only a host, so the run ends in a partial result.
        assertTrue(manager.resolutionPartiallyCompleted());

        // The complete file adds the port, forced certificate validation and every other tag in
        // the list below, each with the text false, which the manager accepts here as a value.
        StringBuilder complete = new StringBuilder("<controller-info><controller-host>h</controller-host>"
                + "<controller-port>8090</controller-port><force-default-ssl-certificate-validation>true"
                + "</force-default-ssl-certificate-validation>");
        for (String tag : new String[] {"controller-ssl-enabled", "use-encrypted-credentials", "use-ssl-client-auth",
                "controller-keystore-filename", "controller-keystore-password", "credential-store-filename",
                "credential-store-password", "asymmetric-keystore-filename", "asymmetric-keystore-password",
                "asymmetric-key-password", "asymmetric-key-alias"}) {
            complete.append('<').append(tag).append(">false</").append(tag).append('>');
        }
        Files.write(xml.toPath(), complete.append("</controller-info>").toString().getBytes(StandardCharsets.UTF_8));
        // The same manager is run again, and its earlier partial state must give way to success.
        manager.run();
        assertTrue(manager.resolutionSucceeded());
        assertEquals(8090, manager.getControllerHostInfo().getControllerPort());
    }

    @Test
    public void mementoKeepsFirstValuesAndNeedsTheSettingsOfFeaturesSwitchedOn() {
        // Stands for settings from the environment: only the host is set, with port and SSL flag
        // left null.
        ControllerInfo.ControllerInfoMemento fromEnvironment =
                new ControllerInfo.ControllerInfoMemento("env-host", null, null);
        // Merging into null yields the environment memento's values, and merging the XML memento
        // after it only fills fields still unset, so the host stays env-host while the port 8090
        // comes from the XML memento.
        ControllerInfo.ControllerInfoMemento merged = ControllerInfo.ControllerInfoMemento.merge(
                ControllerInfo.ControllerInfoMemento.merge(null, fromEnvironment),
                new ControllerInfo.ControllerInfoMemento("xml-host", "8090", "true", null, null, "true",
                        null, null, "", null, null, null, null, null));
        // Host, port and SSL flag are all present after the merge, so the primitive group counts
        // as resolved.
        assertTrue(merged.isPrimitiveInfoResolved());
        assertEquals("env-host", merged.getControllerInfo().getControllerHostName());
        assertEquals(8090, merged.getControllerInfo().getControllerPort());
        // encrypted credentials switched on without a credential store: not resolved
        assertFalse(merged.isSecureCredentialInfoResolved());
        // Unlike the credential group, the client-auth group counts as resolved with the values
        // given here.
        assertTrue(merged.isSslClientAuthInfoResolved());
        // A host that begins with "$" does not count as resolved even with a port and an SSL flag
        // set.
        assertFalse(new ControllerInfo.ControllerInfoMemento("$host", "8090", "true").isPrimitiveInfoResolved());
    }
}
