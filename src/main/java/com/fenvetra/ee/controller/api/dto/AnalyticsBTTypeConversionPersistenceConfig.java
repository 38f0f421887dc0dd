package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * DTO for database persistence for analytics business transaction type config
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class AnalyticsBTTypeConversionPersistenceConfig
        extends AnalyticsBTTypeConversionConfig {
    private static final long serialVersionUID = 1L;
    /**
     * Application id this business transaction belongs to
     */
    private Long applicationId;

    /**
     * APM db identifier of the {@link BusinessTransaction}
     */
    private String apmConfigId;

    /**
     * Account id
     */
    private Long accountId;

    /**
     * Default no-arg constructor
     */
    public AnalyticsBTTypeConversionPersistenceConfig() {
    }

    /**
     * Constructor which initializes all fields except the account id
     */
    public AnalyticsBTTypeConversionPersistenceConfig(String fieldName,
                                                      String fieldType,
                                                      Long applicationId,
                                                      String configType,
                                                      String apmConfigId) {
        super(fieldName, fieldType, configType);
        this.applicationId = applicationId;
        this.apmConfigId = apmConfigId;
    }

    public Long getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(Long applicationId) {
        this.applicationId = applicationId;
    }

    public String getApmConfigId() {
        return apmConfigId;
    }

    public void setApmConfigId(String apmConfigId) {
        this.apmConfigId = apmConfigId;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }
}
