package com.fenvetra.ee.transactiondefinition.config.xml.dotnet.wcf;

import com.fenvetra.ee.transactiondefinition.config.xml.webservices.WebServiceMatchRuleGenerator;

/**
 * Generator for WCFMatchRule: the web service rule XML under its own tag.
 */
public class WCFMatchRuleGenerator extends WebServiceMatchRuleGenerator
{
    public static final String WCF_RULE = "wcf-rule";

    @Override
    public String getMatchRuleTagName()
    {
        return WCF_RULE;
    }
}
