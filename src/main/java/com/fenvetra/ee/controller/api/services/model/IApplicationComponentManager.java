/*
 * Declares the in-process EJB contract for application components and the nodes beneath them. Long
 * ids link everything: an application to its components, and a component to its nodes. Create,
 * update and delete calls report bad ids, name clashes and mismatched application ids through
 * dedicated checked exceptions, while lookups declare only ServerException. The same contract also
 * covers several other areas. Unresolved backend call infos can be resolved to a node or to a
 * component, agents can be asked to reregister, and nodes carry properties and meta info, a
 * historical mark and contextual logging sessions.
 */
package com.fenvetra.ee.controller.api.services.model;

import com.fenvetra.ee.controller.api.dto.AAppDynamicsAgent;
import com.fenvetra.ee.controller.api.dto.ApplicationComponent;
import com.fenvetra.ee.controller.api.dto.ApplicationComponentNode;
import com.fenvetra.ee.controller.api.dto.ContextualLoggingSession;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.NodeMetaInfo;
import com.fenvetra.ee.controller.api.dto.Property;
import com.fenvetra.ee.controller.api.dto.UnregisteredComponentNode;
import com.fenvetra.ee.controller.api.dto.UnresolvedBackendCallInfo;
import com.fenvetra.ee.controller.api.exceptions.IllegalObjectStateException;
import com.fenvetra.ee.controller.api.exceptions.IllegalOperationException;
import com.fenvetra.ee.controller.api.exceptions.ObjectAlreadyExistsException;
import com.fenvetra.ee.controller.api.exceptions.ObjectNotFoundException;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

/**
 * Provides access to create, update, delete and query application components and their nodes.
 *
 */
@Local
public interface IApplicationComponentManager
{

    /**
     *
     * create application component with the correct permissions of license.
     *
     * @param component
     * @throws ObjectNotFoundException if application or machine id is missing or not found
     * @throws IllegalObjectStateException if application id of node does not match application id of component
     * @throws ObjectAlreadyExistsException if agent already created for node
     * @return created application component
     */
    ApplicationComponent createApplicationComponent(ApplicationComponent component)
            throws ObjectNotFoundException, ObjectAlreadyExistsException, IllegalObjectStateException, ServerException;


    /**
     *
     * create application component node with the correct permissions of license.
     *
     * @param node
     * @throws ObjectNotFoundException if application id or component id is missing or not found
     * @throws ObjectAlreadyExistsException if component with same name already exists
     * @throws IllegalObjectStateException if application id of node does not match application id of component
     * @return created application component node
     */
    ApplicationComponentNode createApplicationComponentNode(ApplicationComponentNode node)
            throws ObjectNotFoundException, ObjectAlreadyExistsException, IllegalObjectStateException, ServerException;


    /**
     *
     * update application component, all attributes will be updated including those not set, so the caller should load the object first and update the values to be set.
     *
     * @param component
     * @throws ObjectNotFoundException if application component is missing or not found
     * @throws ObjectAlreadyExistsException if component with same name already exists
     * @throws IllegalOperationException for security reason if admin setting does not match actions to be performed
     * @return updated application component
     */
    ApplicationComponent updateApplicationComponent(ApplicationComponent component)
            throws ObjectNotFoundException, ObjectAlreadyExistsException, IllegalOperationException, ServerException;


    /**
     *
     * update application component node, all attributes will be updated including those not set, so the caller should load the object first and update the values to be set.
     *
     * @param node
     * @throws ObjectNotFoundException if application id or component id is missing or only if changed and not found
     * @throws ObjectAlreadyExistsException if agent already created for node
     * @return updated application component node
     */
    ApplicationComponentNode updateApplicationComponentNode(ApplicationComponentNode node)
            throws ObjectNotFoundException, ObjectAlreadyExistsException, ServerException;


    /**
     *
     * Permanently delete an application component and all of its nodes.
     *
     * @param applicationComponentId
     * @throws ObjectNotFoundException if application component is missing, does not exist or is disabled
     * @throws IllegalOperationException if application component has subscribers
     */
	void deleteApplicationComponent(long applicationComponentId)
            throws ObjectNotFoundException, IllegalOperationException, ServerException;

