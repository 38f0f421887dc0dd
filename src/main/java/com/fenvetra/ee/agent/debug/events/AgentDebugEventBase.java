/*
 * Holds the state shared by all debug events. Each constructor call stamps the instance with a
 * process-wide increasing serial id, the current clock time and a source guid fixed when the class
 * is initialized, so events from one source can be ordered. setResponse stores a reply and wakes
 * every thread waiting on the event's monitor. Subclasses override isSync and
 * getSyncWaitTimeMillis to opt into that wait. Attributes live in a map created lazily on the
 * first setAttribute.
 */
package com.fenvetra.ee.agent.debug.events;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.util.clock.ClockUtils;
import com.fenvetra.ee.util.uuid.UUIDUtils;

import java.util.HashMap;

public class AgentDebugEventBase implements AgentDebugEvent,  SingularitySerializable {
    private static final long serialVersionUID = 7887134200824815804L;

    /**
     * Generated once at class initialization, so every event built under this class loader reports
     * the same guid.
     */
    private static final String SRC_GUID = UUIDUtils.getRandomUUID();
    /**
     * Counter shared by all instances; it is incremented only under the class lock in the
     * constructor, so the first event gets id 1.
     */
    private static int SERIAL_ID = 0;

    private String eventType;
    private Object eventObject;

    protected String tierName;
    protected String appName;
    protected String nodeName;
    protected String tierId;
    protected String appId;
    protected String nodeId;

    protected AgentDebugEvent response;
    private int serialId = 0;
    private long timestamp;
    /**
     * Copies the static guid into each instance so that it is serialized with the event, because
     * static fields are not serialized.
     */
    private final String sourceGuid = SRC_GUID;

    protected  AgentDebugEventBase(String type, Object eventObject){
        this.eventObject = eventObject;
        eventType = type;
        // Locking the class object prevents two constructors from taking the same id. For example,
        // with the counter at 4, two threads get 5 and 6 in some order. After Integer.MAX_VALUE,
        // the next id wraps to Integer.MIN_VALUE.
        synchronized (AgentDebugEventBase.class) {
            serialId = ++SERIAL_ID;
        }
        timestamp = ClockUtils.getCurrentTime();
   }

    @Override
    public String getEventType(){
        return eventType;
    }
    @Override
    public Object getEventObject(){
        return eventObject;
    }
    @Override
    public void setEventObject(Object eventObject){
        this.eventObject = eventObject;
    }

    @Override
    public boolean isSync(){
        // The default is asynchronous, and the default wait below is 0.
        return false;
    }

    @Override
    public long getSyncWaitTimeMillis(){
        return 0;
    }    

    @Override
    public void setResponse(AgentDebugEvent response){
        // The field is written before the helper's synchronized block, so a woken waiter sees the
        // new response once it reacquires the monitor.
        this.response = response;
        AgentDebugEventBaseHelper.notifyAll(this);
    }

    @Override
    public AgentDebugEvent getResponse(){
        return response;
    }

    public String getTierName() {
        return tierName;
    }

    public String getAppName() {
        return appName;
    }

    public String getNodeName() {
        return nodeName;
    }

    public String getTierId() {
        return tierId;
    }

    public String getAppId() {
        return appId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setTierName(String tierName) {
        this.tierName = tierName;
   }

    @Override
    public void setAppName(String appName) {
        this.appName = appName;
    }

    @Override
    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    @Override
    public void setTierId(String tierId) {
        this.tierId = tierId;
    }

    @Override
    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    /**
     * @return the serialId
     */
    public int getSerialId() {
        return serialId;
    }
    
    /**
     * @return the timestamp
     */
    @Override
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Stays null until the first setAttribute, so events without attributes carry no map. Access
     * to it is not synchronized.
     */
    private HashMap<String,Object> attributes = null;
    @Override
    public Object getAttribute(String key) {
        // Returns null both for a missing key and for a key stored with a null value.
        return attributes != null ? attributes.get(key) : null;
    }

    @Override
    public void setAttribute(String key, Object o) {
        if (attributes == null){
            attributes = new HashMap<String,Object>();
        }

        attributes.put(key, o);
    }

    @Override
    public String getSourceGuid() {
        return sourceGuid;
    }

    @Override
    public String toString() {
        // Includes the response's own toString, so a chain of responses is rendered recursively.
        return "AgentDebugEventBase{" +
                "eventType='" + eventType + '\'' +
                ", eventObject=" + eventObject +
                ", tierName='" + tierName + '\'' +
                ", appName='" + appName + '\'' +
                ", nodeName='" + nodeName + '\'' +
                ", tierId='" + tierId + '\'' +
                ", appId='" + appId + '\'' +
                ", nodeId='" + nodeId + '\'' +
                ", response=" + response +
                ", serialId=" + serialId +
                ", timestamp=" + timestamp +
                ", sourceGuid='" + sourceGuid + '\'' +
                ", attributes=" + attributes +
                '}';
    }
}
