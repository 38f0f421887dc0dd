/*
 * A persistent configuration record of three strings: a field name, a field type and a config
 * type. It extends APersistentObject and is marked for proto generation, with its field positions
 * starting at 2. No value is validated, and each may be null.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

@GenProto
@UiCodeGen
@TSCodeGen(exclude = true)
public class AnalyticsBTTypeConversionConfig extends APersistentObject {
    /**
     * The serialization version constant, kept out of proto generation by IgnoreProtoGen.
     */
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @FieldPosition(2) private String fieldName;
    @FieldPosition(3) private String fieldType;
    @FieldPosition(4) private String configType;

    /**
     * Sets all three fields to null explicitly, which has the same effect as Java's default
     * initialization.
     */
    public AnalyticsBTTypeConversionConfig() {
        this.fieldName = null;
        this.fieldType = null;
        this.configType = null;
    }

    /**
     * Stores the arguments as given, in the order field name, field type, config type; no argument
     * is checked.
     */
    public AnalyticsBTTypeConversionConfig(String fieldName, String fieldType, String configType) {
        this.fieldName = fieldName;
        this.fieldType = fieldType;
        this.configType = configType;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getConfigType() {
        return configType;
    }

    public void setConfigType(String configType) {
        this.configType = configType;
    }
}
