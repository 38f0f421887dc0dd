/*
 * Carries agent initialisation data: instance id, controller host and port, credentials, a
 * unique-local-id to node-id mapping, and the host's bound IPs. It can be built from an incoming
 * servlet request, from an XML response body, or empty for filling through the setters. The two
 * reading constructors scan the parsed arguments for node-id-mapping entries and copy their two
 * attributes into nodeIDMapping. addNodeIDMapping writes entries in the same attribute form. The
 * machine-id constructor always throws, so that path cannot produce an instance.
 */
package com.fenvetra.ee.rest.agent.request;

import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;
import com.fenvetra.ee.rest.RESTArgument;
import com.fenvetra.ee.rest.RequestReadException;
import com.fenvetra.ee.rest.ResponseReadException;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.xml.XMLParseUtility;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

/**
 * REST invocation to the agent, to initialize the agent.
 */
@Deprecated
public class AgentInitRequest extends AAgentRequest {

	/**
	 * Appended to the url only in the constructor that then throws.
	 */
	private static final String AGENT_IDENTITY_SUFFIX = "/systemagent/identity";

    private static final String INSTANCE_ID="instance-id";
    private static final String CONTROLLER_HOST="controller-host";
    private static final String CONTROLLER_PORT="controller-port";
    private static final String USER_NAME="user-name";
    private static final String PASSWORD="password";
    private static final String UNIQUE_LOCAL_ID="unique-local-id";
    private static final String NODE_ID="node-id";
    private static final String NODE_ID_MAPPING = "node-id-mapping";
    public static final String ALL_IPS = "all-ips";

    /**
     * Filled only by the servlet and response-body constructors. The logger-only constructor
     * leaves it null, and addNodeIDMapping does not update it.
     */
    private Map<String,String> nodeIDMapping;

    public AgentInitRequest(long machineId, ILogger logger) {
		super(machineId, logger);
		this.url += AGENT_IDENTITY_SUFFIX;
        // Config change not allowed for 1 way agent !
        throw new UnsupportedOperationException("controller initializing agent" +
                " does not make sense with one way agent!");
	}

	/**
	 * Arguments are read by the parent constructor before this loop runs. If the same
	 * unique-local-id appears twice, HashMap.put keeps the last node-id.
	 */
	public AgentInitRequest(HttpServletRequest servletRequest, ILogger logger) throws RequestReadException {
        super(servletRequest, logger);
        List<RESTArgument> args =  this.getRequestArguments();
        this.nodeIDMapping = new HashMap<String,String>();
        for(RESTArgument argument:args){
            System.out.println("parsing node mappings.....");
            if(argument.getName().equals(NODE_ID_MAPPING)){
                Map<String,String> attrs =  argument.getAttributes();
                nodeIDMapping.put(attrs.get(UNIQUE_LOCAL_ID),attrs.get(NODE_ID));
            }
        }
        System.out.println("Final node map parsed -<" + nodeIDMapping);
	}

    /**
     * Each parse failure is logged as a warning and rethrown as ResponseReadException. No mapping
     * is built in that case.
     */
    public AgentInitRequest(String responseBody, ILogger logger) throws ResponseReadException {
        super(logger);
        try {
            // the body may carry credentials, so it is not printed
            System.out.println("Reading from response body");
            Document xmlDoc = XMLParseUtility.getXmlDocumentFromString(responseBody);
            addArgumentsFromXMLPayload(xmlDoc);
        } catch (SAXException e) {
            logger.warn("Error parsing XML reading REST response ", e);
            throw new ResponseReadException(e);
        } catch (IOException e) {
            logger.warn("Error reading REST response ", e);
            throw new ResponseReadException(e);
        } catch (ParserConfigurationException e) {
            logger.warn("Error reading REST response, Parser configuration error ", e);
            throw new ResponseReadException(e);
        }
        createSimpleArguments();
        this.nodeIDMapping = new HashMap<String,String>();
        // Same extraction as the servlet constructor, applied to the arguments taken from the XML
        // body.
        for(RESTArgument argument:this.getRequestArguments()){
            if(argument.getName().equals(NODE_ID_MAPPING)){
                Map<String,String> attrs =  argument.getAttributes();
                nodeIDMapping.put(attrs.get(UNIQUE_LOCAL_ID),attrs.get(NODE_ID));
            }
        }
    }

    public AgentInitRequest(ILogger logger) {
        super(logger);
    }

