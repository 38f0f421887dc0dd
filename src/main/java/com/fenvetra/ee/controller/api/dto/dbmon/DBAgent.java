/*
 * Represents a database agent with its host, agent details, name, up and authoritative flags,
 * operation parameters and node id. toListItem condenses it into a DBAgentListItem and derives a
 * status string from the two flags. toCompleteInfo wraps that item and the operation parameters in
 * a DBAgentInfo. Identity rests only on the AConfigObject id, which setAgentDetails overwrites
 * with the details' id.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.AAppDynamicsAgent;
import com.fenvetra.ee.controller.api.dto.AConfigObject;
import com.fenvetra.ee.controller.api.dto.dbmon.dbagentoperations.DBAgentOperationParameters;

import java.util.Date;

@UiCodeGen
@TSCodeGen(exclude = true)
public class DBAgent extends AConfigObject {

    /**
     * Describes the status of the agent
     */
    @UiCodeGen
    @TSCodeGen(exclude = true)
    public static enum DBAgentStatus {
        /**
         * toListItem maps the flags as follows: up and authoritative gives ACTIVE, up but not
         * authoritative gives PASSIVE, and not up gives DOWN.
         */
        ACTIVE,
        PASSIVE,
        DOWN;
    };

    private static final long serialVersionUID = 1L;

    private String hostName;

    private AAppDynamicsAgent agentDetails;

    private String agentName;

    private boolean agentUp;

    private boolean authoritative;

    private DBAgentOperationParameters operationParams;

    private long nodeId;

    public DBAgent(){}

    /**
     * Copies field by field. agentDetails and operationParams are shared with the source rather
     * than duplicated, so changes made to those objects through one agent show in the other.
     */
    public DBAgent(DBAgent other){
        setId(other.getId());
        this.hostName=other.getHostName();
        this.agentDetails=other.getAgentDetails();
        this.agentName=other.getAgentName();
        this.agentUp=other.isAgentUp();
        this.authoritative=other.isAuthoritative();
        this.operationParams = other.operationParams;
        this.nodeId = other.nodeId;
    }


    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public AAppDynamicsAgent getAgentDetails() {
        return agentDetails;
    }

    public void setAgentDetails(AAppDynamicsAgent agentDetails) {
        this.agentDetails = agentDetails;
        // Keeps this object's id equal to the details' id, so equals and hashCode follow the
        // agent. A null argument throws NullPointerException here, after the field has already
        // been assigned.
        this.setId(agentDetails.getId());
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public boolean isAgentUp() {
        return agentUp;
    }

    public void setAgentUp(boolean agentUp) {
        this.agentUp = agentUp;
    }

    public boolean isAuthoritative() {
        return authoritative;
    }

    public void setAuthoritative(boolean authoritative) {
        this.authoritative = authoritative;
    }

    public long getNodeId() {
        return nodeId;
    }

    public void setNodeId(long nodeId) {
        this.nodeId = nodeId;
    }

    /**
     * Requires agentDetails to be set, because version, id and start time come from it. The id is
     * taken from agentDetails rather than getId, and the two match only if setAgentDetails was the
     * last thing to set the id.
     */
    public DBAgentListItem toListItem(){
        DBAgentListItem listItem = new DBAgentListItem();
        listItem.setHostName(this.hostName);
        String agentVersion = this.agentDetails.getAgentVersion();
        listItem.setVersion(agentVersion);
        long id = this.agentDetails.getId();
        listItem.setId(id);
        listItem.setAgentName(this.agentName);
        DBAgentStatus agentStatus;
        // Down wins over authority: agentUp false gives DOWN even when authoritative is true.
        if(agentUp) {
            agentStatus = authoritative ? DBAgentStatus.ACTIVE : DBAgentStatus.PASSIVE;
        } else {
            agentStatus = DBAgentStatus.DOWN;
        }
        // The enum constant name is sent as plain text, for example "PASSIVE".
        String statusMessage = agentStatus.name();

        listItem.setStatus(statusMessage);

        Date startTime = agentDetails.getLastStartTime();
        listItem.setStartTime(startTime);
        return listItem;
    }

    /**
     * Builds the list item first, so it has the same agentDetails requirement. operationParams may
     * be null and is passed on unchanged.
     */
    public DBAgentInfo toCompleteInfo(){
        DBAgentInfo listItem = new DBAgentInfo();
        listItem.setDbAgentListItem(this.toListItem());
        listItem.setDbAgentOperationParameters(this.operationParams);
        return listItem;
    }

    public void setOperationParams(DBAgentOperationParameters operationParams) {
        this.operationParams = operationParams;
    }



    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // instanceof lets a subclass instance equal a DBAgent with the same id. Every field other
        // than the id is ignored.
        if ( !(o instanceof DBAgent) )
            return false;

        DBAgent dbAgent = (DBAgent) o;

        return getId()==dbAgent.getId();
    }

    @Override
    public int hashCode() {
        // Uses the same id-only basis as equals, so equal agents hash alike. The long id is folded
        // by XOR of its high and low halves, as in CustomMetric.
        return (int) (getId() ^ (getId() >>> 32));
    }

}
