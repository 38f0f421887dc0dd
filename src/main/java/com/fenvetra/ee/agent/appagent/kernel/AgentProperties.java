/*
 * Holds process-wide agent state in one eagerly created instance: the agent version string, the
 * account profile, Java runtime flags kept in a JavaAgentProperties holder, and an install manager
 * that answers agent type, directory and install-version queries. The instance is passed to
 * setIAgentProperties while the class initializes. setInstallManager must run before any query
 * that delegates to the install manager.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.kernel.spi.AgentPropertiesBase;
import com.fenvetra.ee.agent.appagent.kernel.spi.IAgentProperties;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.dto.AccountProfile;

/**
 * @see IAgentProperties
 *
 */
public class AgentProperties extends AgentPropertiesBase implements IAgentProperties {

    /**
     * Declared above the static block, so it is already constructed when that block passes it on.
     */
    private static final AgentProperties INSTANCE  = new AgentProperties();

    static {
        //setIAgentProperties must execute before
        //a call to getInstance AgentProperties is made.
        setIAgentProperties(INSTANCE);
    }

    private final JavaAgentProperties javaAgentProperties = new JavaAgentProperties();
    /**
     * Null until setInstallManager is called; isJavaAgent, isDotNet, getAgentType, both directory
     * getters and getVersion all dereference it and fail with a NullPointerException before then.
     */
    private IAgentInstallManager installManager;
    /**
     * Set only through package-private setVersion and returned by getAgentVersion; separate from
     * the install manager's version that getVersion returns.
     */
    private String version;
    private AccountProfile accountProfile;

    public AccountProfile getAccountProfile() {
        return accountProfile;
    }

    public static final AgentProperties getInstance(){
        return INSTANCE;
    }

    public void setAccountProfile(AccountProfile newProfile) {
        this.accountProfile = newProfile;
    }

    @Override
    public String getAgentVersion() {
        return this.version;
    }

    void setVersion(String version){
        this.version = version;
    }

    @Override
    public boolean isSunJVM(){
        return javaAgentProperties.isSunJVM();
    }

    void setSunJVM(boolean sunJVM){
        javaAgentProperties.setSunJVM(sunJVM);
    }


    @Override
    public boolean isJavaAgent(){
        // Enum constants compare by identity; any type other than APP_AGENT, including
        // DOT_NET_APP_AGENT, gives false.
        return (this.installManager.getAgentType() == AgentType.APP_AGENT);
    }

    public AgentType getAgentType(){
        return this.installManager.getAgentType();
    }

    @Override
    public boolean isDotNet() {

        return (this.installManager.getAgentType() == AgentType.DOT_NET_APP_AGENT);
    }

    public String getAgentRuntimeDir(){
        return this.installManager.getAgentRuntimeDir();
    }

    public String getAgentInstallDir(){
        return this.installManager.getInstallDir();
    }

    public IAgentInstallManager getInstallManager() {
        return this.installManager;
    }

    @Override
    public boolean isInPreMain(){
        return this.javaAgentProperties.isInPremain();
    }

    public void setInPreMain(boolean inPreMain){
        this.javaAgentProperties.setInPremain(inPreMain);
    }
    public void setInstallManager(IAgentInstallManager im) {
        this.installManager = im;
    }


    /* (non-Javadoc)
	 * @see com.fenvetra.ee.agent.appagent.kernel.IAgentWrapper#getVersion()
	 */
	public String getVersion() {
		return this.installManager.getVersion();
	}

}
