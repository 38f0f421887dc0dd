package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.appdynamics.ui.codegen.annotations.TSCodeGen;
import com.appdynamics.ui.codegen.annotations.UiCodeGen;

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
        return "LiveModeBTSummaryResult{" +
               ", liveModeBtSummaryInfos=" + Arrays.toString(liveModeBtSummaryInfos) +
               '}';
    }
}
