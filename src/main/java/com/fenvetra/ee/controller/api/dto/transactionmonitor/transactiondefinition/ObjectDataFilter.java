/*
 * Subclass of BackendIdentityOption adding no members, marked with IgnoreProtoGen and
 * TSCodeGen(exclude=true).
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

@IgnoreProtoGen
@UiCodeGen
@TSCodeGen(exclude=true)
public class ObjectDataFilter extends BackendIdentityOption {

}
