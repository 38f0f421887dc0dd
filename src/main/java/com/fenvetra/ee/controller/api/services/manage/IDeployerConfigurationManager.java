/*
 * Declares create, read, update and delete operations for deployer configurations identified by a
 * long configurationId, and every one of them may fail with ServerException.
 */
package com.fenvetra.ee.controller.api.services.manage;

import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.dto.DeployerConfiguration;
import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

@AS3CodeGen(exclude = true)
public interface IDeployerConfigurationManager {
    public DeployerConfiguration[] getConfigurations() throws ServerException;

    public DeployerConfiguration getConfiguration(long configurationId) throws ServerException;

    /**
     * Returns a long, the same type the id-taking methods accept. Because contents is an array,
     * one call carries several content strings together with a single agentType, configYmlBase and
     * filename.
     */
    public long addConfigurations(String[] contents, AgentType agentType, String configYmlBase, String filename) throws ServerException;

    public void updateConfiguration(DeployerConfiguration configuration) throws ServerException;

    public String[] getConfigurationContents(long configurationId) throws ServerException;

    public void deleteDeployerConfiguration(long configurationId) throws ServerException;
}
