/*
 * Rule that selects methods by class (using a POJOMatchType mode plus a class StringMatch) and by
 * method name matches, with optional split settings, excludes, a module match and a background
 * flag. equals and hashCode compare most of these fields, and the hash is cached after its first
 * computation. Every setter for a field that feeds the hash clears the cache, so the next hashCode
 * call recomputes it.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.util.collections.CollectionHelper;
import com.fenvetra.ee.util.collections.EqualsUtil;
import com.fenvetra.ee.util.string.StringOperations;

@UiCodeGen
@TSCodeGen(exclude = true)
public class POJOMatchRule extends IMatchPointRule {
    private static final long serialVersionUID = -8991156702577028680L;

    private POJOMatchType matchClassType;
    private StringMatch classMatch;
    private StringMatch[] methodMatch;
    private StringMatch moduleMatch;
    /**
     * An int code left at 0 by both constructors until setSplitOperationType is called.
     */
    private int splitOperationType;
    private String splitOperation;
    private StringMatch excludes;

    private boolean backgroundTask;
    private String displayName;
    @IgnoreProtoGen
    private SplitConfig[] splitConfig;

    /**
     * Cached result of hashCode; null means not yet computed or cleared by a setter. Being
     * transient, it is not serialized, so a deserialized copy recomputes it on first use.
     */
    private transient Integer hashCode;

    /**
     * Sets only the class mode, class match and method matches; every other field keeps its Java
     * default (null, 0 or false).
     */
    public POJOMatchRule(POJOMatchType matchClassType, StringMatch classMatch,
                         StringMatch[] methodMatch) {
        super();
        this.matchClassType = matchClassType;
        this.classMatch = classMatch;
        this.methodMatch = methodMatch;
    }

    public POJOMatchRule() {
    }

    public POJOMatchType getMatchClassType() {
        return matchClassType;
    }

    public void setMatchClassType(POJOMatchType matchClassType) {
        this.matchClassType = matchClassType;
        // Clearing the cache here keeps hashCode consistent once matchClassType changes; each
        // setter below for a hashed field does the same.
        this.hashCode = null;
    }

    public StringMatch getClassMatch() {
        return classMatch;
    }

    public StringMatch[] getMethodMatch() {
        return methodMatch;
    }

    public StringMatch getModuleMatch() {
        return moduleMatch;
    }

    public void setClassMatch(StringMatch classMatch) {
        this.classMatch = classMatch;
        this.hashCode = null;
    }

    public void setMethodMatch(StringMatch[] methodMatch) {
        this.methodMatch = methodMatch;
        this.hashCode = null;
    }

    /**
     * No cache reset is needed here: moduleMatch is used by neither hashCode nor equals, so two
     * rules that differ only in module match are equal.
     */
    public void setModuleMatch(StringMatch moduleMatch) {
        this.moduleMatch = moduleMatch;
    }

    public int getSplitOperationType() {
        return splitOperationType;
    }

    public void setSplitOperationType(int splitOperationType) {
        this.splitOperationType = splitOperationType;
        this.hashCode = null;
    }

    public String getSplitOperation() {
        return splitOperation;
    }

    public void setSplitOperation(String splitOperation) {
        this.splitOperation = splitOperation;
        this.hashCode = null;
    }

    public StringMatch getExcludes() {
        return excludes;
    }

    /**
     * excludes is compared in equals but left out of the hash, so changing it cannot change
     * hashCode and the cache stays valid.
     */
    public void setExcludes(StringMatch excludes) {
        this.excludes = excludes;
    }


    public SplitConfig[] getSplitConfig() {
        return splitConfig;
    }

    public void setSplitConfig(SplitConfig[] splitConfig) {
        this.splitConfig = splitConfig;
        this.hashCode = null;
    }

    @Override
    public int hashCode() {
        if (hashCode == null) {

            // Hashes a subset of the fields equals compares, so equal rules still get equal
            // hashes. Arrays are reduced to one int each by CollectionHelper, and displayName goes
            // through nullToEmpty, just as in equals.
            hashCode = calculateHashCode(matchClassType, classMatch, splitOperationType,
                    splitOperation, nullToEmpty(displayName), getPriority(),
                    CollectionHelper.getJavaAlgorithmArrayHashCode(splitConfig),
                    CollectionHelper.getJavaAlgorithmArrayHashCode(methodMatch));
        }
        return hashCode;
    }

    /**
     * Starts at 17 and folds each argument as 37 * result + its hash, skipping nulls entirely. For
     * example, args (A, null, 3) give 37*17 + A.hashCode() = 629 + A.hashCode(), then the null is
     * skipped, then 37*(629 + A.hashCode()) + 3, because a boxed Integer hashes to its value.
     */
    private static int calculateHashCode(Object... hashCodeArgs) {
        int result = 17;
        for (Object hashCodeArg : hashCodeArgs) {
            if (hashCodeArg != null) {
                result = 37 * result + hashCodeArg.hashCode();
            }
        }
        return result;
    }

    /**
     * Lets a null displayName and "" count as the same value in both equals and hashCode.
     */
    private String nullToEmpty(String displayName) {
        return (displayName == null) ? "" : displayName;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof POJOMatchRule)) return false;

        POJOMatchRule other = (POJOMatchRule) o;
        // Compares matchClassType by reference, which works for enum constants. Nullable fields go
        // through the EqualsUtil helpers, arrays are compared with safeCompareArrays, and
        // backgroundTask is compared last.
        return other.matchClassType == matchClassType
                && EqualsUtil.safeCompareObjects(other.classMatch, this.classMatch)
                && other.splitOperationType == splitOperationType
                && other.getPriority() == getPriority()
                && EqualsUtil.safeCompareStrings(nullToEmpty(other.displayName), nullToEmpty(this.displayName))
                && EqualsUtil.safeCompareStrings(other.splitOperation, this.splitOperation) &&
                EqualsUtil.safeCompareArrays(other.splitConfig, this.splitConfig) &&
                EqualsUtil.safeCompareArrays(other.methodMatch, this.methodMatch) &&
                EqualsUtil.safeCompareObjects(other.excludes, this.excludes) &&
                this.isBackgroundTask() == other.isBackgroundTask();
    }

    @Override
    public String toString() {
        // Prints the cached hashCode field rather than calling hashCode(), so it shows null when
        // the hash has not been computed or was cleared.
        return "POJOMatchRule{" +
                "matchClassType=" + matchClassType +
                ", classMatch=" + classMatch +
                ", methodMatch=" + StringOperations.convertToCommaSeparateString(methodMatch) +
                ", splitOperationType=" + splitOperationType +
                ", splitOperation='" + splitOperation + '\'' +
                ", excludes=" + excludes +
                ", backgroundTask=" + backgroundTask +
                ", displayName='" + displayName + '\'' +
                ", splitConfig=" + StringOperations.convertToCommaSeparateString(splitConfig) +
                ", hashCode=" + hashCode +
                '}';
    }

    public boolean isBackgroundTask() {
        return backgroundTask;
    }

    /**
     * No cache reset is needed here: backgroundTask takes part in equals but not in the hash.
     */
    public void setBackgroundTask(boolean backgroundTask) {
        this.backgroundTask = backgroundTask;
    }

    @Deprecated
    public String getDisplayName() {
        return displayName;
    }

    @Deprecated
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
        this.hashCode = null;
    }


}
