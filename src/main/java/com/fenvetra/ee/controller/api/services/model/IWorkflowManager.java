/*
 * Local contract for workflows scoped to an application: create, update, delete, copy, and lookups
 * by id, by application and name, or all per application, including names only. Create can raise
 * IllegalObjectStateException, update adds ObjectNotFoundException, and delete raises
 * ObjectNotFoundException or IllegalOperationException; lookups and copy declare only
 * ServerException.
 */
package com.fenvetra.ee.controller.api.services.model;

import com.fenvetra.ee.controller.api.dto.Workflow;
import com.fenvetra.ee.controller.api.exceptions.IllegalObjectStateException;
import com.fenvetra.ee.controller.api.exceptions.IllegalOperationException;
import com.fenvetra.ee.controller.api.exceptions.ObjectNotFoundException;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

/**
 * copyWorkflow takes a source workflow id and a name for the copy and returns a Workflow. Lookup
 * by name also needs the application id, so names are matched within one application, and
 * getAllWorkflowNamesForApplication returns only String names rather than Workflow objects.
 */
@Local
public interface IWorkflowManager
{
    /**
     * Creates a new workflow in the context of a given application.
     * @param workflow
     * @return
     * @throws IllegalObjectStateException
     * @throws ServerException
     */
    public abstract Workflow createWorkflow(Workflow workflow)
            throws IllegalObjectStateException,
                   ServerException;

    /**
     * Updates an existing workflow in the context of a given application.
     * @param workflow
     * @return
     * @throws ObjectNotFoundException
     * @throws IllegalObjectStateException
     * @throws ServerException
     */
    public abstract Workflow updateWorkflow(Workflow workflow)
            throws ObjectNotFoundException,
                   IllegalObjectStateException,
                   ServerException;

    /**
     * Deletes an existing workflow.
     * @param workflowId
     * @throws ObjectNotFoundException
     * @throws IllegalOperationException
     * @throws ServerException
     */
    public abstract void deleteWorkflow(long workflowId)
            throws ObjectNotFoundException,
                   IllegalOperationException,
                   ServerException;

    /**
     * Get an existing Workflow.
     * @param workflowId
     * @return
     * @throws ServerException
     */
    public abstract Workflow getWorkflowById(long workflowId) throws ServerException;

    /**
     * Get an existing Workflow of an <code>Application</code>.
     * @param applicationId
     * @param name
     * @return
     * @throws ServerException
     */
    public abstract Workflow getWorkflowByNameForApplication(long applicationId, String name) throws ServerException;

    /**
     * Get all existing Workflows for an <code>Application</code>.
     * @param applicationId
     * @return
     * @throws ServerException
     */
    public abstract Workflow[] getAllWorkflowsForApplication(long applicationId) throws ServerException;

    /**
     * Get All Workflow names for an <code>Application</code>.
     * @param applicationId <code>Application</code> scoped.
     * @return
     * @throws ServerException
     */
    public abstract String[] getAllWorkflowNamesForApplication(long applicationId) throws ServerException;

    /**
     * Copy an existing workflow.
     * @param sourceWorkflowId Workflow ID.
     * @param workflowName Workflow Name.
     * @throws ServerException
     */
    public abstract Workflow copyWorkflow(long sourceWorkflowId, String workflowName) throws ServerException;
}
