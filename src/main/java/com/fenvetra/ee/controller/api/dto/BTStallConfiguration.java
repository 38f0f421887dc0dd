package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public class BTStallConfiguration implements SingularitySerializable {

    private static final long serialVersionUID = 1L;

    public static final int DISABLE_STALL_CONFIG = 0;

    private boolean absolute;
    private int absoluteTimeInSecs;
    private int btSLAViolationMultiplier;

    /**
     * @return the absolute
     */
    public boolean isAbsolute() {
        return absolute;
    }

    /**
     * @param absolute the absolute to set
     */
    public void setAbsolute(boolean absolute) {
        this.absolute = absolute;
    }

    /**
     * @return the absoluteTimeInSecs
     */
    public int getAbsoluteTimeInSecs() {
        return absoluteTimeInSecs;
    }

    /**
     * @param absoluteTimeInSecs the absoluteTimeInSecs to set
     */
    public void setAbsoluteTimeInSecs(int absoluteTimeInSecs) {
        this.absoluteTimeInSecs = absoluteTimeInSecs;
    }

    /**
     * @return the btSLAViolationMultiplier
     */
    public int getBtSLAViolationMultiplier() {
        return btSLAViolationMultiplier;
    }

    /**
     * @param btSLAViolationMultiplier the btSLAViolationMultiplier to set
     */
    public void setBtSLAViolationMultiplier(int btSLAViolationMultiplier) {
        this.btSLAViolationMultiplier = btSLAViolationMultiplier;
    }

}
