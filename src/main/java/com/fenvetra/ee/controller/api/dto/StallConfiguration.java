package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

/**
 * Class describes the stall configuration.
 */
@GenProto(protoFile = "DtoBase.proto")
@UiCodeGen
@TSCodeGen(exclude=true)
public class StallConfiguration implements SingularitySerializable {
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    /** true if you wish to specify an absolute time for a stall, false if you wish to use a multiplier of average response time
     * for slow/very slow transactions */
    @FieldPosition(2)
    private boolean absolute;

    /** The absolute time if absolute = true. */
    @FieldPosition(3)
    private int absoluteTimeInSecs;

    @FieldPosition(4)
    private int btSLAViolationMultiplier;

    /**
     * Default ctor
     */
    public StallConfiguration() {
    }

    /**
     * Is absolute ? If true, an absolute value is used for this bt else a multiplier is used.
     * @return bool
     */
    public boolean isAbsolute() {
        return absolute;
    }

    /** Set absolute */
    public void setAbsolute(boolean value) {
        absolute = value;
    }

    /** the absolute stall time value. */
    public int getAbsoluteTimeInSecs() {
        return absoluteTimeInSecs;
    }

    /** Ignores the given value; the absolute stall time value is left unchanged. */
    public void setAbsoluteTimeInSecs(final int absoluteTimeInSecs) {
    }


    public int getBtSLAViolationMultiplier() {
        return btSLAViolationMultiplier;
    }

    /** Set the bt sla violation multiplier.
     *
     * @param btSLAViolationMultiplier - the multiplier for SLA
     */
    public void setBtSLAViolationMultiplier(int btSLAViolationMultiplier) {
        this.btSLAViolationMultiplier = btSLAViolationMultiplier;
    }

    /** Get the default stall configuration for a bt. */
    public static StallConfiguration getDefaultStallConfiguration() {
        final StallConfiguration btStallConfig = new StallConfiguration();
        btStallConfig.setAbsolute(false);
        btStallConfig.setAbsoluteTimeInSecs(0);
        btStallConfig.setBtSLAViolationMultiplier(300);
        return btStallConfig;
    }

    @Override
    public String toString() {
        return "StallConfiguration{" +
                "btSLAViolationMultiplier=" + btSLAViolationMultiplier +
                '}';
    }
}
