/*
 * Parses .NET messaging match rules with the JMS rule parsing of its superclass, answering to the
 * generator's tag and producing DotNetMessageMatchRule objects instead of plain message rules.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.dotnet.jms;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.jms.DotNetMessageMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessageMatchRule;
import com.fenvetra.ee.transactiondefinition.config.xml.jms.MessageMatchRuleParser;

/**
 * Parser for {@link DotNetMessageMatchRule}.
 */
public class DotNetMessageMatchRuleParser extends MessageMatchRuleParser
{
    @Override
    public String getMatchRuleTagName()
    {
        return DotNetMessageMatchRuleGenerator.DOTNET_JMS_RULE;
    }

    /**
     * Returns a fresh rule object of the .NET subtype on each call.
     */
    @Override
    protected MessageMatchRule getMatchRule()
    {
        return new DotNetMessageMatchRule();
    }
}
