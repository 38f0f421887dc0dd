/*
 * Collects resolvers that look up controller connection info, agent account info, agent
 * registration info, a unique host identifier and IP addresses, and holds the outcome of each kind
 * once they have run. Callers add resolvers with addResolver. The package's ResolverGroupHelper
 * then reads the package-visible resolvers list to run them and passes each finished resolver back
 * through gatherResolutionOutcomeFrom in list order. The contains*, getNumber* and resolved*
 * queries report which kinds are present, how many resolvers serve each kind, and which results
 * were obtained; the getters return null until a result is gathered.
 */
package com.fenvetra.ee.agent.resolver;

import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.string.StringOperations;

import java.util.ArrayList;
import java.util.List;

public class ResolverGroup {

    /**
     * Used only for debug traces of controller info resolution and merging.
     */
    protected final ILogger logger;

    public ResolverGroup(ILogger logger) {
        this.logger = logger;
    }

    /**
     * Package-visible so ResolverGroupHelper can iterate it directly; the order of addition is the
     * order in which resolvers are launched and their outcomes gathered, so an earlier resolver's
     * result wins for the kinds that keep only the first success.
     */
    final List<IResolver> resolvers = new ArrayList<IResolver>();
    private String uniqueHostIdentifier;
    private ControllerInfo controllerInfo;
    /**
     * Partial controller info built up from resolvers that only partly completed; while it is
     * non-null, a later full result is merged into it instead of replacing it.
     */
    private ControllerInfo.ControllerInfoMemento controllerInfoMemento;
    private AgentRegistrationInfo agentRegistrationInfo;
    private AgentAccountInfo agentAccountInfo;
    private String[] ipAddresses;
    /**
     * Recorded from the first resolver added; every later resolver must match it.
     */
    private boolean expectedAsyncExecution;


    /**
     * Rejects a null resolver, a resolver whose async flag differs from the first one's, and a
     * resolver that implements none of the five supported interfaces; a rejected resolver is not
     * added. The flag is recorded before the type check, so an unsupported first resolver still
     * sets it, but the list stays empty and the next call records the flag afresh.
     */
    public void addResolver(IResolver resolver) {
        if (resolver == null) {
            throw new NullPointerException("resolver is null");
        }
        if (resolvers.isEmpty()) {
            /*
            Store the expected async flag of this resolver. Resolvers within a resolver group should either be all
            sync or all async, not mixed.
             */
            this.expectedAsyncExecution = resolver.resolveAsync();
        } else if (this.expectedAsyncExecution != resolver.resolveAsync()) {
            throw new IllegalStateException("ResolverGroup resolvers must all be sync or async, not mixed");
        }
        if (!(resolver instanceof IControllerInfoResolver) && !(resolver instanceof IHostIdentifierResolver) &&
                !(resolver instanceof IIPAddressResolver) && !(resolver instanceof IAgentRegistrationInfoResolver) &&
                !(resolver instanceof IAgentAccountInfoResolver)) {
            throw new IllegalArgumentException("Only controller info, account info, host identifier, ip address," +
                    " and agent registration resolvers are supported");
        }
        resolvers.add(resolver);
    }

    /**
     * Each contains* method is a linear scan that is true if at least one added resolver
     * implements that interface, whether or not it has run or succeeded.
     */
    public boolean containsUniqueHostIdentifierResolver() {
        for (IResolver resolver : resolvers) {
            if (resolver instanceof IHostIdentifierResolver) {
                return true;
            }
        }
        return false;
    }

    /**
     * True once gatherResolutionOutcomeFrom has stored the identifier from a successful resolver.
     */
    public boolean resolvedUniqueHostIdentifier() {
        return uniqueHostIdentifier != null;
    }

    public String getUniqueHostIdentifier() {
        return uniqueHostIdentifier;
    }

    public boolean containsControllerInfoResolver() {
        for (IResolver resolver : resolvers) {
            if (resolver instanceof IControllerInfoResolver) {
                return true;
            }
        }
        return false;
    }

