/*
 * Represents one entry of the live mode summary, identified by btName and entryPointType, with a
 * load figure and the LiveModeMaskingBtSummaryInfo entries placed under it. It is reached through
 * LiveModeBTSummaryResult's array and, like that class, implements ITransientOperationResult.
 */
package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

import java.util.Arrays;

@UiCodeGen
@TSCodeGen(exclude = true)
public class LiveModeBtSummaryInfo implements ITransientOperationResult
{
    private static final long serialVersionUID = 1L;

    private String btName;
    private String entryPointType;
    /**
     * A primitive long that this class never computes from the nested entries' loads; any relation
     * between the two is up to whoever fills them.
     */
    private long load;

    /**
     * Stored by reference, so a caller that changes the array after calling
     * setLiveModeMaskingBtSummaryInfos changes this object's contents too.
     */
    private LiveModeMaskingBtSummaryInfo[] liveModeMaskingBtSummaryInfos;

    public String getBtName()
    {
        return btName;
    }

    public void setBtName(String btName)
    {
        this.btName = btName;
    }

    public String getEntryPointType()
    {
        return entryPointType;
    }

    public void setEntryPointType(String entryPointType)
    {
        this.entryPointType = entryPointType;
    }

    public long getLoad()
    {
        return load;
    }

    public void setLoad(long load)
    {
        this.load = load;
    }

    public LiveModeMaskingBtSummaryInfo[] getLiveModeMaskingBtSummaryInfos()
    {
        return liveModeMaskingBtSummaryInfos;
    }

    public void setLiveModeMaskingBtSummaryInfos(LiveModeMaskingBtSummaryInfo[] liveModeMaskingBtSummaryInfos)
    {
        this.liveModeMaskingBtSummaryInfos = liveModeMaskingBtSummaryInfos;
    }

    @Override
    public String toString()
    {
        return "LiveModeBtSummaryInfo{" +
               ", btName=" + btName +
               ", entryPointType=" + entryPointType +
               ", load=" + load +
               ", liveModeMaskingBtSummaryInfos=" + Arrays.toString(liveModeMaskingBtSummaryInfos) +
               '}';
    }
}
