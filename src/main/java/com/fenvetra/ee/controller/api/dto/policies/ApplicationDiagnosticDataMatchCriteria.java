/*
 * Matches application diagnostic data resources for an alert rule by type names, a name
 * StringMatch, explicit ids and a match criteria type, and marks itself as EUM_AFFECTED_EMC. Its
 * cache key concatenates whichever of those fields are set, each behind its own prefix, followed
 * by the inherited component suffix.
 */
package com.fenvetra.ee.controller.api.dto.policies;

import com.fenvetra.ee.controller.api.constants.ApplicationDiagnosticDataMatchCriteriaType;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.util.collections.ArrayUtils;

import javax.xml.bind.annotation.XmlTransient;

/**
 * Allows the evaluation of alert rules against the set of applications diagnostic data resources.
 *
 */
public class ApplicationDiagnosticDataMatchCriteria extends APolicyAffectedEntityMatchCriteria {

    private static final long serialVersionUID = 1L;

    @IgnoreProtoGen
    private static final String CACHE_KEY_ADDMC_OBJECT_PREFIX = "addmc:";
    @IgnoreProtoGen
    private static final String CACHE_KEY_ADD_TYPES_OBJECT_PREFIX = "addTypes:";
    @IgnoreProtoGen
    private static final String CACHE_KEY_ADD_IDS_OBJECT_PREFIX = "addIds:";
    @IgnoreProtoGen
    private static final String CACHE_KEY_ADD_MATCH_CRITERIA_TYPE_OBJECT_PREFIX = "mct:";

    private String[] applicationDiagnosticDataTypes;

    private StringMatch nameMatchCriteria;

    private long[] addIds;

    private ApplicationDiagnosticDataMatchCriteriaType matchCriteriaType;

    public ApplicationDiagnosticDataMatchCriteria() {
        super.setAemcType(APolicyAffectedEntityMatchCriteriaType.EUM_AFFECTED_EMC);
    }

    public String[] getApplicationDiagnosticDataTypes() {
        return applicationDiagnosticDataTypes;
    }

    public void setApplicationDiagnosticDataTypes(String[] applicationDiagnosticDataTypes) {
        this.applicationDiagnosticDataTypes = applicationDiagnosticDataTypes;
    }

    public StringMatch getNameMatchCriteria() {
        return nameMatchCriteria;
    }

    public void setNameMatchCriteria(StringMatch nameMatchCriteria) {
        this.nameMatchCriteria = nameMatchCriteria;
    }

    public long[] getAddIds() {
        return addIds;
    }

    /**
     * Stores the array passed as errorIds into addIds by plain assignment, so later changes to the
     * caller's array show through.
     */
    public void setAddIds(long[] errorIds) {
        this.addIds = errorIds;
    }

    /**
     * @return  Type of match criteria used by this policy for ADD resolution.
     */
    public ApplicationDiagnosticDataMatchCriteriaType getMatchCriteriaType() {
        return matchCriteriaType;
    }
    
    /**
     * @param type  Match type used by this policy for ADD resolution.
     */
    public void setMatchCriteriaType(ApplicationDiagnosticDataMatchCriteriaType type) {
        this.matchCriteriaType = type;
    }
    
    /**
     * Builds the key in a fixed order: "addmc:", then "addTypes:" with each type followed by a
     * comma, then the raw name match string. Next come "-addIds:" with the ids, "-mct:" with the
     * match type, and finally "-" before the component suffix. For types {"A","B"} with nothing
     * else set, the result is "addmc:addTypes:A,B,-mct:null-".
     */
    @Override
    @XmlTransient
    public String getCacheKey() {
        StringBuilder builder = new StringBuilder();
        builder.append(CACHE_KEY_ADDMC_OBJECT_PREFIX);

        if (this.applicationDiagnosticDataTypes != null && this.applicationDiagnosticDataTypes.length > 0) {
            builder.append(CACHE_KEY_ADD_TYPES_OBJECT_PREFIX);
            for (String assdt : this.applicationDiagnosticDataTypes) {
                builder.append(assdt + CACHE_KEY_FIELD_DELIMITER);
            }
        }

        if (this.nameMatchCriteria != null) {
            // Appended with no prefix or delimiter, directly after the last type's comma.
            builder.append(this.nameMatchCriteria.toString());
        }

        if (this.addIds != null && this.addIds.length > 0) {
            builder.append(CACHE_KEY_OBEJECT_DELIMITER + CACHE_KEY_ADD_IDS_OBJECT_PREFIX + ArrayUtils.arrayFriendlyToString(this.addIds));
        }

        // Always written; a null matchCriteriaType appears as "null".
        builder.append(CACHE_KEY_OBEJECT_DELIMITER + CACHE_KEY_ADD_MATCH_CRITERIA_TYPE_OBJECT_PREFIX + matchCriteriaType);

        // The dash is written even when the suffix is empty, which leaves a trailing "-".
        builder.append(CACHE_KEY_OBEJECT_DELIMITER + super.getCacheKeySuffix());

        return builder.toString();
    }

}
