/*
 * Carries a system agent's registration exchange with the controller as named REST arguments held
 * by AControllerRequest. The host-and-port constructor adds systemagentregistration to the URL and
 * tags the request as a machine agent, and setters then add host, JVM, install, version, property
 * and application details. The servlet constructor reads an incoming request and rejects one that
 * names both a single application and a list. The response-body constructor parses the
 * controller's XML, turns an error response code into an exception and registers the returned
 * account key. Getters read the same argument names back.
 */
package com.fenvetra.ee.rest.controller.request;

import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;
import com.google.common.base.Optional;
import com.fenvetra.ee.agent.AgentAccountInfoStore;
import com.fenvetra.ee.agent.util.SystemInfo;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.dto.ReregisterNodeTicket;
import com.fenvetra.ee.rest.RESTArgument;
import com.fenvetra.ee.rest.RESTArgumentType;
import com.fenvetra.ee.rest.RequestReadException;
import com.fenvetra.ee.rest.ResponseReadException;
import com.fenvetra.ee.rest.controller.request.spi.ISystemAgentRegistrationRequest;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.xml.XMLParseUtility;
import com.fenvetra.ee.util.xml.XMLWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

public class SystemAgentRegistrationRequest extends AControllerRequest implements ISystemAgentRegistrationRequest
{
    // tag name to identify if agent running as machine or full agent
    public static final String MACHINE_ID = "machine-id";
    /**
     * Set to true by setHostIdentifyingInfo and initializeSystemAgent, and read back by
     * hasInitializationInfo.
     */
    public static final String SYSTEM_AGENT_INIT = "system-agent-init";

    // properties of agent run on this machine
    public static final String MACHINE_INFO = "machine-info";
    // unique host identification information
    public static final String UNIQUE_HOST_IDENTIFIER = "unique-host-identifier";

    // list of application associated to the machine where system agent is running
    private static final String APPLICATION_NAME_LIST = "application-name-list";
    private static final String APPLICATION_NAME = "application-name";
    /**
     * Name of the XML argument that wraps the application-name-list element; when it is present,
     * the request carries a list instead of a single name.
     */
    private static final String APPLICATION_NAME_LIST_ARGUMENT = "application-name-list-argument";

    /**
     * The application component name for this agent
     */
    private static final String APPLICATION_COMPONENT_NAME = "application-component-name";

    /**
     * The application component node name to instrument
     */
    private static final String APPLICATION_COMPONENT_NODE_NAME = "application-component-node-name";

    /**
     * The application component node id to instrument
     */
    private static final String APPLICATION_COMPONENT_NODE_ID = "application-component-node-id";

    private static final String UNKNOWN_MACHINE_ID = "UNKNOWN_MACHINE_ID";
    public static final String INSTALL_DIR = "install-dir";
    /**
     * Information about JVM
     */
    public static final String JVM_INFO = "jvm-info";
    /**
     * Version of the agent
     */
    private static final String AGENT_VERSION = "agent-version";
    /**
     * Properties of the agent
     */
    private static final String AGENT_PROPERTIES = "agent-properties";
    
    private static final String FORCE_AGENT_REGISTRATION = "force-agent-registration";

    private static final String NUMBER_OF_VCPUS = "number-of-vcpus";
        
    /**
     * Static, so every instance of this class uses one helper for the back-off decision in
     * isRequestOverConnectionLimit.
     */
    private static final ConnectionBackOffHelper backOffHelper = new ConnectionBackOffHelper();


    public static final String SYSTEM_AGENT_REGISTRATION_SUFFIX = "systemagentregistration";

    public SystemAgentRegistrationRequest(String controllerHost, int controllerPort, ILogger logger) 
    {
        // The super call gets UNKNOWN_MACHINE_ID instead of a caller-supplied id, and setAgentType
        // then stores MACHINE_AGENT explicitly, the same value getAgentType returns when nothing
        // is stored.
        super(controllerHost, controllerPort, UNKNOWN_MACHINE_ID, logger);
        url += "/" + SYSTEM_AGENT_REGISTRATION_SUFFIX;
        setAgentType(AgentType.MACHINE_AGENT);
    }

