/*
 * Ways to name a servlet transaction: full or simple class name, servlet name, URI, or a parameter
 * or cookie value.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum ServletNamingSchemeType
 {
  FULLY_QUALIFIED_CLASS_NAME, SIMPLE_CLASS_NAME, SERVLET_NAME, URI, PARAMETER_VALUE, COOKIE_VALUE
}
