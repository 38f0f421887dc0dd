/*
 * Holds the settings for turning a gathered object into a value: a transformer type string and
 * three inputs, a getter-method chain, a field name and a user-defined name, any of which may be
 * null. The type is stored as a plain string, and the class itself does not tie a type to one
 * input. equals and hashCode use the same four fields and compare the getter chain element by
 * element; toAuditMap and toString render the chain with Arrays.toString.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.Auditing;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.util.collections.EqualsUtil;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

/**
 * Turns a gathered object into a value: through a chain of getter methods, a field name, or a user-defined name.
 * The transformer type is one of GETTER_METHODS_OBJECT_DATA_TRANSFORMER_TYPE, FIELD_NAME_OBJECT_DATA_TRANSFORMER_TYPE,
 * USER_DEFINED_NAME_OBJECT_DATA_TRANSFORMER_TYPE.
 */
@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class ObjectDataTransformer implements SingularitySerializable, Auditing {

    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @FieldPosition(2)
    private String transformerType;

    @FieldPosition(3)
    private String[] objectStateGetterMethods;

    @FieldPosition(4)
    private String fieldName;

    @FieldPosition(5)
    private String userDefinedName;

    public ObjectDataTransformer() {
    }

    public String getTransformerType() {
        return transformerType;
    }

    public void setTransformerType(String transformerType) {
        this.transformerType = transformerType;
    }

    public String[] getObjectStateGetterMethods() {
        return objectStateGetterMethods;
    }

    public void setObjectStateGetterMethods(String[] objectStateGetterMethods) {
        this.objectStateGetterMethods = objectStateGetterMethods;
    }

    /**
     * Sets the getter chain from its parts (e.g. a dotted chain split on ".").
     */
    public void setObjectStateGetterMethodsArr(String[] objectStateGetterMethods) {
        // Stores the array reference exactly as setObjectStateGetterMethods does; no splitting is
        // done here, so the caller passes the parts already separated.
        this.objectStateGetterMethods = objectStateGetterMethods;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getUserDefinedName() {
        return userDefinedName;
    }

    public void setUserDefinedName(String userDefinedName) {
        this.userDefinedName = userDefinedName;
    }

    public ObjectDataTransformer deepCopy() {
        ObjectDataTransformer copy = new ObjectDataTransformer();
        copy.transformerType = transformerType;
        // clone gives a new array holding the same strings, so reordering or replacing entries in
        // the copy leaves this object's chain intact; null stays null.
        copy.objectStateGetterMethods = objectStateGetterMethods == null ? null : objectStateGetterMethods.clone();
        copy.fieldName = fieldName;
        copy.userDefinedName = userDefinedName;
        return copy;
    }

    @Override
    public Map<String, Object> toAuditMap() {
        // TreeMap keeps the keys sorted by name and null fields are left out, so a transformer
        // with only a field name and a type yields fieldName then transformerType.
        Map<String, Object> map = new TreeMap<String, Object>();
        if (transformerType != null) {
            map.put("transformerType", transformerType);
        }
        if (objectStateGetterMethods != null) {
            // Arrays.toString turns a chain of getA and getB into the single string [getA, getB].
            map.put("objectStateGetterMethods", Arrays.toString(objectStateGetterMethods));
        }
        if (fieldName != null) {
            map.put("fieldName", fieldName);
        }
        if (userDefinedName != null) {
            map.put("userDefinedName", userDefinedName);
        }
        return map;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ObjectDataTransformer)) {
            return false;
        }
        ObjectDataTransformer other = (ObjectDataTransformer) o;
        // Arrays.equals compares the chains element by element, so two separate arrays holding
        // equal strings in the same order match, and two null chains match.
        return EqualsUtil.safeCompareStrings(transformerType, other.transformerType)
                && Arrays.equals(objectStateGetterMethods, other.objectStateGetterMethods)
                && EqualsUtil.safeCompareStrings(fieldName, other.fieldName)
                && EqualsUtil.safeCompareStrings(userDefinedName, other.userDefinedName);
    }

    @Override
    public int hashCode() {
        // Built from the same four fields as equals, with Arrays.hashCode for the chain, so equal
        // transformers give equal hashes; a null field contributes 0.
        int result = transformerType != null ? transformerType.hashCode() : 0;
        result = 31 * result + Arrays.hashCode(objectStateGetterMethods);
        result = 31 * result + (fieldName != null ? fieldName.hashCode() : 0);
        result = 31 * result + (userDefinedName != null ? userDefinedName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ObjectDataTransformer{transformerType=" + transformerType + ", objectStateGetterMethods="
                + Arrays.toString(objectStateGetterMethods) + ", fieldName=" + fieldName + ", userDefinedName="
                + userDefinedName + "}";
    }
}