    public SystemAgentRegistrationRequest(HttpServletRequest request, ILogger logger) throws RequestReadException
    {
        super(request, logger);
        String singleName = getValueForArgument(APPLICATION_NAME);
        // A request may name one application or a list, but not both. With both present, the
        // warning is logged and construction fails with RequestReadException.
        if (null != getXMLValueForArgument(APPLICATION_NAME_LIST_ARGUMENT) && null != singleName)
        {
            String msg = "Both single application name and name list specified (single name: " + singleName + ")";
            logger.warn(msg);
            throw new RequestReadException(msg);
        }
    }
    
    public SystemAgentRegistrationRequest(ILogger logger)
    {
    	super(logger);
    }

    /**
     * Builds the request from the XML response body of the controller.
     *
     * @param responseBody the response from the controller
     * @throws ResponseReadException handling errors reading the REST call.
     */
    public SystemAgentRegistrationRequest(String responseBody, ILogger logger) throws ResponseReadException
    {
        super(logger);
        if (responseBody != null)
        {
            Document xmlDoc;
            try
            {
                // The order matters because arguments must be loaded from the XML and turned into
                // simple values before checkForError can read response-code from them.
                xmlDoc = XMLParseUtility.getXmlDocumentFromString(responseBody);
                addArgumentsFromXMLPayload(xmlDoc);
                createSimpleArguments();
                checkForError();
            }
            catch (SAXException e)
            {
                logger.warn("Error parsing XML reading REST response ", e);
                throw new ResponseReadException(e);
            }
            catch (IOException e)
            {
                logger.warn("Error reading REST response ", e);
                throw new ResponseReadException(e);
            }
            catch (ParserConfigurationException e)
            {
                logger.warn("Error reading REST response, Parser configuration error ", e);
                throw new ResponseReadException(e);
            }
        }
        // This runs even when responseBody is null. It pairs the account name held by the
        // AgentAccountInfoStore singleton with the account-key argument.
        registerAccountKey();
    }

    private void registerAccountKey()
    {
        registerAccountKey(AgentAccountInfoStore.getInstance().getAccountName(), getValueForArgument("account-key"));
    }

    public void setHostIdentifyingInfo(String hostInfo)
    {
        // Besides the caller's host identifier, this records machine and JVM details from
        // SystemInfo and marks the request as an init request, so hasInitializationInfo returns
        // true afterwards.
        addArgumentWithNoAttributes(UNIQUE_HOST_IDENTIFIER, hostInfo);
        addArgumentWithNoAttributes(MACHINE_INFO, SystemInfo.getMachineInfo());
        addArgumentWithNoAttributes(JVM_INFO, SystemInfo.getVMInfo());
        addArgumentWithNoAttributes(SYSTEM_AGENT_INIT, Boolean.TRUE.toString());
    }

    public String getMachineInfo()
    {
        return getValueForArgument(MACHINE_INFO);
    }

    public String getJVMInfo()
    {
        return getValueForArgument(JVM_INFO);
    }

    public String getUniqueHostInformation() 
    {
    	return getValueForArgument(UNIQUE_HOST_IDENTIFIER);
    }
    
    public String getInstallDir()
    {
        return getValueForArgument(INSTALL_DIR);
    }

    public void setInstallDir(String installDir)
    {
        addArgumentWithNoAttributes(INSTALL_DIR, installDir);
    }
    
    public void setAgentVersion(String version)
    {
        addArgumentWithNoAttributes(AGENT_VERSION, version);
    }

    public String getAgentVersion()
    {
        return getValueForArgument(AGENT_VERSION);
    }

    public void setAgentProperties(Map<String, String> agentProperties)
    {
        addArgumentWithAttributesOnly(AGENT_PROPERTIES, agentProperties);
    }

    public Map<String, String> getAgentProperties()
    {
        // Returns the attribute map of the first agent-properties argument, which is where
        // setAgentProperties stores the values, or null when no such argument exists.
        List<RESTArgument> requestArguments = getRequestArguments();
        for (RESTArgument requestArgument : requestArguments)
        {
            if (AGENT_PROPERTIES.equals(requestArgument.getName()))
            {
                return requestArgument.getAttributes();
            }
        }

        return null;
    }

