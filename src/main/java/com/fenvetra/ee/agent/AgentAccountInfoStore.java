/*
 * Holds the agent's account name, access key and specified flag as one process-wide instance.
 * setAgentAccountInfo copies all three from an AgentAccountInfo under objectLock, and each getter
 * reads under the same lock, so a reader never sees a half-applied update.
 */
package com.fenvetra.ee.agent;

import com.fenvetra.ee.agent.resolver.AgentAccountInfo;

public class AgentAccountInfoStore
{
    private final static AgentAccountInfoStore INSTANCE = new AgentAccountInfoStore();
    /**
     * Guards the three account fields; each getter and the setter synchronize on it.
     */
    private final Object objectLock = new Object(); 
    private String accountName;
    private String accountAccessKey;
    private boolean accountIsSpecified;
    
    private AgentAccountInfoStore()
    {
    }
    
    public static AgentAccountInfoStore getInstance()
    {
        return INSTANCE;
    }
    
    public String getAccountName()
    {
        synchronized (objectLock)
        {
            return accountName;
        }
    }
    
    public boolean isAccountSpecified()
    {
        synchronized (objectLock)
        {
            return accountIsSpecified;
        }
    }
    
    public String getAccountAccessKey()
    {
        synchronized (objectLock)
        {
            return accountAccessKey;
        }
    }

    /**
     * Until the first call, the getters return null and false.
     */
    public void setAgentAccountInfo(AgentAccountInfo agentAccountInfo)
    {
        synchronized (objectLock)
        {
            this.accountName = agentAccountInfo.getAccountName();
            this.accountAccessKey = agentAccountInfo.getAccountAccessKey();
            this.accountIsSpecified = agentAccountInfo.isAccountSpecified();
        }
    }
}
