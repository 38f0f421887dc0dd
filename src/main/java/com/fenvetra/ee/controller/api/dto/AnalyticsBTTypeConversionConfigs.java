/*
 * Carries a list of analytics business transaction type conversion configs together with one
 * timestamp for the whole set, as a plain holder with paired getters and setters and no logic
 * linking the two fields.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

import java.util.List;

@GenProto
@UiCodeGen
@TSCodeGen(exclude = true)
/**
 * DTO to manage the collection of analytics business transaction type config.
 */
public class AnalyticsBTTypeConversionConfigs implements SingularitySerializable {

    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;
    /**
     * List of {@link AnalyticsBTTypeConversionConfig} DTOs
     */
    @FieldPosition(1)
    private List<AnalyticsBTTypeConversionConfig> analyticsTypeConfigs;

    /**
     * latest timestamp when this config changed.
     */
    @FieldPosition(2)
    private long analyticsTypeConversionConfigTimestamp;

    /**
     * Returns the stored reference itself, which stays null until the setter has run.
     */
    public List<AnalyticsBTTypeConversionConfig> getAnalyticsTypeConfigs() {
        return analyticsTypeConfigs;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through the
     * getter; null is accepted.
     */
    public void setAnalyticsTypeConfigs(List<AnalyticsBTTypeConversionConfig> analyticsTypeConfigs) {
        this.analyticsTypeConfigs = analyticsTypeConfigs;
    }

    public long getAnalyticsTypeConversionConfigTimestamp() {
        return analyticsTypeConversionConfigTimestamp;
    }

    public void setAnalyticsTypeConversionConfigTimestamp(long analyticsTypeConversionConfigTimestamp) {
        this.analyticsTypeConversionConfigTimestamp = analyticsTypeConversionConfigTimestamp;
    }
}
