/*
 * Writes a page-template-rule's detail from a PHPWordpressPageTemplateMatchRule, using the tag
 * names PHPWordpressMatchRuleParser reads. Only one child, template-name, is produced, and the
 * given element is returned after being filled in place.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.php.wordpress;

import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.wordpress.PHPWordpressPageTemplateMatchRule;
import com.fenvetra.ee.transactiondefinition.config.xml.AMatchRuleGenerator;
import com.fenvetra.ee.transactiondefinition.config.xml.ParserUtil;
import com.fenvetra.ee.util.xml.XMLWriter;

/**
 * <code>PHPWordpressRuleGenerator</code> is the generator for e.g {@link PHPWordpressPageTemplateMatchRule}
 */
public final class PHPWordpressRuleGenerator extends AMatchRuleGenerator {

    // --- Public Methods ---
    @Override
    public String getMatchRuleTagName() {
        return PHPWordpressEntryPointTagNames.WORDPRESS_PAGE_TEMPLATE_RULE;
    }

    @Override
    public Element addMatchRuleDetail(XMLWriter writer, Element element, IMatchPointRule rule) throws ParserConfigurationException {
        // Throws ClassCastException if any other rule type is passed in.
        PHPWordpressPageTemplateMatchRule matchRule = (PHPWordpressPageTemplateMatchRule) rule;
        StringMatch pageTemplateName = matchRule.getPageTemplateName();
        // No validation is done here: an empty template name gives an element with no
        // template-name child rather than an exception.
        if (!StringMatch.isEmpty(pageTemplateName)) {
            writer.addTextNode(element, PHPWordpressEntryPointTagNames.WORDPRESS_PAGE_TEMPLATE_NAME, ParserUtil.getAttributesFor(pageTemplateName));
        }
        return element;
    }
}
