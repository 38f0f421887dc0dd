package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.wcf;

import com.appdynamics.ui.codegen.annotations.TSCodeGen;
import com.appdynamics.ui.codegen.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.webservices.WebServiceMatchRule;

@UiCodeGen
@TSCodeGen(exclude = true)
public class WCFMatchRule extends WebServiceMatchRule {
    private static final long serialVersionUID = 4976733676794586831L;
}
