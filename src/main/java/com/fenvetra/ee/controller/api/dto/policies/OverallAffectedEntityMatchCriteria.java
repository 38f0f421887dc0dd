package com.fenvetra.ee.controller.api.dto.policies;

import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Selects the application as a whole (overall application performance).
 */
@XmlRootElement(name = "OVERALL_AFFECTED_EMC")
public class OverallAffectedEntityMatchCriteria extends APolicyAffectedEntityMatchCriteria {

    private static final long serialVersionUID = 1L;

    @IgnoreProtoGen
    private static final String CACHE_KEY_PREFIX = "overall:";

    public OverallAffectedEntityMatchCriteria() {
        super.setAemcType(APolicyAffectedEntityMatchCriteriaType.OVERALL_AFFECTED_EMC);
    }

    /**
     * "overall:", then each set field behind its own prefix (after a dash), then the component
     * suffix.
     */
    @Override
    @XmlTransient
    public String getCacheKey() {
        StringBuilder builder = new StringBuilder(CACHE_KEY_PREFIX);
        builder.append(super.getCacheKeySuffix());
        return builder.toString();
    }
}
