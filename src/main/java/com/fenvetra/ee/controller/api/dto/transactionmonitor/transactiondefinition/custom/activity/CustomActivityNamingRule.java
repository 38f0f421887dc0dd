/*
 * Holds one naming rule for custom activities: a priority, a payload pointer configuration,
 * include and exclude lists of package and name matches, and a default-rule flag. Rules sort by
 * priority through compareTo. Both equals and hashCode cover the priority, the payload
 * configuration and the four match arrays, but not the default flag. The hash code is computed
 * lazily and cached, and every setter of a hashed field clears the cached flag so the next
 * hashCode call recomputes it.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.custom.activity;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ASubHierarchicalConfigObject;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.util.collections.EqualsUtil;
import com.fenvetra.ee.util.collections.HashCodeUtil;

/**
 * Rule for naming Custom Activity
 */
@IgnoreProtoGen
@UiCodeGen
@TSCodeGen(
        exclude = true
)
public class CustomActivityNamingRule extends ASubHierarchicalConfigObject
        implements Comparable<CustomActivityNamingRule> {
    private static final long serialVersionUID = 1L;

    /**
     * Sort key for compareTo and part of equality; lower values sort first.
     */
    @IgnoreProtoGen
    private int priority;

    @IgnoreProtoGen
    private MethodInvocationDataGathererConfig payloadPointerConfig;

    /**
     * Only the setters clear the cached hash, so a new array must go through its setter for
     * hashCode to reflect it.
     */
    @IgnoreProtoGen
    private StringMatch[] includePackagesConfig;

    @IgnoreProtoGen
    private StringMatch[] excludePackagesConfig;

    @IgnoreProtoGen
    private StringMatch[] includeNames;

    @IgnoreProtoGen
    private StringMatch[] excludeNames;

    /**
     * Cache for hashCode; being transient, a deserialized rule starts with the flag false and
     * recomputes on first use.
     */
    @IgnoreProtoGen
    private transient volatile int hashValue;
    @IgnoreProtoGen
    private transient volatile boolean hashValueDetermined;

    /**
     * Not part of equals or hashCode, so setDefaultRule leaves the cached hash alone; being
     * transient, it is not serialized.
     */
    @IgnoreProtoGen
    private transient volatile boolean defaultRule;

    public CustomActivityNamingRule() {
    }

    public MethodInvocationDataGathererConfig getPayloadPointerConfig() {
        return payloadPointerConfig;
    }

    public void setPayloadPointerConfig(MethodInvocationDataGathererConfig payloadPointerConfig) {
        this.payloadPointerConfig = payloadPointerConfig;
        this.hashValueDetermined = false;
    }

    public StringMatch[] getIncludePackagesConfig() {
        return includePackagesConfig;
    }

    public void setIncludePackagesConfig(StringMatch[] includePackagesConfig) {
        this.includePackagesConfig = includePackagesConfig;
        this.hashValueDetermined = false;
    }

    public StringMatch[] getExcludePackagesConfig() {
        return excludePackagesConfig;
    }

    public void setExcludePackagesConfig(StringMatch[] excludePackagesConfig) {
        this.excludePackagesConfig = excludePackagesConfig;
        this.hashValueDetermined = false;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
        this.hashValueDetermined = false;
    }

    public StringMatch[] getIncludeNames() {
        return includeNames;
    }

    public void setIncludeNames(StringMatch[] includeNames) {
        this.includeNames = includeNames;
        this.hashValueDetermined = false;
    }

    public StringMatch[] getExcludeNames() {
        return excludeNames;
    }

    public void setExcludeNames(StringMatch[] excludeNames) {
        this.excludeNames = excludeNames;
        this.hashValueDetermined = false;
    }

    @Override
    public int compareTo(CustomActivityNamingRule other) {
        // A null argument returns -1, so this rule orders ahead of null.
        if (other == null) {
            return -1;
        } else {
            // Priority difference: priority 3 against 7 gives -4, placing the lower priority
            // first.
            return this.getPriority() - other.getPriority();
        }
    }

    public boolean isDefaultRule() {
        return defaultRule;
    }

    public void setDefaultRule(boolean defaultRule) {
        this.defaultRule = defaultRule;
    }

    @Override
    public int hashCode() {
        // Concurrent first callers may each compute the value; they get the same result, so the
        // race only repeats work.
        if (!hashValueDetermined) {
            int newHashValue;
            newHashValue = HashCodeUtil.calculateHashCode(this.priority,
                                                          this.payloadPointerConfig);
            // Each array hash is folded in with XOR on top of the combined priority and payload
            // hash.
            newHashValue ^= HashCodeUtil.calculateHashCodeForArray(this.includePackagesConfig);
            newHashValue ^= HashCodeUtil.calculateHashCodeForArray(this.excludePackagesConfig);
            newHashValue ^= HashCodeUtil.calculateHashCodeForArray(this.includeNames);
            newHashValue ^= HashCodeUtil.calculateHashCodeForArray(this.excludeNames);
            // The value is written before the volatile flag, so a thread that reads the flag as
            // true also sees this value.
            hashValue = newHashValue;
            hashValueDetermined = true;
        }

        return hashValue;
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-circuits; instanceof rejects null and other types, and defaultRule is not
        // compared, matching hashCode.
        boolean bReturn = this == o;
        if (!bReturn && o instanceof CustomActivityNamingRule) {
            CustomActivityNamingRule other = (CustomActivityNamingRule) o;
            bReturn = this.priority == other.priority &&
                      EqualsUtil.safeCompareObjects(this.payloadPointerConfig,
                                                    other.payloadPointerConfig) &&
                      EqualsUtil.safeCompareArrays(this.includePackagesConfig,
                                                   other.includePackagesConfig) &&
                      EqualsUtil.safeCompareArrays(this.excludePackagesConfig,
                                                   other.excludePackagesConfig) &&
                      EqualsUtil.safeCompareArrays(this.includeNames,
                                                   other.includeNames) &&
                      EqualsUtil.safeCompareArrays(this.excludeNames,
                                                   other.excludeNames);
        }
        return bReturn;
    }
}
