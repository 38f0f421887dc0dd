package com.fenvetra.ee.rest.controller.request.spi.controller;

import com.google.common.base.Optional;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.rest.controller.request.AgentAppWideConfigurationRequestTimestamps;
import com.fenvetra.ee.rest.controller.request.AppWideConfiguration;
import com.fenvetra.ee.rest.controller.request.spi.IMultiAppAppWideConfigurationRequest;

import java.util.Map;

public interface IMultiAppAppWideControllerConfigurationRequest extends IAgentControllerRequest, IMultiAppAppWideConfigurationRequest {

    /**
     * String used to create the URI for retrieving this configuration.
     */
    public static final String MULTI_APP_APPLICATION_WIDE_CONFIGURATION_SUFFIX = "multiAppAppWideConfiguration";

    /**
     * @return the agent type requesting the configuration.
     */
    AgentType getAgentType();

    /**
     * @return the version of the agent requesting the configuration.
     */
    String getAgentVersion();

    /**
     * Get name of the agent specific deployer config
     * @return name of agent specific deployer configuration
     */
    String getDeployerEnvironmentName();

    void setHasAgentDeployerConfig(boolean hasAgentDeployerConfig);

    void setAppNameVsAppWideConfig(Map<String, AppWideConfiguration> appWideConfig);

    Map<String, AgentAppWideConfigurationRequestTimestamps> getAppNameVsTimestamps();

    Optional<Integer> getNumberOfVirtualCpus();
}
