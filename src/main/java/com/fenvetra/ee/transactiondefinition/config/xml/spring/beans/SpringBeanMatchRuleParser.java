/*
 * Turns a Spring bean rule XML element into a SpringBeanMatchRule, the reverse of the matching
 * generator. parseMatchRule starts a fresh rule, fills the common fields through the base class,
 * then calls parse, which runs one setter step per part and returns the rule. All steps write into
 * the single rule held in a field, so an instance holds state between calls and must not be shared
 * across threads parsing at once.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.spring.beans;

import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.spring.beans.SpringBeanMatchRule;
import com.fenvetra.ee.transactiondefinition.config.xml.AMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.IMatchPointRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.ParserUtil;
import com.fenvetra.ee.util.xml.XMLParseUtility;

import java.util.ArrayList;
import java.util.List;

public class SpringBeanMatchRuleParser extends AMatchRuleParser implements SpringBeanEntryPointTagNames, IMatchPointRuleParser
{

    /**
     * The rule being built; parseMatchRule replaces it on every call, and each set step writes
     * into it.
     */
    private SpringBeanMatchRule springBeanMatchRule = new SpringBeanMatchRule();

    @Override
    public String getMatchRuleTagName()
    {
        return SPRING_BEAN_RULE;
    }

    @Override
    public IMatchPointRule parseMatchRule(Element matchRuleElement)
    {
        // A new rule per element keeps values from a previously parsed element from leaking into
        // this one.
        springBeanMatchRule = new SpringBeanMatchRule();
        AMatchRuleParser.parseCommon(matchRuleElement, springBeanMatchRule);
        return parse(matchRuleElement);
    }

    
    /**
     * Calling parse directly skips the reset and the common fields: it fills whatever rule the
     * field holds, overwriting only the parts present in this element.
     */
    public SpringBeanMatchRule parse(Element SpringBeanMatchRuleElement)
    {
        setSpringBeanIDData(SpringBeanMatchRuleElement);
        setBusinessIntfData(SpringBeanMatchRuleElement);
        setExtendsClassData(SpringBeanMatchRuleElement);
        setClassNameData(SpringBeanMatchRuleElement);
        setMethodMatchData(SpringBeanMatchRuleElement);
        return springBeanMatchRule;
    }

    /**
     * Only the first direct child with the tag is read; further duplicates are ignored, and a
     * missing child leaves the part null.
     */
    private void setSpringBeanIDData(Element matchRuleElement)
    {
        Element springBeanIDElement = XMLParseUtility.getFirstDirectChildUnderWithName(matchRuleElement, BEAN_ID);
        if (springBeanIDElement != null)
        {
            StringMatch stringData = ParserUtil.convertNode(springBeanIDElement);
            springBeanMatchRule.setBeanID(stringData);
        }
    }
    
     private void setBusinessIntfData(Element matchRuleElement)
    {
        Element businessIntfElement = XMLParseUtility.getFirstDirectChildUnderWithName(matchRuleElement, IMPLEMENTS_BUSINESS_INTERFACE);
        if (businessIntfElement != null)
        {
            StringMatch stringData = ParserUtil.convertNode(businessIntfElement);
            springBeanMatchRule.setBusinessIntf(stringData);
        }
    }
    
    private void setExtendsClassData(Element matchRuleElement)
    {
        Element extendsClassElement = XMLParseUtility.getFirstDirectChildUnderWithName(matchRuleElement, EXTENDS_FROM_CLASS);
        if (extendsClassElement != null)
        {
            StringMatch stringData = ParserUtil.convertNode(extendsClassElement);
            springBeanMatchRule.setExtendsFromClass(stringData);
        }
    }
      
    private void setClassNameData(Element matchRuleElement)
    {
        // Uses the same "class-name" literal that the generator writes.
        Element classNameElement = XMLParseUtility.getFirstDirectChildUnderWithName(matchRuleElement, "class-name");
        if (classNameElement != null)
        {
            StringMatch stringData = ParserUtil.convertNode(classNameElement);
            springBeanMatchRule.setClassName(stringData);
        }
    }

    private void setMethodMatchData(Element matchRuleElement)
    {
        // Every direct match-method child is taken, not just the first, so names split over
        // several such elements are merged.
        List<Element> methodMatchNodes = XMLParseUtility.getListOfDirectSiblingsUnderWithName(matchRuleElement, "match-method");
        // the generator writes all method names into one match-method element: read every name of each
        List<StringMatch> methodMatchList = new ArrayList<StringMatch>();
        for (Element methodMatchNode : methodMatchNodes)
        {
            for (Element nameNode : XMLParseUtility.getListOfDirectSiblingsUnderWithName(methodMatchNode, "name"))
                methodMatchList.add(ParserUtil.convertNode(nameNode));
        }
        // Example: one match-method with names a and b plus another with c gives the array [a, b,
        // c], in document order.
        StringMatch[] methodMatchData = methodMatchList.toArray(new StringMatch[methodMatchList.size()]);
        // With no names found the method data stays null instead of an empty array, so writing the
        // rule again emits no match-method element.
        if (methodMatchData.length != 0)
        {
            springBeanMatchRule.setMethodMatchData(methodMatchData);
        }
    }
}
