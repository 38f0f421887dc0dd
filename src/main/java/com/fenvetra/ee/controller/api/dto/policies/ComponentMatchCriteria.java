package com.fenvetra.ee.controller.api.dto.policies;

import com.fenvetra.ee.controller.api.constants.ComponentMatchCriteriaType;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.util.collections.ArrayUtils;

import javax.xml.bind.annotation.XmlTransient;

/**
 * Narrows the entities of a health rule to those of some tiers (application components), given
 * by id or by a name match. Its cache key ends the cache key of the criteria that hold it.
 */
public class ComponentMatchCriteria implements SingularitySerializable {

    private static final long serialVersionUID = 1L;

    @IgnoreProtoGen
    private static final String CACHE_KEY_PREFIX = "-cmc:";

    private ComponentMatchCriteriaType type = ComponentMatchCriteriaType.SPECIFIC;
    private long[] componentIds;
    private StringMatch nameMatch;

    public ComponentMatchCriteriaType getType() {
        return type;
    }

    public void setType(ComponentMatchCriteriaType type) {
        this.type = type;
    }

    public long[] getComponentIds() {
        return componentIds;
    }

    public void setComponentIds(long[] componentIds) {
        this.componentIds = componentIds;
    }

    public StringMatch getNameMatch() {
        return nameMatch;
    }

    public void setNameMatch(StringMatch nameMatch) {
        this.nameMatch = nameMatch;
    }

    /**
     * "-cmc:" and the type, then "tierIds:" with the ids when there are any, then "sm:" with the
     * name match when it is set.
     */
    @XmlTransient
    public String getCacheKey() {
        StringBuilder builder = new StringBuilder(CACHE_KEY_PREFIX).append(type);
        if (componentIds != null && componentIds.length > 0) {
            builder.append(APolicyAffectedEntityMatchCriteria.CACHE_KEY_TIER_IDS_OBJECT_PREFIX).append(ArrayUtils.arrayFriendlyToString(componentIds));
        }
        if (nameMatch != null) {
            builder.append(APolicyAffectedEntityMatchCriteria.CACHE_KEY_STRING_MATCH_PREFIX).append(nameMatch);
        }
        return builder.toString();
    }

    @Override
    public String toString() {
        return "ComponentMatchCriteria{" + getCacheKey() + "}";
    }
}
