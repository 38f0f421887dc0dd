package com.fenvetra.ee.controller.api.dto.policies;

import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.util.collections.ArrayUtils;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Selects the nodes a health rule is evaluated against: the given nodes, nodes of the given
 * node types or agent types, or all nodes of the tiers of the component criteria.
 */
@XmlRootElement(name = "INFRASTRUCTURE_AFFECTED_EMC")
public class InfrastructureAffectedEntityMatchCriteria extends APolicyAffectedEntityMatchCriteria {

    private static final long serialVersionUID = 1L;

    @IgnoreProtoGen
    private static final String CACHE_KEY_PREFIX = "infratype:";

    private long[] nodeIds;
    private String[] nodeTypes;
    private String[] agentTypes;

    public InfrastructureAffectedEntityMatchCriteria() {
        super.setAemcType(APolicyAffectedEntityMatchCriteriaType.INFRASTRUCTURE_AFFECTED_EMC);
    }

    public long[] getNodeIds() {
        return nodeIds;
    }

    public void setNodeIds(long[] nodeIds) {
        this.nodeIds = nodeIds;
    }

    public String[] getNodeTypes() {
        return nodeTypes;
    }

    public void setNodeTypes(String[] nodeTypes) {
        this.nodeTypes = nodeTypes;
    }

    public String[] getAgentTypes() {
        return agentTypes;
    }

    public void setAgentTypes(String[] agentTypes) {
        this.agentTypes = agentTypes;
    }

    /**
     * "infratype:", then each set field behind its own prefix (after a dash), then the component
     * suffix.
     */
    @Override
    @XmlTransient
    public String getCacheKey() {
        StringBuilder builder = new StringBuilder(CACHE_KEY_PREFIX);
        if (this.nodeIds != null && this.nodeIds.length > 0) {
            builder.append(CACHE_KEY_OBEJECT_DELIMITER + CACHE_KEY_NODE_IDS_OBJECT_PREFIX + ArrayUtils.arrayFriendlyToString(this.nodeIds));
        }
        if (this.nodeTypes != null && this.nodeTypes.length > 0) {
            builder.append(CACHE_KEY_OBEJECT_DELIMITER + CACHE_KEY_NODE_TYPES_OBJECT_PREFIX + ArrayUtils.arrayFriendlyToString(this.nodeTypes));
        }
        if (this.agentTypes != null && this.agentTypes.length > 0) {
            builder.append(CACHE_KEY_OBEJECT_DELIMITER + CACHE_KEY_AGENT_TYPES_OBJECT_PREFIX + ArrayUtils.arrayFriendlyToString(this.agentTypes));
        }
        builder.append(super.getCacheKeySuffix());
        return builder.toString();
    }
}
