/*
 * Aggregates event counts by category. Each category is held as a PerformanceStateSummary, plus a
 * PolicyViolationEventCounts group and two raw snapshot totals. Callers set every summary through
 * the setters, then feed rows through increment, which turns a category name and a severity string
 * into a bump on the matching summary. hashCode, equals and toString all dereference each summary,
 * so every one must be set before those methods are used or before increment targets it.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.constants.PerformanceState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.PerformanceStateSummary;

public class EventCounts {

    /**
     * Holds the per-kind policy violation summaries plus a running total, which increment keeps in
     * step with each per-kind bump.
     */
    private PolicyViolationEventCounts policyViolationEventCounts;
    /**
     * Each summary field stays null until its setter runs, because no constructor or initializer
     * fills it.
     */
    private PerformanceStateSummary codeProblems;
    private PerformanceStateSummary applicationChanges;
    private PerformanceStateSummary appDynamicsInternalDiagnostics;
    private PerformanceStateSummary appDynamicsConfigurationWarninigs;
    private PerformanceStateSummary customEvents;
    private PerformanceStateSummary discoveryEvents;
    private PerformanceStateSummary infrastructureEvents;
    private PerformanceStateSummary errorEvents;
    /**
     * Plain counters that increment never touches; only the setters change them.
     */
    private long errorSnspshots;
    private long slowSnspshots;

    public PerformanceStateSummary getCodeProblems() {
        return codeProblems;
    }

    public void setCodeProblems(PerformanceStateSummary codeProblems) {
        this.codeProblems = codeProblems;
    }

    public PerformanceStateSummary getApplicationChanges() {
        return applicationChanges;
    }

    public void setApplicationChanges(PerformanceStateSummary applicationChanges) {
        this.applicationChanges = applicationChanges;
    }

    public PerformanceStateSummary getCustomEvents() {
        return customEvents;
    }

    public void setCustomEvents(PerformanceStateSummary customEvents) {
        this.customEvents = customEvents;
    }

    public PerformanceStateSummary getDiscoveryEvents() {
        return discoveryEvents;
    }

    public void setDiscoveryEvents(PerformanceStateSummary discoveryEvents) {
        this.discoveryEvents = discoveryEvents;
    }

    public PerformanceStateSummary getErrorEvents() {
        return errorEvents;
    }

    public void setErrorEvents(PerformanceStateSummary errors) {
        this.errorEvents = errors;
    }

    /**
     * Returns the held reference itself, which every policy branch of increment navigates into.
     */
    public PolicyViolationEventCounts getPolicyViolationEventCounts() {
        return policyViolationEventCounts;
    }

    public void setPolicyViolationEventCounts(PolicyViolationEventCounts policyViolationEventCounts) {
        this.policyViolationEventCounts = policyViolationEventCounts;
    }

    public PerformanceStateSummary getAppDynamicsInternalDiagnostics() {
        return appDynamicsInternalDiagnostics;
    }

    public void setAppDynamicsInternalDiagnostics(PerformanceStateSummary appDynamicsInternalDiagnostics) {
        this.appDynamicsInternalDiagnostics = appDynamicsInternalDiagnostics;
    }

    public PerformanceStateSummary getAppDynamicsConfigurationWarninigs() {
        return appDynamicsConfigurationWarninigs;
    }

    public void setAppDynamicsConfigurationWarninigs(PerformanceStateSummary appDynamicsConfigurationWarninigs) {
        this.appDynamicsConfigurationWarninigs = appDynamicsConfigurationWarninigs;
    }

    public PerformanceStateSummary getInfrastructureEvents() {
        return infrastructureEvents;
    }

    public void setInfrastructureEvents(PerformanceStateSummary infrastructureEvents) {
        this.infrastructureEvents = infrastructureEvents;
    }

    public long getErrorSnspshots() {
        return errorSnspshots;
    }

    public void setErrorSnspshots(long errorSnspshots) {
        this.errorSnspshots = errorSnspshots;
    }

    public long getSlowSnspshots() {
        return slowSnspshots;
    }

    public void setSlowSnspshots(long slowSnspshots) {
        this.slowSnspshots = slowSnspshots;
    }

    @Override
    public int hashCode() {
        // Accumulates a 17/37 hash over every field in declaration order. Each summary's own
        // hashCode is called, so a null field throws NullPointerException.
        int result = 17;
        result = 37 * result + policyViolationEventCounts.hashCode();
        result = 37 * result + codeProblems.hashCode();
        result = 37 * result + applicationChanges.hashCode();
        result = 37 * result + appDynamicsInternalDiagnostics.hashCode();
        result = 37 * result + appDynamicsConfigurationWarninigs.hashCode();
        result = 37 * result + customEvents.hashCode();
        result = 37 * result + discoveryEvents.hashCode();
        result = 37 * result + infrastructureEvents.hashCode();
        result = 37 * result + errorEvents.hashCode();
        // The long counts are narrowed by a cast, keeping only their low 32 bits, so counts that
        // differ by a multiple of 2^32 hash the same. equals still compares the full long values.
        result = 37 * result + (int) errorSnspshots;
        result = 37 * result + (int) slowSnspshots;
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        // An exact class match is required, so a subclass instance never equals a plain
        // EventCounts in either direction.
        if (this.getClass() != object.getClass()) {
            return false;
        }

        EventCounts other = (EventCounts) object;
        // Compares all eleven fields, using each summary's equals and == for the two longs. This
        // object's fields are dereferenced, so a null field here throws, while a null on the other
        // side is passed into equals.
        return policyViolationEventCounts.equals(other.getPolicyViolationEventCounts())
               && codeProblems.equals(other.getCodeProblems())
               && applicationChanges.equals(other.getApplicationChanges())
               && appDynamicsInternalDiagnostics.equals(other.getAppDynamicsInternalDiagnostics())
               && appDynamicsConfigurationWarninigs.equals(other.getAppDynamicsConfigurationWarninigs())
               && customEvents.equals(other.getCustomEvents())
               && discoveryEvents.equals(other.getDiscoveryEvents())
               && infrastructureEvents.equals(other.getInfrastructureEvents())
               && errorEvents.equals(other.getErrorEvents())
               && errorSnspshots == other.getErrorSnspshots()
               && slowSnspshots == other.getSlowSnspshots();
    }

    @Override
    public String toString() {
        // Uses the platform line separator so each field lands on its own line with the host's
        // native line ending.
        String newline = System.getProperty("line.separator");
        StringBuilder ret = new StringBuilder();
        // %3s pads the value with spaces on the left to at least three characters, which only
        // changes very short summary strings.
        ret.append(String.format("policyViolationEventCounts = %3s" + newline, policyViolationEventCounts.toString()));
        ret.append(String.format("codeProblems = %3s" + newline, codeProblems.toString()));
        ret.append(String.format("applicationChanges = %3s" + newline, applicationChanges.toString()));
        ret.append(String.format("appDynamicsInternalDiagnostics = %3s" + newline, appDynamicsInternalDiagnostics.toString()));
        ret.append(String.format("appDynamicsConfigurationWarninigs = %3s" + newline, appDynamicsConfigurationWarninigs.toString()));
        ret.append(String.format("customEvents = %3s" + newline, customEvents.toString()));
        ret.append(String.format("discoveryEvents = %3s" + newline, discoveryEvents.toString()));
        ret.append(String.format("infrastructureEvents = %3s" + newline, infrastructureEvents.toString()));
        ret.append(String.format("errorEvents = %3s" + newline, errorEvents.toString()));
        // Snapshot counts are turned into text first so they use the same %3s pattern; for
        // example, 7 becomes two spaces followed by 7.
        ret.append(String.format("errorSnspshots = %3s" + newline, Long.toString(errorSnspshots)));
        ret.append(String.format("slowSnspshots = %3s" + newline, Long.toString(slowSnspshots)));
        return ret.toString();
    }

    /**
     * Adds value to one category's summary at the performance state that severity maps to in
     * PerformanceState.severityPerformanceStateMap. The lookup is repeated inside each branch, and
     * the target summary must already be set or a NullPointerException follows.
     */
    public void increment(String eventTypeCategory, String severity, int value) {
        // A switch on a String calls its hashCode, so a null category throws NullPointerException
        // before any branch runs.
        switch (eventTypeCategory) {
            case "TOTAL_POLICY_VIOLATIONS":
                // TOTAL_POLICY_VIOLATIONS bumps only the total, with no per-kind bucket.
                this.getPolicyViolationEventCounts().getTotalPolicyViolations().increment(PerformanceState.severityPerformanceStateMap.get(severity), value);
                break;
            case "OVERALL_POLICY_VIOLATIONS":
                this.getPolicyViolationEventCounts().getOverallApplicationPolicyViolations().increment(PerformanceState.severityPerformanceStateMap.get(severity), value);
                // Each per-kind policy branch bumps its own bucket and then the total by the same
                // amount. For example, increment("NODE_POLICY_VIOLATIONS", s, 3) adds 3 to node
                // violations and 3 to total violations, so the total equals the sum of the kinds
                // plus any direct TOTAL_POLICY_VIOLATIONS bumps.
                this.getPolicyViolationEventCounts().getTotalPolicyViolations().increment(PerformanceState.severityPerformanceStateMap.get(severity), value);
                break;
            case "BUSINESS_TRANSACTION_POLICY_VIOLATIONS":
                this.getPolicyViolationEventCounts().getBusinessTransactionPolicyViolations().increment(PerformanceState.severityPerformanceStateMap.get(severity), value);
                this.getPolicyViolationEventCounts().getTotalPolicyViolations().increment(PerformanceState.severityPerformanceStateMap.get(severity), value);
                break;
            case "NODE_POLICY_VIOLATIONS":
                this.getPolicyViolationEventCounts().getNodePolicyViolations().increment(PerformanceState.severityPerformanceStateMap.get(severity), value);
                this.getPolicyViolationEventCounts().getTotalPolicyViolations().increment(PerformanceState.severityPerformanceStateMap.get(severity), value);
                break;
            case "ERROR_POLICY_VIOLATIONS":
                this.getPolicyViolationEventCounts().getErrorPolicyViolations().increment(PerformanceState.severityPerformanceStateMap.get(severity), value);
                this.getPolicyViolationEventCounts().getTotalPolicyViolations().increment(PerformanceState.severityPerformanceStateMap.get(severity), value);
                break;
            case "BACKEND_POLICY_VIOLATIONS":
                this.getPolicyViolationEventCounts().getBackendPolicyViolations().increment(PerformanceState.severityPerformanceStateMap.get(severity), value);
                this.getPolicyViolationEventCounts().getTotalPolicyViolations().increment(PerformanceState.severityPerformanceStateMap.get(severity), value);
                break;
            case "DB_SERVER_POLICY_VIOLATIONS":
                this.getPolicyViolationEventCounts().getDbServerPolicyViolations().increment(PerformanceState.severityPerformanceStateMap.get(severity), value);
                this.getPolicyViolationEventCounts().getTotalPolicyViolations().increment(PerformanceState.severityPerformanceStateMap.get(severity), value);
                break;
            case "INFORMATION_POINT_POLICY_VIOLATIONS":
                this.getPolicyViolationEventCounts().getInformationPointPolicyViolations().increment(PerformanceState.severityPerformanceStateMap.get(severity), value);
                this.getPolicyViolationEventCounts().getTotalPolicyViolations().increment(PerformanceState.severityPerformanceStateMap.get(severity), value);
                break;
            case "CUSTOM_POLICY_VIOLATIONS":
                this.getPolicyViolationEventCounts().getCustomPolicyViolations().increment(PerformanceState.severityPerformanceStateMap.get(severity), value);
                this.getPolicyViolationEventCounts().getTotalPolicyViolations().increment(PerformanceState.severityPerformanceStateMap.get(severity), value);
                break;
            // From here on, each category maps to exactly one summary and feeds no total.
            // ERROR_EVENTS goes to errorEvents only, apart from ERROR_POLICY_VIOLATIONS, which
            // goes to the policy group.
            case "ERROR_EVENTS":
                this.getErrorEvents().increment(PerformanceState.severityPerformanceStateMap.get(severity), value);
                break;
            case "CODE_PROBLEMS":
                this.getCodeProblems().increment(PerformanceState.severityPerformanceStateMap.get(severity), value);
                break;
            case "APPLICATION_CHANGES":
                this.getApplicationChanges().increment(PerformanceState.severityPerformanceStateMap.get(severity), value);
                break;
            case "INTERNAL_DIAGNOSTICS":
                this.getAppDynamicsInternalDiagnostics().increment(PerformanceState.severityPerformanceStateMap.get(severity), value);
                break;
            case "CONFIGURATION_WARNINGS":
                this.getAppDynamicsConfigurationWarninigs().increment(PerformanceState.severityPerformanceStateMap.get(severity), value);
                break;
            case "INFRASTRUCTURE_EVENTS":
                this.getInfrastructureEvents().increment(PerformanceState.severityPerformanceStateMap.get(severity), value);
                break;
            case "CUSTOM_EVENTS":
                this.getCustomEvents().increment(PerformanceState.severityPerformanceStateMap.get(severity), value);
                break;
            case "DISCOVERY_EVENTS":
                this.getDiscoveryEvents().increment(PerformanceState.severityPerformanceStateMap.get(severity), value);
                break;
            // Matching is case-sensitive, so any other name, including a lowercase form of a valid
            // one, throws RuntimeException before anything is changed.
            default:
                throw new RuntimeException("EventTypeCategory not found");

        }
    }

}
