/*
 * Writes an ASP.NET match rule under its own tag name by reusing the servlet rule's XML output
 * unchanged, so only the tag name differs from the servlet generator's output.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.dotnet.asp;

import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.asp.ASPDotNetMatchRule;
import com.fenvetra.ee.transactiondefinition.config.xml.http.servlet.ServletMatchRuleGenerator;
import com.fenvetra.ee.util.xml.XMLWriter;

public class ASPDotNetMatchRuleGenerator
extends ServletMatchRuleGenerator
{
    @Override
    public String getMatchRuleTagName()
    {
       return "asp-dotnet-rule";
    }

    @Override
    public Element addMatchRuleDetail(XMLWriter writer, Element element, 
            IMatchPointRule rule)
            throws ParserConfigurationException
    {
        // Let the servlet generator add its details
        Element retValue = super.addMatchRuleDetail(writer, element, rule);
        
        // The rule must be an ASPDotNetMatchRule. Any other rule type throws ClassCastException
        // here, after the servlet details have already been added to the element.
        ASPDotNetMatchRule smr = (ASPDotNetMatchRule)rule;
        
        return retValue;
    }
}
