/*
 * Groups one set of transaction match point settings: the match point configurations, a timestamp,
 * the business transactions to exclude, and a byte array of naming configurations. It is a plain
 * holder with no validation. Each setter stores the given reference directly, so later changes to
 * a passed collection or array show through the getter. Fields that were never set stay null, or 0
 * for the timestamp.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BusinessTransaction;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;

import java.util.Collection;

public class TransactionMatchPointConfigurations
{
    private Collection<TransactionMatchPointConfig> configurations;
    private long timestamp;
    private Collection<BusinessTransaction> excludedTransactions;
    /**
     * Kept as raw bytes; nothing in this class parses them.
     */
    private byte[] mdsBasedNamingConfigurations;

    public Collection<TransactionMatchPointConfig> getConfigurations()
    {
        return configurations;
    }

    public void setConfigurations(Collection<TransactionMatchPointConfig> configurations)
    {
        this.configurations = configurations;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }

    public Collection<BusinessTransaction> getExcludedTransactions()
    {
        return excludedTransactions;
    }

    public void setExcludedTransactions(Collection<BusinessTransaction> excludedTransactions)
    {
        this.excludedTransactions = excludedTransactions;
    }

    public byte[] getMdsBasedNamingConfigurations() {
        return mdsBasedNamingConfigurations;
    }

    public void setMdsBasedNamingConfigurations(byte[] mdsBasedNamingConfigurations) {
        this.mdsBasedNamingConfigurations = mdsBasedNamingConfigurations;
    }
}
