/*
 * Parses .NET remoting match rules with the POJO rule parsing of its superclass, changing only the
 * rule class it builds and the tag, which is taken from the generator's constant so reader and
 * writer agree.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.dotnet.remoting;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.remoting.DotNetRemotingMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;
import com.fenvetra.ee.transactiondefinition.config.xml.pojo.POJOMatchRuleParser;

/**
 * Parser for {@link DotNetRemotingMatchRule}.
 */
public class DotNetRemotingMatchRuleParser extends POJOMatchRuleParser
{
    /**
     * Wraps the class match type, class match and method matches in a DotNetRemotingMatchRule, so
     * results carry this subtype rather than a plain POJO rule.
     */
    @Override
    protected POJOMatchRule getMatchRule(POJOMatchType matchClassType, StringMatch classMatch, StringMatch[] methodMatch)
    {
        return new DotNetRemotingMatchRule(matchClassType, classMatch, methodMatch);
    }

    @Override
    public String getMatchRuleTagName()
    {
        return DotNetRemotingMatchRuleGenerator.DOTNET_REMOTING_RULE;
    }
}
