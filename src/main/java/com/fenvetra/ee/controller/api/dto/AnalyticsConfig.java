/*
 * Pairs a log analytics config with a timestamp, as a plain holder with getters and setters.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public class AnalyticsConfig implements SingularitySerializable {

    private static final long serialVersionUID = 1L;
    /**
     * Read and written only through getAnalyticsConfigTimestamp and setAnalyticsConfigTimestamp,
     * so code that uses the accessors sees the name analyticsConfigTimestamp.
     */
    private long analyticsConfigTimestmap;
    private LogAnalyticsConfig logAnalyticsConfig;

    public long getAnalyticsConfigTimestamp(){
        return analyticsConfigTimestmap;
    }

    public void setAnalyticsConfigTimestamp(long analyticsConfigTimestamp) {
        this.analyticsConfigTimestmap = analyticsConfigTimestamp;
    }

    public LogAnalyticsConfig getLogAnalyticsConfig(){
        return logAnalyticsConfig;
    }

    public void setLogAnalyticsConfig(LogAnalyticsConfig logAnalyticsConfig) {
        this.logAnalyticsConfig = logAnalyticsConfig;
    }

}
