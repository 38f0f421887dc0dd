/*
 * Event that expects a synchronous reply. The constructor marks it sync, and getSyncWaitTimeMillis
 * reports 5000, to be paired with the base setResponse notification. getBTDiscoveryConfig reads
 * the payload as a list of match point configs.
 */
package com.fenvetra.ee.agent.debug.events;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;

import java.util.List;

public class AgentDebugTransientOperationEvent extends AgentDebugEventBase {
    public static final int SYNC_TIME_WAIT_MILLIS = 5000;

    public static final String TYPE_AGENT_CONFIGURATION_RESPONSE = "transient_agent_config_response";
    private static final long serialVersionUID = 7802299396243615864L;

    private boolean sync;

    public AgentDebugTransientOperationEvent(String type, Object eventObject) {
        super(type, eventObject);
        setSync(true);
    }

    @Override
    public boolean isSync(){
        return sync;
    }

    /**
     * Private and called only by the constructor, so every instance stays sync.
     */
    private void setSync(boolean val){
        sync = val;
    }

    @Override
    public long getSyncWaitTimeMillis(){
        return SYNC_TIME_WAIT_MILLIS;
    }

    public List<TransactionMatchPointConfig> getBTDiscoveryConfig(){
        // Unchecked cast: a payload that is not a List throws ClassCastException, and element
        // types are never checked.
        return (List<TransactionMatchPointConfig>) getEventObject();
    }

}
