package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.nodeJS.web;

import com.appdynamics.ui.codegen.annotations.TSCodeGen;
import com.appdynamics.ui.codegen.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletMatchRule;

@UiCodeGen
@TSCodeGen(exclude = true)
public final class NodeJSWebMatchRule extends ServletMatchRule
	{
	private static final long serialVersionUID = 807972971018809074L;

	}
