package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * All Runtime Environment properties which have a specific format or encoding. Other properties will all be of type String.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public enum RuntimeEnvironmentPropertyType {

    /**
     * Agent runtime, a single string value.
     */
    AGENT_RUNTIME(EncodingType.STRING_VALUE),

    /**
     * VM Startup options will be of type array of String.
     */
    VM_STARTUP_OPTIONS(EncodingType.STRING_ARRAY),

    /**
     * VM System properties will be of type table of name-value pairs.
     */
    VM_SYSTEM_PROPERTIES(EncodingType.NAME_VALUE_PAIR),

    /**
     * Agent Version property contains the current version of the binary.
     */
    AGENT_VERSION(EncodingType.STRING_VALUE),

    /**
     * Environment variables will be of type table of named-value pairs.
     */
    ENVIRONMENT_VARIABLES(EncodingType.NAME_VALUE_PAIR),

    /**
     * Agent properties as name-value pairs.
     */
    AGENT_PROPERTIES(EncodingType.NAME_VALUE_PAIR);

    private final EncodingType encodingType;

    RuntimeEnvironmentPropertyType(EncodingType runtimeEnvEncoding) {
        this.encodingType = runtimeEnvEncoding;
    }

    public EncodingType getEncodingType() {
        return encodingType;
    }
}
