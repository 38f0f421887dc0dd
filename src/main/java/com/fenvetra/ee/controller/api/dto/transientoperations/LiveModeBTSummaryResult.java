/*
 * Forms the top level of a two-level live mode summary: an array of LiveModeBtSummaryInfo entries,
 * each of which holds its own array of LiveModeMaskingBtSummaryInfo entries.
 */
package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

import java.util.Arrays;

@UiCodeGen
@TSCodeGen(exclude = true)
public class LiveModeBTSummaryResult implements ITransientOperationResult
{
    private static final long serialVersionUID = 1L;

    private LiveModeBtSummaryInfo[] liveModeBtSummaryInfos;

    public LiveModeBtSummaryInfo[] getLiveModeBtSummaryInfos() {
        return liveModeBtSummaryInfos;
    }

    public void setLiveModeBtSummaryInfos(LiveModeBtSummaryInfo[] liveModeBtSummaryInfos) {
        this.liveModeBtSummaryInfos = liveModeBtSummaryInfos;
    }

    @Override
    public String toString() {
        // Arrays.toString prints "null" for a null array and calls toString on each element, so
        // the nested summary infos are expanded as well.
        return "LiveModeBTSummaryResult{" +
               ", liveModeBtSummaryInfos=" + Arrays.toString(liveModeBtSummaryInfos) +
               '}';
    }
}
