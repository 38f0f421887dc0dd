/*
 * Carries a system agent's reregistration request to the controller and the controller's reply.
 * The host-and-port constructors add systemagentreregistration to the URL, followed by the agent
 * id when one is given, and the servlet constructor recovers that id from the incoming URL. The
 * response-body constructor parses the controller's XML into arguments and turns an error response
 * code into ResponseReadException. A reregistration flag and an optional move-node ticket are
 * stored as arguments, and setting a ticket also sets the flag.
 */
package com.fenvetra.ee.rest.controller.request;

import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;
import com.fenvetra.ee.controller.api.dto.ReregisterNodeTicket;
import com.fenvetra.ee.rest.RESTArgumentType;
import com.fenvetra.ee.rest.RequestReadException;
import com.fenvetra.ee.rest.ResponseReadException;
import com.fenvetra.ee.rest.controller.request.spi.ISystemAgentReregistrationRequest;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.xml.XMLParseUtility;

import java.io.IOException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class SystemAgentReregistrationRequest extends AControllerRequest implements ISystemAgentReregistrationRequest
{
    public static final String SYSTEM_AGENT_REREGISTRATION_SUFFIX = "systemagentreregistration";
    /**
     * SystemAgentRegistrationRequest reads and writes tickets under this same key.
     */
    public static final String MOVE_NODE_TICKET = "move-node-ticket";

    // Flag to instruct the controller to tell the system agent to
    // reregister itself.
    private static final String SYSTEM_AGENT_REREGISTRATION = "system-agent-reregistration";
        
    /**
     * Static, so every instance of this class uses one helper for the connection-limit decision.
     */
    private static final ConnectionBackOffHelper backOffHelper = new ConnectionBackOffHelper();

    /**
     * Set only by the constructor that takes an agent id and by the servlet constructor when the
     * URL carries one; otherwise it stays null.
     */
    private String agentId;

    public SystemAgentReregistrationRequest(
            String controllerHost, int controllerPort, String
            machineID, ILogger logger)
    {
        // Passes a null agent id, so the URL ends at the reregistration segment.
        this(controllerHost, controllerPort, machineID, null, logger);
    }

    public SystemAgentReregistrationRequest(String controllerHost, int controllerPort, String
            machineID, String agentID, ILogger logger)
    {
        super(controllerHost, controllerPort, machineID, logger);
        this.agentId = agentID;
        String urlAppend = "/" + SYSTEM_AGENT_REREGISTRATION_SUFFIX;
        if (agentID != null)
        {
            // Example: agent id 42 makes the URL end in /systemagentreregistration/42.
            urlAppend += "/" + agentID;
        }
        url += urlAppend;
    }

    public SystemAgentReregistrationRequest(HttpServletRequest request,
            ILogger logger) throws RequestReadException
    {
        super(request, logger);
        // The id is everything after a slash that directly follows the suffix. With the
        // 25-character suffix at index i, the slash must sit at i + 25 and the id starts at i +
        // 26. A URL ending in /systemagentreregistration/42 gives 42, while one ending at the
        // suffix or at its trailing slash fails the length check and leaves agentId null.
        int suffixIndex = url.indexOf(SYSTEM_AGENT_REREGISTRATION_SUFFIX);
        int indexOfSlashIfAgentIdKnown = suffixIndex + SYSTEM_AGENT_REREGISTRATION_SUFFIX.length();
        int startIndexOfAgentIdIfKnown = indexOfSlashIfAgentIdKnown + 1;
        if (startIndexOfAgentIdIfKnown < url.length() &&
            url.charAt(indexOfSlashIfAgentIdKnown) == '/')
        {
            agentId = url.substring(startIndexOfAgentIdIfKnown);
        }
    }
    
    public SystemAgentReregistrationRequest(ILogger logger) 
    {
    	super(logger);
    }     

    /**
     * Builds the request from the XML response body of the controller.
     *
     * @param responseBody the response from the controller
     * @throws ResponseReadException handling errors reading the REST call.
     */
    public SystemAgentReregistrationRequest(String responseBody, ILogger logger) throws ResponseReadException
    {
        super(logger);
        if (responseBody != null)
        {
            Document xmlDoc;
            try
            {
                // The arguments must be loaded and simplified before checkForError reads
                // response-code from them.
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
    }


    private void checkForError() throws ResponseReadException
    {
        final String responseCodeStr = getValueForArgument("response-code");
        if (null != responseCodeStr)
        {
            // A non-numeric code makes parseInt throw NumberFormatException instead of
            // ResponseReadException.
            int responseCode = Integer.parseInt(responseCodeStr);

            // a response code of 1 marks an error reported by the controller
            if (responseCode == 1)
            {
                String executionOutput = getValueForArgument("execution-output");
                throw new ResponseReadException(executionOutput);
            }
        }
    }

    /**
     * Returns if a new system agent registration is requested.
     */
    public boolean isSystemAgentReregistrationRequested()
    {
        // Boolean.parseBoolean gives false when the flag is missing, so only an explicit true
        // value requests reregistration.
        return Boolean.parseBoolean(getValueForArgument(SYSTEM_AGENT_REREGISTRATION));
    }
    
    
    public void setReregisterSystemAgent()
    {
        addArgumentWithNoAttributes(SYSTEM_AGENT_REREGISTRATION, Boolean.TRUE.toString());
    }

    public ReregisterNodeTicket getReregisterNodeTicket()
    {
        Map<String,String> objectStateMap = getNameValueAttributeMapForArgument(MOVE_NODE_TICKET, RESTArgumentType.STRING);
        if(objectStateMap == null)
        {
            return null;
        }
        return new ReregisterNodeTicket(objectStateMap);
    }
    
    public void setReregisterNodeTicket(ReregisterNodeTicket ticket)
    {
        // The flag is set first, so any request holding a ticket also reports
        // isSystemAgentReregistrationRequested as true.
        setReregisterSystemAgent();
        addArgumentWithAttributesOnly(MOVE_NODE_TICKET, ticket.toObjectStateMap());
    }
    
	@Override
	protected boolean isRequestOverConnectionLimit(int errorCount) {
		
		// Delegates to the class-wide back-off helper shared by all reregistration requests.
		return backOffHelper.isRequestOverConnectionLimit(errorCount);
	}

    /**
     * Returns the agent ID, if known by the system.  It isn't always known.
     * 
     * @return string, may be null
     */
    public String getAgentId()
    {
        return agentId;
    }
}
