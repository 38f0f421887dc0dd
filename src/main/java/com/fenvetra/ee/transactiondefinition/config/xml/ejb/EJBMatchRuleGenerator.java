/*
 * Turns an EJBMatchRule into XML: the EJB type becomes an attribute of the ejb-rule element, and
 * each class-level string match becomes a child text node. All method matches are grouped under
 * one match-method element. EJBMatchRuleParser reads the same tag names back, so the two must
 * change together. The main method builds sample rules, prints their XML, and parses two of them
 * back as a round-trip check.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.ejb;

import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ejb.EJBMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ejb.EJBType;
import com.fenvetra.ee.transactiondefinition.config.xml.AMatchRuleGenerator;
import com.fenvetra.ee.transactiondefinition.config.xml.ParserUtil;
import com.fenvetra.ee.util.xml.XMLWriter;

public class EJBMatchRuleGenerator
extends AMatchRuleGenerator
implements EJBEntryPointTagNames
{

    /**
     * Every part is optional. A null field writes nothing and the parser then leaves that field
     * unset, so a rule with only a class name produces just the class-name child. The rule must be
     * an EJBMatchRule or the cast throws ClassCastException. The element passed in is filled and
     * returned rather than copied.
     */
    @Override
    public Element addMatchRuleDetail(XMLWriter writer, Element element, IMatchPointRule rule) throws ParserConfigurationException
    {
        // Add match details for  the ejb rule
        EJBMatchRule ejbMatchRule = (EJBMatchRule)rule;
        
        if(ejbMatchRule.getEjbType() != null)
            element.setAttribute(TYPE, ejbMatchRule.getEjbType().name());
        
        if(ejbMatchRule.getEjbName() != null)
            writer.addTextNode(element, EJB_NAME, ParserUtil.getAttributesFor(ejbMatchRule.getEjbName()));

        if(ejbMatchRule.getBusinessIntf()!= null)
            writer.addTextNode(element, IMPLEMENTS_BUSINESS_INTERFACE, ParserUtil.getAttributesFor(ejbMatchRule.getBusinessIntf()));

        if(ejbMatchRule.getExtendsFromClass()!= null)
            writer.addTextNode(element, EXTENDS_FROM_CLASS, ParserUtil.getAttributesFor(ejbMatchRule.getExtendsFromClass()));
        
        if(ejbMatchRule.getClassName()!= null)
            writer.addTextNode(element, CLASS_NAME, ParserUtil.getAttributesFor(ejbMatchRule.getClassName()));
    
        // A non-null but empty array still writes an empty match-method element. The parser then
        // finds no names and leaves the method data null, so an empty array does not round-trip as
        // empty.
        if(ejbMatchRule.getMethodMatchData() != null)
        {
            // Add Method Match data
            Element methElement = writer.createElement(MATCH_METHOD);
            
            // Each method match becomes a name child in array order, for example meth1 then meth2.
            for(StringMatch methodMatch: ejbMatchRule.getMethodMatchData())
                writer.addTextNode(methElement, NAME, ParserUtil.getAttributesFor(methodMatch));
            
            element.appendChild(methElement);
        }
        
        return element;
    }

    @Override
    public String getMatchRuleTagName()
    {
        return EJB_RULE;
    }

    public static void main(String[] args) throws Exception
    {
        EJBMatchRule matchRule = new EJBMatchRule();
        
        matchRule.setBusinessIntf(new StringMatch(StringMatchType.EQUALS, "com.foo.MyBusinessIntf"));
        matchRule.setClassName(new StringMatch(StringMatchType.EQUALS, "com.foo.MYClass"));
        matchRule.setEjbName(new StringMatch(StringMatchType.EQUALS, "MYEJBName"));
        matchRule.setEjbType(EJBType.SESSION);
        matchRule.setExtendsFromClass(new StringMatch(StringMatchType.EQUALS, "com.foo.BaseClass"));
        
        StringMatch[] methods = new StringMatch[]{new StringMatch(StringMatchType.EQUALS, "meth1"), new StringMatch(StringMatchType.EQUALS, "meth2") };
        matchRule.setExtendsFromClass(new StringMatch(StringMatchType.EQUALS, "com.foo.BaseClass"));
        matchRule.setMethodMatchData(methods);
        
        Element ejbElement = new EJBMatchRuleGenerator().toXML(matchRule);
        String xmlFormat = XMLWriter.getStringRepresentationForElement(ejbElement);
        
        System.out.println( " String REP ->" + xmlFormat);
        
         // Builds a class-name match from an extended type and pattern given as strings rather
         // than as a StringMatchType, to check that this form survives generation and parsing.
         StringMatch match = new StringMatch();
         match.setExtendedMatchType("ENDSWITH");
         match.setExtendedMatchPattern("SomeClassName");
        
        
        EJBMatchRule matchRule1 
       = new EJBMatchRule();
        
        matchRule1.setBusinessIntf(new StringMatch(StringMatchType.EQUALS, "com.foo.MyBusinessIntf"));
        matchRule1.setClassName(match);
        matchRule1.setEjbName(new StringMatch(StringMatchType.EQUALS, "MYEJBName"));
        matchRule1.setEjbType(EJBType.SESSION);
        matchRule1.setExtendsFromClass(new StringMatch(StringMatchType.EQUALS, "com.foo.BaseClass"));
        
        StringMatch[] methods1 = new StringMatch[]{new StringMatch(StringMatchType.EQUALS, "meth1"), new StringMatch(StringMatchType.EQUALS, "meth2") };
        matchRule1.setExtendsFromClass(new StringMatch(StringMatchType.EQUALS, "com.foo.BaseClass"));
        matchRule1.setMethodMatchData(methods1);
        
        Element ejbElement1 = new EJBMatchRuleGenerator().toXML(matchRule1);
        String xmlFormat1 = XMLWriter.getStringRepresentationForElement(ejbElement1);
        
        System.out.println( " String REP Extended ->" + xmlFormat1);
        
        // Calling parse directly on a fresh parser skips the common rule fields that
        // parseMatchRule reads first. It fills the rule that the constructor created.
        EJBMatchRule o =  new EJBMatchRuleParser().parse(ejbElement1);
        
        StringMatch classMatchR = o.getClassName();
        
        System.out.println("classMatchR = " + classMatchR);
        

         // Reuses the variable for a second extended match, type GT with pattern 5, and repeats
         // the same write-then-parse round trip.
         match = new StringMatch();
         match.setExtendedMatchType("GT");
         match.setExtendedMatchPattern("5");
        
        
        EJBMatchRule matchRule2 
       = new EJBMatchRule();
        
        matchRule2.setBusinessIntf(new StringMatch(StringMatchType.EQUALS, "com.foo.MyBusinessIntf"));
        matchRule2.setClassName(match);
        matchRule2.setEjbName(new StringMatch(StringMatchType.EQUALS, "MYEJBName"));
        matchRule2.setEjbType(EJBType.SESSION);
        matchRule2.setExtendsFromClass(new StringMatch(StringMatchType.EQUALS, "com.foo.BaseClass"));
        
        StringMatch[] methods2 = new StringMatch[]{new StringMatch(StringMatchType.EQUALS, "meth1"), new StringMatch(StringMatchType.EQUALS, "meth2") };
        matchRule2.setExtendsFromClass(new StringMatch(StringMatchType.EQUALS, "com.foo.BaseClass"));
        matchRule2.setMethodMatchData(methods2);
        
        Element ejbElement2 = new EJBMatchRuleGenerator().toXML(matchRule2);
        String xmlFormat2 = XMLWriter.getStringRepresentationForElement(ejbElement2);
        
        System.out.println( " String REP Extended ->" + xmlFormat2);
        
        EJBMatchRule o1 =  new EJBMatchRuleParser().parse(ejbElement2);
        
        StringMatch classMatchR1 = o1.getClassName();
        
        System.out.println("classMatchR = " + classMatchR1);
   
        
     }

}
