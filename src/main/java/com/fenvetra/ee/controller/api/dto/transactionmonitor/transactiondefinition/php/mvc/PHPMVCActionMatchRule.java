package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.mvc;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.struts.StrutsActionMatchRule;

/**
 * MatchRule for PHP MVC action
 *
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public final class PHPMVCActionMatchRule extends StrutsActionMatchRule
	{
	/**
	 * serial version UID
	 */
	private static final long serialVersionUID = 3767873273791194532L;
	}
