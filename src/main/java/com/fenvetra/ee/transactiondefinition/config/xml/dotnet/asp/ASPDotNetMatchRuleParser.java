package com.fenvetra.ee.transactiondefinition.config.xml.dotnet.asp;

import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.asp.ASPDotNetMatchRule;
import com.fenvetra.ee.transactiondefinition.config.xml.AMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.http.servlet.ServletMatchRuleParser;

/**
 * Parser for {@link ASPDotNetMatchRule}; the rule is written by ASPDotNetMatchRuleGenerator.
 */
public class ASPDotNetMatchRuleParser extends ServletMatchRuleParser
{
    public ASPDotNetMatchRuleParser()
    {
        servletMatchRule = getMatchRule();
    }

    @Override
    public String getMatchRuleTagName()
    {
        return "asp-dotnet-rule";
    }

    @Override
    public IMatchPointRule parseMatchRule(Element matchRuleElement)
    {
        servletMatchRule = getMatchRule();
        AMatchRuleParser.parseCommon(matchRuleElement, servletMatchRule);
        return parse(matchRuleElement);
    }

    @Override
    protected ASPDotNetMatchRule getMatchRule()
    {
        return new ASPDotNetMatchRule();
    }
}
