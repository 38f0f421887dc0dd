/*
 * Writes a Drupal page callback rule back to XML, the reverse of PHPDrupalMatchRuleParser. It adds
 * a callback-name child built from the rule's callback name attributes, but only when a name is
 * set.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.php.drupal;

import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.drupal.PHPDrupalPageCallbackMatchRule;
import com.fenvetra.ee.transactiondefinition.config.xml.AMatchRuleGenerator;
import com.fenvetra.ee.transactiondefinition.config.xml.ParserUtil;
import com.fenvetra.ee.util.xml.XMLWriter;

public final class PHPDrupalRuleGenerator extends AMatchRuleGenerator
{
    public String getMatchRuleTagName()
    {
        return PHPDrupalEntryPointTagNames.DRUPAL_PAGE_CALLBACK_RULE;
    }

    public Element addMatchRuleDetail(XMLWriter writer, Element root, IMatchPointRule matchPointRule)
            throws ParserConfigurationException
    {
        // The cast throws ClassCastException for any other rule type, so callers must pass a
        // PHPDrupalPageCallbackMatchRule.
        PHPDrupalPageCallbackMatchRule matchRule = (PHPDrupalPageCallbackMatchRule) matchPointRule;

        //Add the page callback name, if given
        StringMatch callbackName = matchRule.getPageCallbackName();
        // When StringMatch.isEmpty reports the name as empty, no element is written, and the
        // parser reads that back as an unset callback name.
        if (!StringMatch.isEmpty(callbackName))
        {
            writer.addTextNode(root, PHPDrupalEntryPointTagNames.DRUPAL_PAGE_CALLBACK_NAME, ParserUtil
                    .getAttributesFor(callbackName)); //$NON-NLS-1$
        }

        // Returns root itself, with the callback-name child added when there was one.
        return root;
    }

}
