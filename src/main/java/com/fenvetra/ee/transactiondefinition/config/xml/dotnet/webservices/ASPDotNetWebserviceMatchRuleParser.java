/*
 * Parses ASP.NET web service match rules with the web service rule parsing of its superclass,
 * answering to the generator's tag and producing ASPDotNetWebServiceMatchRule objects.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.dotnet.webservices;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.webservices.ASPDotNetWebServiceMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.webservices.WebServiceMatchRule;
import com.fenvetra.ee.transactiondefinition.config.xml.webservices.WebServiceMatchRuleParser;

/**
 * Parser for {@link ASPDotNetWebServiceMatchRule}.
 */
public class ASPDotNetWebserviceMatchRuleParser extends WebServiceMatchRuleParser
{
    @Override
    public String getMatchRuleTagName()
    {
        return ASPDotNetWebserviceMatchRuleGenerator.ASP_DOTNET_WEB_SERVICE_RULE;
    }

    /**
     * Returns a new rule of the ASP.NET subtype on each call, typed as its web service superclass.
     */
    @Override
    protected WebServiceMatchRule getMatchRule()
    {
        return new ASPDotNetWebServiceMatchRule();
    }
}
