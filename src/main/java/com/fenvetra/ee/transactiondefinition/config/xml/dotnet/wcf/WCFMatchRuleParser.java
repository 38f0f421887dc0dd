/*
 * Parses WCF match rules with the web service rule parsing of its superclass, answering to the
 * generator's tag and producing WCFMatchRule objects.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.dotnet.wcf;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.wcf.WCFMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.webservices.WebServiceMatchRule;
import com.fenvetra.ee.transactiondefinition.config.xml.webservices.WebServiceMatchRuleParser;

/**
 * Parser for {@link WCFMatchRule}.
 */
public class WCFMatchRuleParser extends WebServiceMatchRuleParser
{
    @Override
    public String getMatchRuleTagName()
    {
        return WCFMatchRuleGenerator.WCF_RULE;
    }

    /**
     * Returns a new WCFMatchRule on each call, typed as its web service superclass.
     */
    @Override
    protected WebServiceMatchRule getMatchRule()
    {
        return new WCFMatchRule();
    }
}
