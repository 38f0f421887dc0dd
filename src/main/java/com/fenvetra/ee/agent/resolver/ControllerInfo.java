/*
 * Holds resolved controller connection settings as final fields, and its nested memento gathers
 * them piece by piece from several resolvers. Each resolver's findings go into a memento as text;
 * merging mementos keeps the first usable value of each field, and the resolution checks tell
 * whether more resolvers are still needed. getControllerInfo turns a memento into a ControllerInfo
 * once host, port and SSL flag parse. Merging a memento into a full info first converts that info
 * back to a memento, so both follow the same field-by-field rules.
 */
package com.fenvetra.ee.agent.resolver;

import com.fenvetra.ee.util.httpclient.TrustManagerShouldDoDefaultValidation;
import com.fenvetra.ee.util.string.StringOperations;

/**
 * Where and how the agent talks to the controller: host, port, SSL, key stores and credential store.
 * Immutable; partial settings gathered from several resolvers are kept in a {@link ControllerInfoMemento}.
 */
public class ControllerInfo {

    private final String controllerHostName;
    private final int controllerPort;
    private final Boolean sslEnabled;
    private final String keystoreFileName;
    private final String keystorePassword;
    /**
     * A plain boolean, unlike the SSL and client-auth flags, so an unset value is held as false.
     */
    private final boolean useEncryptedCredentials;
    private final String credentialStoreFilename;
    private final String credentialStorePassword;
    private final Boolean useSslClientAuth;
    private final String asymmetricKeysStoreFilename;
    private final String asymmetricKeysStorePassword;
    private final String asymmetricKeyPassword;
    private final String asymmetricKeyAlias;
    private final TrustManagerShouldDoDefaultValidation validation;

    public ControllerInfo(String controllerHostName, int controllerPort, Boolean sslEnabled, String keystoreFileName,
                          String keystorePassword, boolean useEncryptedCredentials, String credentialStoreFilename,
                          String credentialStorePassword, Boolean useSslClientAuth, String asymmetricKeysStoreFilename,
                          String asymmetricKeysStorePassword, String asymmetricKeyPassword, String asymmetricKeyAlias,
                          TrustManagerShouldDoDefaultValidation validation) {
        this.controllerHostName = controllerHostName;
        this.controllerPort = controllerPort;
        this.sslEnabled = sslEnabled;
        this.keystoreFileName = keystoreFileName;
        this.keystorePassword = keystorePassword;
        this.useEncryptedCredentials = useEncryptedCredentials;
        this.credentialStoreFilename = credentialStoreFilename;
        this.credentialStorePassword = credentialStorePassword;
        this.useSslClientAuth = useSslClientAuth;
        this.asymmetricKeysStoreFilename = asymmetricKeysStoreFilename;
        this.asymmetricKeysStorePassword = asymmetricKeysStorePassword;
        this.asymmetricKeyPassword = asymmetricKeyPassword;
        this.asymmetricKeyAlias = asymmetricKeyAlias;
        // Null becomes UNSPECIFIED, so getValidation never returns null.
        this.validation = validation == null ? TrustManagerShouldDoDefaultValidation.UNSPECIFIED : validation;
    }

    public String getControllerHostName() {
        return controllerHostName;
    }

    public int getControllerPort() {
        return controllerPort;
    }

    public Boolean getSslEnabled() {
        return sslEnabled;
    }

    public String getResolvedKeystoreFileName() {
        return keystoreFileName;
    }

    public String getKeystorePassword() {
        return keystorePassword;
    }

    public boolean getUseEncryptedCredentials() {
        return useEncryptedCredentials;
    }

    public String getCredentialStoreFilename() {
        return credentialStoreFilename;
    }

    public String getCredentialStorePassword() {
        return credentialStorePassword;
    }

    public Boolean getUseSslClientAuth() {
        return useSslClientAuth;
    }

    public String getAsymmetricKeysStoreFilename() {
        return asymmetricKeysStoreFilename;
    }

    public String getAsymmetricKeysStorePassword() {
        return asymmetricKeysStorePassword;
    }

    public String getAsymmetricKeyPassword() {
        return asymmetricKeyPassword;
    }

