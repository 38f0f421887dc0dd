/*
 * Resolves the agent's account name and access key by scanning a list of XML identity files in
 * order and taking each value from the first file that supplies a usable one. run() does all the
 * work synchronously and stores the result in one field, which getAgentAccountInfo() and
 * resolutionSucceeded() then read; before run() they return null and false. A missing name falls
 * back to "customer1", while a missing key is only warned about and left null. Values starting
 * with "$" are treated as unfilled placeholder tokens.
 */
package com.fenvetra.ee.agent.configuration.identity;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import com.fenvetra.ee.agent.resolver.AgentAccountInfo;
import com.fenvetra.ee.agent.resolver.IAgentAccountInfoResolver;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.string.StringOperations;
import com.fenvetra.ee.util.xml.XMLParseUtility;

public class XMLAgentAccountInfoResolver implements IAgentAccountInfoResolver {

    private final ILogger logger;
    /**
     * Searched in array order; null entries and paths that do not exist are skipped.
     */
    private final String[] identityConfigFilePath;

    /**
     * Stays null until run() completes; run() always assigns a non-null object, even when no key
     * was found.
     */
    private AgentAccountInfo agentAccountInfo;

    public XMLAgentAccountInfoResolver(ILogger logger, String... identityFilePath) {
        this.identityConfigFilePath = identityFilePath;
        this.logger = logger;
    }

    @Override
    public AgentAccountInfo getAgentAccountInfo() {
        return agentAccountInfo;
    }

    @Override
    public void cancelResolution() {
    }

    @Override
    public void cleanUpAfterRun() {
    }

    @Override
    public String getName() {
        return "XML Agent Account Info Resolver";
    }

    @Override
    public boolean resolutionSucceeded() {
        // Because run() always builds an AgentAccountInfo, this is true after any completed run,
        // including when the access key is still missing.
        return agentAccountInfo != null;
    }

    @Override
    public boolean resolveAsync() {
        return false;
    }

    @Override
    public void run() {

        logger.debug(this.getName() + " is running");

        String accountName = null;
        String accountAccessKey = null;

        // Each value is first-found-wins: if file A has only a name and file B has both, the name
        // comes from A and the key from B.
        for(String nextConfigFile : this.identityConfigFilePath){
            if(nextConfigFile != null && XMLIdentityManagerHelper.checkIfFileExists(nextConfigFile)){
                String[] accountNameAndAccessKey = getAccountNameAndAccessKeyFromConfigFile(nextConfigFile);

                if(StringOperations.isEmpty(accountName) && !StringOperations.isEmpty(accountNameAndAccessKey[0])){
                    accountName = accountNameAndAccessKey[0];
                }
                if(StringOperations.isEmpty(accountAccessKey) && !StringOperations.isEmpty(accountNameAndAccessKey[1])){
                    accountAccessKey = accountNameAndAccessKey[1];
                }

                // Stop as soon as both values are set, so later files are not parsed at all.
                if(StringOperations.isNotEmpty(accountName) && StringOperations.isNotEmpty(accountAccessKey)){
                    break;
                }
            }
        }

        if(StringOperations.isEmpty(accountName)){
            logger.info(this.getName() + " did not find account name. Using default account name ["+ "customer1" +"]");
            accountName = "customer1";
        }

        if(StringOperations.isEmpty(accountAccessKey)){
            logger.warn(this.getName() + " did not find account access key.");
        }

        this.agentAccountInfo = new AgentAccountInfo(accountName, accountAccessKey, false);

        logger.debug(this.getName() + " finished running");
    }

    private String [] getAccountNameAndAccessKeyFromConfigFile(String configFile){
        Document xmlDoc = null;
        String accountName = null;
        String accountAccessKey = null;

        try {
            // Any parse error is logged and swallowed, so an unreadable file yields {null, null}
            // and the search continues.
            xmlDoc = XMLParseUtility.getXMLDocument(configFile, "Agent Identity XML File", logger);
        } catch (Exception e) {
            logger.error("Error reading identity xml file", e);
        }

        if (xmlDoc != null) {
            Element  rootElement = xmlDoc.getDocumentElement();

            String accountNameValue = XMLParseUtility.getTextForTagForElement(rootElement, "account-name");

            if(!StringOperations.isEmpty(accountNameValue)){
                // A "$" placeholder name is replaced with "customer1" here, so this file counts as
                // having supplied a name and a real name in a later file can no longer replace it.
                if(!accountNameValue.startsWith("$")){
                    logger.info(this.getName() + " using account name [" + accountNameValue + "]");
                    accountName = accountNameValue;
                }
                else{
                    logger.info(this.getName() + " did not find account name since [" + accountNameValue + "] is considered a token only. Using default account name ["+ "customer1" +"]");
                    accountName = "customer1";
                }
            }

            String accountAccessKeyValue = XMLParseUtility.getTextForTagForElement(rootElement, "account-access-key");

            if(!StringOperations.isEmpty(accountAccessKeyValue)){
                if(!accountAccessKeyValue.startsWith("$")){
                    // The key value itself is masked in the log.
                    logger.info(this.getName() + " using account access key [****]");
                    accountAccessKey = accountAccessKeyValue;
                }
                else{
                    // The key stays null here, which lets a later file in the list still supply
                    // it.
                    logger.info(this.getName() + " did not find account access key since [" + accountAccessKeyValue + "] is considered a token only. Please specify a valid value if it is not already set in system properties.");
                }
            }
        }

        // Always a two-element array [name, key], and either entry may be null; run() indexes both
        // positions directly.
        return(new String[] {accountName, accountAccessKey});
    }
}
