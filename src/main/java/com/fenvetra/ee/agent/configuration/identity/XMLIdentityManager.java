/*
 * Reads controller connection settings and agent identity values from one or more XML files,
 * merges them into an AgentIdentity, and can write identity values back to disk. configureInstance
 * walks the files in order, turns each into an AgentIdentity through getBootStrapInfo, and merges
 * later files into the first until the result reports itself complete. If any field checked by
 * isPartiallyResolved is still missing, it keeps a ControllerInfoMemento snapshot so that another
 * resolver can fill the gaps. run() calls configureInstance with the constructor's paths;
 * resolutionSucceeded and getControllerHostInfo report success only when an identity exists and no
 * memento was kept, and resolutionPartiallyCompleted covers the memento case. saveAgentIdentity
 * rewrites the first configured file and keeps any tags it does not write itself.
 */
package com.fenvetra.ee.agent.configuration.identity;

import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import com.fenvetra.ee.agent.configuration.impl.ConfigException;
import com.fenvetra.ee.agent.resolver.ControllerInfo;
import com.fenvetra.ee.agent.resolver.IControllerInfoResolver;
import com.fenvetra.ee.util.enums.EnumHelper;
import com.fenvetra.ee.util.httpclient.TrustManagerShouldDoDefaultValidation;
import com.fenvetra.ee.util.javaspecific.mutable.ADBoolean;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.string.StringOperations;
import com.fenvetra.ee.util.xml.XMLParseException;
import com.fenvetra.ee.util.xml.XMLParseUtility;
import com.fenvetra.ee.util.xml.XMLWriteException;
import com.fenvetra.ee.util.xml.XMLWriter;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

/**
 * This class provides the mechanism for reading controller host, port and other information
 * from the configuration xml
 */
public class XMLIdentityManager implements IIdentityManager, IControllerInfoResolver{

    public static final String SYSTEM_IDENTITY_XML = "system-identity.xml";
	public static final String CONTROLLER_HOST_INFO_XML = "controller-info.xml";
	public static final String CONF = "conf";

	private final ILogger logger;
	

    /**
     * Replaced on each configureInstance call; saveAgentIdentity always writes to element 0 of
     * this array.
     */
    private String[] identityConfigFilePath;
	/**
	 * Holds the last parsed file until saveAgentIdentity replaces it with the writer's document.
	 * copyOtherSettings imports nodes into this document, so it must be reassigned before that
	 * call.
	 */
	private Document identityConfigXmlDoc;

    private AgentIdentity agentIdentity;
    /**
     * A non-null value means the last resolution was only partial; it is reset at the start of
     * each configureInstance call.
     */
    private ControllerInfo.ControllerInfoMemento controllerInfoMemento = null;


    public XMLIdentityManager(ILogger logger){
        this.logger = logger;
    }

	public XMLIdentityManager(ILogger logger,String... identityFilePath) {
		this(logger);
        this.identityConfigFilePath = identityFilePath;
	}



    /**
     * Returns a complete AgentIdentity (if available) and/or
     * A partially populated AgentIdentity and a controllerInfoMemento which can be handed over to ControllerInfoResolver (if complete information
     * was not available)
     *
     * @param xmlFiles path to the configuration xml files
     * @return <code>AgentIdentity</code> that contains host and port information
     * @throws ConfigException runtime configuration exception
     */
    @Override
    public AgentIdentity configureInstance(String... xmlFiles) throws ConfigException {

        AgentIdentity returnObject = null;
        this.identityConfigFilePath = xmlFiles;
        // Clearing this here stops a memento left by an earlier call from making
        // resolutionSucceeded return false after a full resolution.
        this.controllerInfoMemento = null;
		
		for (String nextFile : xmlFiles){
	
			if(nextFile != null && XMLIdentityManagerHelper.checkIfFileExists(nextFile)){
				try {
					// Unlike the account resolver, a parse failure here aborts the whole call with
					// a ConfigException instead of moving on to the next file.
					identityConfigXmlDoc = XMLParseUtility.getXMLDocument(nextFile, "Agent Identity XML File", logger);
				} catch (XMLParseException e) {
					this.logger.error("Error reading identity xml file",e);
					throw new ConfigException("Error reading identity xml file",e);
				}
	
                // The first readable file becomes the base object, and each later file is merged
                // into it through mergeNewAgentIdentity.
                AgentIdentity latestReturnObject = getBootStrapInfo(identityConfigXmlDoc.getDocumentElement());
                if(returnObject == null){
                    returnObject = latestReturnObject;
                }
                else{
                    returnObject.mergeNewAgentIdentity(latestReturnObject);
                }

                // We have found a valid agent identity go ahead and return
                if(returnObject.isComplete()){
                    break;
                }
			}
		}

        // This is null only when no path was both non-null and existing; a file with missing tags
        // still produces an object.
        if(returnObject == null){
            throw new ConfigException("Could not find identity xml file at:"+StringOperations.convertToCommaSeparateString(xmlFiles));
        }
        else{
            // The memento is decided by this class's own field-by-field check, separately from the
            // isComplete test that ended the loop.
            if(isPartiallyResolved(returnObject)){
                saveToMemento(returnObject);
            }
        }

        return returnObject;
	}


