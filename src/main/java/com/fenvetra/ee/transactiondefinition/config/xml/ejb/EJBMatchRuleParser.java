/*
 * Rebuilds an EJBMatchRule from an ejb-rule element by running one step per field. Each step reads
 * the attribute or child element that EJBMatchRuleGenerator writes. All steps write into the
 * single ejbMatchRule field, so the parser holds state between calls and one instance should
 * handle one element at a time.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.ejb;

import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ejb.EJBMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ejb.EJBType;
import com.fenvetra.ee.transactiondefinition.config.xml.AMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.IMatchPointRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.ParserUtil;
import com.fenvetra.ee.util.xml.XMLParseUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EJBMatchRuleParser
extends AMatchRuleParser
implements IMatchPointRuleParser, EJBEntryPointTagNames
{
        
    
    private EJBMatchRule ejbMatchRule;
    
    
	/**
	 * Creating the rule here lets parse be called without parseMatchRule, as the generator's main
	 * method does.
	 */
	public EJBMatchRuleParser() {
		this.ejbMatchRule = new EJBMatchRule();		
	}
    
    


    @Override
    public String getMatchRuleTagName()
    {
        return EJB_RULE;
    }


    @Override
    public IMatchPointRule parseMatchRule(Element matchRuleElement)
    {
    	// A fresh rule for each call keeps fields from a previously parsed element out of this
    	// one. This matters because each step below sets a field only when its node is present.
    	ejbMatchRule = new EJBMatchRule();
        // get common params
        AMatchRuleParser.parseCommon(matchRuleElement, ejbMatchRule);
        // Create a EJBMatchRule and return
        return parse(matchRuleElement);
    }
    
    public EJBMatchRule parse(Element ejbMatchRuleElement)
    {
        this.setEJBType(ejbMatchRuleElement);
        this.setEJBNameData(ejbMatchRuleElement);
        this.setBusinessIntfData(ejbMatchRuleElement);
        this.setExtendsClassData(ejbMatchRuleElement);
        this.setClassNameData(ejbMatchRuleElement);
        this.setMethodMatchData(ejbMatchRuleElement);
        
        // The returned object is the field itself, so a later direct parse call on the same parser
        // changes a rule that was already handed out.
        return ejbMatchRule;
        
    }
    
    private void setEJBType(Element matchRuleElement)
    {
        Map<String, String> attributeMap = XMLParseUtility.getAttributeMapForElement(matchRuleElement);
        
        String ejbType = attributeMap.get(TYPE);
        
        if(ejbType !=null)
            ejbMatchRule.setEjbType(EJBType.valueOf(ejbType.toUpperCase()));       
        
    }
    
    private void setEJBNameData(Element matchRuleElement)
    {
        // Only the first direct ejb-name child is read and any further ones are ignored. The other
        // single-value steps below work the same way.
        Element ejbNameElement = XMLParseUtility.getFirstDirectChildUnderWithName(matchRuleElement, EJB_NAME);
        
        if(ejbNameElement!=null)
        {
            StringMatch stringData = ParserUtil.convertNode(ejbNameElement);
            
            ejbMatchRule.setEjbName(stringData);
        }
        
    }
    
    private void setBusinessIntfData(Element matchRuleElement)
    {
        Element businessIntfElement = XMLParseUtility.getFirstDirectChildUnderWithName(matchRuleElement, IMPLEMENTS_BUSINESS_INTERFACE);
        
        if(businessIntfElement!=null)
        {
            StringMatch stringData = ParserUtil.convertNode(businessIntfElement);
            
            ejbMatchRule.setBusinessIntf(stringData);
        }
        
    }
    
    private void setExtendsClassData(Element matchRuleElement)
    {
        Element extendsClassElement = XMLParseUtility.getFirstDirectChildUnderWithName(matchRuleElement, EXTENDS_FROM_CLASS);
        
        if(extendsClassElement!=null)
        {
            StringMatch stringData = ParserUtil.convertNode(extendsClassElement);
            
            ejbMatchRule.setExtendsFromClass(stringData);
        }
        
    }

    private void setClassNameData(Element matchRuleElement)
    {
        Element classNameElement = XMLParseUtility.getFirstDirectChildUnderWithName(matchRuleElement, CLASS_NAME);
        
        if(classNameElement!=null)
        {
            StringMatch stringData = ParserUtil.convertNode(classNameElement);
            
            ejbMatchRule.setClassName(stringData);
        }
        
    }    
    
    private void setMethodMatchData(Element matchRuleElement)
    {
        List<Element> methodMatchNodes = XMLParseUtility.getListOfDirectSiblingsUnderWithName(matchRuleElement, MATCH_METHOD);
        
        // the generator writes all method names into one match-method element: read every name of each
        List<StringMatch> methodMatchList = new ArrayList<StringMatch>();
        
        for(Element methodMatchNode: methodMatchNodes)
        {
            
            for(Element nameNode: XMLParseUtility.getListOfDirectSiblingsUnderWithName(methodMatchNode, NAME))
                methodMatchList.add(ParserUtil.convertNode(nameNode));
            
        }
        // With no name children anywhere, such as an empty match-method element, the array has
        // length 0. The method data then keeps its prior value, which is null on a fresh rule.
        StringMatch[] methodMatchData = methodMatchList.toArray(new StringMatch[methodMatchList.size()]);
        
        if(methodMatchData.length != 0)
            ejbMatchRule.setMethodMatchData(methodMatchData);
    }

}
