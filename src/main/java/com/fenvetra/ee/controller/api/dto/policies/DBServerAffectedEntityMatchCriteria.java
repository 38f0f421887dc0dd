/*
 * Health rule criteria over database servers: the constructor fixes its criteria type, and
 * getCacheKey joins the server selection type, any chosen server ids and the base class's suffix
 * into one string.
 */
package com.fenvetra.ee.controller.api.dto.policies;

import com.fenvetra.ee.controller.api.constants.DBServerAffectedEntityMatchCriteriaType;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.util.collections.ArrayUtils;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Selects the monitored database servers a health rule is evaluated against: all, or the
 * given ones.
 */
@XmlRootElement(name = "DB_SERVER_AFFECTED_EMC")
public class DBServerAffectedEntityMatchCriteria extends APolicyAffectedEntityMatchCriteria {

    private static final long serialVersionUID = 1L;

    @IgnoreProtoGen
    private static final String CACHE_KEY_PREFIX = "dbtype:";

    private DBServerAffectedEntityMatchCriteriaType type;
    private long[] dbServerIds;

    /**
     * A new instance already reports DB_SERVER_AFFECTED_EMC, so callers do not need to set the
     * criteria type.
     */
    public DBServerAffectedEntityMatchCriteria() {
        super.setAemcType(APolicyAffectedEntityMatchCriteriaType.DB_SERVER_AFFECTED_EMC);
    }

    public DBServerAffectedEntityMatchCriteriaType getType() {
        return type;
    }

    public void setType(DBServerAffectedEntityMatchCriteriaType type) {
        this.type = type;
    }

    public long[] getDbServerIds() {
        return dbServerIds;
    }

    public void setDbServerIds(long[] dbServerIds) {
        this.dbServerIds = dbServerIds;
    }

    /**
     * "dbtype:", then each set field behind its own prefix (after a dash), then the component
     * suffix.
     */
    @Override
    @XmlTransient
    public String getCacheKey() {
        StringBuilder builder = new StringBuilder(CACHE_KEY_PREFIX);
        // The type is appended even when it is unset, which puts the text "null" after the prefix.
        builder.append(this.type);
        // A null id array and an empty one add nothing, so both give the same key.
        if (this.dbServerIds != null && this.dbServerIds.length > 0) {
            builder.append(CACHE_KEY_OBEJECT_DELIMITER + "dbServerIds:" + ArrayUtils.arrayFriendlyToString(this.dbServerIds));
        }
        // The base class's part goes last, after this class's own fields.
        builder.append(super.getCacheKeySuffix());
        return builder.toString();
    }
}
