/*
 * Turns a script-invocation-rule XML element into a PHP CLI match rule. Callers get a single
 * shared instance through getInstance. It fills the common rule fields through parseCommon, then
 * reads an optional script-name child into a StringMatch, keeping no state between calls.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.php.cli;

import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.cli.PHPCLIScriptInvocationMatchRule;
import com.fenvetra.ee.transactiondefinition.config.xml.AMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.IMatchPointRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.ParserUtil;
import com.fenvetra.ee.util.xml.XMLParseUtility;

public final class PHPCLIMatchRuleParser extends AMatchRuleParser implements IMatchPointRuleParser
{
    private static final PHPCLIMatchRuleParser instance = new PHPCLIMatchRuleParser();

    public static PHPCLIMatchRuleParser getInstance()
    {
        return instance;
    }

    private PHPCLIMatchRuleParser()
    {
    }

    public String getMatchRuleTagName()
    {
        return PHPCLIEntryPointTagNames.CLI_SCRIPT_INVOCATION_RULE;
    }
    
    public IMatchPointRule parseMatchRule(Element rootXMLNode)
    {
        // A new rule is built on each call, so the shared instance holds nothing between calls.
        PHPCLIScriptInvocationMatchRule matchRule = new PHPCLIScriptInvocationMatchRule();
        parseCommon(rootXMLNode, matchRule);

        // Only direct children are searched. A script-name element nested deeper is ignored, and
        // if there are several, the first one is used.
        Element scriptNameElem = XMLParseUtility.getFirstDirectChildUnderWithName(rootXMLNode,
                PHPCLIEntryPointTagNames.CLI_SCRIPT_NAME);

        // Without a script-name child, the script name is left unset on the rule.
        if (scriptNameElem != null)
        {
            StringMatch scriptName = ParserUtil.convertNode(scriptNameElem);
            matchRule.setScriptName(scriptName);
        }

        return matchRule;
    }
}
