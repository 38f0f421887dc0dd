/*
 * Writes a Struts action match rule into XML as children of an element it is given. It first
 * checks that exactly one of action class name and action name is set, throwing before anything is
 * written otherwise. The chosen name and an optional method name each become one text child, and
 * the same element is returned.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.struts;

import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.struts.StrutsActionMatchRule;
import com.fenvetra.ee.transactiondefinition.config.xml.AMatchRuleGenerator;
import com.fenvetra.ee.transactiondefinition.config.xml.ParserUtil;
import com.fenvetra.ee.util.xml.XMLWriter;

public class StrutsActionRuleGenerator extends AMatchRuleGenerator implements StrutsEntryPointTagNames
{

    @Override
    public String getMatchRuleTagName()
    {
        return STRUTS_ACTION_RULE;
    }

    @Override
    public Element addMatchRuleDetail(XMLWriter writer, Element strutsRuleElement, IMatchPointRule rule)
            throws ParserConfigurationException
    {
        // The cast throws ClassCastException for a rule of any other type.
        StrutsActionMatchRule matchRule = (StrutsActionMatchRule)rule;
        StringMatch actionClassName = matchRule.getActionClassName();
        StringMatch actionName = matchRule.getActionName();
        // The four cases are: neither name set throws; both set throws; only the class name set,
        // or only the action name set, passes. Emptiness is judged by StringMatch.isEmpty, not by
        // a null check alone.
        if (StringMatch.isEmpty(actionClassName))
        {
            if (StringMatch.isEmpty(actionName))
            {
                throw new IllegalArgumentException("Either action class name or action name MUST be specified");
            }
        }
        else
        {
            if (!StringMatch.isEmpty(actionName))
            {
                throw new IllegalArgumentException("Cannot specify both the action class name and the action name");
            }
        }
        
        // After the check, exactly one of this block and the next one writes a child.
        if (!StringMatch.isEmpty(actionClassName))
        {
            writer.addTextNode(strutsRuleElement, STRUTS_ACTION_CLASS_NAME , ParserUtil.getAttributesFor(actionClassName));
        }
        
        if (!StringMatch.isEmpty(actionName))
        {
            writer.addTextNode(strutsRuleElement, STRUTS_ACTION_NAME , ParserUtil.getAttributesFor(actionName));
        }
    
        // The method name is optional and is written only when it is not empty.
        if (!(StringMatch.isEmpty(matchRule.getMethodName())))
        {
            writer.addTextNode(strutsRuleElement, STRUTS_ACTION_METHOD_NAME , ParserUtil.getAttributesFor(matchRule.getMethodName()));
        }
        
        return strutsRuleElement;
    }

}
