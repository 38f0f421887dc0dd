/*
 * Defines the application-wide configuration request, keeping the agent type and version, error
 * configuration, data gatherer and info point settings. Match point and custom exit point data are
 * exchanged per tier: the agent sends maps from String keys to timestamps, and the reply is set as
 * maps from String keys to configurations.
 */
package com.fenvetra.ee.rest.controller.request.spi.controller;

import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.dto.DotNetErrorConfiguration;
import com.fenvetra.ee.rest.controller.request.CustomExitPointDefinitons;
import com.fenvetra.ee.rest.controller.request.DataGathererConfigs;
import com.fenvetra.ee.rest.controller.request.InfoPointGathererConfigs;
import com.fenvetra.ee.rest.controller.request.TransactionMatchPointConfigurations;
import com.fenvetra.ee.rest.controller.request.spi.IAppWideConfigurationRequest;

import java.util.Map;

public interface IAppWideControllerConfigurationRequest extends IAppWideConfigurationRequest, IAgentControllerRequest {

    AgentType getAgentType();

    String getAgentVersion();

    void setErrorConfiguration(DotNetErrorConfiguration errorConfiguration);

    /**
     * Name used for this request type, in the same way as the suffix constants on the other
     * request interfaces.
     */
    public static final String  APPLICATION_WIDE_CONFIGURATION_SUFFIX = "appWideConfiguration";


    long getDataGathererConfigTimestamp();

    void setDataGathererConfigurations(DataGathererConfigs dataGathererConfigs);

    long getInfoPointGathererConfigTimestamp();

    void setInfoPointGathererConfigurations(InfoPointGathererConfigs infoPointGathererConfigs);

    /**
     * Each String key maps to a timestamp; the reply comes through
     * setMatchPointConfigurationsByTier, which uses String keys too.
     */
    Map<String,Long> getTransactionConfigurationTimeStampsByTier();

    void setMatchPointConfigurationsByTier(Map<String, TransactionMatchPointConfigurations> matchPointConfigurationsByTier);

    Map<String,Long> getCustomExitPointDefTimestampsByTier();

    void setCustomExitPointDefinitionsByTier(Map<String,CustomExitPointDefinitons> customExitPointDefsByTier);
}
