/*
 * Declares the local service contract for machine instances: creating a standalone machine from an
 * image id and a source id, importing or updating an existing machine from a
 * MachineInstanceImportInfo, looking machines up one at a time or as arrays, restarting or
 * terminating them, running tasks on them, and managing the agents attached to them. Ids flow
 * between the calls. A MachineInstance id feeds restartMachine, terminateMachine, executeTask and
 * getMachineAgentByMachineId. The TaskExecution returned by executeTask carries the id that is
 * later given to getTaskExecution to read that execution again. The three reregistration methods
 * make up one request lifecycle keyed by agent id: request, query, then cancel.
 */
package com.fenvetra.ee.controller.api.services.manage;

import com.fenvetra.ee.controller.api.constants.EntityType;
import com.fenvetra.ee.controller.api.dto.AAppDynamicsAgent;
import com.fenvetra.ee.controller.api.dto.MachineDescriptor;
import com.fenvetra.ee.controller.api.dto.MachineInstance;
import com.fenvetra.ee.controller.api.dto.MachineInstanceImportInfo;
import com.fenvetra.ee.controller.api.dto.TaskExecution;
import com.fenvetra.ee.controller.api.exceptions.ConnectorException;
import com.fenvetra.ee.controller.api.exceptions.IllegalObjectStateException;
import com.fenvetra.ee.controller.api.exceptions.IllegalOperationException;
import com.fenvetra.ee.controller.api.exceptions.ObjectAlreadyExistsException;
import com.fenvetra.ee.controller.api.exceptions.ObjectNotFoundException;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

/**
 * Marked with the javax.ejb Local annotation, so the container exposes it as a local business
 * interface to callers in the same application, not as a remote view. Only the calls that create,
 * restart or terminate a machine declare ConnectorException. Only import, update and executeTask
 * declare the not-found or already-exists exceptions, so a caller doing plain lookups handles just
 * ServerException. toggleEnableForAgents takes a whole array of agent ids plus an EntityType and
 * sets them all the same way in one call. isAgentDisabled then reads the state back for one agent
 * at a time.
 */
@Local
public interface IMachineInstanceManager 
{  

	/**
	 * 	Creates a standalone machine from the specified image id.
	 * 
	 * @param imageId  
	 * @param sourceId  
	 * 			{@link ImageSourceEntity#id}
	 * @param descriptor  Describes the Machine
	 * @return {@link MachineInstance}			
	 */
	public MachineInstance createStandaloneMachine(long imageId, long sourceId, MachineDescriptor descriptor) throws ConnectorException, IllegalOperationException, ServerException;
	
	/**
	 * 	Import an existing machine into AppCenter
	 * 
	 * @param importInfo  
	 *	@return {@link MachineInstance}			
	 */
	public MachineInstance importExistingMachine(MachineInstanceImportInfo importInfo) throws ObjectAlreadyExistsException, IllegalObjectStateException, ServerException;

	/**
	 * 	Update an existing imported machine in AppCenter
	 * 
	 * @param importInfo  
	 *	@return {@link MachineInstance}			
	 */
	public MachineInstance updateImportedMachine(MachineInstanceImportInfo importInfo) throws ObjectNotFoundException, ObjectAlreadyExistsException, IllegalObjectStateException, ServerException;
	
	/**
	 * Get the machine instance specified by the id.
	 * 
	 * @param id	 
	 * @return {@link MachineInstance}			
	 */
	public MachineInstance getMachineById(long id) throws ServerException;

	/**
	 * Get running machine for given name
	 * 
	 * @return {@link MachineInstance}	 		
	 */
	public MachineInstance getRunningMachineByName(String name) throws ServerException;

    /**
     * Get all standalone machine instances (not running under an application)
     *
     * @return {@link MachineInstance}
     */
    public MachineInstance[] getAllStandaloneMachines() throws ServerException;

	/**
	 * Get all machine instances
	 *
	 * @return {@link MachineInstance}
	 */
	public MachineInstance[] getAllMachines() throws ServerException;

	/**
	 * Get list of machine instances for a given image
	 * 
	 * @return {@link MachineInstance}			 		
	 */
	public MachineInstance[] getAllMachinesForImage(long imageId) throws ServerException;
	
	/**
	 * Get the list of machine instances running for the application specified by the id
	 * 
	 * @return {@link MachineInstance}			 		
	 */
	public MachineInstance[] getAllMachinesForApplication(long applicationId) throws ServerException;

	/**
	 * Get the machine agent for a machine instance
	 * 
	 * @param id	 
	 * @return {@link AAppDynamicsAgent}			
	 */
	public AAppDynamicsAgent getMachineAgentByMachineId(long id) throws ServerException;

	/**
	 * 	Restarts the machine
	 * @param id  
	 * 			{@link MachineInstance#id}
	 */
	public void restartMachine(long id) throws ConnectorException, IllegalOperationException, ServerException;

	/**
	 * 	Terminate machine
	 * 
	 * @param id  
	 * 			{@link MachineInstance#id}
	 */
	public void terminateMachine(long id) throws ConnectorException, IllegalOperationException, ServerException;

    /**
     * Execute a task on the given machine
     *
     * @param  machineId  
     * 			{@link MachineInstance#id}
     * @param  taskId  The id of the task to execute
     * @return {@link TaskExecution}
     */
	public TaskExecution executeTask(long machineId, long taskId) throws ObjectNotFoundException, IllegalOperationException, ServerException;

	/**
	 * Get task execution for a id
	 * 
	 * @param id The id of the  {@link TaskExecution#id}.
	 * 
	 * @return The {@link TaskExecution}.
	 */
	public TaskExecution getTaskExecution(long id) throws ServerException;
	
	/**
	 * Requests the agent being reregistration
	 * 
	 * @param agentId The id of the  {@link AAppDynamicsAgent#id}
	 */
	public void requestAgentReregistration(long agentId) throws ServerException;
	
	/**
	 * Checks whether a re-register of agent is requested
	 * 
	 * @param agentId The id of the  {@link AAppDynamicsAgent#id}
	 */
	public boolean isAgentReRegistrationRequested(long agentId) throws ServerException;
	
	/**
	 * Cancels a previous reregistration request from an agent
	 * 
	 * @param agentId The id of the  {@link AAppDynamicsAgent#id}
	 */
	public void cancelAgentReregistrationRequest(long agentId) throws ServerException;

	/**
	 * Enables or disables the agent from provided the entity Ids and type
	 * 
	 * @param enable Whether to enable or disable the agents
	 * @param agentIds <p>The id of the  {@link Agent#id}
	 * @param entityType The type of the  {@link EntityType#id}
	 */
	public void toggleEnableForAgents(boolean enable, long[] agentIds, EntityType entityType) throws ServerException;
	
	/**
	 * Checks whether an agent is disabled
	 * 
	 * @param agentId The id of the  {@link Agent#id}
	 */
	public boolean isAgentDisabled(long agentId) throws ServerException;

	/*
     * Delete the machines that do not constitute the agent
     *
     * @param  machineId  
     */
	public boolean deleteUnassociatedMachine(long machineId) throws ServerException;

}
