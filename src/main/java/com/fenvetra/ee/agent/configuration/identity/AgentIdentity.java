/*
 * Collects the agent's controller address, connection flags, key store and credential store names
 * with their passwords, and its assigned ids from several sources in turn. Callers set values
 * directly or fold in another identity with mergeNewAgentIdentity, which fills only fields still
 * unset, so the first source to supply a field keeps it. isComplete reports when no further source
 * could add anything, so a caller can stop reading. A field counts as unset when it is a null
 * flag, blank text, a port of zero or less, a host that starts with "$", or an UNSPECIFIED
 * validation.
 */
package com.fenvetra.ee.agent.configuration.identity;

import com.fenvetra.ee.util.httpclient.TrustManagerShouldDoDefaultValidation;
import com.fenvetra.ee.util.string.StringOperations;

/**
 * The agent's identity as read from (and written back to) its identity XML files: controller connection,
 * key stores, credential store and the ids the controller assigned.
 */
public class AgentIdentity {

    /**
     * A host that is blank or starts with "$" counts as not set, both when merging and in
     * isComplete.
     */
    private String controllerHost;
    /**
     * Zero or less counts as not set, so the constructor may be given such a port and have it
     * filled by a later merge.
     */
    private int controllerPort;
    /**
     * The three flags are Boolean so that null can mean not read yet; a merge fills only a null
     * flag, never one that is already false.
     */
    private Boolean controllerSSLEnabled;
    private Boolean useEncryptedCredentials;
    private Boolean useSslClientAuth;
    private String keystoreFileName;
    private String keystorePassword;
    private String credentialStoreFileName;
    private String credentialStorePassword;
    private String asymmetricKeysStoreFilename;
    private String asymmetricKeysStorePassword;
    private String asymmetricKeyPassword;
    private String asymmetricKeyAlias;
    private String machineInstanceID;
    private String nodeID;
    private String componentID;
    /**
     * Starts as UNSPECIFIED, which merge and isComplete treat like null, so an identity is never
     * complete until some source supplies a concrete value.
     */
    private TrustManagerShouldDoDefaultValidation validation = TrustManagerShouldDoDefaultValidation.UNSPECIFIED;

    public AgentIdentity(String controllerHost, int controllerPort) {
        this.controllerHost = controllerHost;
        this.controllerPort = controllerPort;
    }

    /**
     * Fills every setting not yet known from the identity read from the next file.
     */
    public void mergeNewAgentIdentity(AgentIdentity other) {
        // A missing identity adds nothing and leaves every field as it is.
        if (other == null) {
            return;
        }
        // Each field is taken from other only while it is unset here. For example, with
        // controllerPort 0 and other's port 8090 the result is 8090, while a port of 443 already
        // set stays 443. A value taken from other may itself be unset, which just leaves the field
        // unset.
        if (!isValidHost(controllerHost)) controllerHost = other.controllerHost;
        if (controllerPort <= 0) controllerPort = other.controllerPort;
        if (controllerSSLEnabled == null) controllerSSLEnabled = other.controllerSSLEnabled;
        if (useEncryptedCredentials == null) useEncryptedCredentials = other.useEncryptedCredentials;
        if (useSslClientAuth == null) useSslClientAuth = other.useSslClientAuth;
        if (isBlank(keystoreFileName)) keystoreFileName = other.keystoreFileName;
        if (isBlank(keystorePassword)) keystorePassword = other.keystorePassword;
        if (isBlank(credentialStoreFileName)) credentialStoreFileName = other.credentialStoreFileName;
        if (isBlank(credentialStorePassword)) credentialStorePassword = other.credentialStorePassword;
        if (isBlank(asymmetricKeysStoreFilename)) asymmetricKeysStoreFilename = other.asymmetricKeysStoreFilename;
        if (isBlank(asymmetricKeysStorePassword)) asymmetricKeysStorePassword = other.asymmetricKeysStorePassword;
        if (isBlank(asymmetricKeyPassword)) asymmetricKeyPassword = other.asymmetricKeyPassword;
        if (isBlank(asymmetricKeyAlias)) asymmetricKeyAlias = other.asymmetricKeyAlias;
        if (isBlank(machineInstanceID)) machineInstanceID = other.machineInstanceID;
        if (isBlank(nodeID)) nodeID = other.nodeID;
        if (isBlank(componentID)) componentID = other.componentID;
        // A null or UNSPECIFIED validation is replaced by other's value, even when that is also
        // UNSPECIFIED.
        if (validation == null || validation == TrustManagerShouldDoDefaultValidation.UNSPECIFIED) {
            validation = other.validation;
        }
    }

    /**
     * @return true when no later file could add anything: connection, flags and the settings of every feature
     * switched on are all known
     */
    public boolean isComplete() {
        // The host, port, all three flags and a concrete validation are needed in every case,
        // whichever features are switched on.
        if (!isValidHost(controllerHost) || controllerPort <= 0 || controllerSSLEnabled == null
                || useEncryptedCredentials == null || useSslClientAuth == null
                || validation == null || validation == TrustManagerShouldDoDefaultValidation.UNSPECIFIED) {
            return false;
        }
        // The credential store name and password matter only when encrypted credentials are on;
        // with the flag false they may stay blank and the identity still counts as complete.
        if (useEncryptedCredentials && (isBlank(credentialStoreFileName) || isBlank(credentialStorePassword))) {
            return false;
        }
        // With client auth off this returns true at once; with it on, all four asymmetric key
        // settings must be non-blank, so a single blank alias makes the identity incomplete.
        return !useSslClientAuth || !(isBlank(asymmetricKeysStoreFilename) || isBlank(asymmetricKeysStorePassword)
                || isBlank(asymmetricKeyPassword) || isBlank(asymmetricKeyAlias));
    }

