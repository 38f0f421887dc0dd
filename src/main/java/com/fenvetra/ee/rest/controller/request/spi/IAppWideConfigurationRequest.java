/*
 * Defines an application-wide configuration exchange in which BT exclusions, match points and
 * custom exit points are handled per tier through String-keyed maps, while data gatherer, info
 * point, application and error config stay single values. Unlike IAppAgentConfigurationRequest, it
 * extends no interface and sends itself through sendRequest.
 */
package com.fenvetra.ee.rest.controller.request.spi;

import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.dto.DotNetErrorConfiguration;
import com.fenvetra.ee.rest.controller.request.CustomExitPointDefinitons;
import com.fenvetra.ee.rest.controller.request.DataGathererConfigs;
import com.fenvetra.ee.rest.controller.request.ExcludedBT;
import com.fenvetra.ee.rest.controller.request.InfoPointGathererConfigs;
import com.fenvetra.ee.util.spi.IHttpExecutionResponse;

import java.util.Map;
import java.util.Set;

public interface IAppWideConfigurationRequest {

    void setAgentType(AgentType agentType);

	void setAgentVersion(String agentVersion);

    long getApplicationConfigTimestamp();
    void setApplicationConfigTimestamp(long timeStamp);

	/**
	 * Returns the DotNetErrorConfiguration type rather than the ErrorConfiguration used in
	 * IAppAgentConfigurationRequest.
	 */
	DotNetErrorConfiguration getErrorConfig();

	DataGathererConfigs getDataGathererConfigurations();
    void setDataGathererConfigTimestamp(long timeStamp);

	InfoPointGathererConfigs getInfoPointGathererConfigurations();
    void setInfoPointGathererConfigTimestamp(long timeStamp);


    /**
	 *
	 * @param btConfigTimestampsByTier - keys are tier names
	 */
	void setTransactionConfigurationTimeStampsByTier(Map<String, Long> btConfigTimestampsByTier);

	Map<String, Set<ExcludedBT>> getBTNameExcludesByTier();
	Map<String, String> getMatchPointConfigurationsByTier();
	
	/**
	 *
	 * @param btCustomExitTimestampsByTier - keys are tier names
	 */
	void setCustomExitPointDefTimestampsByTier(Map<String, Long> btCustomExitTimestampsByTier);

	Map<String, CustomExitPointDefinitons> getCustomExitPointDefinitonsByTier();

	/**
	 * Returns an IHttpExecutionResponse, so the caller reads results from that response object.
	 */
	IHttpExecutionResponse sendRequest();
}
