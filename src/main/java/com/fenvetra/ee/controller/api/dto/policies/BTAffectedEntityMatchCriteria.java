/*
 * Matches business transactions for an alert rule by a BTAffectedEntityMatchCriteriaType, an
 * optional name StringMatch and an optional list of ids, and marks itself as BT_AFFECTED_EMC. Its
 * cache key joins these behind their prefixes and ends with the inherited component suffix.
 */
package com.fenvetra.ee.controller.api.dto.policies;

import com.fenvetra.ee.controller.api.constants.BTAffectedEntityMatchCriteriaType;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.util.collections.ArrayUtils;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Specifies how to locate a set of Business Transactions based on static list of business transaction ids.
 */
@XmlRootElement(name = "BT_AFFECTED_EMC")
public class BTAffectedEntityMatchCriteria extends APolicyAffectedEntityMatchCriteria {

    private static final long serialVersionUID = 1L;
    
    public static final String ALL = "ALL";

    @IgnoreProtoGen
    private static final String CACKE_KEY_PREFIX = "bttype:";
    @IgnoreProtoGen
    private static final String CACHE_KEY_BT_IDS_PREFIX = "btIds:";

    /**
     * A BT-specific type kept apart from the inherited aemcType; it always leads the cache key.
     */
    private BTAffectedEntityMatchCriteriaType type;

    private long[] businessTransactionIds;
    private StringMatch nameMatch;

    public BTAffectedEntityMatchCriteria() {
        super.setAemcType(APolicyAffectedEntityMatchCriteriaType.BT_AFFECTED_EMC);
    }

    public BTAffectedEntityMatchCriteriaType getType() {
        return type;
    }

    public void setType(BTAffectedEntityMatchCriteriaType type) {
        this.type = type;
    }

    public long[] getBusinessTransactionIds() {
        return businessTransactionIds;
    }

    public void setBusinessTransactionIds(long[] businessTransactionIds) {
        this.businessTransactionIds = businessTransactionIds;
    }
    public StringMatch getNameMatch() {
        return nameMatch;
    }

    public void setNameMatch(StringMatch nameMatch) {
        this.nameMatch = nameMatch;
    }

    /**
     * Writes "bttype:" and the type, then "sm:" and the name match with no dash before it. Next
     * comes "-btIds:" with the ids when the array is non-empty, then the component suffix with no
     * separator. With only an unset type, the key is "bttype:null".
     */
    @Override
    @XmlTransient
    public String getCacheKey() {
        StringBuilder builder = new StringBuilder();
        builder.append(CACKE_KEY_PREFIX + this.type);
        builder.append(this.nameMatch != null ? CACHE_KEY_STRING_MATCH_PREFIX + this.nameMatch.toString() : "");
        if (this.businessTransactionIds != null && this.businessTransactionIds.length > 0) {
            builder.append(CACHE_KEY_OBEJECT_DELIMITER + CACHE_KEY_BT_IDS_PREFIX + ArrayUtils.arrayFriendlyToString(this.businessTransactionIds));
        }
        builder.append(super.getCacheKeySuffix());
        return builder.toString();
    }

}
