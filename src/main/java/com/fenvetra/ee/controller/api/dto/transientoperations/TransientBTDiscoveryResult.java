/*
 * Result of a transient BT discovery: an array of entry point types with counts and an array of
 * TransientBTInfo entries, both stored and returned by reference.
 */
package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

import java.util.Arrays;

@UiCodeGen
@TSCodeGen(exclude=true)
public class TransientBTDiscoveryResult implements ITransientOperationResult
{
    private static final long serialVersionUID = 1L;

    /**
     * Null until set. Nothing here keeps summary consistent with transientBTInfos.
     */
    private EntryPointTypeAndCount[] summary;
    private TransientBTInfo[] transientBTInfos;

    /**
     * @return the transientBTInfos
     */
    public TransientBTInfo[] getTransientBTInfos()
    {
        return transientBTInfos;
    }

    /**
     * @param transientBTInfos the transientBTInfos to set
     */
    public void setTransientBTInfos(final TransientBTInfo[] transientBTInfos)
    {
        this.transientBTInfos = transientBTInfos;
    }

    /**
     * @return the summary
     */
    public EntryPointTypeAndCount[] getSummary()
    {
        return summary;
    }

    /**
     * @param summary the summary to set
     */
    public void setSummary(final EntryPointTypeAndCount[] summary)
    {
        this.summary = summary;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Arrays.toString prints "null" for a null array and otherwise calls each element's
        // toString, so each TransientBTInfo prints in its own TransientBTInfo{name='...', ...}
        // form.
        return "TransientBTDiscoveryResult{" +
                "summary=" + Arrays.toString(summary) +
                ", transientBTInfos=" + Arrays.toString(transientBTInfos) +
                '}';
    }
}
