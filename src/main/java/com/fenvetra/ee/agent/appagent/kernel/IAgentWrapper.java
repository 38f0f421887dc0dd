/*
 * Contract for access to agent-wide state: account profile and edition, agent version, agent type
 * and platform flags, install and runtime directories, and the install manager behind them.
 * setAccountEdition reports a boolean result whose meaning is left to implementations.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.dto.AccountProfile;

public interface IAgentWrapper {

    public AccountProfile getAccountProfile();

    public void setAccountProfile(AccountProfile newProfile);

    public String getAgentVersion();

    public boolean isIBMBinary();

    public boolean isJavaAgent();

    public boolean isProxy();

    public AgentType getAgentType();

    public boolean isDotNet();

    public boolean isClient();

    public boolean isLite();

    public String getAgentRuntimeDir();

    public String getAgentInstallDir();

    public boolean isInPreMain();

    public boolean setAccountEdition(String accountEdition);


    public void setInstallManager(IAgentInstallManager im);


	public String getVersion();

}