    /**
     * Batch form of deleteApplicationComponent. It declares the same ObjectNotFoundException and
     * IllegalOperationException, so one unknown or subscribed id in the array ends the whole call
     * with a single exception. The signature does not tell whether components earlier in the array
     * were removed before that point.
     */
    void deleteApplicationComponents(long[] applicationComponentIds)
            throws ObjectNotFoundException, IllegalOperationException, ServerException;

    /**
     *
     * Permanently delete application component nodes
     *
     * @param applicationComponentNodeIds
     * @throws ObjectNotFoundException if any of the node ids don't exist
     */
    void deleteApplicationComponentNodes(long[] applicationComponentNodeIds)
            throws ObjectNotFoundException, ServerException;

    /**
     *
     * Permanently delete an application component node
     *
     * @param applicationComponentNodeId
     * @throws ObjectNotFoundException if node id does not exist
     */
    public void deleteApplicationComponentNode(long applicationComponentNodeId)
            throws ObjectNotFoundException, ServerException;

	/**
	 * Return all component names associated with the specified application.
	 * @param applicationId
	 * @return List of component names.
	 * @throws com.fenvetra.ee.controller.api.exceptions.ServerException
	 */
	String[] getAllApplicationComponentNames(long applicationId)
			throws ServerException;

	/**
	 * Returns all application components within an application
	 * @param applicationId
	 * @return
	 * @throws ServerException
	 */
	ApplicationComponent[] getAllApplicationComponents(long applicationId)
            throws ServerException;

	/**
	 * Retrieve the application component by that id
	 *
	 * @param applicationComponentId
	 * @return
	 * @throws ServerException
	 */
	ApplicationComponent getApplicationComponentById(long applicationComponentId)
			throws ServerException;
	
		/**
	 * Retrieve the application component by that name
	 * @param applicationId
	 * @param componentName
	 * @return
	 * @throws ServerException
	 */
	ApplicationComponent getApplicationComponentByName(long applicationId,
			String componentName) throws ServerException;

	/**
	 * Gets an application component by its node id.
	 *
	 * @param applicationComponentNodeId of the component node.
	 * @return null if no application component with that node id
	 */
	ApplicationComponent getApplicationComponentByNodeId(long applicationComponentNodeId)
			throws ServerException;


	/**
	 * Returns an array of application component node summary objects by
	 * their names and application ids.
	 *
	 * @param applicationId
	 * @param nodeName
	 * @return
	 * @throws ServerException
	 */
	ApplicationComponentNode[] getApplicationComponentNodesByName(long applicationId,
			String nodeName) throws ServerException;

	/**
	 * Returns an array of application component nodes
	 * by their machine id.
	 *
	 * @param machineId
	 * @return
	 * @throws ServerException
	 */
	ApplicationComponentNode[] getApplicationComponentNodeSummariesByMachineId(long machineId)
        throws ServerException;
	
		/**
	 * Returns an application component node
	 *
	 * @param id 
	 * @return
	 * @throws ServerException
	 */
	ApplicationComponentNode getApplicationComponentNodeById(long id)
			throws ServerException;

	/**
	 * Get only the application component node name
	 *
	 * @param id
	 * @return
	 */
	public String getApplicationComponentNodeNameById(long id)
			throws ServerException;

	/**
	 * Returns the latest java agent connected to a machine under
	 * an application component node
	 *
	 * @param applicationComponentNodeId
	 * @return
	 * @throws ServerException
	 */
	AAppDynamicsAgent getAppServerAgentByComponentNodeId(long applicationComponentNodeId)
            throws ServerException;
		
	/**
	 * Unlike every other node lookup here, it takes no application, component or machine id, so
	 * its result is not narrowed by any scope the caller supplies. Its elements are
	 * UnregisteredComponentNode, not ApplicationComponentNode, so they cannot be passed to
	 * updateApplicationComponentNode as they are.
	 */
	UnregisteredComponentNode[] getUnRegisteredComponentNodes()
			throws ServerException;

