/*
 * Declares the local EJB operations that deploy, undeploy and scale applications and their
 * components. Each takes an array of RuntimeActivityParameters and returns a WorkflowExecution.
 * All four declare java.lang.IllegalAccessException and the unchecked IllegalArgumentException
 * alongside the lookup, workflow and server exceptions, so callers see each kind of failure as a
 * distinct type.
 */
package com.fenvetra.ee.controller.api.services.manage;

import com.fenvetra.ee.controller.api.dto.RuntimeActivityParameters;
import com.fenvetra.ee.controller.api.dto.WorkflowExecution;
import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.exceptions.IllegalObjectStateException;
import com.fenvetra.ee.controller.api.exceptions.IllegalOperationException;
import com.fenvetra.ee.controller.api.exceptions.ObjectNotFoundException;
import com.fenvetra.ee.controller.api.exceptions.ServerException;
import com.fenvetra.ee.controller.api.exceptions.WorkflowExecutionException;

import javax.ejb.Local;

@Local
@AS3CodeGen(exclude = true)
public interface IDeploymentManager {

    /**
     * Works on a whole application by applicationId, whereas the scale methods below take an
     * applicationComponentId.
     */
    public WorkflowExecution deployApplication(long applicationId, RuntimeActivityParameters[] runtimeActivityParameters) throws ObjectNotFoundException, IllegalOperationException, WorkflowExecutionException, ServerException, IllegalArgumentException, IllegalAccessException;

    public WorkflowExecution undeployApplication(long applicationId, RuntimeActivityParameters[] runtimeActivityParameters) throws ObjectNotFoundException, IllegalOperationException, WorkflowExecutionException, ServerException, IllegalArgumentException, IllegalAccessException;

    /**
     * Scaling adds IllegalObjectStateException to the declared exceptions, which deploy and
     * undeploy do not declare.
     */
    public WorkflowExecution scaleUpApplicationComponent(long applicationComponentId, RuntimeActivityParameters[] runtimeActivityParameters) throws ObjectNotFoundException, IllegalOperationException, IllegalObjectStateException, WorkflowExecutionException, ServerException, IllegalArgumentException, IllegalAccessException;

    public WorkflowExecution scaleDownApplicationComponent(long applicationComponentId, RuntimeActivityParameters[] runtimeActivityParameters) throws ObjectNotFoundException, IllegalOperationException, IllegalObjectStateException, WorkflowExecutionException, ServerException, IllegalArgumentException, IllegalAccessException;
}
