/*
 * Coordinates ResolverGroups to find the host identifier, controller info, registration info,
 * account info and IP addresses. Callers add groups and then call execute. Each round of execute
 * runs every group in turn and copies newly resolved values into this object's fields; the first
 * value found wins. Execution stops once the resolved set matches exactly the set that some group
 * can resolve, or once the timeout passes. On success with controller info, the account key and
 * keystore passwords are replaced with decrypted ones and a proxy credential is built, and the
 * getters then expose the results.
 */
package com.fenvetra.ee.agent.resolver;

import com.fenvetra.ee.agent.AgentAccountInfoStore;
import com.fenvetra.ee.util.clock.ClockUtils;
import com.fenvetra.ee.util.httpclient.HttpProxyCredential;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.security.credentialstore.KeyStoreBasedEncryptionWrapper;
import com.fenvetra.ee.util.security.credentialstore.KeyStoreBasedEncryptionWrapperFactory;
import com.fenvetra.ee.util.string.StringOperations;
import com.fenvetra.ee.util.system.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public class AgentResolver {
    /**
     * Passing this, or any lower negative value, as the timeout makes execute loop with no time
     * limit.
     */
    public static final long NEVER_TIMEOUT_EXECUTION = -1;

    /**
     * Groups run in the order they were added. An earlier group's value is kept, because a later
     * group cannot overwrite a field that is already resolved.
     */
    private final List<ResolverGroup> resolverGroups;

    // host identifier info
    private String uniqueHostIdentifier;

    // controller info
    private ControllerInfo controllerInfo;

    // agent registration info
    private AgentRegistrationInfo agentRegistrationInfo;

    // account info
    private AgentAccountInfo agentAccountInfo;

    // ip address info
    private String[] ipAddresses;       // for example: 192.168.1.251

    // proxy server info
    private HttpProxyCredential httpProxyCredential;    

    private final ILogger logger;

    public AgentResolver(final ILogger logger) {
        this.logger = logger;
        this.resolverGroups = new ArrayList<ResolverGroup>();
    }

    public void addResolverGroup(ResolverGroup resolverGroup) {
        if (resolverGroup == null) {
            throw new NullPointerException("resolver group is null");
        }

        resolverGroups.add(resolverGroup);
    }

    /**
     * Execute the resolver groups.
     *
     * @param timeoutMilliseconds If this timeout is reached without performing all expected resolutions,
     *          any subsequent logic executed in the resolver group is not guaranteed to be performed.
     *
     *          However, it is currently not possible for a resolver to commence execution but not terminate
     *          due to timeout i.e. all AgentResolver methods return upon completion of all work,
     *          even if the timeout parameter is violated.
     *
     * @param sleepIntervalMilliseconds The interval that is to elapse between any two consecutive rounds
     *          of execution of all the resolver(s).
     *
     * @return Whether all expected resolutions were performed as indicated by
     *          {@link #resolvedUniqueHostIdentifier()},
     *          {@link #resolvedControllerHostInfo()},
     *          {@link #resolvedAgentRegistrationInfo()}
     *          {@link #resolvedAgentAccountInfo()}
     *          {@link #resolvedIPAddresses()}
     *
     * @throws InterruptedException If this thread is interrupted while executing this method. It may leave resolvers
     *          in a partially-completed state. Handle this exception carefully and exercise caution.
     */
    public boolean execute(long timeoutMilliseconds, long sleepIntervalMilliseconds) throws InterruptedException {

        // A zero timeout is rejected. Negative values are treated below as no limit, for example
        // -5 becomes Long.MAX_VALUE.
        if (timeoutMilliseconds == 0) {
            throw new IllegalArgumentException("illegal timeout: " + timeoutMilliseconds);
        }
        if (sleepIntervalMilliseconds <= 0) {
            throw new IllegalArgumentException("illegal sleep interval: " + sleepIntervalMilliseconds);
        }
		// With Long.MAX_VALUE as the limit, the elapsed-time check in the loop condition never
		// ends the loop.
		if (timeoutMilliseconds <= NEVER_TIMEOUT_EXECUTION) {
            timeoutMilliseconds = Long.MAX_VALUE;
		}

        // Expectations are computed once, from the groups present now. Each is true if at least
        // one group holds a resolver of that kind.
        boolean expectToResolveHostIdBoolean = expectToResolveHostId();
        boolean expectToResolveControllerInfoBoolean = expectToResolveControllerInfo();
        boolean expectToResolveAgentRegistrationInfoBoolean = expectToResolveAgentRegistrationInfo();
        boolean expectToResolveAgentAccountInfoBoolean = expectToResolveAgentAccountInfo();
        boolean expectToResolveIPAddressesBoolean = expectToResolveIPAddresses();

        // Registration info is not part of this check, so groups that can resolve only
        // registration info are still rejected here.
        if (!expectToResolveHostIdBoolean
                && !expectToResolveControllerInfoBoolean
                && !expectToResolveAgentAccountInfoBoolean
                && !expectToResolveIPAddressesBoolean) { // don't have to check agent registration info when have account info
            throw new IllegalStateException("The agent resolver is not doing the expected resolution!");
        }


        // Collects one message per mismatch, per group, per round. It is logged only when
        // execution ends without decrypting controller info.
        List<String> resolutionIssues = new ArrayList<String>();

        final boolean foundResults;

        // attempt to find resolution results
        // this may be in surprising fashion if there is a mismatch between the number of expected resolutions and
        // the actual resolution results!
        long sleepIntervalMillisecondsLong = sleepIntervalMilliseconds;
        boolean foundResultsTemp = false;
        // Time is checked only after a whole round and its sleep. At least one round always runs,
        // and a call can overrun the timeout by up to one round plus one sleep interval.
        final long startTime = ClockUtils.getCurrentTime();
        do {
            for (ResolverGroup resolverGroup : resolverGroups) {
                // Merges this group's results before the checks below, so each check sees
                // everything found by this group and the groups before it.
                handleFindResolverGroupInfo(resolverGroup);

                // check if host id resolution expectation is met
                boolean resolvedHostIdBoolean = resolvedUniqueHostIdentifier();
                // Both directions count as a mismatch: a value expected but missing, or a value
                // present though not expected. Any mismatch moves on to the next group without
                // checking the later expectations.
                if (expectToResolveHostIdBoolean != resolvedHostIdBoolean) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("Host ID is supposed to be ").append(expectToResolveHostIdBoolean ? "" : "not ").append("resolved, but found ").append(resolvedHostIdBoolean ? "resolved host ID" : "no resolved host ID");
                    resolutionIssues.add(builder.toString());
                    logger.debug("Mismatch for host id resolution");
                    continue;
                }

                // check if controller host info resolution expectation is met
                boolean resolvedControllerHostInfoBoolean = resolvedControllerHostInfo();
                if (expectToResolveControllerInfoBoolean != resolvedControllerHostInfoBoolean) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("Controller host info is supposed to be ").append(expectToResolveControllerInfoBoolean ? "" : "not ").append("resolved, but found ").append(resolvedControllerHostInfoBoolean ? "resolved controller host info" : "no resolved controller host info");
                    resolutionIssues.add(builder.toString());
                    logger.debug("Mismatch for controller info resolution");
                    continue;
                }

                // check if agent registration info resolution expectation is met
                boolean resolveAgentRegistrationInfoBoolean = resolvedAgentRegistrationInfo();
                if (expectToResolveAgentRegistrationInfoBoolean != resolveAgentRegistrationInfoBoolean) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("Agent registration info is supposed to be ").append(expectToResolveAgentRegistrationInfoBoolean ? "" : "not ").append("resolved, but found ").append(resolveAgentRegistrationInfoBoolean ? "resolved agent registration info" : "no resolved agent registration info");
                    resolutionIssues.add(builder.toString());
                    logger.debug("Mismatch for agent registration info resolution");
                    continue;
                }

                // check if account info resolution expectation is met
                boolean resolvedAgentAccountInfoBoolean = resolvedAgentAccountInfo();
                if (expectToResolveAgentAccountInfoBoolean != resolvedAgentAccountInfoBoolean) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("Agent account info is supposed to be ")
                            .append(expectToResolveAgentAccountInfoBoolean ? "" : "not ")
                            .append("resolved, but found ")
                            .append(resolvedAgentAccountInfoBoolean ? "resolved agent account info" : "no account info, empty account name, or empty account key");
                    resolutionIssues.add(builder.toString());
                    logger.debug("Mismatch for agent account info resolution");
                    continue;
                }

                // check if IP address resolution expectation is met
                boolean resolvedIPAddressesBoolean = resolvedIPAddresses();
                if (expectToResolveIPAddressesBoolean != resolvedIPAddressesBoolean) {
                   	StringBuilder builder = new StringBuilder();
                    builder.append("IP address is supposed to be ").append(expectToResolveIPAddressesBoolean ? "" : "not ").append("resolved, but found ").append(resolvedIPAddressesBoolean ? "" : "no ").append("resolved IP addresses");
                    resolutionIssues.add(builder.toString());
                    logger.debug("Mismatch for ip address solution");
                    continue;
                }
                // All five checks passed for the merged state, so the remaining groups in this
                // round are not run.
                foundResultsTemp = true;
                break;  // no point in checking the remaining expectations if all expectations are met
            }

            if (!foundResultsTemp) {
                // The thread sleeps only after a round without a match, so a successful round
                // returns without delay.
                Thread.sleep((int) sleepIntervalMillisecondsLong);
            }
        } while (!foundResultsTemp && ( ClockUtils.getCurrentTime() - startTime ) < timeoutMilliseconds);
        foundResults = foundResultsTemp;

        // Decryption runs only when controller info was both expected and found. Otherwise
        // httpProxyCredential stays null, and any recorded mismatches are logged, even after a
        // success that did not expect controller info.
        if (foundResults && expectToResolveControllerInfoBoolean) {
            decryptControllerInfo();
        } else if (resolutionIssues.size() > 0) {
            logger.warn("Possible reasons for unsuccessful agent resolver leading to agent disable: [" + StringOperations.convertToDelimiterSeparatedString(resolutionIssues, "][") + "]");
        }

        if (foundResults && agentAccountInfo != null) {
            AgentAccountInfoStore.getInstance().setAgentAccountInfo(agentAccountInfo);
        }
        return foundResults;
    }

    /**
     * Executes the group's resolvers, then copies each value the group resolved into the matching
     * field, but only if that field is still unresolved here.
     */
    private void handleFindResolverGroupInfo(ResolverGroup resolverGroup) throws InterruptedException {
        ResolverGroupHelper.executeResolvers(resolverGroup);

        if (!resolvedUniqueHostIdentifier() && resolverGroup.resolvedUniqueHostIdentifier()) {
            this.uniqueHostIdentifier = resolverGroup.getUniqueHostIdentifier();
        }
        if (!resolvedControllerHostInfo() && resolverGroup.isControllerHostInfoResolved()) {
            this.controllerInfo = resolverGroup.getControllerHostInfo();
        }
        if (!resolvedAgentRegistrationInfo() && resolverGroup.resolvedAgentRegistrationInfo()) {
            this.agentRegistrationInfo = resolverGroup.getAgentRegistrationInfo();
        }
        // Account info with a blank name or key counts as unresolved, so a later group can still
        // replace it.
        if (!resolvedAgentAccountInfo() && resolverGroup.resolvedAgentAccountInfo()) {
            this.agentAccountInfo = resolverGroup.getAgentAccountInfo();
        }
        if (!resolvedIPAddresses() && resolverGroup.resolvedIPAddresses()) {
            this.ipAddresses = resolverGroup.getIPAddresses();
        }
    }


    /**
     * Called only after success with controller info expected. When encrypted credentials are in
     * use, it opens the credential store, decrypts the account access key and any non-blank
     * keystore passwords, and rebuilds the info objects with the plaintext values. In every case
     * it then builds the proxy credential.
     */
    private void decryptControllerInfo() {
        KeyStoreBasedEncryptionWrapper encryptionWrapper = null;
        //account access key is encrypted if the controller info uses encrypted credentials
        try {
            // controllerInfo is non-null here, because execute calls this only when controller
            // info was expected and the checks confirmed it was resolved.
            if (controllerInfo.getUseEncryptedCredentials()) {
                String credentialStoreFileName = controllerInfo.getCredentialStoreFilename();
                String obfuscatedStorePassword = controllerInfo.getCredentialStorePassword();

                encryptionWrapper = new KeyStoreBasedEncryptionWrapperFactory().createWithObfuscatedPassword(credentialStoreFileName, obfuscatedStorePassword);

                // decrypt the account access key
                String accountAccessKey = encryptionWrapper.decryptCipherTextString(agentAccountInfo.getAccountAccessKey());
                //return unencrypted agent account info
                agentAccountInfo = new AgentAccountInfo(agentAccountInfo.getAccountName(), accountAccessKey, false);

                // The controller info is rebuilt only if at least one of the three passwords has
                // content; otherwise the original object stays.
                if (!StringOperations.isEmptyAfterTrim(controllerInfo.getKeystorePassword())
                    || !StringOperations.isEmptyAfterTrim(controllerInfo.getAsymmetricKeysStorePassword())
                    || !StringOperations.isEmptyAfterTrim(controllerInfo.getAsymmetricKeyPassword())) {

                    // Blank passwords pass through unchanged and only non-blank ones are
                    // decrypted. For example, with a keystore password set and both asymmetric
                    // passwords blank, only the keystore password goes through the wrapper.
                    String keyStorePassword = StringOperations.isEmptyAfterTrim(controllerInfo.getKeystorePassword()) ? controllerInfo.getKeystorePassword() : encryptionWrapper.decryptCipherTextString(controllerInfo.getKeystorePassword());
                    String asymmetricKeysStorePassword = StringOperations.isEmptyAfterTrim(controllerInfo.getAsymmetricKeysStorePassword()) ? controllerInfo.getAsymmetricKeysStorePassword() : encryptionWrapper.decryptCipherTextString(controllerInfo.getAsymmetricKeysStorePassword());
                    String asymmetricKeyPassword = StringOperations.isEmptyAfterTrim(controllerInfo.getAsymmetricKeyPassword()) ? controllerInfo.getAsymmetricKeyPassword() : encryptionWrapper.decryptCipherTextString(controllerInfo.getAsymmetricKeyPassword());

                    // Every other field is copied from the old object, so the rebuild only swaps
                    // in the decrypted passwords.
                    controllerInfo = new ControllerInfo(controllerInfo.getControllerHostName(), controllerInfo.getControllerPort(),
                            controllerInfo.getSslEnabled(), controllerInfo.getResolvedKeystoreFileName(), keyStorePassword,
                            controllerInfo.getUseEncryptedCredentials(), controllerInfo.getCredentialStoreFilename(), controllerInfo.getCredentialStorePassword(),
                            controllerInfo.getUseSslClientAuth(), controllerInfo.getAsymmetricKeysStoreFilename(), asymmetricKeysStorePassword,
                            asymmetricKeyPassword, controllerInfo.getAsymmetricKeyAlias(), controllerInfo.getValidation());
                }
            }

            // Built whether or not encryption is on; when it is off, the wrapper passed here is
            // still null.
            httpProxyCredential = new HttpProxyCredential(encryptionWrapper, SystemUtils.getSystemProperties(), logger);

        } catch (Exception allExceptions){
            // Any exception from opening the store or decrypting reaches the caller of execute as
            // an unchecked IllegalStateException, thrown after the results were already merged
            // into the fields.
            throw new IllegalStateException("Agent resolver failed to decrypt credentials. ", allExceptions);
        }

    }

    /**
     * This and the other expectToResolve methods return true if any registered group holds a
     * resolver of the given kind, and false when no groups were added.
     */
    private boolean expectToResolveHostId() {
        for (ResolverGroup resolverGroup : resolverGroups) {
            if (resolverGroup.containsUniqueHostIdentifierResolver()) {
                return true;
            }
        }
        return false;
    }

    private boolean expectToResolveControllerInfo() {
        for (ResolverGroup resolverGroup : resolverGroups) {
            if (resolverGroup.containsControllerInfoResolver()) {
                return true;
            }
        }
        return false;
    }

    private boolean expectToResolveAgentRegistrationInfo() {
        for (ResolverGroup resolverGroup : resolverGroups) {
            if (resolverGroup.containsAgentRegistrationInfoResolver()) {
                return true;
            }
        }
        return false;
    }

    private boolean expectToResolveAgentAccountInfo() {
        for (ResolverGroup resolverGroup : resolverGroups) {
            if (resolverGroup.containsAgentAccountInfoResolver()) {
                return true;
            }
        }
        return false;
    }

    private boolean expectToResolveIPAddresses() {
        for (ResolverGroup resolverGroup : resolverGroups) {
            if (resolverGroup.containsIPAddressResolver()) {
                return true;
            }
        }
        return false;
    }

    public boolean resolvedUniqueHostIdentifier() {
        return uniqueHostIdentifier != null;
    }

    public String getUniqueHostIdentifier() {
        return uniqueHostIdentifier;
    }

    public boolean resolvedControllerHostInfo() {
        return controllerInfo != null;
    }

    public ControllerInfo getControllerHostInfo() {
        return controllerInfo;
    }
    
    public boolean resolvedAgentRegistrationInfo() {
        return agentRegistrationInfo != null;
    }
    
    public AgentRegistrationInfo getAgentRegistrationInfo() {
        return agentRegistrationInfo;
    }

    /**
     * Stricter than the other resolved checks: account info with a blank name or access key counts
     * as unresolved, which keeps execute looping.
     */
    public boolean resolvedAgentAccountInfo() {
        return agentAccountInfo != null
                && !StringOperations.isEmptyAfterTrim(agentAccountInfo.getAccountName())
                && !StringOperations.isEmptyAfterTrim(agentAccountInfo.getAccountAccessKey());
    }

    public AgentAccountInfo getAgentAccountInfo() {
        return agentAccountInfo;
    }

    /**
     * Any non-null array counts as resolved, even an empty one.
     */
    public boolean resolvedIPAddresses() {
        return ipAddresses != null;
    }

    /**
     * Returns the array this object holds, so changes a caller makes to it are seen here too.
     */
    public String[] getIPAddresses() {
        return ipAddresses;
    }

    public HttpProxyCredential getHttpProxyCredential() {
        return httpProxyCredential;
    }

}
