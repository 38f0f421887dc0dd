/*
 * Reads Node.js web match rules from XML, reusing the servlet parsing steps but building a
 * NodeJSWebMatchRule. parseMatchRule puts a fresh rule into the inherited servletMatchRule field
 * and fills its common fields. parse then runs each servlet setter against that same field and
 * returns it. Because the rule lives in instance state, one parser instance cannot safely parse
 * two rules at once.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.nodeJS.web;

import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.nodeJS.web.NodeJSWebMatchRule;
import com.fenvetra.ee.transactiondefinition.config.xml.AMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.http.servlet.ServletMatchRuleParser;

public final class NodeJSWebMatchRuleParser extends ServletMatchRuleParser
{

    public NodeJSWebMatchRuleParser() {
        // Gives servletMatchRule a value even when parse is called before any parseMatchRule call.
        servletMatchRule = getMatchRule();
    }

    @Override
    public String getMatchRuleTagName()
    {
        return NodeJSWebEntryPointTagNames.WEB_RULE;
    }

    @Override
    public IMatchPointRule parseMatchRule(Element rootNode)
    {
        // Creating a new rule on each call keeps the next parse from changing a rule returned
        // earlier.
        servletMatchRule = getMatchRule();

        // populate common match rule fields
        AMatchRuleParser.parseCommon(rootNode, servletMatchRule);

        return parse(rootNode);
    }

    @Override
    protected NodeJSWebMatchRule getMatchRule()
    {
        return new NodeJSWebMatchRule();
    }

    @Override
    public ServletMatchRule parse(Element node)
    {
        // Each setter reads its part of node and stores it on servletMatchRule, so every setter
        // works on the rule that getMatchRule created last.
        setHTTPMethod(node);
        setClassNameData(node);
        setURI(node);
        setPort(node);
        setHost(node);
        setParameters(node);
        setHeaders(node);
        setCookies(node);
        setXPathConfiguration(node);
        setPOJOSplitConfig(node);
        setRuleProperties(node);
        return servletMatchRule;
    }

}
