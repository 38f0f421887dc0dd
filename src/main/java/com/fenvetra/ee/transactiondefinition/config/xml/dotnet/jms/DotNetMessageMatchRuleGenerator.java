package com.fenvetra.ee.transactiondefinition.config.xml.dotnet.jms;

import com.fenvetra.ee.transactiondefinition.config.xml.jms.MessageMatchRuleGenerator;

/**
 * Generator for DotNetMessageMatchRule: the JMS rule XML under its own tag.
 */
public class DotNetMessageMatchRuleGenerator extends MessageMatchRuleGenerator
{
    public static final String DOTNET_JMS_RULE = "dotnet-jms-rule";

    @Override
    public String getMatchRuleTagName()
    {
        return DOTNET_JMS_RULE;
    }
}