    /**
     * If the agent is running a single application name, get it.  If the agent is running a list of application names, we
     * don't know what the machine agent picks out for "default".  In that case this will throw
     */
    @Deprecated()
    public String getApplicationName()
    {
        // A list present means no single name can be chosen, so this throws; otherwise it returns
        // the single application-name value.
        if (null != getXMLValueForArgument(APPLICATION_NAME_LIST_ARGUMENT))
            throw new RuntimeException("Request for single app name on a request which specifies a list...");
        return getValueForArgument(APPLICATION_NAME);
    }

    public void setApplicationName(String applicationName)
    {
        addArgumentWithNoAttributes(APPLICATION_NAME, applicationName);
    }

    /**
     * Returns the set of applications associated with this system agent.
     *
     * @return may be empty, never null
     */
    public Set<String> getSetOfApplicationNames()
    {
        // A single application name takes precedence: when one is present it is returned alone in
        // an immutable set and any list is ignored. For example, name A together with list B, C
        // yields just A.
        String singleAppName = getValueForArgument(SystemAgentRegistrationRequest.APPLICATION_NAME);
        if (singleAppName != null)
        {
            return Collections.singleton(singleAppName);
        }
        // LinkedHashSet keeps the order of the XML elements and drops repeats, so a list B, C, B
        // yields B, C.
        Set<String> applicationNames = new LinkedHashSet<String>();

        Element nameListArgumentElement = getXMLValueForArgument(SystemAgentRegistrationRequest.APPLICATION_NAME_LIST_ARGUMENT);
        if (nameListArgumentElement != null)
        {
            // The argument element wraps one application-name-list element, whose direct
            // application-name children each carry a name attribute. This is the shape
            // setSetOfApplicationNames writes.
            Element nameListElement = XMLParseUtility.getFirstDirectChildUnderWithName(nameListArgumentElement, APPLICATION_NAME_LIST);
            List<Element> list = XMLParseUtility.getListOfDirectSiblingsUnderWithName(nameListElement, APPLICATION_NAME);
            for (Element singleNameElement : list)
            {
                String appName = singleNameElement.getAttribute("name");
                if (appName != null)
                    applicationNames.add(appName);
            }
        }
        return applicationNames;
    }

    /**
     * Once this method is called, calling getSetOfApplicationNames will return this set.
     */
    public void setSetOfApplicationNames(Set<String> applicationNames) throws ParserConfigurationException
    {
        // Builds application-name-list with one application-name child per entry, each holding its
        // value in the name attribute. An empty set gives an empty list element.
        XMLWriter writer = new XMLWriter();
        Element applicationNamesElement = writer.createElement(APPLICATION_NAME_LIST);
        for (String appName : applicationNames)
        {
            Element singleNameElement = writer.createElement(SystemAgentRegistrationRequest.APPLICATION_NAME);
            singleNameElement.setAttribute("name", appName);
            applicationNamesElement.appendChild(singleNameElement);
        }
        addXMLArgument(APPLICATION_NAME_LIST_ARGUMENT, applicationNamesElement);
    }


    public String getApplicationComponentName()
    {
        return getValueForArgument(APPLICATION_COMPONENT_NAME);
    }

    public void setApplicationComponentName(String applicationComponentName)
    {
        addArgumentWithNoAttributes(APPLICATION_COMPONENT_NAME, applicationComponentName);
    }

    public String getApplicationComponentNodeName()
    {
        return getValueForArgument(APPLICATION_COMPONENT_NODE_NAME);
    }

    public void setApplicationComponentNodeName(String applicationComponentNodeName)
    {
        addArgumentWithNoAttributes(APPLICATION_COMPONENT_NODE_NAME, applicationComponentNodeName);
    }
    
    public AgentType getAgentType()
    {
    	// When agent-type is absent the result is MACHINE_AGENT; a value that is not an AgentType
    	// constant name makes valueOf throw IllegalArgumentException.
    	String agentTypeString = getValueForArgument("agent-type");
    	if(agentTypeString == null)
    		return AgentType.MACHINE_AGENT;
    	
    	return AgentType.valueOf(agentTypeString);
    }
    
