/*
 * Turns a POJO match rule into child elements of an existing rule element, in the format
 * POJOMatchRuleParser reads. addMatchRuleDetail first checks the class and method patterns. It
 * then appends the display name, the background flag, the class match, split settings and
 * excludes, and finally the method match. addSplitConfigDetail turns one SplitConfig into a
 * split-config element. A rule with no class pattern, or without exactly one non-empty method
 * pattern, is rejected with IllegalArgumentException.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.pojo;

import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchTypeHelper;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.SplitConfig;
import com.fenvetra.ee.transactiondefinition.config.xml.AMatchRuleGenerator;
import com.fenvetra.ee.transactiondefinition.config.xml.ParserUtil;
import com.fenvetra.ee.util.string.StringOperations;
import com.fenvetra.ee.util.xml.XMLWriter;

import java.util.HashMap;
import java.util.Map;

public class POJOMatchRuleGenerator extends AMatchRuleGenerator
{
    public String getMatchRuleTagName()
    {
        return POJOEntryPointTagNames.POJO_RULE;
    }

    /**
     * Expects a POJOMatchRule; any other IMatchPointRule fails the cast with ClassCastException.
     * Returns the matchRuleElem it was given, now filled.
     */
    public Element addMatchRuleDetail(XMLWriter w, Element matchRuleElem, IMatchPointRule rule) throws ParserConfigurationException
    {
        POJOMatchRule pojoRule = (POJOMatchRule) rule;
         
        StringMatch classMatch = pojoRule.getClassMatch();               
        
        // A null class match and an empty pattern are handled alike: both lead to the exception at
        // the end.
        if (classMatch != null && !StringMatch.isEmptyPattern(classMatch.getMatchPattern()))
        {            
            if (pojoRule.getDisplayName() != null) {
                w.addTextNode(matchRuleElem, POJOEntryPointTagNames.DISPLAY_NAME, pojoRule.getDisplayName());
            }

            // Written even when false, so once the class check passes the output carries a
            // background element.
            w.addTextNode(matchRuleElem, POJOEntryPointTagNames.BACKGROUND, String.valueOf(pojoRule.isBackgroundTask()));

            Element classMatchElem = w.createElement(POJOEntryPointTagNames.MATCH_CLASS);
            classMatchElem.setAttribute("type", POJOMatchTypeHelper.getStringValue(pojoRule.getMatchClassType()));

            w.addTextNode(classMatchElem, "name",
                    ParserUtil.getAttributesFor(classMatch));
            matchRuleElem.appendChild(classMatchElem);

            StringMatch methodMatch[] = pojoRule.getMethodMatch();
            // These checks run after display-name, background and match-class have been appended,
            // so an exception here leaves matchRuleElem partly filled.
            if (methodMatch == null || methodMatch.length == 0 || StringMatch.isEmptyPattern(methodMatch[0].getMatchPattern()))
            {
                throw new IllegalArgumentException("Method name is not specified");
            }
            else if (methodMatch.length > 1)
            {
                throw new IllegalArgumentException("Cannot not specify more than one method match");
            }

            // Created here but appended only at the end, so match-method follows the split and
            // exclude elements in the output.
            Element matchMethodElem = w.createElement(POJOEntryPointTagNames.MATCH_METHOD);

            // Runs once, because the checks above allow only a one-element array.
            for (StringMatch curMethodMatch : methodMatch)
            {
                w.addTextNode(matchMethodElem, "name",
                        ParserUtil.getAttributesFor(curMethodMatch));
            }

            SplitConfig[] splitConfigs = pojoRule.getSplitConfig();
            if (null != splitConfigs) {
                for (SplitConfig sc : splitConfigs) {
                    addSplitConfigDetail(w, matchRuleElem, sc);
                }
            }
            
            // The rule's own split operation and type are written as one more split-config after
            // the array entries. A type of 0 makes addSplitConfigDetail skip it.
            SplitConfig splitConfig = new SplitConfig();
            splitConfig.setSplitOperation(pojoRule.getSplitOperation());
            splitConfig.setSplitOperationType(pojoRule.getSplitOperationType());
            addSplitConfigDetail(w, matchRuleElem, splitConfig);

            if (pojoRule.getExcludes() != null) {
                w.addTextNode(matchRuleElem, POJOEntryPointTagNames.SPLIT_EXCLUDE,
                        ParserUtil.getAttributesFor(pojoRule.getExcludes()));
            }

            matchRuleElem.appendChild(matchMethodElem);

            return matchRuleElem;
        }
        else
        {
            throw new IllegalArgumentException("Class name is not specified");
        }
    }

    /**
     * Writes a split-config with a type entry and, only when the operation text is non-empty, an
     * operation entry; the parser reads both back with getAttribute. Example: type 3 with an empty
     * operation gives only type="3".
     */
    private void addSplitConfigDetail(XMLWriter w, Element ruleElem, SplitConfig splitConfig) {
        // operation type 0 means no split
        if (splitConfig.getSplitOperationType() == 0) {
            return;
        }

        Map<String, String> operations = new HashMap<String, String>();
        operations.put("type", String.valueOf(splitConfig.getSplitOperationType()));
        if (!StringOperations.isEmpty(splitConfig.getSplitOperation())) {
            operations.put(POJOEntryPointTagNames.OPERATION, String.valueOf(splitConfig.getSplitOperation()));
        }
        w.addTextNode(ruleElem, POJOEntryPointTagNames.SPLIT_CONFIG, operations);
    }
}
