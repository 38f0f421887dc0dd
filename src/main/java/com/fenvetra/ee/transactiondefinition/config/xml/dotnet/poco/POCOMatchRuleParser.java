/*
 * Parses POCO match rules with the POJO rule parsing of its superclass, changing only the rule
 * class it builds and the tag, which comes from the generator's constant so reader and writer
 * agree.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.dotnet.poco;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.poco.POCOMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;
import com.fenvetra.ee.transactiondefinition.config.xml.pojo.POJOMatchRuleParser;

/**
 * Parser for {@link POCOMatchRule}.
 */
public class POCOMatchRuleParser extends POJOMatchRuleParser
{
    /**
     * Wraps the class match type, class match and method matches in a POCOMatchRule, so results
     * carry this subtype.
     */
    @Override
    protected POJOMatchRule getMatchRule(POJOMatchType matchClassType, StringMatch classMatch, StringMatch[] methodMatch)
    {
        return new POCOMatchRule(matchClassType, classMatch, methodMatch);
    }

    @Override
    public String getMatchRuleTagName()
    {
        return POCOMatchRuleGenerator.POCO_RULE;
    }
}