        /**
         * Lists the unresolved backend call infos of one application. The backendCallInfoId taken
         * by the lookups, setters, resolve methods and deleteBackendCallInfos further down refers
         * to the same kind of entry as those returned here.
         */
        public UnresolvedBackendCallInfo[] getAllUnresolvedBackendCallInfos(long applicationId)
			throws ServerException;

    /**
     * Returns all the underlying BackendCallInfo's for ApplicationComponent resolution that were
     * not automatically assigned to the ApplicationComponent by BandF tracking rules.
     *
     * @param applicationComponentId ApplicationComponent Id assigned to the unresolved backends
     * @return
     * @throws ObjectNotFoundException ApplicationComponent does not exist
     * @throws ServerException
     */
    UnresolvedBackendCallInfo[] getResolvedBackendCallInfosForApplicationComponent(long applicationComponentId) throws ObjectNotFoundException, ServerException;

	/**
	 * Single-id lookup that returns one UnresolvedBackendCallInfo instead of an array. It declares
	 * no ObjectNotFoundException, so an unknown id is not reported through a dedicated checked
	 * not-found exception.
	 */
	public UnresolvedBackendCallInfo getUnresolvedBackendCallInfoById(
			long backendCallInfoId) throws ServerException;

        /**
         * Varargs lookup: callers may pass several ids, an existing long[] or none at all. A call
         * with none hands the method an empty array. The result is the array form of the single
         * lookup above.
         */
        public UnresolvedBackendCallInfo[] getUnresolvedBackendCallInfosById(
                long... backendCallInfoIds) throws ServerException;

        /**
         * Has exactly the same parameter list, return type and declared exceptions as
         * getUnresolvedBackendCallInfosById. Nothing in the signature separates the two beyond the
         * name, so callers choosing between them have only that name to go on.
         */
        public UnresolvedBackendCallInfo[] getUnresolvedBackendCallInfosByIdErrorsOK(
            long... backendCallInfoIds) throws ServerException;

	/**
	 * Assigns one backend call info to a single node; the next method assigns it to a whole
	 * component instead. Both take the backend call info id first. Because both parameters are
	 * long, swapping the two arguments at a call site still compiles.
	 */
	public void resolveBackendCallInfoToApplicationComponentNode(
			long backendCallInfoId, long applicationComponentNodeId) throws ServerException;

	/**
	 * Component-level counterpart of the node resolve above.
	 * getResolvedBackendCallInfosForApplicationComponent is the query here that lists backend call
	 * infos held for a component, and it reuses the UnresolvedBackendCallInfo type for them.
	 */
	public void resolveBackendCallInfoToApplicationComponent(
			long backendCallInfoId, long applicationComponentId) throws ServerException;
			
	/**
	 * Set a display name for this BCI.
	 * 
	 * @param backendCallInfoId
	 * @param displayName
	 * @return
	 * @throws ServerException
	 */
	public UnresolvedBackendCallInfo setUnresolvedBackendCallInfoDisplayName(
			long backendCallInfoId, String displayName) throws ServerException;

	/**
	 * One boolean both sets and clears the Db2OnzOS mark, so the same call can reverse an earlier
	 * one. Like the display-name setter, it returns an UnresolvedBackendCallInfo rather than void.
	 */
	public UnresolvedBackendCallInfo markUnresolvedBackendCallInfoAsDb2OnzOS(long backendCallInfoId, boolean markAsDb2OnzOS)
			throws ServerException;

	/**
	 * Visualization settings travel as an array of NameValuePair rather than a dedicated type, so
	 * the pair names carry the setting keys. The result type matches the other
	 * UnresolvedBackendCallInfo setters.
	 */
	public UnresolvedBackendCallInfo setUnresolvedBackendCallInfoVisualization(
			long backendCallInfoId, NameValuePair[] visualization) throws ServerException;
	
