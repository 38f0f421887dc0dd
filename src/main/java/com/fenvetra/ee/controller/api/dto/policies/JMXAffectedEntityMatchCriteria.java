/*
 * Holds the settings that pick the JMX objects a health rule applies to, and turns them into one
 * cache key string. The constructor records the criteria kind on the parent, the setters fill the
 * fields, and getCacheKey reads the type and each set field in a fixed order before adding the
 * parent's suffix.
 */
package com.fenvetra.ee.controller.api.dto.policies;

import com.fenvetra.ee.controller.api.constants.JMXAffectedEntityMatchCriteriaType;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.util.collections.ArrayUtils;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Selects JMX objects a health rule is evaluated against: on the given nodes, or by JMX
 * instance name under a metric path prefix.
 */
@XmlRootElement(name = "JMX_AFFECTED_EMC")
public class JMXAffectedEntityMatchCriteria extends APolicyAffectedEntityMatchCriteria {

    private static final long serialVersionUID = 1L;

    @IgnoreProtoGen
    private static final String CACHE_KEY_PREFIX = "jmxtype:";

    /**
     * Always appended to the key, even when null, in which case StringBuilder writes the text
     * "null".
     */
    private JMXAffectedEntityMatchCriteriaType type;
    /**
     * A null array and an empty array give the same key, since both are skipped.
     */
    private long[] nodeIds;
    /**
     * Only null is skipped, so an empty string still adds the delimiter and its prefix to the key.
     */
    private String metricPathPrefix;
    /**
     * Enters the key through its own toString.
     */
    private StringMatch jmxInstanceNameMatch;

    public JMXAffectedEntityMatchCriteria() {
        // Records the subtype on the parent so the criteria kind is known without an instanceof
        // check.
        super.setAemcType(APolicyAffectedEntityMatchCriteriaType.JMX_AFFECTED_EMC);
    }

    public JMXAffectedEntityMatchCriteriaType getType() {
        return type;
    }

    public void setType(JMXAffectedEntityMatchCriteriaType type) {
        this.type = type;
    }

    public long[] getNodeIds() {
        return nodeIds;
    }

    /**
     * Stores the caller's array itself, so later changes to its elements change the cache key.
     */
    public void setNodeIds(long[] nodeIds) {
        this.nodeIds = nodeIds;
    }

    public String getMetricPathPrefix() {
        return metricPathPrefix;
    }

    public void setMetricPathPrefix(String metricPathPrefix) {
        this.metricPathPrefix = metricPathPrefix;
    }

    public StringMatch getJmxInstanceNameMatch() {
        return jmxInstanceNameMatch;
    }

    public void setJmxInstanceNameMatch(StringMatch jmxInstanceNameMatch) {
        this.jmxInstanceNameMatch = jmxInstanceNameMatch;
    }

    /**
     * "jmxtype:", then each set field behind its own prefix (after a dash), then the component
     * suffix.
     */
    @Override
    @XmlTransient
    public String getCacheKey() {
        // Fields are appended in a fixed order, so two criteria with the same settings build the
        // same key. For example, with nodeIds {1, 2} and the other fields null, the key is the
        // prefix, the type, the delimiter, the node-ids prefix and the array text, then the
        // suffix.
        StringBuilder builder = new StringBuilder(CACHE_KEY_PREFIX);
        builder.append(this.type);
        if (this.nodeIds != null && this.nodeIds.length > 0) {
            builder.append(CACHE_KEY_OBEJECT_DELIMITER + CACHE_KEY_NODE_IDS_OBJECT_PREFIX + ArrayUtils.arrayFriendlyToString(this.nodeIds));
        }
        if (this.metricPathPrefix != null) {
            builder.append(CACHE_KEY_OBEJECT_DELIMITER + CACHE_KEY_METRIC_PATH_PREFIX_OBJECT_PREFIX + this.metricPathPrefix);
        }
        if (this.jmxInstanceNameMatch != null) {
            builder.append(CACHE_KEY_OBEJECT_DELIMITER + CACHE_KEY_STRING_MATCH_PREFIX + this.jmxInstanceNameMatch);
        }
        // The parent's suffix always comes last, after every optional part.
        builder.append(super.getCacheKeySuffix());
        return builder.toString();
    }
}
