/*
 * The four ways a POJO rule can select classes: by the class itself, an interface, a superclass or
 * a class annotation.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum POJOMatchType {
    MATCHES_CLASS, IMPLEMENTS_INTERFACE, INHERITS_FROM_CLASS, HAS_CLASS_ANNOTATION
}