	@Override
	public AgentIdentity getAgentIdentity(InputStream inStream) throws ConfigException {
		Document xmlDoc;
		try {
			xmlDoc = XMLParseUtility.getXMLDocument(inStream, "Config Bootstrap Input XML Stream", this.logger);
			if(this.logger.isDebugEnabled()){
				this.logger.debug("Config bootstrap doc generated:" + xmlDoc.getDocumentElement());
			}
			return getBootStrapInfo(xmlDoc.getDocumentElement());
		} catch (Exception e) {
			throw new ConfigException(e);
		}
	}


    /**
     * Builds one AgentIdentity from one root element. Missing or placeholder values are logged but
     * still stored as read, and completeness is judged later by the callers.
     */
    private AgentIdentity getBootStrapInfo(Element bootStrapElement) {

        String controllerHost = XMLParseUtility.getTextForTagForElement(bootStrapElement, "controller-host");

        this.logger.debug("Controller host read -" + controllerHost);

        // An invalid host is only warned about and is still passed into the AgentIdentity;
        // isPartiallyResolved flags it later.
        if (controllerHost == null || "".equals(controllerHost) || controllerHost.startsWith("$")) {
            this.logger.warn(getName() + " found invalid controller host information [" + controllerHost + "] in "+ XMLIdentityManager.CONTROLLER_HOST_INFO_XML +"; Please specify a valid value if it is not already set in system properties.");
        }
        else {
            this.logger.info(getName() + " found controller host ["+ controllerHost + "]");
        }


        // This code treats -1 as the marker for a missing or unparsable port, and
        // isPartiallyResolved checks for the same value.
        int controllerPort = XMLParseUtility.safeParseIntValue(bootStrapElement, "controller-port");

        if (controllerPort == -1) {
            this.logger.warn(getName() + " found invalid controller port information [" + XMLParseUtility.getTextForTagForElement(bootStrapElement, "controller-port") + "] in "+ XMLIdentityManager.CONTROLLER_HOST_INFO_XML +"; Please specify a valid value if it is not already set in system properties.");
        } else {
            this.logger.info(getName() + " found controller port ["+controllerPort+"]");
        }


        String sslenabled = XMLParseUtility.getTextForTagForElement(bootStrapElement, "controller-ssl-enabled");

        String filename = XMLParseUtility.getTextForTagForElement(bootStrapElement, "controller-keystore-filename");

        String password = XMLParseUtility.getTextForTagForElement(bootStrapElement, "controller-keystore-password");


        String useEncryptedCredentials = XMLParseUtility.getTextForTagForElement(bootStrapElement, "use-encrypted-credentials");

        String credentialStoreFilename = XMLParseUtility.getTextForTagForElement(bootStrapElement, "credential-store-filename");

        String credentialStorePassword = XMLParseUtility.getTextForTagForElement(bootStrapElement, "credential-store-password");

        String useSslClientAuth = XMLParseUtility.getTextForTagForElement(bootStrapElement, "use-ssl-client-auth");

        String asymmetricKeysStoreFilename = XMLParseUtility.getTextForTagForElement(bootStrapElement, "asymmetric-keystore-filename");

        String asymmetricKeysStorePassword = XMLParseUtility.getTextForTagForElement(bootStrapElement, "asymmetric-keystore-password");

        String asymmetricKeyPassword = XMLParseUtility.getTextForTagForElement(bootStrapElement, "asymmetric-key-password");

        String asymmetricKeyAlias = XMLParseUtility.getTextForTagForElement(bootStrapElement, "asymmetric-key-alias");


        TrustManagerShouldDoDefaultValidation sslValidation = parseTrustManagerValidation(bootStrapElement);

		AgentIdentity bootStrapInfo = new AgentIdentity(controllerHost, controllerPort);

		bootStrapInfo.setControllerSSLEnabled(ADBoolean.parse(sslenabled));

        // These flags are set only when their tag has text, so an absent tag leaves them null,
        // which isPartiallyResolved counts as missing. Boolean.valueOf gives false for any text
        // other than "true" in any case, so "yes" becomes false.
        if(!StringOperations.isEmpty(useEncryptedCredentials)){
            bootStrapInfo.setUseEncryptedCredentials(Boolean.valueOf(useEncryptedCredentials));
        }

        if(!StringOperations.isEmpty(useSslClientAuth)){
            bootStrapInfo.setUseSslClientAuth(Boolean.valueOf(useSslClientAuth));
        }

		// The keystore, credential-store and asymmetric-key values are set unconditionally, so an
		// absent tag stores whatever getTextForTagForElement returns for it.
		bootStrapInfo.setKeystoreFileName(filename);

		bootStrapInfo.setKeystorePassword(password);

        bootStrapInfo.setCredentialStoreFileName(credentialStoreFilename);

        bootStrapInfo.setCredentialStorePassword(credentialStorePassword);

        bootStrapInfo.setAsymmetricKeysStoreFilename(asymmetricKeysStoreFilename);

        bootStrapInfo.setAsymmetricKeysStorePassword(asymmetricKeysStorePassword);

        bootStrapInfo.setAsymmetricKeyPassword(asymmetricKeyPassword);

        bootStrapInfo.setAsymmetricKeyAlias(asymmetricKeyAlias);

		String machineInstanceId = XMLParseUtility.getTextForTagForElement(bootStrapElement, "instance-id");

		// The instance, node and tier IDs are set only when non-empty, so empty tags leave the
		// AgentIdentity's own values in place.
		if(machineInstanceId != null && machineInstanceId.length() >0 ){
			bootStrapInfo.setMachineInstanceID(machineInstanceId);
		}

        String nodeId = XMLParseUtility.getTextForTagForElement(bootStrapElement, "node-id");

        if(nodeId != null && nodeId.length() > 0){
            bootStrapInfo.setNodeID(nodeId);
        }

		String componentId = XMLParseUtility.getTextForTagForElement(bootStrapElement, "tier-id");

		if(componentId != null && componentId.length() > 0){
			bootStrapInfo.setComponentID(componentId);
		}
		
		bootStrapInfo.setValidation(sslValidation);
		
		if(this.logger.isDebugEnabled()){
			this.logger.debug("Config bootstrap info read :" + bootStrapInfo);
		}
		
		return bootStrapInfo;
	}

