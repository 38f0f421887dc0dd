package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

import java.util.Map;

/**
 * An interface for helping serialize any application specific configuration into audit records.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public interface Auditing {
    /**
     * Generate the audit attributes (key-value pairs) of this application specific configuration
     *
     * @return attributes that can be used for properly producing audit logs
     */
    Map<String, Object> toAuditMap();
}