    public String getAsymmetricKeyAlias() {
        return asymmetricKeyAlias;
    }

    public TrustManagerShouldDoDefaultValidation getValidation() {
        return validation;
    }

    @Override
    public String toString() {
        return "ControllerInfo[host=" + controllerHostName + ", port=" + controllerPort + ", ssl=" + sslEnabled
                + ", keystore=" + keystoreFileName + ", useEncryptedCredentials=" + useEncryptedCredentials
                + ", credentialStore=" + credentialStoreFilename + ", useSslClientAuth=" + useSslClientAuth
                + ", asymmetricKeysStore=" + asymmetricKeysStoreFilename + ", asymmetricKeyAlias=" + asymmetricKeyAlias
                + ", validation=" + validation + "]";
    }

    /**
     * Controller settings as found so far, all as text ("" or null = not found). Merging keeps the first value
     * found for each field. A feature that is not switched on (encrypted credentials, SSL client auth) needs none
     * of its own settings.
     */
    public static class ControllerInfoMemento {

        /**
         * The fields hold raw text, and validity is decided only when they are read by
         * isValidHost, parsePort and parseBoolean; a port of "abc" is kept but counts as unset.
         */
        private String host;
        private String port;
        private String sslEnabled;
        private String keystoreFileName;
        private String keystorePassword;
        private String useEncryptedCredentials;
        private String credentialStoreFileName;
        private String credentialStorePassword;
        private String useSslClientAuth;
        private String asymmetricKeysStoreFilename;
        private String asymmetricKeysStorePassword;
        private String asymmetricKeyPassword;
        private String asymmetricKeyAlias;
        /**
         * The only field that is not text; null and UNSPECIFIED both count as unset.
         */
        private TrustManagerShouldDoDefaultValidation validation;

        /**
         * Sets only host, port and SSL flag; every other field starts null, so isFullyResolved is
         * false for such a memento.
         */
        public ControllerInfoMemento(String host, String port, String sslEnabled) {
            this(host, port, sslEnabled, null, null, null, null, null, null, null, null, null, null, null);
        }

        public ControllerInfoMemento(String host, String port, String sslEnabled, String keystoreFileName,
                                     String keystorePassword, String useEncryptedCredentials,
                                     String credentialStoreFileName, String credentialStorePassword,
                                     String useSslClientAuth, String asymmetricKeysStoreFilename,
                                     String asymmetricKeysStorePassword, String asymmetricKeyPassword,
                                     String asymmetricKeyAlias, TrustManagerShouldDoDefaultValidation validation) {
            this.host = host;
            this.port = port;
            this.sslEnabled = sslEnabled;
            this.keystoreFileName = keystoreFileName;
            this.keystorePassword = keystorePassword;
            this.useEncryptedCredentials = useEncryptedCredentials;
            this.credentialStoreFileName = credentialStoreFileName;
            this.credentialStorePassword = credentialStorePassword;
            this.useSslClientAuth = useSslClientAuth;
            this.asymmetricKeysStoreFilename = asymmetricKeysStoreFilename;
            this.asymmetricKeysStorePassword = asymmetricKeysStorePassword;
            this.asymmetricKeyPassword = asymmetricKeyPassword;
            this.asymmetricKeyAlias = asymmetricKeyAlias;
            this.validation = validation;
        }

        /**
         * Gives merge a fresh object to fill, so the memento it was taken from stays unchanged.
         */
        private ControllerInfoMemento copy() {
            return new ControllerInfoMemento(host, port, sslEnabled, keystoreFileName, keystorePassword,
                    useEncryptedCredentials, credentialStoreFileName, credentialStorePassword, useSslClientAuth,
                    asymmetricKeysStoreFilename, asymmetricKeysStorePassword, asymmetricKeyPassword,
                    asymmetricKeyAlias, validation);
        }

