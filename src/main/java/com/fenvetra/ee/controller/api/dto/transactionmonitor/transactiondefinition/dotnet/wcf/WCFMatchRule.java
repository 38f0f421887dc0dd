/*
 * WCF match rule that takes all fields and behaviour from WebServiceMatchRule, adding only its own
 * serialVersionUID and code-generation annotations.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.wcf;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.webservices.WebServiceMatchRule;

@UiCodeGen
@TSCodeGen(exclude = true)
public class WCFMatchRule extends WebServiceMatchRule {
    private static final long serialVersionUID = 4976733676794586831L;
}
