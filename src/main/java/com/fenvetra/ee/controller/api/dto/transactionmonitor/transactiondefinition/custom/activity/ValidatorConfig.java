/*
 * Holds a validator's two sets of match conditions, one for method invocation data and one for
 * classes. Equality compares both arrays. hashCode XORs their array hashes and caches the result
 * until a condition setter clears the flag. The cache fields are also exposed through public
 * accessors.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.custom.activity;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataMatchCondition;
import com.fenvetra.ee.util.collections.EqualsUtil;
import com.fenvetra.ee.util.collections.HashCodeUtil;

@UiCodeGen
@TSCodeGen(
        exclude = true
)
public class ValidatorConfig {
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @IgnoreProtoGen
    private MethodInvocationDataMatchCondition[] dataMatchConditions;

    @IgnoreProtoGen
    private ClassMatchCondition[] classMatchConditions;


    /**
     * Transient cache for hashCode, so it is not carried through serialization.
     */
    @IgnoreProtoGen
    private transient volatile int hashValue;
    @IgnoreProtoGen
    private transient volatile boolean hashValueDetermined;


    public ValidatorConfig() {
    }

    public MethodInvocationDataMatchCondition[] getDataMatchConditions() {
        return dataMatchConditions;
    }

    public void setDataMatchConditions(MethodInvocationDataMatchCondition[] dataMatchConditions) {
        this.dataMatchConditions = dataMatchConditions;
        this.hashValueDetermined = false;
    }

    public ClassMatchCondition[] getClassMatchConditions() {
        return classMatchConditions;
    }

    public void setClassMatchConditions(ClassMatchCondition[] classMatchConditions) {
        this.classMatchConditions = classMatchConditions;
        this.hashValueDetermined = false;
    }

    /**
     * While hashValueDetermined is true, hashCode returns whatever this field holds. Calling
     * setHashValue followed by setHashValueDetermined(true) therefore replaces the computed value,
     * while with the flag false the next hashCode call overwrites it.
     */
    public int getHashValue() {
        return hashValue;
    }

    public void setHashValue(int hashValue) {
        this.hashValue = hashValue;
    }

    public boolean isHashValueDetermined() {
        return hashValueDetermined;
    }

    public void setHashValueDetermined(boolean hashValueDetermined) {
        this.hashValueDetermined = hashValueDetermined;
    }

    @Override
    public int hashCode() {
        // Concurrent first calls may each compute; both arrive at the same value.
        if (!hashValueDetermined) {
            int newHashValue;
            newHashValue = HashCodeUtil.calculateHashCodeForArray(this.dataMatchConditions);
            newHashValue ^= HashCodeUtil.calculateHashCodeForArray(this.classMatchConditions);
            // The value is stored before the volatile flag is set, so a reader seeing the flag
            // true also sees this value.
            hashValue = newHashValue;
            hashValueDetermined = true;
        }
        return hashValue;
    }

    @Override
    public boolean equals(Object o) {
        boolean bReturn = this == o;
        if (!bReturn && o instanceof ValidatorConfig) {
            ValidatorConfig other = (ValidatorConfig) o;
            // Both arrays must match through EqualsUtil.safeCompareArrays; instanceof rejects
            // null.
            bReturn = EqualsUtil.safeCompareArrays(this.dataMatchConditions,
                                                   other.dataMatchConditions) &&
                      EqualsUtil.safeCompareArrays(this.classMatchConditions,
                                                   other.classMatchConditions);
        }
        return bReturn;
    }
}
