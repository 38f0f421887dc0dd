/*
 * Forms the leaf level of the live mode summary tree, stored in LiveModeBtSummaryInfo's array. It
 * holds a numeric btID, an entry point type and a load, plus flags for a continuing transaction
 * and a non-persistent entry, with nonPersistentBTName alongside. Every field is a setter-filled
 * value with no checks between fields.
 */
package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public class LiveModeMaskingBtSummaryInfo implements ITransientOperationResult
{
    private static final long serialVersionUID = 1L;

    /**
     * Primitive long, so an entry never given an id reports 0.
     */
    private long btID;
    private String entryPointType;
    private boolean continuingTransaction;
    private boolean nonPersistentBT;
    /**
     * Nothing ties this name to nonPersistentBT; it can be set or left null whatever the flag
     * holds.
     */
    private String nonPersistentBTName;
    private long load;

    public long getBtID() {
        return btID;
    }

    public void setBtID(long btID) {
        this.btID = btID;
    }

    public String getEntryPointType()
    {
        return entryPointType;
    }

    public void setEntryPointType(String entryPointType)
    {
        this.entryPointType = entryPointType;
    }

    public boolean isContinuingTransaction()
    {
        return continuingTransaction;
    }

    public void setContinuingTransaction(boolean continuingTransaction)
    {
        this.continuingTransaction = continuingTransaction;
    }

    public boolean isNonPersistentBT()
    {
        return nonPersistentBT;
    }

    public void setNonPersistentBT(boolean nonPersistentBT)
    {
        this.nonPersistentBT = nonPersistentBT;
    }

    public String getNonPersistentBTName()
    {
        return nonPersistentBTName;
    }

    public void setNonPersistentBTName(String nonPersistentBTName)
    {
        this.nonPersistentBTName = nonPersistentBTName;
    }

    public long getLoad() {
        return load;
    }

    public void setLoad(long load) {
        this.load = load;
    }

    @Override
    public String toString() {
        // The labels isContinuingTransaction and isNonPersistentBT differ from the field names, so
        // searches of log output must use these labels.
        return "LiveModeMaskingBtSummaryInfo{" +
               ", btID=" + btID +
               ", entryPointType=" + entryPointType +
               ", isContinuingTransaction=" + continuingTransaction +
               ", isNonPersistentBT=" + nonPersistentBT +
               ", nonPersistentBTName=" + nonPersistentBTName +
               ", load=" + load +
               '}';
    }
}