        /**
         * Converts a full info to text fields. The port always becomes a number string, and the
         * primitive encrypted-credentials flag always becomes "true" or "false", so after a merge
         * with a full info that flag is never unset.
         */
        private static ControllerInfoMemento of(ControllerInfo info) {
            return new ControllerInfoMemento(info.getControllerHostName(), Integer.toString(info.getControllerPort()),
                    info.getSslEnabled() == null ? null : info.getSslEnabled().toString(),
                    info.getResolvedKeystoreFileName(), info.getKeystorePassword(),
                    Boolean.toString(info.getUseEncryptedCredentials()), info.getCredentialStoreFilename(),
                    info.getCredentialStorePassword(),
                    info.getUseSslClientAuth() == null ? null : info.getUseSslClientAuth().toString(),
                    info.getAsymmetricKeysStoreFilename(), info.getAsymmetricKeysStorePassword(),
                    info.getAsymmetricKeyPassword(), info.getAsymmetricKeyAlias(), info.getValidation());
        }

        /**
         * Fills the fields of first that are not set from second; first may be null.
         */
        public static ControllerInfoMemento merge(ControllerInfoMemento first, ControllerInfoMemento second) {
            // Changes first in place and returns it. Only when first is null does it return a copy
            // of second, so second itself is never changed; both null gives null.
            if (first == null) {
                return second == null ? null : second.copy();
            }
            if (second == null) {
                return first;
            }
            // A field counts as unset when it would not parse or validate, so a value that is
            // present but unusable is overwritten too: a first.port of "0" or "x" with second.port
            // "8090" becomes "8090".
            if (!isValidHost(first.host)) first.host = second.host;
            if (parsePort(first.port) <= 0) first.port = second.port;
            // An SSL value such as "yes" parses to null and is replaced, even though the text is
            // not blank.
            if (parseBoolean(first.sslEnabled) == null) first.sslEnabled = second.sslEnabled;
            if (isBlank(first.keystoreFileName)) first.keystoreFileName = second.keystoreFileName;
            if (isBlank(first.keystorePassword)) first.keystorePassword = second.keystorePassword;
            if (parseBoolean(first.useEncryptedCredentials) == null) first.useEncryptedCredentials = second.useEncryptedCredentials;
            if (isBlank(first.credentialStoreFileName)) first.credentialStoreFileName = second.credentialStoreFileName;
            if (isBlank(first.credentialStorePassword)) first.credentialStorePassword = second.credentialStorePassword;
            if (parseBoolean(first.useSslClientAuth) == null) first.useSslClientAuth = second.useSslClientAuth;
            if (isBlank(first.asymmetricKeysStoreFilename)) first.asymmetricKeysStoreFilename = second.asymmetricKeysStoreFilename;
            if (isBlank(first.asymmetricKeysStorePassword)) first.asymmetricKeysStorePassword = second.asymmetricKeysStorePassword;
            if (isBlank(first.asymmetricKeyPassword)) first.asymmetricKeyPassword = second.asymmetricKeyPassword;
            if (isBlank(first.asymmetricKeyAlias)) first.asymmetricKeyAlias = second.asymmetricKeyAlias;
            // Second's validation is copied even when it is null or UNSPECIFIED itself.
            if (first.validation == null || first.validation == TrustManagerShouldDoDefaultValidation.UNSPECIFIED) {
                first.validation = second.validation;
            }
            return first;
        }

        /**
         * Completes a full controller info with the values already found: the memento's values win.
         */
        public static ControllerInfo merge(ControllerInfoMemento memento, ControllerInfo full) {
            // With no full info, the result is null when the memento is null or lacks host, port
            // or SSL flag.
            if (full == null) {
                return memento == null ? null : memento.getControllerInfo();
            }
            if (memento == null) {
                return full;
            }
            // Works on a copy of the memento so the caller's memento stays unchanged, and because
            // first's usable values win, the memento overrides full. For example, memento port
            // "9443" with full port 8090 gives 9443, and a memento holding only a host takes its
            // port and SSL flag from full.
            ControllerInfo merged = merge(memento.copy(), of(full)).getControllerInfo();
            // Falls back to full unchanged when the merge cannot build an info, which happens when
            // neither side supplies a usable host, a positive port and an SSL flag.
            return merged != null ? merged : full;
        }

