/*
 * Writes a Rails controller-action rule as rails-controller-name and rails-action-name children of
 * the given rule element, in the format RubyRailsMatchRuleParser reads back.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.ruby.rails;

import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ruby.rails.RubyRailsMatchRule;
import com.fenvetra.ee.transactiondefinition.config.xml.AMatchRuleGenerator;
import com.fenvetra.ee.transactiondefinition.config.xml.ParserUtil;
import com.fenvetra.ee.util.xml.XMLWriter;

public class RubyRailsMatchRuleGenerator extends AMatchRuleGenerator
{

	public String getMatchRuleTagName() {
		return RubyRailsEntryPointTagNames.RAILS_CONTROLLER_ACTION_RULE;
	}

	/**
	 * Expects a RubyRailsMatchRule; the cast fails for any other rule type. Returns the same
	 * element it was given.
	 */
	public Element addMatchRuleDetail(XMLWriter w, Element matchRuleElem, IMatchPointRule rule) throws ParserConfigurationException {
		RubyRailsMatchRule matchRule = (RubyRailsMatchRule)rule;
		
		StringMatch controllerName = matchRule.getControllerName();
		StringMatch actionName = matchRule.getActionName();
		
		// Both names are required here, although the parser accepts a rule that lacks either one.
		// Once this check passes, both conditional writes below always run.
		if (StringMatch.isEmpty(controllerName) || StringMatch.isEmpty(actionName)) {
			throw new IllegalArgumentException("Both controller name and action name MUST be specified");
		}
		
		if(!StringMatch.isEmpty(controllerName)) {
			// The controller name is written before the action name. The parser looks each one up
			// by tag name, so this order does not affect reading.
			w.addTextNode(matchRuleElem, RubyRailsEntryPointTagNames.RAILS_CONTROLLER_NAME,
					ParserUtil.getAttributesFor(controllerName));
		}
		
		if (!StringMatch.isEmpty(actionName)) {
			w.addTextNode(matchRuleElem, RubyRailsEntryPointTagNames.RAILS_ACTION_NAME,
					ParserUtil.getAttributesFor(actionName));
		}
		return matchRuleElem;
    }

}
