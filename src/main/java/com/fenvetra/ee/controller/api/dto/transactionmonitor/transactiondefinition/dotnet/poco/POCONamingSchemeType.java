/*
 * Naming schemes for POCO transactions; the single constant's string id is kept in
 * POCONamingSchemeTypeHelper, not here.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.poco;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum POCONamingSchemeType {
    SIMPLE_CLASS_NAME_AND_METHOD_NAME
}
