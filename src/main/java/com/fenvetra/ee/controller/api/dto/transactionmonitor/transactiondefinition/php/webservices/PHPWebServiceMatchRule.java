package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.webservices;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.webservices.WebServiceMatchRule;

/**
 * Match rule for PHP Web Services
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class PHPWebServiceMatchRule extends WebServiceMatchRule
{
	/**
	 * Serial Version UID
	 */
	private static final long	serialVersionUID	= 8972245007391990052L;

}
