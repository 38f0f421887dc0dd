/*
 * Declares the in-process EJB contract for applications and their application-wide settings. It
 * covers create, update and delete, listings with or without historical entries, instrumentation
 * level, name-value properties, asynchronous activity, business transaction discovery locking and
 * disabling all agents. A large group concerns EUM: enablement flags, configuration, cloud page
 * and mobile configurations, default beacon hosts, extension URLs, and the script and HTML
 * generated for injection into pages. Another group handles connected agents; those methods take
 * no application id and declare no checked exceptions, unlike the application-scoped calls, which
 * name the application by a long id.
 */
package com.fenvetra.ee.controller.api.services.model;

import com.appdynamics.eumcloud.configuration.dto.EUMCloudPageConfig;
import com.fenvetra.ee.controller.api.constants.InstrumentationLevel;
import com.fenvetra.ee.controller.api.dto.AgentInstallInfo;
import com.fenvetra.ee.controller.api.dto.Application;
import com.fenvetra.ee.controller.api.dto.ApplicationConfiguration;
import com.fenvetra.ee.controller.api.dto.EUMConfiguration;
import com.fenvetra.ee.controller.api.dto.EUMEnabledInfo;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

/**
 * Provides access to create, update, delete and query applications and their settings.
 *
 */
@Local
public interface IApplicationManager
{
	/**
	 * Create a new Application.  Only the name is really used for the moment.
	 * @param application
	 * @return
	 * @throws com.fenvetra.ee.controller.api.exceptions.ServerException
	 */
	public Application createApplication(Application application)
			throws ServerException;

	/**
	 * Delete an existing Application.  For the moment this only marks the Application as deleted in the DB.
	 * @param applicationId
	 * @throws com.fenvetra.ee.controller.api.exceptions.ServerException
	 */
	public void deleteApplication(long applicationId)
			throws ServerException;

	/**
	 * Update an Application with new parameters.  For the moment only name is really put into play.
	 * @param application
	 * @return
	 * @throws com.fenvetra.ee.controller.api.exceptions.ServerException
	 */
	public Application updateApplication(Application application)
			throws ServerException;

    /**
     * 
     * @param applicationId
     * @param instrumentationLevel
     * @throws ServerException
     */
    public void setApplicationInstrumentationLevel(long applicationId, InstrumentationLevel instrumentationLevel) throws ServerException;

	/**
	 * All Applications not marked as historical.  Contains some really light stats.
	 * @return
	 * @throws ServerException
	 */
	public Application[] getAllVisibleApplications()
			throws ServerException;

	/**
	 * All Applications including historical. Contains some really light stats.
	 * @return
	 * @throws ServerException
	 */
	public Application[] getAllApplicationsIncludingHidden()
			throws ServerException;

	/**
	 * Get all those Applications not marked as historical
	 * @return
	 * @throws ServerException
	 */
	public String[] getAllApplicationNames()
			throws ServerException;

	/**
	 * Get an application by its id
	 * @param applicationId
	 * @return
	 * @throws ServerException
	 */
	public Application getApplicationById(long applicationId)
			throws ServerException;

	/**
	 * Get an application by its name
	 * @param name
	 * @return
	 * @throws ServerException
	 */
	public Application getApplicationByName(String name)
			throws ServerException;

	/**
	 * Get the configuration of the given application
	 * @param applicationId
	 * @return
	 * @throws ServerException
	 */
	public ApplicationConfiguration getApplicationConfiguration(long applicationId)
			throws ServerException;

	/**
	 * If there is an EUM enabled for this application returns true, otherwise false.
	 * @param applicationId
	 * @return
	 * @throws ServerException
	 */
	public boolean isEumEnabledForApp(long applicationId) throws ServerException;


	/**
	 * If there is an EUM Mobile enabled for this application returns true, otherwise false.
	 * @param applicationId
	 * @return
	 * @throws ServerException
	 */
	public boolean isEumMobileEnabledForApp(long applicationId) throws ServerException;

	/**
	 * Returns EUMEnabledInfo object for all applications. Uses cache.
	 * @return
	 * @throws ServerException
	 */
    public EUMEnabledInfo[] getEumEnabledInfoForAllApplicationsIncludingHidden() throws ServerException;

    	/**
	 * Obtain a list of all agents trying to connect.
	 * @return
	 * @deprecated
	 */
	@Deprecated
	public AgentInstallInfo[] getAgentsTryingToConnect();

	/**
	 * Obtain a list of all connected agents in the application.
	 * @return AgentInstallInfo array.
	 * @deprecated
	 */
	@Deprecated
	public AgentInstallInfo[] getConnectedAgentsInfo();


