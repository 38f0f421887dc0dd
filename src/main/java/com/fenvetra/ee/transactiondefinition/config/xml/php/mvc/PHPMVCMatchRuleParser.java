/*
 * Turns an mvc-action-rule XML element into a PHPMVCActionMatchRule. parseMatchRule builds a new
 * rule and lets AMatchRuleParser.parseCommon fill the shared attributes. Three helpers then each
 * look for one child tag (action-class-name, action-name, action-method-name) and copy it into the
 * rule. A single eagerly created instance is handed out by getInstance, and since every parse
 * builds its own rule object, nothing carries over from one call to the next.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.php.mvc;

import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.mvc.PHPMVCActionMatchRule;
import com.fenvetra.ee.transactiondefinition.config.xml.AMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.IMatchPointRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.ParserUtil;
import com.fenvetra.ee.util.xml.XMLParseUtility;

/**
 * <code>PHPMVCMatchRuleParser</code> is the parser for
 * <code>PHPMVCActionMatchRule</code>
 */
public final class PHPMVCMatchRuleParser extends AMatchRuleParser implements IMatchPointRuleParser {

    // --- Private Fields ---
    private static final PHPMVCMatchRuleParser instance = new PHPMVCMatchRuleParser();

    // --- Public Methods ---
    public static PHPMVCMatchRuleParser getInstance() {
        // The private constructor means this shared object is the only instance of the class.
        return instance;
    }

    // --- Private Constructors ---
    private PHPMVCMatchRuleParser() {
    }

    // --- Public Methods ---
    @Override
    public String getMatchRuleTagName() {
        // The same tag name is returned by PHPMVCRuleGenerator, so elements it writes are picked
        // up by this parser.
        return PHPMVCEntryPointTagNames.MVC_ACTION_RULE;
    }

    @Override
    public IMatchPointRule parseMatchRule(Element matchRuleElement) {
        // A new rule per call, so separate parses never fill or return the same object.
        PHPMVCActionMatchRule mvcActionRule = new PHPMVCActionMatchRule();
        // Setting the common attributes
        AMatchRuleParser.parseCommon(matchRuleElement, mvcActionRule);
        // Set the action class name
        setMVCActionClassNameNameData(mvcActionRule, matchRuleElement);
        // Set the action name
        setMVCActionNameData(mvcActionRule, matchRuleElement);
        // Set action method name
        setMVCActionMethodNameData(mvcActionRule, matchRuleElement);
        return mvcActionRule;
    }

    // --- Helpers ---
    private static void setMVCActionClassNameNameData(PHPMVCActionMatchRule mvcActionRule, Element matchRuleElement) {
        Element strutsActionClassNameElement = XMLParseUtility.getFirstDirectChildUnderWithName(matchRuleElement, PHPMVCEntryPointTagNames.MVC_ACTION_CLASS_NAME);
        // A missing tag is not an error: the setter is skipped and the rule keeps the value it was
        // constructed with.
        if (strutsActionClassNameElement != null) {
            mvcActionRule.setActionClassName(ParserUtil.convertNode(strutsActionClassNameElement));
        }
    }

    /**
     * Same pattern as the class-name helper; this parser does not check whether both names are
     * present, unlike the generator.
     */
    private static void setMVCActionNameData(PHPMVCActionMatchRule mvcActionRule, Element matchRuleElement) {
        Element mvcActionElement = XMLParseUtility.getFirstDirectChildUnderWithName(matchRuleElement, PHPMVCEntryPointTagNames.MVC_ACTION_NAME);
        if (mvcActionElement != null) {
            mvcActionRule.setActionName(ParserUtil.convertNode(mvcActionElement));
        }
    }

    /**
     * The method name is optional and is read independently of which of the two action names is
     * present.
     */
    private static void setMVCActionMethodNameData(PHPMVCActionMatchRule mvcActionRule, Element matchRuleElement) {
        Element mvcActionMethodNameElement = XMLParseUtility.getFirstDirectChildUnderWithName(matchRuleElement, PHPMVCEntryPointTagNames.MVC_ACTION_METHOD_NAME);
        if (mvcActionMethodNameElement != null) {
            mvcActionRule.setMethodName(ParserUtil.convertNode(mvcActionMethodNameElement));
        }
    }
}
