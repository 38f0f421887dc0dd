/*
 * Parses a page-template-rule element into a PHPWordpressPageTemplateMatchRule. Shared attributes
 * come from AMatchRuleParser.parseCommon, and the optional template-name child becomes the rule's
 * page template name. One eagerly created instance is reached through getInstance, and each call
 * builds its own rule, so nothing is carried between parses.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.php.wordpress;

import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.wordpress.PHPWordpressPageTemplateMatchRule;
import com.fenvetra.ee.transactiondefinition.config.xml.AMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.IMatchPointRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.ParserUtil;
import com.fenvetra.ee.util.xml.XMLParseUtility;

/**
 * <code>PHPWordpressMatchRuleParser</code> is the parser for wordpress rules.
 */
public class PHPWordpressMatchRuleParser extends AMatchRuleParser implements IMatchPointRuleParser {
    // --- Private Fields ---
    private static final PHPWordpressMatchRuleParser instance = new PHPWordpressMatchRuleParser();

    // --- Public Methods ---
    public static PHPWordpressMatchRuleParser getInstance() {
        return instance;
    }

    /**
     * Private so the shared object from getInstance is the only instance.
     */
    private PHPWordpressMatchRuleParser() {
    }

    @Override
    public String getMatchRuleTagName() {
        return PHPWordpressEntryPointTagNames.WORDPRESS_PAGE_TEMPLATE_RULE;
    }

    @Override
    public IMatchPointRule parseMatchRule(Element matchRuleElement) {
        PHPWordpressPageTemplateMatchRule rule = new PHPWordpressPageTemplateMatchRule();
        // Setting common attributes
        AMatchRuleParser.parseCommon(matchRuleElement, rule);
        // Set the page template name
        Element pageTemplateNameElement = XMLParseUtility.getFirstDirectChildUnderWithName(matchRuleElement, PHPWordpressEntryPointTagNames.WORDPRESS_PAGE_TEMPLATE_NAME);
        // A missing template-name is not an error; the rule keeps its constructed value, and
        // PHPWordpressRuleGenerator likewise omits the tag when the name is empty.
        if (pageTemplateNameElement != null) {
            rule.setPageTemplateName(ParserUtil.convertNode(pageTemplateNameElement));
        }
        return rule;
    }
}
