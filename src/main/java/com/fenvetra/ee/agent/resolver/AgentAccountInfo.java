/*
 * Holds the account name and access key used when reporting to the controller, plus a flag saying
 * whether the account was specified. A blank name or key can be completed later from another
 * instance through merge, but the flag is fixed at construction.
 */
package com.fenvetra.ee.agent.resolver;

import com.fenvetra.ee.util.string.StringOperations;

import java.io.Serializable;

/**
 * Account name and access key the agent reports to the controller with.
 */
public class AgentAccountInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Not final so that merge can fill a blank name or key after construction.
     */
    private String accountName;
    private String accountAccessKey;
    /**
     * Final, and merge never changes it, so a merged object keeps its own flag.
     */
    private final boolean accountSpecified;

    public AgentAccountInfo(String accountName, String accountAccessKey, boolean accountSpecified) {
        this.accountName = accountName;
        this.accountAccessKey = accountAccessKey;
        this.accountSpecified = accountSpecified;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountAccessKey() {
        return accountAccessKey;
    }

    public boolean isAccountSpecified() {
        return accountSpecified;
    }

    /**
     * Fills a blank name or key from the other info; a value already present wins.
     */
    public void merge(AgentAccountInfo other) {
        if (other == null) {
            return;
        }
        // Blank includes whitespace only: a name of "  " is replaced by other's name, even when
        // other's name is itself null.
        if (StringOperations.isEmptyAfterTrim(accountName)) {
            accountName = other.getAccountName();
        }
        if (StringOperations.isEmptyAfterTrim(accountAccessKey)) {
            accountAccessKey = other.getAccountAccessKey();
        }
    }

    @Override
    public String toString() {
        // The access key is always shown as asterisks, whatever its value.
        return "AgentAccountInfo[accountName=" + accountName + ", accountAccessKey=****]";
    }
}
