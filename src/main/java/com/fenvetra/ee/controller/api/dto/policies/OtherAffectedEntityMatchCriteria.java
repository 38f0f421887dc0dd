/*
 * Picks other entities for a health rule by entity type and id list, and builds their cache key.
 * The constructor records the criteria kind on the parent, and getCacheKey writes the type, then
 * the ids only when there are any, then the parent's suffix.
 */
package com.fenvetra.ee.controller.api.dto.policies;

import com.fenvetra.ee.controller.api.constants.EntityType;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.util.collections.ArrayUtils;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Selects other entities a health rule is evaluated against, by entity type and ids.
 */
@XmlRootElement(name = "OTHER_AFFECTED_EMC")
public class OtherAffectedEntityMatchCriteria extends APolicyAffectedEntityMatchCriteria {

    private static final long serialVersionUID = 1L;

    @IgnoreProtoGen
    private static final String CACHE_KEY_PREFIX = "othertype:";

    /**
     * Always written to the key; when null, the text "null" is written.
     */
    private EntityType entityType;
    /**
     * A null array and an empty array are skipped alike, so both give the same key.
     */
    private long[] entityIds;

    public OtherAffectedEntityMatchCriteria() {
        // Records the subtype on the parent for readers that branch on the criteria kind.
        super.setAemcType(APolicyAffectedEntityMatchCriteriaType.OTHER_AFFECTED_EMC);
    }

    public EntityType getEntityType() {
        return entityType;
    }

    public void setEntityType(EntityType entityType) {
        this.entityType = entityType;
    }

    public long[] getEntityIds() {
        return entityIds;
    }

    /**
     * Keeps the caller's array itself rather than a copy.
     */
    public void setEntityIds(long[] entityIds) {
        this.entityIds = entityIds;
    }

    /**
     * "othertype:", then each set field behind its own prefix (after a dash), then the component
     * suffix.
     */
    @Override
    @XmlTransient
    public String getCacheKey() {
        StringBuilder builder = new StringBuilder(CACHE_KEY_PREFIX);
        builder.append(this.entityType);
        if (this.entityIds != null && this.entityIds.length > 0) {
            builder.append(CACHE_KEY_OBEJECT_DELIMITER + CACHE_KEY_AFFECTED_ENTITY_OBJECT_PREFIX + ArrayUtils.arrayFriendlyToString(this.entityIds));
        }
        // The suffix is added last, after the optional ids.
        builder.append(super.getCacheKeySuffix());
        return builder.toString();
    }
}
