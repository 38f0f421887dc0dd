package com.fenvetra.ee.transactiondefinition.config.xml.dotnet.webservices;

import com.fenvetra.ee.transactiondefinition.config.xml.webservices.WebServiceMatchRuleGenerator;

/**
 * Generator for ASPDotNetWebServiceMatchRule: the web service rule XML under its own tag.
 */
public class ASPDotNetWebserviceMatchRuleGenerator extends WebServiceMatchRuleGenerator
{
    public static final String ASP_DOTNET_WEB_SERVICE_RULE = "asp-dotnet-web-service-rule";

    @Override
    public String getMatchRuleTagName()
    {
        return ASP_DOTNET_WEB_SERVICE_RULE;
    }
}
