/*
 * Declares the contract for every debug event: a type string and payload, an optional synchronous
 * reply (sync flag, wait time and response slot), application, tier and node names and ids, a
 * serial id and timestamp, free-form attributes and the emitting source's guid. It extends
 * Serializable, so implementations' fields must be serializable.
 */
package com.fenvetra.ee.agent.debug.events;

import java.io.Serializable;

public interface AgentDebugEvent extends Serializable {
    String getEventType();

    Object getEventObject();

    boolean isSync();
    long getSyncWaitTimeMillis();

    void setResponse(AgentDebugEvent response);
    AgentDebugEvent getResponse();

    void setAppName(String appName);
    void setTierName(String tierName);
    void setNodeName(String nodeName);
    void setAppId(String appId);
    void setTierId(String tierId);
    void setNodeId(String nodeId);

    String getAppName();
    String getTierName();
    String getNodeName();
    String getAppId();
    String getTierId();
    String getNodeId();

    int getSerialId();
    long getTimestamp();

    Object getAttribute(String key);
    void setAttribute(String key, Object value);
    
    void setEventObject(Object obj);

    String getSourceGuid();
}
