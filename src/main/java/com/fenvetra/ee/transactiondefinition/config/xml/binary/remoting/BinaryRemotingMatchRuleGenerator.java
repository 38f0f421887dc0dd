package com.fenvetra.ee.transactiondefinition.config.xml.binary.remoting;

import com.fenvetra.ee.transactiondefinition.config.xml.pojo.POJOMatchRuleGenerator;

/**
 * Generator for BinaryRemotingMatchRule: the POJO rule XML under its own tag.
 */
public class BinaryRemotingMatchRuleGenerator extends POJOMatchRuleGenerator
{
    public static final String BINARY_REMOTING_RULE = "binary-remoting-rule";

    @Override
    public String getMatchRuleTagName()
    {
        return BINARY_REMOTING_RULE;
    }
}
