/*
 * Reads a pojo-rule element back into a POJOMatchRule, in the format POJOMatchRuleGenerator
 * writes. parse first collects the class match, display name, background flag and method matches.
 * It builds the rule through the overridable getMatchRule factory and lets
 * AMatchRuleParser.parseCommon fill the shared fields. It then sets the display name, background,
 * split configurations and excludes on the rule. parseMatchRule is the IMatchPointRuleParser entry
 * point and only delegates to parse.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.pojo;

import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchTypeHelper;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.SplitConfig;
import com.fenvetra.ee.transactiondefinition.config.xml.AMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.IMatchPointRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.ParserUtil;
import com.fenvetra.ee.util.collections.CollectionHelper;
import com.fenvetra.ee.util.string.StringOperations;
import com.fenvetra.ee.util.xml.XMLParseUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class POJOMatchRuleParser extends AMatchRuleParser implements IMatchPointRuleParser
{
    /**
     * Subclasses can override this to return a POJOMatchRule subtype; parse uses that object for
     * all later steps.
     */
    protected POJOMatchRule getMatchRule(POJOMatchType matchClassType, StringMatch classMatch, StringMatch[] methodMatch)
    {
        return new POJOMatchRule(matchClassType, classMatch, methodMatch);
    }

    public String getMatchRuleTagName()
    {
        return POJOEntryPointTagNames.POJO_RULE;
    }

    public IMatchPointRule parseMatchRule(Element matchRuleElement)
    {
    	return parse(matchRuleElement);
    }

    public POJOMatchRule parse(Element matchRuleElement)
    {
        // match-class
    	// name (type attribute)
        Element classMatchElem = XMLParseUtility.getFirstDirectChildUnderWithName(
                matchRuleElement, POJOEntryPointTagNames.MATCH_CLASS);
        
        Map<?, ?> classMatchAttrs = XMLParseUtility.getAttributeMapForElement(classMatchElem);
        
        POJOMatchType classType = POJOMatchTypeHelper.getEnumValue((String) classMatchAttrs.get("type"));
        
        StringMatch classMatchData = ParserUtil.convertNode(
                XMLParseUtility.getFirstDirectChildUnderWithName(classMatchElem,
                        "name"));

        String displayName = XMLParseUtility.getTextForTagForElement(matchRuleElement,
                POJOEntryPointTagNames.DISPLAY_NAME);
        // Boolean.parseBoolean gives true only for "true" in any letter case; a missing or any
        // other value gives false.
        boolean isBackgroundTask = Boolean.parseBoolean(XMLParseUtility.getTextForTagForElement(matchRuleElement,
                POJOEntryPointTagNames.BACKGROUND));

        // match-method with name
        List<Element> methodMatchListElem = XMLParseUtility.getListOfDirectSiblingsUnderWithName(matchRuleElement, POJOEntryPointTagNames.MATCH_METHOD);
        // Sized to the number of match-method elements, so a rule without any gives an empty array
        // rather than null. Each entry comes from the first name child of that element.
        StringMatch methodMatchData[] = new StringMatch[methodMatchListElem.size()];
        int i = 0;
        for (Element curMethodMatchElem : methodMatchListElem)
        {
            methodMatchData[i++] = ParserUtil.convertNode(
                XMLParseUtility.getFirstDirectChildUnderWithName(curMethodMatchElem,
                        "name"));
        }        

        // Construction must come first because parseCommon fills an existing rule object.
        POJOMatchRule returnVal = getMatchRule(classType, classMatchData, methodMatchData);
        // parse and fill the common match rule data
        AMatchRuleParser.parseCommon(matchRuleElement, returnVal);

        returnVal.setDisplayName(displayName);
        returnVal.setBackgroundTask(isBackgroundTask);


        List<Element> splitConfigElems = XMLParseUtility.getListOfDirectSiblingsUnderWithName(
                matchRuleElement,
                POJOEntryPointTagNames.SPLIT_CONFIG);
        List<SplitConfig> splitConfigList = new ArrayList<SplitConfig>();
        // Each split-config element becomes one SplitConfig, in document order. The generator's
        // rule-level entry comes back here as an ordinary array element.
        for (Element splitConfigElem : splitConfigElems) {
            if (splitConfigElem != null) {
                // DOM getAttribute returns an empty string for a missing attribute. The type text
                // then goes to safeParseInteger with 0 as the fallback, 0 being the generator's
                // no-split type, and operation becomes "".
                String operationTypeStr = splitConfigElem.getAttribute("type");
                int operationType = StringOperations.safeParseInteger(operationTypeStr, 0);
                String operation = splitConfigElem.getAttribute(POJOEntryPointTagNames.OPERATION);

                SplitConfig splitConfig = new SplitConfig();
                splitConfig.setSplitOperation(operation);
                splitConfig.setSplitOperationType(operationType);
                splitConfigList.add(splitConfig);
            }
        }

        // add all into the rule
        if (!splitConfigList.isEmpty()) {
            returnVal.setSplitConfig(CollectionHelper.collectionToArray(splitConfigList, new SplitConfig[splitConfigList.size()]));
        }

        Element splitExcludeElem = XMLParseUtility.getFirstDirectChildUnderWithName(
                matchRuleElement,
                POJOEntryPointTagNames.SPLIT_EXCLUDE);

        // Only the first direct split-exclude child is used; when there is none, setExcludes is
        // not called.
        if (splitExcludeElem != null) {
            returnVal.setExcludes(ParserUtil.convertNode(splitExcludeElem));
        }

        return returnVal;
    }
}