    public String getInstanceID() {
        return getValueForArgument(INSTANCE_ID);
    }

    /**
     * String.valueOf on a null Long stores the text "null".
     */
    public void setInstanceID(Long instanceID) {
        addArgumentWithNoAttributes(INSTANCE_ID,String.valueOf(instanceID));
    }

    public String getControllerHost() {
        return getValueForArgument(CONTROLLER_HOST);
    }

    public void setControllerHost(String controllerHost) {
        addArgumentWithNoAttributes(CONTROLLER_HOST,controllerHost);
    }

    public String getControllerPort() {
        return getValueForArgument(CONTROLLER_PORT);
    }

    public void setControllerPort(String controllerPort) {
        addArgumentWithNoAttributes(CONTROLLER_PORT,controllerPort);
    }

    public String getUserName() {
        return getValueForArgument(USER_NAME);
    }

    public void setUserName(String userName) {
        addArgumentWithNoAttributes(USER_NAME,userName);
    }

    public String getPassword() {
        return getValueForArgument(PASSWORD);
    }

    public void setPassword(String password) {
        addArgumentWithNoAttributes(PASSWORD,password);
    }

    /**
     * Stored as an argument with attributes only. The reading constructors pick it up again by
     * matching the node-id-mapping name and the unique-local-id and node-id keys.
     */
    public void addNodeIDMapping(String uniqueLocalID,Long nodeID){
        Map<String,String> attribs = new HashMap<String,String>();
        attribs.put(UNIQUE_LOCAL_ID,uniqueLocalID);
        attribs.put(NODE_ID,String.valueOf(nodeID));
        addArgumentWithAttributesOnly(NODE_ID_MAPPING,attribs);
    }

    public Map<String,String> getNodeIDMapping(){
        return this.nodeIDMapping;
    }

    /**
     * The IP list is added before generatePayload runs.
     */
    public void setBoundIPs() throws IOException {
        addArgumentWithNoAttributes(ALL_IPS, getAllIPs());
        this.generatePayload();
    }

    /**
     * StringTokenizer skips empty tokens, so ",h" yields the single entry "h". Host names appear
     * alongside IPs, because getAllIPs mixes both into one list.
     */
    public String[] getBoundIPs() {
        String allIPs = getValueForArgument(ALL_IPS);
        StringTokenizer tokenizer = new StringTokenizer(allIPs, ",");
        String[] ipList = new String[tokenizer.countTokens()];
        int i=0;
        while (tokenizer.hasMoreTokens()) {
            ipList[i++] = tokenizer.nextToken();
        }
        return ipList;
    }

    /**
     * Resolves every address for the local host name and writes each address, followed by its host
     * name the first time that name is seen. The local host name is appended at the end. Example:
     * addresses a and b, both named h, give "a,h,b,h".
     */
    private String getAllIPs() {
        StringBuilder builder = new StringBuilder();
        try {
            InetAddress localHostAddress = InetAddress.getLocalHost();
            Set<String> hostNames = new HashSet<String>();
            boolean isFirst = true;
            InetAddress[] addresses = InetAddress.getAllByName(localHostAddress.getHostName());
            for (InetAddress address : addresses) {
                System.out.println("IP->" + address.getHostName() + "-" + address.getHostAddress());
                // An address whose text contains a colon is skipped. It does not count as the
                // first entry.
                if (address.getHostAddress().contains(":")) {
                    // ipv6 not handled
                    continue;
                }
                if (!isFirst) {
                    builder.append(",");
                } else {
                    isFirst = false;
                }
                builder.append(address.getHostAddress());
                if (!hostNames.contains(address.getHostName())) {
                    builder.append(",").append(address.getHostName());
                    hostNames.add(address.getHostName());
                }
            }
            // On UnknownHostException the text built so far is returned, which may be empty.
            builder.append(",").append(localHostAddress.getHostName());
        } catch (UnknownHostException e) {
            logger.warn("Could not get the IP of the local machine", e);
        }
        return builder.toString();
    }

    /**
     * Standalone check that prints each address resolved for the local host name.
     */
    public static void main(String args[]) throws Exception{
        InetAddress address=InetAddress.getLocalHost();
        InetAddress[] addresses = InetAddress.getAllByName(address.getHostName());
        for(InetAddress addr:addresses){
            System.out.println("IP->"+addr.getHostName() + "-" + addr.getHostAddress());
        }
    }
}