	/**
	 * Updates properties for multiple application component nodes across applications and components
	 *
	 * @param applicationComponentIds
	 * @param properties
	 * @return Array of booleans specifying whether the property was added or not
	 * @deprecated Please use NodeMetaInfo to set properties on nodes.
	 */
	@Deprecated
    boolean[] updateApplicationComponentNodesWithProperties( long[] applicationComponentIds, Property[] properties )
		throws ServerException;

	/**
	 * Updates a single property for multiple application component nodes.
	 * @param applicationComponentIds
	 * @param p
	 * @param override
	 * @return whether the property was added or not for the given application component node
	 * @deprecated Please use NodeMetaInfo to set properties on nodes.
	 */
    @Deprecated
	boolean[] updatePropertyForApplicationComponentNodes( long[] applicationComponentIds, Property p, boolean override )
		throws ServerException;

	/**
	 * Updates properties for all application component nodes of the given component
	 * @param applicationComponentId
	 * @param properties
	 * @deprecated Please use NodeMetaInfo to set properties on nodes.
	 */
	@Deprecated
	void updateApplicationComponentNodesPropertiesOfComponent( long applicationComponentId, Property[] properties )
		throws ServerException;


	/**
	 * Updates properties for all application component nodes of the given application
	 * @param applicationId
	 * @param properties
	 * @deprecated Please use NodeMetaInfo to set properties on nodes.
	 */
	@Deprecated
	void updateApplicationComponentNodesPropertiesOfApplication( long applicationId, Property[] properties )
		throws ServerException;

	/**
	 * Updates a single property for the application component nodes of the a component.
	 * @param applicationComponentId
	 * @param p
	 * @param override
	 * @deprecated Please use NodeMetaInfo to set properties on nodes.
	 */
	@Deprecated
    void updatePropertyForApplicationComponentNodesOfComponent( long applicationComponentId, Property p, boolean override )
		throws ServerException;

	/**
	 * Updates a single property for the application component nodes of the application.
	 * @param applicationId
	 * @param p Name of the property
	 * @param override Whether to override the existence of this property
	 * @deprecated Please use NodeMetaInfo to set properties on nodes.
	 */
	@Deprecated
    void updatePropertyForApplicationComponentNodesOfApplication( long applicationId, Property p, boolean override )
		throws ServerException;

	/**
	 * Asks for one node's agent to reregister. The request is keyed by node id and returns
	 * nothing, so within this contract the way to see whether it is pending is
	 * isAgentReRegistrationRequested.
	 */
	void requestAgentReregistration(long applicationComponentNodeId) throws ServerException;

	/**
	 * Array form of requestAgentReregistration. The capitalization of this family differs from
	 * isAgentReRegistrationRequested, so a text search for all the reregistration methods needs
	 * both spellings.
	 */
	void requestAgentsReregistration(long[] applicationComponentNodeIds) throws ServerException;

	/**
	 * Pairs the reregistration request with a target component id, passed second. Both ids are
	 * long, so a node id and a component id swapped at the call site compile without complaint.
	 */
	public void requestAgentReregistrationWithNewComponentAssignment(long applicationComponentNodeId, long applicationComponentId) throws ServerException;
	
	/**
	 * Read side of the reregistration requests above, taking a node id and returning a plain
	 * boolean. It reports whether a request exists, but not which component, if any, was attached
	 * through requestAgentReregistrationWithNewComponentAssignment.
	 */
	boolean isAgentReRegistrationRequested(long applicationComponentNodeId) throws ServerException;

	/**
	 * Withdraws a reregistration request for the given node. Only ServerException is declared, so
	 * no dedicated checked exception marks a cancel when nothing was requested.
	 */
	public void cancelAgentReregistrationRequest(long applicationComponentNodeId) throws ServerException;
	
	/**
	 * Varargs bulk form of getApplicationComponentNodeById. A call with no ids passes an empty
	 * array, whereas the single-id lookups return one node rather than an array.
	 */
	public ApplicationComponentNode[] getApplicationComponentNodesById(long... applicationComponentNodeIds) throws ServerException;
	
