/*
 * Writes the detail children of an mvc-action-rule element from a PHPMVCActionMatchRule, using the
 * same three tag names PHPMVCMatchRuleParser reads. addMatchRuleDetail first requires that exactly
 * one of action class name and action name is set. It then appends a text node for each non-empty
 * field in the order class name, action name, method name, and returns the element it was given.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.php.mvc;

import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.mvc.PHPMVCActionMatchRule;
import com.fenvetra.ee.transactiondefinition.config.xml.AMatchRuleGenerator;
import com.fenvetra.ee.transactiondefinition.config.xml.ParserUtil;
import com.fenvetra.ee.util.xml.XMLWriter;

/**
 * <code>PHPMVCRuleGenerator</code> is the Generator for
 * {@link com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.mvc.PHPMVCActionMatchRule}
 */
public class PHPMVCRuleGenerator extends AMatchRuleGenerator {
    // --- Public Methods ---
    @Override
    public String getMatchRuleTagName() {
        return PHPMVCEntryPointTagNames.MVC_ACTION_RULE;
    }

    @Override
    public Element addMatchRuleDetail(XMLWriter writer, Element mvcRuleElement, IMatchPointRule rule) throws ParserConfigurationException {
        // Throws ClassCastException if any other rule type is passed in.
        PHPMVCActionMatchRule matchRule = (PHPMVCActionMatchRule) rule;
        StringMatch actionClassName = matchRule.getActionClassName();
        StringMatch actionName = matchRule.getActionName();
        // Worked cases: class name set and action name empty passes; both empty throws the first
        // exception; both set throws the second; only the action name set passes.
        if (StringMatch.isEmpty(actionClassName)) {
            if (!StringMatch.isEmpty(actionName)) {// checking if the action name is set.
                // All is good here..
            } else {
                throw new IllegalArgumentException("Either action class name or action name MUST be specified");
            }
        } else {//We need to ensure that the action name is empty here
            if (!StringMatch.isEmpty(actionName)) {
                throw new IllegalArgumentException("Cannot specify both the action class name and the action name");
            }
            // All is good here
        }
        // After the check above exactly one of these two blocks writes a node.
        if (!StringMatch.isEmpty(actionClassName)) {
            writer.addTextNode(mvcRuleElement, PHPMVCEntryPointTagNames.MVC_ACTION_CLASS_NAME, ParserUtil.getAttributesFor(actionClassName));
        }
        if (!StringMatch.isEmpty(actionName)) {
            writer.addTextNode(mvcRuleElement, PHPMVCEntryPointTagNames.MVC_ACTION_NAME, ParserUtil.getAttributesFor(actionName));
        }

        // The method name is not part of the exclusivity check and is written only when non-empty.
        if (!StringMatch.isEmpty(matchRule.getMethodName())) {
            writer.addTextNode(mvcRuleElement, PHPMVCEntryPointTagNames.MVC_ACTION_METHOD_NAME, ParserUtil.getAttributesFor(matchRule.getMethodName()));
        }
        return mvcRuleElement;
    }
}
