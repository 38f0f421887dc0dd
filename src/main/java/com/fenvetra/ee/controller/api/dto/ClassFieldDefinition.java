package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

/**
 * A class name together with one of its static field names.
 */
@GenProto
@UiCodeGen
@TSCodeGen(exclude = true)
public class ClassFieldDefinition extends APersistentObject implements SingularitySerializable {
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @FieldPosition(2)
    private String className;
    @FieldPosition(3)
    private String staticFieldName;

    public ClassFieldDefinition() {
    }

    /**
     * Convenience constructor
     * @param className Fully-qualified class name for which the static field holds metric data
     * @param staticFieldName static field name
     */
    public ClassFieldDefinition(String className, String staticFieldName) {
        super();
        this.className = className;
        this.staticFieldName = staticFieldName;
    }

    /**
     * Get the class name
     * @return fully-qualified class name
     */
    public String getClassName() {
        return className;
    }

    /**
     * Set the class name
     * @param className Fully-qualified class name for which the static field holds metric data
     */
    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * Get the static field name
     * @return static field name
     */
    public String getStaticFieldName() {
        return staticFieldName;
    }

    /**
     * Set the static field name
     * @param staticFieldName static field name
     */
    public void setStaticFieldName(String staticFieldName) {
        this.staticFieldName = staticFieldName;
    }

    /**
     * Compute a hash code based on the contents of the {@link #getClassName} and {@link #getStaticFieldName} as
     * defined by {@link String#hashCode()}, combined with a fixed static field prefix.
     *
     * @return an Integer denoting a hash code for this object's state
     */
    public int getRuleContextID() {
        int result = className.hashCode();
        result = 31 * result + staticFieldName.hashCode();
        result = 31 * result + "STATIC_FIELD".hashCode();
        return result;
    }


    @Override
    public APersistentObject copy() {
        final ClassFieldDefinition copy = new ClassFieldDefinition();
        copy.setClassName(className);
        copy.setStaticFieldName(staticFieldName);
        return copy;
    }
}
