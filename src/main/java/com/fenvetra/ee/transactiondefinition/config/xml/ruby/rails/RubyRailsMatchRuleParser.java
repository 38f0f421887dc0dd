/*
 * Reads a rails-controller-action-rule element into a RubyRailsMatchRule through one shared
 * instance. parseMatchRule creates the rule and lets AMatchRuleParser.parseCommon fill the common
 * fields. It then sets the controller name and the action name, each from the first direct child
 * with that tag. A missing child leaves that name unset instead of failing, whereas the generator
 * rejects such a rule.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.ruby.rails;

import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ruby.rails.RubyRailsMatchRule;
import com.fenvetra.ee.transactiondefinition.config.xml.AMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.IMatchPointRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.ParserUtil;
import com.fenvetra.ee.util.xml.XMLParseUtility;

public class RubyRailsMatchRuleParser extends AMatchRuleParser implements
		IMatchPointRuleParser {

	/**
	 * An eagerly created singleton. The constructor is private, so getInstance is the only way to
	 * get a parser, and the parser keeps no per-call state in fields.
	 */
	private static final RubyRailsMatchRuleParser instance = new RubyRailsMatchRuleParser();
	
	public static RubyRailsMatchRuleParser getInstance(){
		return instance;
	}
	
	private RubyRailsMatchRuleParser() {}
	
    public String getMatchRuleTagName() {
        return RubyRailsEntryPointTagNames.RAILS_CONTROLLER_ACTION_RULE;
    }

    public IMatchPointRule parseMatchRule(Element matchRuleElement) {

    	RubyRailsMatchRule rubyRailsMatchRule = new RubyRailsMatchRule();
        // parses and fills in the common details
        AMatchRuleParser.parseCommon(matchRuleElement, rubyRailsMatchRule);

        setControllerNameData(rubyRailsMatchRule, matchRuleElement);
        setActionNameData(rubyRailsMatchRule, matchRuleElement);

        return rubyRailsMatchRule;
    }

    private static void setControllerNameData(RubyRailsMatchRule rubyRailsMatchRule, Element matchRuleElement) {

        // Only the first direct child counts; any further rails-controller-name elements are
        // ignored.
        Element strutsActionClassNameElement = XMLParseUtility.
                getFirstDirectChildUnderWithName(matchRuleElement,
                        RubyRailsEntryPointTagNames.RAILS_CONTROLLER_NAME);
        StringMatch sm = null;

        if (strutsActionClassNameElement != null) {
            sm = ParserUtil.convertNode(strutsActionClassNameElement);
            rubyRailsMatchRule.setControllerName(sm);
        }

    }

    private static void setActionNameData(RubyRailsMatchRule rubyRailsMatchRule, Element matchRuleElement) {

        Element mvcActionElement = XMLParseUtility.
                getFirstDirectChildUnderWithName(matchRuleElement,
                    RubyRailsEntryPointTagNames.RAILS_ACTION_NAME);
        StringMatch sm = null;
        // Without this element, setActionName is never called and the action name keeps whatever
        // the new RubyRailsMatchRule started with.
        if (mvcActionElement != null) {
            sm = ParserUtil.convertNode(mvcActionElement);
            rubyRailsMatchRule.setActionName(sm);
        }

    }

}
