/*
 * Health rule criteria over errors: the constructor fixes its criteria type to
 * ERRORS_AFFECTED_EMC, and getCacheKey builds one string from the error ids, the name match and
 * the base class's suffix, in that order.
 */
package com.fenvetra.ee.controller.api.dto.policies;

import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.util.collections.ArrayUtils;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Selects the errors a health rule is evaluated against: the given error ids and/or the errors
 * whose name matches.
 */
@XmlRootElement(name = "ERRORS_AFFECTED_EMC")
public class ErrorsAffectedEntityMatchCriteria extends APolicyAffectedEntityMatchCriteria {

    private static final long serialVersionUID = 1L;

    @IgnoreProtoGen
    private static final String CACHE_KEY_PREFIX = "errtype:";

    private long[] errorIds;
    private StringMatch nameMatch;

    /**
     * A new instance already reports ERRORS_AFFECTED_EMC, so callers do not need to set the
     * criteria type.
     */
    public ErrorsAffectedEntityMatchCriteria() {
        super.setAemcType(APolicyAffectedEntityMatchCriteriaType.ERRORS_AFFECTED_EMC);
    }

    public long[] getErrorIds() {
        return errorIds;
    }

    public void setErrorIds(long[] errorIds) {
        this.errorIds = errorIds;
    }

    public StringMatch getNameMatch() {
        return nameMatch;
    }

    public void setNameMatch(StringMatch nameMatch) {
        this.nameMatch = nameMatch;
    }

    /**
     * "errtype:", then each set field behind its own prefix (after a dash), then the component
     * suffix.
     */
    @Override
    @XmlTransient
    public String getCacheKey() {
        // There is no type field, so with neither ids nor a name match set the key is just
        // "errtype:" followed by the suffix.
        StringBuilder builder = new StringBuilder(CACHE_KEY_PREFIX);
        // A null id array and an empty one are treated alike and add nothing.
        if (this.errorIds != null && this.errorIds.length > 0) {
            builder.append(CACHE_KEY_OBEJECT_DELIMITER + "errorIds:" + ArrayUtils.arrayFriendlyToString(this.errorIds));
        }
        if (this.nameMatch != null) {
            // The name match enters the key through string concatenation, that is, through its
            // toString.
            builder.append(CACHE_KEY_OBEJECT_DELIMITER + CACHE_KEY_STRING_MATCH_PREFIX + this.nameMatch);
        }
        builder.append(super.getCacheKeySuffix());
        return builder.toString();
    }
}