	/**
	 * Returns the nodes under one component id. getApplicationComponentById fetches that component
	 * itself, and getApplicationComponentByNodeId goes the other way, from a node to its
	 * component.
	 */
	public ApplicationComponentNode[] getApplicationComponentNodesByComponentId(long applicationComponentId) throws ServerException;

	/**
	 * Same parameter and result type as getApplicationComponentNodesByComponentId; only the name
	 * sets it apart. NodeMetaInfo for the returned nodes can be fetched in one call by passing
	 * their ids to getAllNodeMetaInfoForApplicationComponentNodes.
	 */
	public ApplicationComponentNode[] getApplicationComponentNodesWithNoMetaDataByComponentId(long applicationComponentId) throws ServerException;

	/**
	 * Application-wide node listing, broader than the per-component one above.
	 * getAllApplicationComponents with the same application id returns the components these nodes
	 * sit under.
	 */
	public ApplicationComponentNode[] getApplicationComponentNodesByApplicationId(long applicationId) throws ServerException;

	/**
	 * Application-wide counterpart of getApplicationComponentNodesWithNoMetaDataByComponentId. It
	 * mirrors how the two plain listings pair up, one by component and one by application.
	 */
	public ApplicationComponentNode[] getApplicationComponentNodesWithNoMetaDataByApplicationId(long applicationId) throws ServerException;

	/**
	 * Varargs bulk lookup of components, the plural partner of getApplicationComponentById.
	 * Passing no ids hands the method an empty array.
	 */
	public ApplicationComponent[] getApplicationComponentsById( long... componentIds ) throws ServerException;

	/**
	 * List all meta info keys specified for the given application component node
	 * @param nodeId
	 * @return
	 * @throws ServerException
	 */
	public String[] getApplicationComponentNodeMetaInfoKeys( long nodeId ) throws ServerException;

	/**
	 * Search for application component nodes in an application by using a name-value pair for meta info.
	 * 
	 * @param applicationId
	 * @param metaInfo name-value pair to search on.
	 * @return the matching list of ApplicationComponentNode's
	 * @throws ServerException
	 */
	public ApplicationComponentNode[] getApplicationComponentNodesByNodeMetaInfo( long applicationId, NameValuePair metaInfo )
		throws ServerException;

	/**
	 * Fetch all application component node meta information objects for all app component nodes specified in the list
	 * @param applicationComponentNodeIds
	 * @return
	 * @throws ServerException
	 */
	public NodeMetaInfo[] getAllNodeMetaInfoForApplicationComponentNodes( long... applicationComponentNodeIds )
		throws ServerException;

    /**
     * Deprecated single-id delete. deleteBackendCallInfos below is varargs, so it accepts this
     * same single id unchanged, and callers can move across by changing only the method name.
     */
    @Deprecated
	void deleteBackendCallInfo(long unresolvedBackendCallInfoId) throws ServerException;
	/**
	 * Removes one or more backend call infos in one call, using the same ids as the unresolved
	 * backend call info lookups. A call with no ids passes an empty array.
	 */
	void deleteBackendCallInfos(long... unresolvedBackendCallInfoIds) throws ServerException;
	
	/**
	 * Mark an ApplicationComponentNode with its historical status, ignoring historicity limits
	 * @param applicationComponentNodeId
	 * @param historical whether historical or not
	 * @throws ServerException
	 * @return whether the historical attribute was updated or not
	 */
	boolean markApplicationComponentNodeHistorical( long applicationComponentNodeId, boolean historical )
		throws ServerException;
	
	/**
	 * Start a contextual logging session with the specified parameters
	 */
	public void startContextualLoggingSession( long applicationComponentNodeId, String[] params, long durationInMinutes )
			throws ServerException;

	/**
	 * Returns all the current and past contextual logging sessions for the given application component node id
	 */
	public ContextualLoggingSession[] getContextualLoggingSessions( long applicationComponentNodeId )
			throws ServerException;
}
