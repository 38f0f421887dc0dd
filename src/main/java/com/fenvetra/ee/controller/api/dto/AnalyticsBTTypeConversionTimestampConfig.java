/*
 * Records when the analytics business transaction type configs last changed for one account and
 * application, adding three Long fields to what APersistentObject provides.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Timestamp DTO for managing AnalyticsBTConfigs
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class AnalyticsBTTypeConversionTimestampConfig extends APersistentObject {
    private static final long serialVersionUID = 1L;
    /**
     * Boxed Long rather than long, so null can mean no timestamp was set; code unboxing the value
     * must check for null first.
     */
    private Long configChangeTimestamp;
    private Long applicationId;
    private Long accountId;

    public Long getConfigChangeTimestamp() {
        return configChangeTimestamp;
    }

    public void setConfigChangeTimestamp(Long configChangeTimestamp) {
        this.configChangeTimestamp = configChangeTimestamp;
    }

    public Long getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(Long applicationId) {
        this.applicationId = applicationId;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

}
