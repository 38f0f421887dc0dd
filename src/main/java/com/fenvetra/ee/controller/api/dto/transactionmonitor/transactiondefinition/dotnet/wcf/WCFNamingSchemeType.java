/*
 * Naming schemes for WCF transactions; the one constant's id is stored in
 * WCFNamingSchemeTypeHelper.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.wcf;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum WCFNamingSchemeType {
    SERVICE_NAME_AND_OPERATION_NAME
}