    /**
     * Copy the relevant attributes from the agent identity into the memento so that another
     * resolver can complete the missing ones.
     */
    private void saveToMemento(AgentIdentity agentIdentity) {

        // The port is stored as text, so -1 becomes "-1", and null Boolean flags become "". The
        // encrypted-credentials flag is read through its primitive getter, so it is always stored
        // as "true" or "false".
        this.controllerInfoMemento = new ControllerInfo.ControllerInfoMemento(
                agentIdentity.getControllerHost(),
                Integer.toString(agentIdentity.getControllerPort()),
                agentIdentity.isControllerSSLEnabled()!= null?agentIdentity.isControllerSSLEnabled().toString():"",
                agentIdentity.getKeystoreFileName(),
                agentIdentity.getKeystorePassword(),
                Boolean.toString(agentIdentity.getUseEncryptedCredentialsPrimitive()),
                agentIdentity.getCredentialStoreFileName(),
                agentIdentity.getCredentialStorePassword(),
                agentIdentity.getUseSslClientAuth() != null ? agentIdentity.getUseSslClientAuth().toString() : "",
                agentIdentity.getAsymmetricKeysStoreFilename(),
                agentIdentity.getAsymmetricKeysStorePassword(),
                agentIdentity.getAsymmetricKeyPassword(),
                agentIdentity.getAsymmetricKeyAlias(),
                agentIdentity.getValidation());
    }


