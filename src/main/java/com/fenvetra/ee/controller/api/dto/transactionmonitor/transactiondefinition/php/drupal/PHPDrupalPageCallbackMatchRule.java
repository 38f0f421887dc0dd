/*
 * Holds a Drupal page-callback match rule with one StringMatch for the callback name. A plain
 * getter and setter read and write it, on top of whatever IMatchPointRule carries.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.drupal;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

/**
 * MatchRule for Drupal pageCallbacks
 *
 */
@IgnoreProtoGen
@UiCodeGen
@TSCodeGen(exclude = true)
public final class PHPDrupalPageCallbackMatchRule extends IMatchPointRule
	{

	/** Serial Version UID*/
	private static final long serialVersionUID = -1574965002897676019L;
	
	/**
	 * Stays null until setPageCallbackName runs; nothing in this class supplies a default.
	 */
	private StringMatch		  pageCallbackName;
	
	
	public StringMatch getPageCallbackName() {
		return pageCallbackName;
	}
	public void setPageCallbackName(StringMatch pageCallbackName) {
		// Keeps the caller's reference directly, with no null check, so passing null clears the
		// match.
		this.pageCallbackName = pageCallbackName;
	}
}