    /**
     * Obtain some info about all connected and disconnected node agents in the application.
     * @param includeConnectedNodes do we need connected nodes
     * @return a list of node agent installation info. The first list gives connected nodes and the second one gives the disconnected ones.
     */
    public NameValuePair[][] getAgentsInfo(boolean includeConnectedNodes);


	/**
	 * This method returns the number of connected agents allowed for a given application and account id.
     * It uses the partition id to obtain this value
	 * @return
	 */
	public int getConnectedAgentsLimit();



	/**
	 * Releases the connected node agent.
	 * We check for DisableMerge and other config things that prevent us from releasing an agent if the argument
     * "forceRelease" is false.
	 * Please use switchConnectedAgentID instead. It offers more protection.
	 * @param forceRelease  should we force release the connected node agent.
	 */
	public void releaseConnectedAgent(boolean forceRelease);



	/**
	 * Used to switch the connected agent for a given application. Please use switchConnectedAgentID instead, which offers
     * some safety.
	 * @param newConnectedAgentInfo If this is not null, We check that the given agent is really trying to connect to
	 * the given application. If this argument is null, we simply release the connected agent if present no matter what.
     * Null values are used for resetting. Also we do release regardless of whether or not the timeout (updateSeconds) of the
     * new node has expired.
     *
	 * @deprecated
	 */
	@Deprecated
	public void switchConnectedAgent(AgentInstallInfo newConnectedAgentInfo, boolean disableChecks);


    /**
   * Releases the node  connected to the given appId.
   * We check for DisableMerge and other config things that prevent us from releasing an agent if the flag
     * "disableChecks" is false.
     * The main difference between this method and switchConnectedAgent is that we need to send the nodeId of the current
     * running agent. This is a more explicit way of releasing hence better.
     * We also don't release if the 'enabled' attribute of the new node is set to true.
     * @param nodeIdOfRunningAgent  this is the id of the application whose node agent to release.
     * @param disableChecks do we check for exiting controller and stuff. This should be false. Also this flag is
     *    used to say that we don't check for 'enabled' attribute of 'nodeIdOfRunningAgent'.
     */
	public void switchConnectedAgentID(String nodeIdOfRunningAgent, boolean disableChecks);

	 /**
	  * Takes three independent positional booleans, so argument order at each call site matters,
	  * and it declares no checked exception. Its forceRelease flag shares its name with the
	  * parameter of releaseConnectedAgent. switchInstances and recycleLocal have no counterpart
	  * elsewhere in this interface.
	  */
	 public void recycle(boolean switchInstances, boolean forceRelease, boolean recycleLocal);

	/**
	 * Updates the EUM configuration for the given application and returns the updated one.
	 * @param applicationId
	 * @param eumConfig
	 * @return
	 * @throws ServerException
	 */
	public EUMConfiguration updateEUMConfiguration( long applicationId, EUMConfiguration eumConfig ) throws ServerException;

	/**
	 * Given the app id returns all the properties associated with that application.
	 * @param applicationId
	 * @return application properties.
	 * @throws ServerException
	 */
	public NameValuePair[] getProperties( long applicationId ) throws ServerException;

	/**
	 * Fetch a particular property from the controller for the given application.
	 * @param applicationId
	 * @param name
	 * @return
	 * @throws ServerException
	 */
	public NameValuePair getProperty( long applicationId, String name ) throws ServerException;

	/**
	 * Set the given list of properties to the given application from the controller.
	 * @param applicationId
	 * @param properties
	 * @throws ServerException
	 */
	public void setProperties( long applicationId, NameValuePair[] properties ) throws ServerException;

	/**
	 * Set the given property into the application from the controller.
	 * @param applicationId
	 * @param property
	 * @throws ServerException
	 */
	public void setProperty( long applicationId, NameValuePair property ) throws ServerException;
	
	/**
	 * Check if the async activity is supported for the given application
	 * @param applicationId
	 * @return
	 * @throws ServerException
	 */
	public boolean isAsyncActivitySupported( long applicationId ) throws ServerException;
	
	/**
	 * Enable or disable asynchronous error or activity for the given application 
	 * @param applicationId
	 * @param enabled
	 * @throws ServerException
	 */
	public void setAsyncActivitySupported( long applicationId, boolean enabled ) throws ServerException;

	/**
	 * Fetch the EUM Cloud page configuration for the given application.
	 * @param applicationId
	 * @return
	 * @throws ServerException
	 */
	public EUMCloudPageConfig getEumCloudPageConfig( long applicationId ) throws ServerException;

