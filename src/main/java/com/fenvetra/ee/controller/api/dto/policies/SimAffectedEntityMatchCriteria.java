package com.fenvetra.ee.controller.api.dto.policies;

import com.fenvetra.ee.controller.api.constants.SimAffectedEntityMatchCriteriaType;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.util.collections.ArrayUtils;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Selects the machines a server health rule is evaluated against: all, the given machines, or
 * the machines of the tiers of the component criteria.
 */
@XmlRootElement(name = "SIM_AFFECTED_EMC")
public class SimAffectedEntityMatchCriteria extends APolicyAffectedEntityMatchCriteria {

    private static final long serialVersionUID = 1L;

    @IgnoreProtoGen
    private static final String CACHE_KEY_PREFIX = "simtype:";

    private SimAffectedEntityMatchCriteriaType type;
    private long[] machineIds;

    public SimAffectedEntityMatchCriteria() {
        super.setAemcType(APolicyAffectedEntityMatchCriteriaType.SIM_AFFECTED_EMC);
    }

    public SimAffectedEntityMatchCriteriaType getType() {
        return type;
    }

    public void setType(SimAffectedEntityMatchCriteriaType type) {
        this.type = type;
    }

    public long[] getMachineIds() {
        return machineIds;
    }

    public void setMachineIds(long[] machineIds) {
        this.machineIds = machineIds;
    }

    /**
     * "simtype:", then each set field behind its own prefix (after a dash), then the component
     * suffix.
     */
    @Override
    @XmlTransient
    public String getCacheKey() {
        StringBuilder builder = new StringBuilder(CACHE_KEY_PREFIX);
        builder.append(this.type);
        if (this.machineIds != null && this.machineIds.length > 0) {
            builder.append(CACHE_KEY_OBEJECT_DELIMITER + "machineIds:" + ArrayUtils.arrayFriendlyToString(this.machineIds));
        }
        builder.append(super.getCacheKeySuffix());
        return builder.toString();
    }
}
