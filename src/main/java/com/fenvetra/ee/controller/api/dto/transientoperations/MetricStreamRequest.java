/*
 * Holds request parameters that name a metric by path string, by numeric id, or both; nothing here
 * says which one takes precedence when both are set.
 */
package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public class MetricStreamRequest implements ITransientOperationParameters {

    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;
    private String metricPath;
    /**
     * A boxed Long, unlike the primitive ids in the other types here, so an absent id stays null
     * instead of 0.
     */
    private Long metricId;


    public String getMetricPath() {
        return metricPath;
    }

    public void setMetricPath(String metricPath) {
        this.metricPath = metricPath;
    }

    public Long getMetricId() {
        return metricId;
    }

    public void setMetricId(Long metricId) {
        this.metricId = metricId;
    }
}
