/*
 * Pairs two BT configuration sets, one for dynamic-stall agents and one for older agents, which
 * are fixed by the constructor and only read through getters, since no setters exist.
 */
package com.fenvetra.ee.rest.controller.request;

public class VersionSpecificBtConfigurations {

    private BTConfigurations dynamicStallAgents;
    private BTConfigurations olderAgents;

    public VersionSpecificBtConfigurations(BTConfigurations dynamicStallAgents,BTConfigurations olderAgents) {
        super();
        this.olderAgents = olderAgents;
        this.dynamicStallAgents = dynamicStallAgents;
    }

    public BTConfigurations getDynamicStallAgents() {
        return dynamicStallAgents;
    }

    public BTConfigurations getOlderAgents() {
        return olderAgents;
    }
}
