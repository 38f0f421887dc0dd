/*
 * Reads a normal-rule element into a PHPNormalMatchRule by reusing ServletMatchRuleParser's
 * setters. The rule being built lives in the inherited servletMatchRule field. parseMatchRule
 * replaces that field with a fresh rule and fills the common attributes; parse then runs each
 * setter against the element and returns the field. Because the field belongs to the instance,
 * calls on one parser must not overlap.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.php.web;

import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.normal.PHPNormalMatchRule;
import com.fenvetra.ee.transactiondefinition.config.xml.AMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.http.servlet.ServletMatchRuleParser;

/**
 * <code>PHPNormalMatchRuleParser</code> Parser for {@link PHPNormalMatchRule}
 */
public final class PHPNormalMatchRuleParser extends ServletMatchRuleParser {

    // --- Public Constructors ---
    public PHPNormalMatchRuleParser() {
        // Gives the field a rule before any parse call, so parse invoked directly never starts
        // from an empty field.
        servletMatchRule = getMatchRule();
    }

    // --- Public Methods ---
    @Override
    public String getMatchRuleTagName() {
        return "normal-rule";
    }

    @Override
    public IMatchPointRule parseMatchRule(Element matchRuleElement) {
        // Replaced on every call so a second parse does not add to the previous element's rule.
        servletMatchRule = getMatchRule();
        // Setting common attributes
        AMatchRuleParser.parseCommon(matchRuleElement, servletMatchRule);
        //finally parse out the rule
        return parse(matchRuleElement);
    }

    @Override
    protected PHPNormalMatchRule getMatchRule() {
        // The object placed in servletMatchRule, so the ServletMatchRule handed back by parse is a
        // PHPNormalMatchRule.
        return new PHPNormalMatchRule();
    }

    @Override
    public ServletMatchRule parse(Element servletMatchRuleElement) {
        // parse alone neither resets the field nor reads common attributes; called directly, it
        // writes into whatever rule the field currently holds.
        setHTTPMethod(servletMatchRuleElement);
        setClassNameData(servletMatchRuleElement);
        setURI(servletMatchRuleElement);
        setPort(servletMatchRuleElement);
        setHost(servletMatchRuleElement);
        setParameters(servletMatchRuleElement);
        setHeaders(servletMatchRuleElement);
        setCookies(servletMatchRuleElement);
        setXPathConfiguration(servletMatchRuleElement);
        setPOJOSplitConfig(servletMatchRuleElement);
        setRuleProperties(servletMatchRuleElement);
        return servletMatchRule;
    }
}