    /**
     * Treats controller info as resolved either when a complete ControllerInfo is held, or when
     * the merged memento has primitive, secure credential and SSL client auth info but has not yet
     * been promoted to a full ControllerInfo.
     */
    public boolean isControllerHostInfoResolved() {
        return (controllerInfo != null ||
                (controllerInfoMergeRequired() &&
                        controllerInfoMemento.isPrimitiveInfoResolved() &&
                        controllerInfoMemento.isSecureCredentialInfoResolved() &&
                        controllerInfoMemento.isSslClientAuthInfoResolved()));
    }

    /**
     * Return true if controller info is complete
     *
     * @return
     */
    private boolean isControllerHostInfoFullyResolved() {
        return controllerInfo != null;
    }

    /**
     * Returns controller
     *
     * @return
     */
    public ControllerInfo getControllerHostInfo() {
        // Prefers the complete info. Otherwise, when the memento passes the three checks in
        // isControllerHostInfoResolved, it builds the result from the memento; if neither holds,
        // it returns null.
        if (isControllerHostInfoFullyResolved()) {
            return controllerInfo;
        } else if (isControllerHostInfoResolved()) {
            return controllerInfoMemento.getControllerInfo();
        } else {
            return null;
        }
    }

    public boolean containsAgentAccountInfoResolver(){
        for (IResolver resolver : resolvers) {
            if (resolver instanceof IAgentAccountInfoResolver) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stricter than a null check: the gathered info must carry an account name and an access key
     * that are both non-blank after trimming, so merged info that lacks either still counts as
     * unresolved.
     */
    public boolean resolvedAgentAccountInfo() {
        return agentAccountInfo != null &&
                !StringOperations.isEmptyAfterTrim(agentAccountInfo.getAccountName()) &&
                !StringOperations.isEmptyAfterTrim(agentAccountInfo.getAccountAccessKey());
    }

    /**
     * Returns AgentAccountInfo
     *
     * @return
     */
    public AgentAccountInfo getAgentAccountInfo() {
        return agentAccountInfo;
    }

    public boolean containsAgentRegistrationInfoResolver() {
        for (IResolver resolver : resolvers) {
            if (resolver instanceof IAgentRegistrationInfoResolver) {
                return true;
            }
        }
        return false;
    }

    public boolean resolvedAgentRegistrationInfo() {
        return agentRegistrationInfo != null;
    }

    /**
     * Returns AgentRegistrationInfo
     *
     * @return
     */
    public AgentRegistrationInfo getAgentRegistrationInfo() {
        return agentRegistrationInfo;
    }

    public boolean containsIPAddressResolver() {
        for (IResolver resolver : resolvers) {
            if (resolver instanceof IIPAddressResolver) {
                return true;
            }
        }
        return false;
    }

    public boolean resolvedIPAddresses() {
        return ipAddresses != null;
    }

    public String[] getIPAddresses() {
        return ipAddresses;
    }

    /**
     * Each getNumber* count sizes the matching latch in ResolverGroupHelper. A resolver that
     * implements several interfaces is counted in each of them; for example, one resolver serving
     * both host id and controller info adds one to both counts.
     */
    int getNumberControllerInfoResolvers() {
        int numControllerInfoResolvers = 0;
        for (IResolver resolver : resolvers) {
            if (resolver instanceof IControllerInfoResolver) {
                ++numControllerInfoResolvers;
            }
        }
        return numControllerInfoResolvers;
    }

    int getNumberAgentAccountInfoResolvers() {
        int numAccountInfoResolvers = 0;
        for (IResolver resolver : resolvers) {
            if (resolver instanceof IAgentAccountInfoResolver) {
                ++numAccountInfoResolvers;
            }
        }
        return numAccountInfoResolvers;
    }

    int getNumberAgentRegistrationInfoResolvers() {
        int numHostIdResolvers = 0;
        for (IResolver resolver : resolvers) {
            if (resolver instanceof IAgentRegistrationInfoResolver) {
                ++numHostIdResolvers;
            }
        }
        return numHostIdResolvers;
    }

    int getNumberHostIdResolvers() {
        int numHostIdResolvers = 0;
        for (IResolver resolver : resolvers) {
            if (resolver instanceof IHostIdentifierResolver) {
                ++numHostIdResolvers;
            }
        }
        return numHostIdResolvers;
    }

    int getNumberIPAddressResolvers() {
        int numIPAddressResolvers = 0;
        for (IResolver resolver : resolvers) {
            if (resolver instanceof IIPAddressResolver) {
                ++numIPAddressResolvers;
            }
        }
        return numIPAddressResolvers;
    }

    /**
     * Called once for each launched resolver after all have run, in list order. For controller
     * info, once a complete value is held, later resolvers are ignored. Account info from every
     * successful resolver is merged. For registration info, host identifier and IP addresses, the
     * first successful resolver in list order wins, whichever one finished first.
     */
    void gatherResolutionOutcomeFrom(IResolver resolver) {

        if (resolver instanceof IControllerInfoResolver) {

            if (!isControllerHostInfoFullyResolved()) {
                // A full result with no earlier partial info is taken as it is.
                if (resolver.resolutionSucceeded() && !controllerInfoMergeRequired()) {
                    controllerInfo = ((IControllerInfoResolver) resolver).getControllerHostInfo();
                    if (logger.isDebugEnabled()) {
                        logger.debug("Fully resolved: " + controllerInfo);
                    }

                } else if (resolver.resolutionSucceeded() && controllerInfoMergeRequired()) {
                    // A full result that arrives after partial info is merged with the stored
                    // memento, so the partial pieces gathered so far are kept.
                    controllerInfo = ControllerInfo.ControllerInfoMemento.merge(controllerInfoMemento,
                            ((IControllerInfoResolver) resolver).getControllerHostInfo());
                    if (logger.isDebugEnabled()) {
                        logger.debug("Fully resolved after merge: " + controllerInfo);
                    }
                } else if (((IControllerInfoResolver) resolver).resolutionPartiallyCompleted()) {
                    // A resolver that only partly completed contributes its memento, merged with
                    // any pieces stored from earlier resolvers; a failed resolver with no partial
                    // result adds nothing.
                    controllerInfoMemento = ControllerInfo.ControllerInfoMemento.merge(controllerInfoMemento,
                            ((IControllerInfoResolver) resolver).getControllerInfoMemento());

                    if (logger.isDebugEnabled()) {
                        ControllerInfo copyOfControllerInfo = controllerInfoMemento.getControllerInfo();
                        logger.debug("After successive merge: " +
                                (copyOfControllerInfo != null ? copyOfControllerInfo.toString() :
                                        "Still incomplete primitive info."));
                    }

                    // Once the merged pieces add up to a full value, it is promoted, so
                    // isControllerHostInfoFullyResolved becomes true and later controller info
                    // resolvers are skipped.
                    if (controllerInfoMemento.isFullyResolved()) {
                        controllerInfo = controllerInfoMemento.getControllerInfo();
                        if (logger.isDebugEnabled()) {
                            logger.debug("Fully resolved after merge: " + controllerInfo);
                        }
                    }
                }
            }
        }

        // Unlike the other kinds, account info does not go to the first success: the first
        // successful result is stored by reference, and each later one is merged into that same
        // object.
        if(resolver instanceof IAgentAccountInfoResolver
                && resolver.resolutionSucceeded()) {
            AgentAccountInfo agentAccountInfo = ((IAgentAccountInfoResolver) resolver).getAgentAccountInfo();
            if (this.agentAccountInfo == null) {
                this.agentAccountInfo = agentAccountInfo;
            } else {
                this.agentAccountInfo.merge(agentAccountInfo);
            }
        }

        // Guarded by the resolved check, so a later success never overwrites an earlier one.
        if (resolver instanceof IAgentRegistrationInfoResolver && !resolvedAgentRegistrationInfo()) {
            if (resolver.resolutionSucceeded()) {
                agentRegistrationInfo = ((IAgentRegistrationInfoResolver) resolver).getAgentRegistrationInfo();
            }
        }

        if (resolver instanceof IHostIdentifierResolver && !resolvedUniqueHostIdentifier()) {
            if (resolver.resolutionSucceeded()) {
                uniqueHostIdentifier = ((IHostIdentifierResolver) resolver).getUniqueHostIdentifier();
            }
        }

        if (resolver instanceof IIPAddressResolver && !resolvedIPAddresses()) {
            if (resolver.resolutionSucceeded()) {
                ipAddresses = ((IIPAddressResolver) resolver).getIPAddresses();
            }
        }
    }

    /**
     * A stored memento means at least one resolver returned partial controller info.
     */
    private boolean controllerInfoMergeRequired() {
        return controllerInfoMemento != null;
    }
}
