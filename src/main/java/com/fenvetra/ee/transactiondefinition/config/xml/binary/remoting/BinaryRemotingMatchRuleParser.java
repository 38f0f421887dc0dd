/*
 * Parses binary remoting match rules with the POJO rule parsing of its superclass, changing only
 * the rule class it builds and the tag, which is taken from the generator's constant so reader and
 * writer agree.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.binary.remoting;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.binary.remoting.BinaryRemotingMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;
import com.fenvetra.ee.transactiondefinition.config.xml.pojo.POJOMatchRuleParser;

/**
 * Parser for {@link BinaryRemotingMatchRule}.
 */
public class BinaryRemotingMatchRuleParser extends POJOMatchRuleParser
{
    /**
     * Wraps the class match type, class match and method matches in a BinaryRemotingMatchRule, so
     * results carry this subtype rather than a plain POJO rule.
     */
    @Override
    protected POJOMatchRule getMatchRule(POJOMatchType matchClassType, StringMatch classMatch, StringMatch[] methodMatch)
    {
        return new BinaryRemotingMatchRule(matchClassType, classMatch, methodMatch);
    }

    @Override
    public String getMatchRuleTagName()
    {
        return BinaryRemotingMatchRuleGenerator.BINARY_REMOTING_RULE;
    }
}