        /**
         * Host, a positive port and a true/false SSL flag must all parse; this is the minimum
         * getControllerInfo needs.
         */
        public boolean isPrimitiveInfoResolved() {
            return isValidHost(host) && parsePort(port) > 0 && parseBoolean(sslEnabled) != null;
        }

        /**
         * True when encrypted credentials are off or unset, since no credential store is then
         * needed; otherwise both store name and password must be non-blank.
         */
        public boolean isSecureCredentialInfoResolved() {
            if (!Boolean.TRUE.equals(parseBoolean(useEncryptedCredentials))) {
                return true;
            }
            return !isBlank(credentialStoreFileName) && !isBlank(credentialStorePassword);
        }

        /**
         * The same rule for SSL client auth: off or unset needs nothing, while on needs all four
         * key settings.
         */
        public boolean isSslClientAuthInfoResolved() {
            if (!Boolean.TRUE.equals(parseBoolean(useSslClientAuth))) {
                return true;
            }
            return !isBlank(asymmetricKeysStoreFilename) && !isBlank(asymmetricKeysStorePassword)
                    && !isBlank(asymmetricKeyPassword) && !isBlank(asymmetricKeyAlias);
        }

        /**
         * True when every setting is known: nothing a later resolver could add.
         */
        public boolean isFullyResolved() {
            // Unlike the two checks above, an unset flag fails here, because a later resolver
            // might still switch that feature on.
            return isPrimitiveInfoResolved()
                    && parseBoolean(useEncryptedCredentials) != null && isSecureCredentialInfoResolved()
                    && parseBoolean(useSslClientAuth) != null && isSslClientAuthInfoResolved()
                    && validation != null && validation != TrustManagerShouldDoDefaultValidation.UNSPECIFIED;
        }

        /**
         * @return the controller info from the values found, or null while host, port or SSL flag is missing
         */
        public ControllerInfo getControllerInfo() {
            // A partial memento returns null here, so callers can keep merging until this
            // succeeds.
            if (!isPrimitiveInfoResolved()) {
                return null;
            }
            // The host is trimmed and the port parsed, and an unset or unreadable
            // encrypted-credentials flag becomes false. So useEncryptedCredentials "maybe" gives
            // false, while an unset client-auth flag stays null.
            return new ControllerInfo(host.trim(), parsePort(port), parseBoolean(sslEnabled), keystoreFileName,
                    keystorePassword, Boolean.TRUE.equals(parseBoolean(useEncryptedCredentials)),
                    credentialStoreFileName, credentialStorePassword, parseBoolean(useSslClientAuth),
                    asymmetricKeysStoreFilename, asymmetricKeysStorePassword, asymmetricKeyPassword,
                    asymmetricKeyAlias, validation);
        }

        private static boolean isBlank(String s) {
            return StringOperations.isEmptyAfterTrim(s);
        }

        private static boolean isValidHost(String h) {
            // The "$" test runs after trimming, so " $host" also counts as unset.
            return !isBlank(h) && !h.trim().startsWith("$");
        }

        /**
         * Returns -1 for blank or non-integer text; callers treat any result of zero or less as
         * unset, so "-5" and "0" are unset too.
         */
        private static int parsePort(String p) {
            if (isBlank(p)) {
                return -1;
            }
            try {
                return Integer.parseInt(p.trim());
            } catch (NumberFormatException e) {
                return -1;
            }
        }

        /**
         * Accepts only "true" or "false" in any case, ignoring surrounding spaces; anything else,
         * such as "1" or "yes", gives null and so counts as unset.
         */
        private static Boolean parseBoolean(String b) {
            if (isBlank(b)) {
                return null;
            }
            String t = b.trim();
            if ("true".equalsIgnoreCase(t)) {
                return Boolean.TRUE;
            }
            if ("false".equalsIgnoreCase(t)) {
                return Boolean.FALSE;
            }
            return null;
        }

        @Override
        public String toString() {
            // Prints only host, port and the three flags, leaving out file names, passwords and
            // aliases.
            return "ControllerInfoMemento[host=" + host + ", port=" + port + ", ssl=" + sslEnabled
                    + ", useEncryptedCredentials=" + useEncryptedCredentials + ", useSslClientAuth=" + useSslClientAuth + "]";
        }
    }
}
