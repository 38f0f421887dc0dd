/*
 * Bundles the application-wide configuration sent to an agent. It holds one application timestamp,
 * error settings and several per-key maps for transaction monitoring, business-transaction
 * exclusions, custom exit points and service endpoints, plus gatherer and async transaction
 * settings. Fields with @FieldPosition 2 through 10 are the ones marked for @GenProto
 * serialization. The two @IgnoreProtoGen fields are left out of it, and the data-gatherer
 * accessors read and write one of those excluded fields rather than the positioned field.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.DotNetErrorConfiguration;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.serviceendpoint.ServiceEndpointDefinitionsWrapper;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BusinessTransaction;
import com.fenvetra.ee.events.ProtocolBufferDataGathererConfigs;

import java.util.Map;

@GenProto
public class AppWideConfiguration implements SingularitySerializable{

    @SuppressWarnings({"UnusedDeclaration"})
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    /**
     * Each positioned field has its own number from 2 to 10; keep them unique and unchanged when
     * adding fields.
     */
    @FieldPosition(2)
    private long applicationConfigurationTimestamp;

    @FieldPosition(3)
    private DotNetErrorConfiguration errorConfiguration;

    @FieldPosition(4)
    private Map<String,String> tierVsTransactionMonitoringService;

    /**
     * All map and object fields start as null, and the setters keep the caller's instance without
     * copying it.
     */
    @FieldPosition(5)
    private Map<String,BusinessTransaction> tierVsBTExcludeConfiguration;

    @FieldPosition(6)
    private Map<String, CustomExitPointDefinitons> tierVsCustomExitPointDefinitions;

    /**
     * Typed as ProtocolBufferDataGathererConfigs; getDataGathererConfigurations and
     * setDataGathererConfigurations do not touch this field.
     */
    @FieldPosition(7)
    private ProtocolBufferDataGathererConfigs dataGathererConfigurations;

    @FieldPosition(8)
    private InfoPointGathererConfigs infoPointGathererConfigurations;

    @FieldPosition(9)
    private Map<String, ServiceEndpointDefinitionsWrapper> tierVsServiceEndpointDefinitionsWrapper;

    @FieldPosition(10)
    private AsyncTransactionConfigs asyncTransactionConfigurations;

    @IgnoreProtoGen
    private Map<String, TransactionMatchPointConfigurations> tierVsTransactionConfigs;

    @IgnoreProtoGen
    private DataGathererConfigs internalDataGathererConfigs;

    public AppWideConfiguration() {
    }

    public long getApplicationConfigurationTimestamp() {
        return applicationConfigurationTimestamp;
    }

    public void setApplicationConfigurationTimestamp(long applicationConfigurationTimestamp) {
        this.applicationConfigurationTimestamp = applicationConfigurationTimestamp;
    }

    public DotNetErrorConfiguration getErrorConfiguration() {
        return errorConfiguration;
    }

    public void setErrorConfiguration(DotNetErrorConfiguration errorConfiguration) {
        this.errorConfiguration = errorConfiguration;
    }

    public Map<String, String> getTierVsTransactionMonitoringService() {
        return tierVsTransactionMonitoringService;
    }

    public void setTierVsTransactionMonitoringService(Map<String, String> tierVsTransactionMonitoringService) {
        this.tierVsTransactionMonitoringService = tierVsTransactionMonitoringService;
    }

    public Map<String, BusinessTransaction> getTierVsBTExcludeConfiguration() {
        return tierVsBTExcludeConfiguration;
    }

    public void setTierVsBTExcludeConfiguration(Map<String, BusinessTransaction> tierVsBTExcludeConfiguration) {
        this.tierVsBTExcludeConfiguration = tierVsBTExcludeConfiguration;
    }

    public Map<String, CustomExitPointDefinitons> getTierVsCustomExitPointDefinitions() {
        return tierVsCustomExitPointDefinitions;
    }

    public Map<String, ServiceEndpointDefinitionsWrapper> getTierVsServiceEndpointDefinitionsWrapper() {
        return tierVsServiceEndpointDefinitionsWrapper;
    }

    public void setTierVsServiceEndpointDefinitionsWrapper(Map<String, ServiceEndpointDefinitionsWrapper> tierVsServiceEndpointDefinitionsWrapper) {
        this.tierVsServiceEndpointDefinitionsWrapper = tierVsServiceEndpointDefinitionsWrapper;
    }

    public void setTierVsCustomExitPointDefinitions(Map<String, CustomExitPointDefinitons> tierVsCustomExitPointDefinitions) {
        this.tierVsCustomExitPointDefinitions = tierVsCustomExitPointDefinitions;
    }

    public Map<String, TransactionMatchPointConfigurations> getTierVsTransactionConfigs() {
        return tierVsTransactionConfigs;
    }

    public void setTierVsTransactionConfigs(Map<String, TransactionMatchPointConfigurations> tierVsTransactionConfigs) {
        this.tierVsTransactionConfigs = tierVsTransactionConfigs;
    }

    /**
     * Returns internalDataGathererConfigs, so a value placed in dataGathererConfigurations by
     * other means is not returned here.
     */
    public DataGathererConfigs getDataGathererConfigurations() {
        return this.internalDataGathererConfigs;
    }

    public void setDataGathererConfigurations(DataGathererConfigs dataGathererConfigurations) {
        this.internalDataGathererConfigs = dataGathererConfigurations;
    }

    public InfoPointGathererConfigs getInfoPointGathererConfigurations() {
        return infoPointGathererConfigurations;
    }

    public void setInfoPointGathererConfigurations(InfoPointGathererConfigs infoPointGathererConfigurations) {
        this.infoPointGathererConfigurations = infoPointGathererConfigurations;
    }

    public AsyncTransactionConfigs getAsyncTransactionConfigurations() {
        return asyncTransactionConfigurations;
    }

    public void setAsyncTransactionConfigurations(AsyncTransactionConfigs asyncTransactionConfigurations) {
        this.asyncTransactionConfigurations = asyncTransactionConfigurations;
    }
}
