package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.normal;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletMatchRule;

/**
 * Match rule for normal php transactions
 *
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public final class PHPNormalMatchRule extends ServletMatchRule
	{
	/**
	 * serial version UID
	 */
	private static final long serialVersionUID = -3507237351169437356L;
	}