	/**
	 * Fetch the EUM Cloud mobile configuration for the given application.
	 * @param applicationId
	 * @return
	 * @throws ServerException
	 */
	public EUMCloudPageConfig getEumCloudMobileConfig( long applicationId ) throws ServerException;
	
	/**
	 * Set the specified EUM Cloud page configuration.
	 * @param applicationId
	 * @param eumConfig
	 * @throws ServerException
	 */
	public void setEumCloudPageConfig( long applicationId, EUMCloudPageConfig eumConfig ) throws ServerException;

	/**
	  * Set the specified EUM Cloud mobile configuration.
	  * @param applicationId
	  * @param eumConfig
	  * @throws ServerException
	  */
	public void setEumCloudMobileConfig( long applicationId, EUMCloudPageConfig eumConfig ) throws ServerException;
	
	/**
	 * Get the default EUM Cloud Beacon host name to populate the text field on 
	 * the EUM Cloud configuration dialog.
	 * @return
	 */
	public String getEUMDefaultBeaconHostName();
    /**
     * gets the default EUM Cloud Beacon https host name.
     * @return EUMDefaultBeaconHostNameHttps
     */
    public String getEUMDefaultBeaconHostNameHttps();

	/**
	 * Get the default AdrumExtension URL template to populate the text field on
	 * the EUM Cloud configuration dialog.
	 *
	 * @return 
	 */
	public String getEUMDefaultAdrumExtensionUrlTemplate();

    /**
	 * Get the default AdrumExtension https URL template to populate the text field on
	 * the EUM Cloud configuration dialog.
	 *
	 * @return
	 */
	public String getEUMDefaultAdrumExtensionUrlHttpsTemplate();

	/**
	 * Gets the download link url for the AdrumExtension.js file.
	 * @return
	 */
	public String getEUMAdrumExtensionDownloadLinkUrl();

	/**
	 * Gets the download link url for the AdrumXD.js file.
	 * @return
	 */
	public String getEUMAdrumXDDownloadLinkUrl();
	
	/**
	 * Returns the complete or modified JS that is to be injected on the HTML/JSP/JSF/ASPX page for EUM
	 * @param appKey
	 * @return
	 */
	public String getEUMInjectedJS( String appKey, String beaconUrlHttp, String hostAlias, String beaconHost, String userDataListener,
      String agentBaseUrl,String beaconUrlHttps)  throws ServerException ;
	
	/**
	 * Returns the complete or modified HTML with the JS that is injected on the HTML/JSP/JSF/ASPX page for EUM
	 * @param appKey
	 * @return
	 */
	public String getEUMInjectedHTML( String appKey )  throws ServerException ;

	/**
	 * Checks if the application has EUM 1.0 data reported.
	 * @param applicationId
	 * @return
	 * @throws ServerException
	 */
	public boolean isEUM10DataPresent( long applicationId ) throws ServerException;
	
	/**
	 * Checks if the account has Mobile EUM enabled.
	 * @return
	 * @throws ServerException
	 */
	public boolean isMobileEumEnabled() throws ServerException;

	/**
	 * Takes a user name and a file name as plain strings and returns a long, whereas
	 * createApplication takes and returns an Application object. It declares ServerException like
	 * the other application-level operations.
	 */
	public long importUploadedApplication(String userName, String fileName) throws ServerException;

	/**
	 * 
	 * @return the pre2 DbMon application, if there is one
	 */
	Application getDBMonitoringApplication();
	
	/**
	 * Write side of the business transaction discovery lock for one application id. The same
	 * boolean both locks and unlocks, and isApplicationBTDiscoveryLocked below reads the value
	 * back.
	 */
	void setApplicationBTDiscoveryLocked(long applicationId, boolean locked) throws ServerException;
	
	/**
	 * Reads back the lock set by setApplicationBTDiscoveryLocked for the same application id. It
	 * declares ServerException, so a failed read reaches callers as an exception rather than as a
	 * false result.
	 */
	boolean isApplicationBTDiscoveryLocked(long applicationId) throws ServerException;
	
    /**
     * One boolean both disables and re-enables all agents of one application, and
     * areAllAgentsDisabled reads the value back. This application-scoped switch is separate from
     * the connected-agent methods above, which take no application id.
     */
    void setAllAgentsDisabled(long applicationId, boolean disabled) throws ServerException;
	
	/**
	 * Read side of setAllAgentsDisabled for the same application id. A failed lookup surfaces as
	 * ServerException rather than as a boolean value.
	 */
	boolean areAllAgentsDisabled(long applicationId) throws ServerException;
}
