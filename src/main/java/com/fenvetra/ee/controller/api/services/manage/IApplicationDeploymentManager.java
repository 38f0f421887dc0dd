/*
 * Declares local EJB operations to deploy and undeploy an Application and to change a tier's
 * machine count. The whole interface is marked with the AS3CodeGen exclusion.
 */
package com.fenvetra.ee.controller.api.services.manage;

import com.fenvetra.ee.controller.api.dto.Application;
import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

@Local
@AS3CodeGen(exclude = true)
public interface IApplicationDeploymentManager {

    Application deployApplication(Application application) throws ServerException;

    void undeployApplication(long applicationId) throws ServerException;

    void addMachines(long applicationId, long tierId, int machineQuantity) throws ServerException;

    void removeMachines(long applicationId, long tierId, int machineQuantity) throws ServerException;
}
