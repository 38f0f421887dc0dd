/*
 * Base for the criteria that choose which entities an alert rule is evaluated against. Jackson
 * picks the concrete subclass from the "aemcType" JSON property, and each shown subclass sets that
 * same enum in its constructor. Subclasses build a cache key from their own fields and finish it
 * with getCacheKeySuffix, which adds the key of the optional ComponentMatchCriteria. Component ids
 * are held both as a raw array and inside that ComponentMatchCriteria, and setComponentIds keeps
 * the two in step. The prefix and delimiter constants are the shared pieces subclasses use in
 * their keys.
 */
package com.fenvetra.ee.controller.api.dto.policies;

import com.fenvetra.ee.controller.api.dto.APersistentObject;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.customdashboard.EntityUniqueIdentifier;

import javax.xml.bind.annotation.XmlTransient;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonSubTypes;
import org.codehaus.jackson.annotate.JsonTypeInfo;

/**
 * Specifies the set of entities against which an Alert rule must be evaluated
 * based on the evaluation entity type. 
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "aemcType")
@JsonSubTypes({
    @JsonSubTypes.Type(value = BTAffectedEntityMatchCriteria.class, name = "BT_AFFECTED_EMC"),
    @JsonSubTypes.Type(value = BackendAffectedEntityMatchCriteria.class, name = "BACKEND_AFFECTED_EMC"),
    @JsonSubTypes.Type(value = ApplicationDiagnosticDataMatchCriteria.class, name = "EUM_AFFECTED_EMC"),
    @JsonSubTypes.Type(value = ErrorsAffectedEntityMatchCriteria.class, name = "ERRORS_AFFECTED_EMC"),
    @JsonSubTypes.Type(value = InfrastructureAffectedEntityMatchCriteria.class, name = "INFRASTRUCTURE_AFFECTED_EMC"),
    @JsonSubTypes.Type(value = OverallAffectedEntityMatchCriteria.class, name = "OVERALL_AFFECTED_EMC"),
    @JsonSubTypes.Type(value = JMXAffectedEntityMatchCriteria.class, name = "JMX_AFFECTED_EMC"),
    @JsonSubTypes.Type(value = DBServerAffectedEntityMatchCriteria.class, name = "DB_SERVER_AFFECTED_EMC"),
    @JsonSubTypes.Type(value = OtherAffectedEntityMatchCriteria.class, name = "OTHER_AFFECTED_EMC"),
    @JsonSubTypes.Type(value = SimAffectedEntityMatchCriteria.class, name = "SIM_AFFECTED_EMC"),
})
public abstract class APolicyAffectedEntityMatchCriteria extends APersistentObject {
    @IgnoreProtoGen
    protected static final String CACHE_KEY_OBEJECT_DELIMITER = "-";
    @IgnoreProtoGen
    protected static final String CACHE_KEY_FIELD_DELIMITER = ",";
    @IgnoreProtoGen
    
    
    
    protected static final String CACHE_KEY_NAME_VALUE_DELIMITER = ":";
    @IgnoreProtoGen
    protected static final String CACHE_KEY_TIER_IDS_OBJECT_PREFIX = "tierIds:";
    @IgnoreProtoGen
    protected static final String CACHE_KEY_NODE_IDS_OBJECT_PREFIX = "nodeIds:";
    @IgnoreProtoGen
    protected static final String CACHE_KEY_NODE_TYPES_OBJECT_PREFIX = "nodeTypes:";
    @IgnoreProtoGen
    protected static final String CACHE_KEY_AGENT_TYPES_OBJECT_PREFIX = "agentTypes:";
    @IgnoreProtoGen
    protected static final String CACHE_KEY_METRIC_PATH_PREFIX_OBJECT_PREFIX = "mpp:";
    @IgnoreProtoGen
    protected static final String CACHE_KEY_AFFECTED_ENTITY_OBJECT_PREFIX = "ae:";
    @IgnoreProtoGen
    protected static final String CACHE_KEY_STRING_MATCH_PREFIX = "sm:";

    private static final long serialVersionUID = 1L;

    // Enum counterpart of the "aemcType" JSON discriminator; each shown subclass constructor sets
    // it to its own constant.
    private APolicyAffectedEntityMatchCriteriaType aemcType;

    private long[] componentIds;

    // Skipped by Jackson, so after JSON binding it exists only if setComponentIds received a
    // non-empty array or the setter below was called directly.
    @JsonIgnore
    private ComponentMatchCriteria componentMatchCriteria;
    private EntityUniqueIdentifier[] missingEntities;

    public APolicyAffectedEntityMatchCriteriaType getAemcType() {
        return this.aemcType;
    }

    public void setAemcType(APolicyAffectedEntityMatchCriteriaType aemcType) {
        this.aemcType = aemcType;
    }

    public EntityUniqueIdentifier[] getMissingEntities() {
        return this.missingEntities;
    }

    public void setMissingEntities(EntityUniqueIdentifier[] missingEntities) {
        this.missingEntities = missingEntities;
    }

    public long[] getComponentIds() {
        return this.componentIds;
    }

    // Stores the array and, when it has at least one id, creates the ComponentMatchCriteria on
    // first use and copies the ids into it. A null or empty array replaces the raw array and is
    // also copied into any existing ComponentMatchCriteria, so the two stay in step.
    public void setComponentIds(long[] componentIds) {
        this.componentIds = componentIds;
        if (componentIds != null && componentIds.length > 0) {
            if (this.componentMatchCriteria == null) {
                this.componentMatchCriteria = new ComponentMatchCriteria();
            }
            this.componentMatchCriteria.setComponentIds(componentIds);
        } else if (this.componentMatchCriteria != null) {
            this.componentMatchCriteria.setComponentIds(componentIds);
        }
    }

    public ComponentMatchCriteria getComponentMatchCriteria() {
        return this.componentMatchCriteria;
    }

    public void setComponentMatchCriteria(ComponentMatchCriteria componentMatchCriteria) {
        this.componentMatchCriteria = componentMatchCriteria;
    }

    // Each shown subclass starts its key with its own prefix and appends getCacheKeySuffix at the
    // end, so component scoping becomes part of the key.
    @XmlTransient
    public abstract String getCacheKey();

    // Returns the ComponentMatchCriteria key, or an empty string when none is set, so subclasses
    // can append it without a null check.
    @XmlTransient
    protected String getCacheKeySuffix() {
        StringBuilder builder = new StringBuilder();
        if (this.componentMatchCriteria != null) {
            builder.append(this.componentMatchCriteria.getCacheKey());
        }
        return builder.toString();
    }
}
