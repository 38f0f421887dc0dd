/*
 * Holds nine PerformanceStateSummary objects, one total and eight for kinds of entity (overall
 * application, business transaction, node, error, backend, database server, information point and
 * custom), with equality over all nine. There are no setters: callers reach each summary through
 * its getter and change it in place, so the object works as a mutable accumulator. Its equals,
 * hashCode and toString are computed from the held summaries at each call.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.PerformanceStateSummary;

import java.util.Objects;

/**
 * Policy (health rule) violation counts by kind of entity, each as counts per performance state,
 * plus the total over all kinds. Every summary is set on construction, so EventCounts.increment
 * can add to any of them.
 */
public class PolicyViolationEventCounts {

    /**
     * The total is a summary of its own, not a sum of the others; nothing here derives it from the
     * per-kind summaries, so it agrees with them only if the code that updates a kind also updates
     * the total.
     */
    private PerformanceStateSummary totalPolicyViolations = new PerformanceStateSummary();
    private PerformanceStateSummary overallApplicationPolicyViolations = new PerformanceStateSummary();
    private PerformanceStateSummary businessTransactionPolicyViolations = new PerformanceStateSummary();
    private PerformanceStateSummary nodePolicyViolations = new PerformanceStateSummary();
    private PerformanceStateSummary errorPolicyViolations = new PerformanceStateSummary();
    private PerformanceStateSummary backendPolicyViolations = new PerformanceStateSummary();
    private PerformanceStateSummary dbServerPolicyViolations = new PerformanceStateSummary();
    private PerformanceStateSummary informationPointPolicyViolations = new PerformanceStateSummary();
    private PerformanceStateSummary customPolicyViolations = new PerformanceStateSummary();

    /**
     * Returns the held summary itself, not a copy, which is how counts get added to it; every
     * getter below works the same way.
     */
    public PerformanceStateSummary getTotalPolicyViolations() {
        return totalPolicyViolations;
    }

    public PerformanceStateSummary getOverallApplicationPolicyViolations() {
        return overallApplicationPolicyViolations;
    }

    public PerformanceStateSummary getBusinessTransactionPolicyViolations() {
        return businessTransactionPolicyViolations;
    }

    public PerformanceStateSummary getNodePolicyViolations() {
        return nodePolicyViolations;
    }

    public PerformanceStateSummary getErrorPolicyViolations() {
        return errorPolicyViolations;
    }

    public PerformanceStateSummary getBackendPolicyViolations() {
        return backendPolicyViolations;
    }

    public PerformanceStateSummary getDbServerPolicyViolations() {
        return dbServerPolicyViolations;
    }

    public PerformanceStateSummary getInformationPointPolicyViolations() {
        return informationPointPolicyViolations;
    }

    public PerformanceStateSummary getCustomPolicyViolations() {
        return customPolicyViolations;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof keeps equals symmetric: a subclass
        // instance never equals an instance of this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PolicyViolationEventCounts that = (PolicyViolationEventCounts) o;
        // Each comparison defers to PerformanceStateSummary's own equals; Objects.equals also
        // tolerates null, although the field initialisers set every summary before any call.
        return Objects.equals(totalPolicyViolations, that.totalPolicyViolations)
                && Objects.equals(overallApplicationPolicyViolations, that.overallApplicationPolicyViolations)
                && Objects.equals(businessTransactionPolicyViolations, that.businessTransactionPolicyViolations)
                && Objects.equals(nodePolicyViolations, that.nodePolicyViolations)
                && Objects.equals(errorPolicyViolations, that.errorPolicyViolations)
                && Objects.equals(backendPolicyViolations, that.backendPolicyViolations)
                && Objects.equals(dbServerPolicyViolations, that.dbServerPolicyViolations)
                && Objects.equals(informationPointPolicyViolations, that.informationPointPolicyViolations)
                && Objects.equals(customPolicyViolations, that.customPolicyViolations);
    }

    @Override
    public int hashCode() {
        // Objects.hash combines the nine summaries' hash codes in field order, over the same
        // fields that equals compares, so equal objects hash alike.
        return Objects.hash(totalPolicyViolations, overallApplicationPolicyViolations, businessTransactionPolicyViolations, nodePolicyViolations, errorPolicyViolations, backendPolicyViolations, dbServerPolicyViolations, informationPointPolicyViolations, customPolicyViolations);
    }

    @Override
    public String toString() {
        // Prints each summary under a short label, in field order, using each summary's own
        // toString.
        return "PolicyViolationEventCounts{total=" + totalPolicyViolations
                + ", overallApplication=" + overallApplicationPolicyViolations
                + ", businessTransaction=" + businessTransactionPolicyViolations
                + ", node=" + nodePolicyViolations
                + ", error=" + errorPolicyViolations
                + ", backend=" + backendPolicyViolations
                + ", dbServer=" + dbServerPolicyViolations
                + ", informationPoint=" + informationPointPolicyViolations
                + ", custom=" + customPolicyViolations + "}";
    }
}
