/*
 * Turns a page-callback-rule XML element into a Drupal page callback match rule. Callers get a
 * single shared instance through getInstance. It fills the common rule fields through parseCommon,
 * then reads an optional callback-name child into a StringMatch, keeping no state between calls.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.php.drupal;

import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.drupal.PHPDrupalPageCallbackMatchRule;
import com.fenvetra.ee.transactiondefinition.config.xml.AMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.IMatchPointRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.ParserUtil;
import com.fenvetra.ee.util.xml.XMLParseUtility;

public final class PHPDrupalMatchRuleParser extends AMatchRuleParser implements IMatchPointRuleParser
{
    private static final PHPDrupalMatchRuleParser instance = new PHPDrupalMatchRuleParser();

    public static PHPDrupalMatchRuleParser getInstance()
    {
        return instance;
    }

    private PHPDrupalMatchRuleParser()
    {
    }

    public String getMatchRuleTagName()
    {
        return PHPDrupalEntryPointTagNames.DRUPAL_PAGE_CALLBACK_RULE;
    }
    
    public IMatchPointRule parseMatchRule(Element rootXMLNode)
    {
        // A new rule is built on each call, so the shared instance holds nothing between calls.
        PHPDrupalPageCallbackMatchRule matchRule = new PHPDrupalPageCallbackMatchRule();
        parseCommon(rootXMLNode, matchRule);

        // Only direct children are searched. A callback-name element nested deeper is ignored, and
        // if there are several, the first one is used.
        Element callbackNameElem = XMLParseUtility.getFirstDirectChildUnderWithName(rootXMLNode,
                PHPDrupalEntryPointTagNames.DRUPAL_PAGE_CALLBACK_NAME);

        // Without a callback-name child, the page callback name is left unset on the rule.
        if (callbackNameElem != null)
        {
            StringMatch callbackName = ParserUtil.convertNode(callbackNameElem);
            matchRule.setPageCallbackName(callbackName);
        }

        return matchRule;
    }
}
