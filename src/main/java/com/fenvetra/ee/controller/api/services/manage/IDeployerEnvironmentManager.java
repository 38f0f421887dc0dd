/*
 * Declares lookup, deletion and configuration assignment for deployer environments, where
 * assignment links an environment to a deployer configuration by that configuration's long id.
 */
package com.fenvetra.ee.controller.api.services.manage;

import com.fenvetra.ee.controller.api.dto.DeployerEnvironment;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

public interface IDeployerEnvironmentManager {
    public DeployerEnvironment[] getEnvironments() throws ServerException;

    public DeployerEnvironment getEnvironment(Long environmentId) throws ServerException;

    /**
     * environmentId is a boxed Long and so may be null, while configurationId is a primitive long.
     */
    public void assignConfigurationToEnvironment(Long environmentId, long configurationId) throws ServerException;

    public void removeConfigurationToEnvironmentAssignment(Long environmentId) throws ServerException;

    public void deleteDeployerEnvironment(Long environmentId) throws ServerException;
}
