/*
 * The two naming schemes for POJO rules: a fully qualified class name or a simple class name.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum POJONamingSchemeType {
    FULLY_QUALIFIED_CLASS_NAME, SIMPLE_CLASS_NAME
}
