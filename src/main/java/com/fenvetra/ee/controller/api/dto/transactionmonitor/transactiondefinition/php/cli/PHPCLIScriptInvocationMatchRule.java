/*
 * Holds a PHP CLI match rule whose only field of its own is a StringMatch on the script name. A
 * plain getter and setter read and write it, on top of what IMatchPointRule provides.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.cli;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

/**
 * Match rule for PHP CLI script invocations
 *
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class PHPCLIScriptInvocationMatchRule extends IMatchPointRule
{
	/**
	 * Serial UID
	 */
	private static final long	serialVersionUID	= 5019125186165314830L;

	/**
	 * Null until setScriptName is called; the class assigns no default matcher.
	 */
	private StringMatch			scriptName;

	
	/**
	 * @return scriptName
	 */
	public StringMatch getScriptName()
	{
		return scriptName;
	}

	
	/**
	 * @param scriptName the scriptName to set
	 */
	public void setScriptName( StringMatch scriptName )
	{
		// Stores the given reference as is, with no copy or null check.
		this.scriptName = scriptName;
	}

	
	
}