    private static boolean isBlank(String s) {
        return StringOperations.isEmptyAfterTrim(s);
    }

    private static boolean isValidHost(String h) {
        // A host is valid when it is non-blank after trimming and its first character is not "$".
        return !isBlank(h) && !h.startsWith("$");
    }

    public String getControllerHost() {
        return controllerHost;
    }

    public int getControllerPort() {
        return controllerPort;
    }

    public Boolean isControllerSSLEnabled() {
        return controllerSSLEnabled;
    }

    public Boolean getControllerSSLEnabled() {
        return controllerSSLEnabled;
    }

    public void setControllerSSLEnabled(Boolean controllerSSLEnabled) {
        this.controllerSSLEnabled = controllerSSLEnabled;
    }

    public Boolean getUseEncryptedCredentials() {
        return useEncryptedCredentials;
    }

    /**
     * Treats an unset flag as false, for callers that need a plain boolean.
     */
    public boolean getUseEncryptedCredentialsPrimitive() {
        return useEncryptedCredentials != null && useEncryptedCredentials;
    }

    public void setUseEncryptedCredentials(Boolean useEncryptedCredentials) {
        this.useEncryptedCredentials = useEncryptedCredentials;
    }

    public Boolean getUseSslClientAuth() {
        return useSslClientAuth;
    }

    public void setUseSslClientAuth(Boolean useSslClientAuth) {
        this.useSslClientAuth = useSslClientAuth;
    }

    public String getKeystoreFileName() {
        return keystoreFileName;
    }

    public void setKeystoreFileName(String keystoreFileName) {
        this.keystoreFileName = keystoreFileName;
    }

    public String getKeystorePassword() {
        return keystorePassword;
    }

    public void setKeystorePassword(String keystorePassword) {
        this.keystorePassword = keystorePassword;
    }

    public String getCredentialStoreFileName() {
        return credentialStoreFileName;
    }

    public void setCredentialStoreFileName(String credentialStoreFileName) {
        this.credentialStoreFileName = credentialStoreFileName;
    }

    public String getCredentialStorePassword() {
        return credentialStorePassword;
    }

    public void setCredentialStorePassword(String credentialStorePassword) {
        this.credentialStorePassword = credentialStorePassword;
    }

    public String getAsymmetricKeysStoreFilename() {
        return asymmetricKeysStoreFilename;
    }

    public void setAsymmetricKeysStoreFilename(String asymmetricKeysStoreFilename) {
        this.asymmetricKeysStoreFilename = asymmetricKeysStoreFilename;
    }

    public String getAsymmetricKeysStorePassword() {
        return asymmetricKeysStorePassword;
    }

    public void setAsymmetricKeysStorePassword(String asymmetricKeysStorePassword) {
        this.asymmetricKeysStorePassword = asymmetricKeysStorePassword;
    }

    public String getAsymmetricKeyPassword() {
        return asymmetricKeyPassword;
    }

    public void setAsymmetricKeyPassword(String asymmetricKeyPassword) {
        this.asymmetricKeyPassword = asymmetricKeyPassword;
    }

    public String getAsymmetricKeyAlias() {
        return asymmetricKeyAlias;
    }

    public void setAsymmetricKeyAlias(String asymmetricKeyAlias) {
        this.asymmetricKeyAlias = asymmetricKeyAlias;
    }

    public String getMachineInstanceID() {
        return machineInstanceID;
    }

    public void setMachineInstanceID(String machineInstanceID) {
        this.machineInstanceID = machineInstanceID;
    }

    public String getNodeID() {
        return nodeID;
    }

    public void setNodeID(String nodeID) {
        this.nodeID = nodeID;
    }

    public String getComponentID() {
        return componentID;
    }

    public void setComponentID(String componentID) {
        this.componentID = componentID;
    }

    public TrustManagerShouldDoDefaultValidation getValidation() {
        return validation;
    }

    public void setValidation(TrustManagerShouldDoDefaultValidation validation) {
        this.validation = validation;
    }

    @Override
    public String toString() {
        // Prints no password and none of the asymmetric key store settings; only names, flags and
        // ids appear.
        return "AgentIdentity[controllerHost=" + controllerHost + ", controllerPort=" + controllerPort
                + ", ssl=" + controllerSSLEnabled + ", useEncryptedCredentials=" + useEncryptedCredentials
                + ", useSslClientAuth=" + useSslClientAuth + ", keystore=" + keystoreFileName
                + ", credentialStore=" + credentialStoreFileName + ", instanceId=" + machineInstanceID
                + ", nodeId=" + nodeID + ", tierId=" + componentID + ", validation=" + validation + "]";
    }
}
