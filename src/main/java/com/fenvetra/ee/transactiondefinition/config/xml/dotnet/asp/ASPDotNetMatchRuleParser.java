/*
 * Parses ASP.NET match rules with the full servlet rule parsing, answering to its own tag and
 * producing ASPDotNetMatchRule objects.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.dotnet.asp;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.asp.ASPDotNetMatchRule;
import com.fenvetra.ee.transactiondefinition.config.xml.http.servlet.ServletMatchRuleParser;

/**
 * Parser for {@link ASPDotNetMatchRule}; the rule is written by ASPDotNetMatchRuleGenerator.
 */
public class ASPDotNetMatchRuleParser extends ServletMatchRuleParser
{
    @Override
    public String getMatchRuleTagName()
    {
        return "asp-dotnet-rule";
    }

    /**
     * Also runs from the superclass constructor, so it must not rely on fields of this class.
     */
    @Override
    protected ASPDotNetMatchRule getMatchRule()
    {
        return new ASPDotNetMatchRule();
    }
}
