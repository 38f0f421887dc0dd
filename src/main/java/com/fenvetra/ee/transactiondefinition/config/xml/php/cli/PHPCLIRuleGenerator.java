/*
 * Writes a PHP CLI script invocation rule back to XML, the reverse of PHPCLIMatchRuleParser. It
 * adds a script-name child built from the rule's script name attributes, but only when a name is
 * set.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.php.cli;

import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.cli.PHPCLIScriptInvocationMatchRule;
import com.fenvetra.ee.transactiondefinition.config.xml.AMatchRuleGenerator;
import com.fenvetra.ee.transactiondefinition.config.xml.ParserUtil;
import com.fenvetra.ee.util.xml.XMLWriter;

public final class PHPCLIRuleGenerator extends AMatchRuleGenerator
{
    public String getMatchRuleTagName()
    {
        return PHPCLIEntryPointTagNames.CLI_SCRIPT_INVOCATION_RULE;
    }

    public Element addMatchRuleDetail(XMLWriter writer, Element root, IMatchPointRule matchPointRule)
            throws ParserConfigurationException
    {
        // The cast throws ClassCastException for any other rule type, so callers must pass a
        // PHPCLIScriptInvocationMatchRule.
        PHPCLIScriptInvocationMatchRule matchRule = (PHPCLIScriptInvocationMatchRule) matchPointRule;

        //Add the script name, if given
        StringMatch scriptName = matchRule.getScriptName();
        // When StringMatch.isEmpty reports the name as empty, no element is written, and the
        // parser reads that back as an unset name.
        if (!StringMatch.isEmpty(scriptName))
        {
            writer.addTextNode(root, PHPCLIEntryPointTagNames.CLI_SCRIPT_NAME, ParserUtil.getAttributesFor(scriptName)); //$NON-NLS-1$
        }

        // Returns root itself, with the child added when there was one.
        return root;
    }

}
