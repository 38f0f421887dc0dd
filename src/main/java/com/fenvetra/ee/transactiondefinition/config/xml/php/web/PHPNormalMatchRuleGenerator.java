/*
 * Writes a normal-rule element by handing all detail output to ServletMatchRuleGenerator, so a
 * PHPNormalMatchRule is written the way its servlet superclass writes it, under this class's own
 * tag name.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.php.web;

import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.normal.PHPNormalMatchRule;
import com.fenvetra.ee.transactiondefinition.config.xml.http.servlet.ServletMatchRuleGenerator;
import com.fenvetra.ee.util.xml.XMLWriter;

/**
 * <code>PHPNormalMatchRuleGenerator</code> is the Generator for
 * {@link com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.normal.PHPNormalMatchRule}
 */
public class PHPNormalMatchRuleGenerator extends ServletMatchRuleGenerator {
    @Override
    public String getMatchRuleTagName() {
        // Must stay equal to the literal in PHPNormalMatchRuleParser so written rules are read
        // back by it.
        return "normal-rule";
    }

    @Override
    public Element addMatchRuleDetail(XMLWriter writer, Element normalRuleElement, IMatchPointRule rule) throws ParserConfigurationException {
        // The superclass fills normalRuleElement in place; this method returns that element rather
        // than the superclass's return value.
        super.addMatchRuleDetail(writer, normalRuleElement, rule);
        PHPNormalMatchRule normalMatchRule = (PHPNormalMatchRule) rule;
        return normalRuleElement;
    }
}
