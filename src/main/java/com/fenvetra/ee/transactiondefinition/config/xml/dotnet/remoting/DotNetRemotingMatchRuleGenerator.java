package com.fenvetra.ee.transactiondefinition.config.xml.dotnet.remoting;

import com.fenvetra.ee.transactiondefinition.config.xml.pojo.POJOMatchRuleGenerator;

/**
 * Generator for DotNetRemotingMatchRule: the POJO rule XML under its own tag.
 */
public class DotNetRemotingMatchRuleGenerator extends POJOMatchRuleGenerator
{
    public static final String DOTNET_REMOTING_RULE = "dotnet-remoting-rule";

    @Override
    public String getMatchRuleTagName()
    {
        return DOTNET_REMOTING_RULE;
    }
}
