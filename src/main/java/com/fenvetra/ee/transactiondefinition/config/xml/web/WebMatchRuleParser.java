/*
 * Reads a web match rule element into a new WebMatchRule, using the servlet parser's inherited
 * setters to fill the shared servletMatchRule field.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.web;

import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.web.WebMatchRule;
import com.fenvetra.ee.transactiondefinition.config.xml.AMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.http.servlet.ServletMatchRuleParser;

public final class WebMatchRuleParser extends ServletMatchRuleParser {

    public WebMatchRuleParser() {
        servletMatchRule = getMatchRule();
    }

    public String getMatchRuleTagName() {
        return WebEntryPointTagNames.WEB_RULE;
    }

    public IMatchPointRule parseMatchRule(Element matchRule) {
        // A new rule for each call keeps values from an earlier element from carrying over; the
        // common fields are set first, then parse adds the servlet-specific ones.
        servletMatchRule = getMatchRule();
        AMatchRuleParser.parseCommon(matchRule, servletMatchRule);
        return this.parse(matchRule);
    }

    @Override
    protected WebMatchRule getMatchRule() {
        return new WebMatchRule();
    }

    /**
     * Fills whatever rule the field holds, so calling it without parseMatchRule adds to the rule
     * made by the constructor or by the previous call.
     */
    public ServletMatchRule parse(Element document) {
        setHTTPMethod(document);
        setClassNameData(document);
        setURI(document);
        setPort(document);
        setHost(document);
        setParameters(document);
        setHeaders(document);
        setCookies(document);
        setXPathConfiguration(document);
        setPOJOSplitConfig(document);
        setRuleProperties(document);
        return servletMatchRule;
    }
}
