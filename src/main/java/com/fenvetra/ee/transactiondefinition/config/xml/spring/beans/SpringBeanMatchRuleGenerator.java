/*
 * Writes a Spring bean match rule into XML by adding child elements to an element it is given.
 * Each optional part of the rule (bean id, business interface, parent class, class name) becomes
 * one text child only when it is set. Method patterns are grouped under one match-method element.
 * The parser in the same package reads this layout back.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.spring.beans;

import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.spring.beans.SpringBeanMatchRule;
import com.fenvetra.ee.transactiondefinition.config.xml.AMatchRuleGenerator;
import com.fenvetra.ee.transactiondefinition.config.xml.ParserUtil;
import com.fenvetra.ee.util.xml.XMLWriter;

public class SpringBeanMatchRuleGenerator extends AMatchRuleGenerator implements SpringBeanEntryPointTagNames
{

    @Override
    public String getMatchRuleTagName()
    {
        return SPRING_BEAN_RULE;
    }

    @Override
    public Element addMatchRuleDetail(XMLWriter writer,
                                      Element springBeanElement,
                                      IMatchPointRule rule)
            throws ParserConfigurationException
    {
        // The cast throws ClassCastException if a rule of another type is passed, so callers must
        // pair this generator with Spring bean rules only.
        SpringBeanMatchRule springBeanMatchRule = (SpringBeanMatchRule) rule;
        // Null parts are skipped, so an unset part leaves no element and the parser leaves it null
        // when reading back.
        if (springBeanMatchRule.getBeanID() != null)
        {
            writer.addTextNode(springBeanElement, BEAN_ID, ParserUtil.getAttributesFor(springBeanMatchRule.getBeanID()));
        }
        if (springBeanMatchRule.getBusinessIntf() != null)
        {
            writer.addTextNode(springBeanElement, IMPLEMENTS_BUSINESS_INTERFACE, ParserUtil.getAttributesFor(springBeanMatchRule.getBusinessIntf()));
        }
      if (springBeanMatchRule.getExtendsFromClass() != null)
        {
            writer.addTextNode(springBeanElement, EXTENDS_FROM_CLASS, ParserUtil.getAttributesFor(springBeanMatchRule.getExtendsFromClass()));
        }
      
      if (springBeanMatchRule.getClassName() != null)
      {
          // "class-name" is a literal, not a shared constant; the parser looks up the same
          // literal, so the two must change together.
          writer.addTextNode(springBeanElement, "class-name", ParserUtil.getAttributesFor(springBeanMatchRule.getClassName()));
      }
        
      if (springBeanMatchRule.getMethodMatchData() != null)
        {
            // A non-null but empty array still yields an empty match-method element; reading that
            // back gives no method data at all, which is null rather than an empty array.
            Element matchMethodElement = writer.createElement(MATCH_METHOD);
            for (StringMatch methodMatch : springBeanMatchRule.getMethodMatchData())
            {
                writer.addTextNode(matchMethodElement, "name", ParserUtil.getAttributesFor(methodMatch));
            }
            
            // The element is appended only after all of its name children have been added to it.
            springBeanElement.appendChild(matchMethodElement);
        }
        
        return springBeanElement;
    }

}