    public void setAgentType(AgentType agentType)
    {
    	// remove existing
    	for(RESTArgument argument : requestArguments)
    		if("agent-type".equals(argument.getName()))
    		{
    			// Only the first agent-type argument is removed. The break leaves the for-each
    			// loop right after the removal, so the iterator never advances over the changed
    			// list, and repeated calls through this method replace the value instead of piling
    			// up copies.
    			requestArguments.remove(argument);
    			break;
    		}
    		
    	// update
    	addArgumentWithNoAttributes("agent-type", agentType.name());
    }
    
    public boolean isForceAgentRegistrationConfig()
    {
    	// Boolean.parseBoolean returns true only for the text true in any letter case, so a
    	// missing or other value reads as false.
    	return Boolean.parseBoolean(getValueForArgument(FORCE_AGENT_REGISTRATION));
    }
    
    public void setForceAgentRegistrationConfig(boolean force)
    {
        addArgumentWithNoAttributes(FORCE_AGENT_REGISTRATION, String.valueOf(force));
    }

    public ReregisterNodeTicket getReregisterNodeTicket()
    {
        // The key is the move-node-ticket constant from SystemAgentReregistrationRequest, so both
        // request types carry the ticket under the same name. The result is null when no such
        // argument exists.
        Map<String,String> objectStateMap = getNameValueAttributeMapForArgument(SystemAgentReregistrationRequest.MOVE_NODE_TICKET, RESTArgumentType.STRING);
        if(objectStateMap == null)
        {
            return null;
        }
        return new ReregisterNodeTicket(objectStateMap);
    }

    public void setReregisterNodeTicket(ReregisterNodeTicket ticket)
    {
        // Unlike the reregistration request's setter, this one does not also set a reregistration
        // flag.
        addArgumentWithAttributesOnly(SystemAgentReregistrationRequest.MOVE_NODE_TICKET, ticket.toObjectStateMap());
    }

    /**
     * Reads system-agent-init, which setHostIdentifyingInfo and initializeSystemAgent set in this
     * class and which can also arrive in parsed data.
     */
    @Override
    /**
     * Returns if this request has enough information from the data that has been read
     * to create a system agent.
     */
    public boolean hasInitializationInfo()
    {
        return Boolean.parseBoolean(getValueForArgument(SYSTEM_AGENT_INIT));
    }


    public String getMachineID()
    {
        return getValueForArgument(MACHINE_ID);
    }

    public String getNodeID()
    {
        return getValueForArgument(APPLICATION_COMPONENT_NODE_ID);
    }

    public Optional<Integer> getNumberOfVirtualCpus() {
        // Absent or unparsable values give Optional.absent, and a parse failure is logged at debug
        // level. For example, 8 gives Optional.of(8) and eight gives absent.
        String numberOfVCpus = getValueForArgument(NUMBER_OF_VCPUS);
        if (numberOfVCpus != null) {
            try {
                return Optional.of(Integer.parseInt(numberOfVCpus));
            } catch (Exception e) {
                this.logger.debug("Exception during parsing", e);
            }
        }

        return Optional.absent();
    }

    public void initializeSystemAgent(String machineID, String nodeID)
    {
        // Records the machine id and the init flag; the node id argument is added only when nodeID
        // is not null.
        addArgumentWithNoAttributes(MACHINE_ID, machineID);
        addArgumentWithNoAttributes(SYSTEM_AGENT_INIT, Boolean.TRUE.toString());
        if (null != nodeID)
        {
            addArgumentWithNoAttributes(APPLICATION_COMPONENT_NODE_ID, nodeID);
        }
    }


    private void checkForError() throws ResponseReadException
    {
        final String responseCodeStr = getValueForArgument("response-code");
        if (null != responseCodeStr)
        {
            // A non-numeric code makes parseInt throw NumberFormatException, which is unchecked
            // and is not caught by the constructor's handlers.
            int responseCode = Integer.parseInt(responseCodeStr);

            // a response code of 1 marks an error reported by the controller
            if (responseCode == 1)
            {
                String executionOutput = getValueForArgument("execution-output");
                throw new ResponseReadException(executionOutput);
            }
        }
    }

	@Override
	protected boolean isRequestOverConnectionLimit(int errorCount) {
		
		// Delegates to the class-wide helper, so every registration request makes the decision
		// through that one shared object.
		return backOffHelper.isRequestOverConnectionLimit(errorCount);
	}
}