    private boolean isPartiallyResolved(AgentIdentity agentIdentity){
        boolean infoPartiallyResolved = false;

        // A single missing field makes the result partial. For example, if every value is set but
        // asymmetric-key-alias is empty, this returns true, a memento is saved, and
        // resolutionSucceeded returns false.
        if(StringOperations.isEmpty(agentIdentity.getControllerHost()) || agentIdentity.getControllerHost().startsWith("$") || agentIdentity.getControllerPort() == -1 ||
           StringOperations.isEmpty(agentIdentity.getKeystoreFileName()) || StringOperations.isEmpty(agentIdentity.getKeystorePassword()) ||
           agentIdentity.getUseEncryptedCredentials() == null || StringOperations.isEmpty(agentIdentity.getCredentialStoreFileName()) ||
           StringOperations.isEmpty(agentIdentity.getCredentialStorePassword()) || agentIdentity.getUseSslClientAuth() == null ||
           StringOperations.isEmpty(agentIdentity.getAsymmetricKeysStoreFilename()) || StringOperations.isEmpty(agentIdentity.getAsymmetricKeysStorePassword()) ||
           StringOperations.isEmpty(agentIdentity.getAsymmetricKeyPassword()) || StringOperations.isEmpty(agentIdentity.getAsymmetricKeyAlias()) ||
           agentIdentity.getControllerSSLEnabled() == null || agentIdentity.getValidation() == TrustManagerShouldDoDefaultValidation.UNSPECIFIED){
            infoPartiallyResolved = true;
        }

        return infoPartiallyResolved;
    }

	/**
	 * The tag text is upper-cased before the enum lookup, so its case does not matter. An empty or
	 * absent tag, or text matching no constant, ends as UNSPECIFIED, which isPartiallyResolved
	 * treats as missing.
	 */
	private TrustManagerShouldDoDefaultValidation parseTrustManagerValidation(Element bootStrapElement) {
		String sslValidationString = XMLParseUtility.getTextForTagForElement(bootStrapElement, "force-default-ssl-certificate-validation");
		TrustManagerShouldDoDefaultValidation sslValidation = null;
		try {
			if (!StringOperations.isEmpty(sslValidationString)) {
				sslValidation = EnumHelper.getEnum(TrustManagerShouldDoDefaultValidation.class, sslValidationString.toUpperCase());
			}
		} catch (Exception e) {
			this.logger.error(String.format("Invalid value for %s: %s.  Exception: %s", "force-default-ssl-certificate-validation", sslValidationString, e), e);
			sslValidation = null;
		}

		if (sslValidation == null) {
			sslValidation = TrustManagerShouldDoDefaultValidation.UNSPECIFIED;
		}
		return sslValidation;
	}


	/**
	 * Persist the <code>AgentIdentity</code> information to the file used to configure this instance
	 */
	@Override
	public void saveAgentIdentity(AgentIdentity instanceInfo) throws ConfigException {
		// A fresh document is built each time, holding only the tags written below plus whatever
		// copyOtherSettings carries over.
		XMLWriter writer = null;
		try {
			writer = new XMLWriter();
		} catch (ParserConfigurationException e) {
			this.logger.error("Could not write agent identity to disk",e);
			throw new ConfigException("Could not write agent identity to disk",e);
		}
		
		/** Use the writer's document for this instance */
		this.identityConfigXmlDoc = writer.getDocument();
		
		/** Create the <instance> element */
		Element instanceElement = writer.getDocument().createElement("instance");
		/** Append it to the parent */
		identityConfigXmlDoc.appendChild(instanceElement);
		/** Write the instance-id */
		writer.addTextNode(instanceElement, "instance-id", instanceInfo.getMachineInstanceID());
		/** Write the node-id */
		if(instanceInfo.getNodeID() != null) {
			writer.addTextNode(instanceElement, "node-id", instanceInfo.getNodeID());
		}
		/** Write the tier-id */
		if(instanceInfo.getComponentID() != null) {
			writer.addTextNode(instanceElement, "tier-id", instanceInfo.getComponentID());
		}
		/** Write the controller-host */
		writer.addTextNode(instanceElement, "controller-host", instanceInfo.getControllerHost());
		/** Write the controller-port */
		writer.addTextNode(instanceElement, "controller-port",String.valueOf(instanceInfo.getControllerPort()));

        // A null SSL flag is written as an element with empty text.
        writer.addTextNode(instanceElement, "controller-ssl-enabled",instanceInfo.isControllerSSLEnabled()!= null?instanceInfo.isControllerSSLEnabled().toString():"");

		try {
            if(this.identityConfigFilePath.length > 0){
                // This must run before the delete below, because copyOtherSettings reads the old
                // file; deleting first would lose its extra settings.
                copyOtherSettings(instanceElement, this.identityConfigFilePath[0]);
                if(new File(this.identityConfigFilePath[0]).exists()){
                    new File(this.identityConfigFilePath[0]).delete();
                }
			    // Only the first path is written, whichever file actually supplied the values.
			    writer.saveToFile(this.identityConfigFilePath[0]);
            }
		} catch (XMLWriteException e) {
			this.logger.error("Could not write agent identity to disk",e);
			throw new ConfigException("Could not write agent identity to disk",e);
		}
	}

