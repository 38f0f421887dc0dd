package com.fenvetra.ee.transactiondefinition.config.xml.dotnet.poco;

import com.fenvetra.ee.transactiondefinition.config.xml.pojo.POJOMatchRuleGenerator;

/**
 * Generator for POCOMatchRule: the POJO rule XML under its own tag.
 */
public class POCOMatchRuleGenerator extends POJOMatchRuleGenerator
{
    public static final String POCO_RULE = "poco-rule";

    @Override
    public String getMatchRuleTagName()
    {
        return POCO_RULE;
    }
}
