/*
 * Reads a Struts action rule XML element into a StrutsActionMatchRule, the reverse of the matching
 * generator. parseMatchRule starts a fresh rule, fills the common fields via the base class, then
 * parse reads class name, action name and method name into it. Unlike the generator, parsing does
 * not check that exactly one name is present, so it returns a rule with both or neither name set.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.struts;

import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.struts.StrutsActionMatchRule;
import com.fenvetra.ee.transactiondefinition.config.xml.AMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.IMatchPointRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.ParserUtil;
import com.fenvetra.ee.util.xml.XMLParseUtility;

public class StrutsActionRuleParser extends AMatchRuleParser implements IMatchPointRuleParser, StrutsEntryPointTagNames
{

    /**
     * The rule being built; reset in parseMatchRule and shared by the set steps, so one instance
     * must not parse two elements at once.
     */
    private StrutsActionMatchRule strutsActionRule = new StrutsActionMatchRule();
    
    @Override
    public String getMatchRuleTagName()
    {
        return STRUTS_ACTION_RULE;
    }

    @Override
    public IMatchPointRule parseMatchRule(Element matchRuleElement)
    {
        // Replacing the rule first keeps fields from an earlier element out of this result.
        strutsActionRule = new StrutsActionMatchRule();
        AMatchRuleParser.parseCommon(matchRuleElement, strutsActionRule);
        return parse(matchRuleElement);
    }

    /**
     * Called directly, parse fills the current rule without a reset and without the common fields.
     */
    public StrutsActionMatchRule parse(Element matchRuleElement)
    {
        setStrutsActionClassNameNameData(matchRuleElement);
        setStrutsActionNameData(matchRuleElement);
        setStrutsActionMethodNameData(matchRuleElement);
        return strutsActionRule;
    }
    
    private void setStrutsActionClassNameNameData(Element matchRuleElement)
    {
        // Only the first direct child with the tag counts; when it is absent, the field stays
        // unset.
        Element strutsActionClassNameElement = XMLParseUtility.getFirstDirectChildUnderWithName(matchRuleElement, STRUTS_ACTION_CLASS_NAME);
        if (strutsActionClassNameElement != null)
        {
            strutsActionRule.setActionClassName(ParserUtil.convertNode(strutsActionClassNameElement));
        }
    }
    
    private void setStrutsActionNameData(Element matchRuleElement)
    {
        Element strutsActionElement = XMLParseUtility.getFirstDirectChildUnderWithName(matchRuleElement, STRUTS_ACTION_NAME);
        if (strutsActionElement != null)
        {
            strutsActionRule.setActionName(ParserUtil.convertNode(strutsActionElement));
        }
    }
    
    private void setStrutsActionMethodNameData(Element matchRuleElement)
    {
        Element strutsActionMethodNameElement = XMLParseUtility.getFirstDirectChildUnderWithName(matchRuleElement, STRUTS_ACTION_METHOD_NAME);
        if (strutsActionMethodNameElement != null)
        {
            strutsActionRule.setMethodName(ParserUtil.convertNode(strutsActionMethodNameElement));
        }
    }

}