	/**
	 * These tags are regenerated from the AgentIdentity, so copyOtherSettings skips them to avoid
	 * writing them twice.
	 */
	private static final List<String> WRITTEN_IDENTITY_TAGS = Arrays.asList("instance-id", "node-id", "tier-id",
			"controller-host", "controller-port", "controller-ssl-enabled");

	/**
	 * Carry over settings of the existing file that are not written from the <code>AgentIdentity</code>
	 */
	private void copyOtherSettings(Element instanceElement, String filePath) {
		// If the file is missing or cannot be parsed, nothing is carried over and the save still
		// goes ahead.
		if (filePath == null || !new File(filePath).exists()) {
			return;
		}
		Document existingDoc;
		try {
			existingDoc = XMLParseUtility.getXMLDocument(filePath, "Agent Identity XML File", logger);
		} catch (XMLParseException e) {
			this.logger.warn("Error reading identity xml file", e);
			return;
		}
		if (existingDoc == null || existingDoc.getDocumentElement() == null) {
			return;
		}
		NodeList children = existingDoc.getDocumentElement().getChildNodes();
		// Only direct element children of the old root are copied, each with its full subtree;
		// text and comment nodes between them are dropped. importNode is needed because the nodes
		// belong to a different Document.
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (child instanceof Element && !WRITTEN_IDENTITY_TAGS.contains(((Element) child).getTagName())) {
				instanceElement.appendChild(this.identityConfigXmlDoc.importNode(child, true));
			}
		}
	}

    @Override
    public ControllerInfo getControllerHostInfo() {
        // Also returns null for a partial result, because resolutionSucceeded requires that no
        // memento is held.
        if(resolutionSucceeded()){
                return new ControllerInfo(
                        agentIdentity.getControllerHost(),
                        agentIdentity.getControllerPort(),
                        agentIdentity.isControllerSSLEnabled(),
                        agentIdentity.getKeystoreFileName(),
                        agentIdentity.getKeystorePassword(),
                        agentIdentity.getUseEncryptedCredentialsPrimitive(),
                        agentIdentity.getCredentialStoreFileName(),
                        agentIdentity.getCredentialStorePassword(),
                        agentIdentity.getUseSslClientAuth(),
                        agentIdentity.getAsymmetricKeysStoreFilename(),
                        agentIdentity.getAsymmetricKeysStorePassword(),
                        agentIdentity.getAsymmetricKeyPassword(),
                        agentIdentity.getAsymmetricKeyAlias(),
                        agentIdentity.getValidation());
        }
        else{
            return null;
        }
    }

    /**
     * This memento can be handed over to another resolver to complete the
     * <code>AgentIdentity</code> by populating the missing attributes
     */
    @Override
    public ControllerInfo.ControllerInfoMemento getControllerInfoMemento() {
        // Non-null only after a partial resolution; it is null after a full success or after a
        // failure.
        return controllerInfoMemento;
    }

    @Override
    public String getName() {
        return "XML Controller Info Resolver";
    }

    @Override
    public boolean resolveAsync() {
        return false;
    }

    @Override
    public void cleanUpAfterRun() {
    }

    @Override
    public void run() {

        logger.debug(this.getName() + " is running");

        try {
            this.agentIdentity = configureInstance(this.identityConfigFilePath);
            if(resolutionSucceeded()){
                this.logger.info(getName() + " found valid config ["+ agentIdentity + "]");
            }
            else{
                // A partial identity is dropped here, and only the memento is kept for the next
                // resolver.
                this.agentIdentity = null;
            }
        } catch (ConfigException e) {
            this.logger.warn("Error reading agent identity",e);
        }

        logger.debug(this.getName() + " finished running");
    }

    @Override
    public boolean resolutionSucceeded() {
        // Both conditions are needed, because a partial run keeps its memento even though the
        // identity itself is cleared.
        return this.agentIdentity != null && this.controllerInfoMemento == null;
    }

    @Override
    public boolean resolutionPartiallyCompleted() {
        return (this.controllerInfoMemento!= null);
    }

    @Override
    public void cancelResolution() {
    }
}
