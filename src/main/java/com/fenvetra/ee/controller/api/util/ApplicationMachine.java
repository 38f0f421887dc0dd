/*
 * Groups an application id, component id, component node id and machine id with a node name, node
 * local id, account edition and a boolean integration flag in one mutable object, with a getter
 * and setter for each field. The constructor fixes only the four numeric ids. The name, local id
 * and edition stay null, and the flag stays false, until their setters are called, so callers that
 * read them must set them first.
 */
package com.fenvetra.ee.controller.api.util;

import com.fenvetra.ee.controller.api.constants.AccountEdition;

public class ApplicationMachine {
    private long applicationId;
    private long applicationComponentId;
    private long applicationComponentNodeId;
    /**
     * Null until setApplicationComponentNodeName is called, since the constructor does not take
     * it.
     */
    private String applicationComponentNodeName;
    private String nodeUniqueLocalId;
    private long machineId;
    /**
     * Null until set; only the setter assigns it, and it does no check.
     */
    private AccountEdition accountEdition;
    /**
     * Defaults to false when never set.
     */
    private boolean coradiantIntegrationEnabled;

    /**
     * Stores the four ids without validation, so any long value, including zero or a negative one,
     * is kept as given.
     */
    public ApplicationMachine(long applicationId, long applicationComponentId, long applicationComponentNodeId, long machineId) {
        this.applicationId = applicationId;
        this.applicationComponentId = applicationComponentId;
        this.applicationComponentNodeId = applicationComponentNodeId;
        this.machineId = machineId;
    }

    public long getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(long applicationId) {
        this.applicationId = applicationId;
    }

    public long getApplicationComponentId() {
        return applicationComponentId;
    }

    public void setApplicationComponentId(long applicationComponentId) {
        this.applicationComponentId = applicationComponentId;
    }

    public long getApplicationComponentNodeId() {
        return applicationComponentNodeId;
    }

    public void setApplicationComponentNodeId(long applicationComponentNodeId) {
        this.applicationComponentNodeId = applicationComponentNodeId;
    }

    public long getMachineId() {
        return machineId;
    }

    public void setMachineId(long machineId) {
        this.machineId = machineId;
    }

    public String getApplicationComponentNodeName() {
        return applicationComponentNodeName;
    }

    public void setApplicationComponentNodeName(String applicationComponentNodeName) {
        this.applicationComponentNodeName = applicationComponentNodeName;
    }

    public String getNodeUniqueLocalId() {
        return nodeUniqueLocalId;
    }

    public void setNodeUniqueLocalId(String nodeUniqueLocalId) {
        this.nodeUniqueLocalId = nodeUniqueLocalId;
    }

    public AccountEdition getAccountEdition() {
        return accountEdition;
    }

    public void setAccountEdition(AccountEdition edition) {
        accountEdition = edition;
    }

    public boolean isCoradiantIntegrationEnabled() {
        return coradiantIntegrationEnabled;
    }

    public void setCoradiantIntegrationEnabled(boolean coradiantIntegrationEnabled) {
        this.coradiantIntegrationEnabled = coradiantIntegrationEnabled;
    }
}
