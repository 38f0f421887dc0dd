/*
 * Reuses WebServiceMatchRuleParser for a php-web-service-entry-point element. It changes only the
 * tag name the parser answers to and the type of rule object it creates; all reading of the
 * element stays in the superclass.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.php.webservices;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.webservices.PHPWebServiceMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.webservices.WebServiceMatchRule;
import com.fenvetra.ee.transactiondefinition.config.xml.webservices.WebServiceMatchRuleParser;

/**
 * <code>PHPWebServiceMatchRuleParser</code> is the parser of the PHPWebService rule
 */
public class PHPWebServiceMatchRuleParser extends WebServiceMatchRuleParser {
    // --- Public Methods --
    @Override
    public String getMatchRuleTagName() {
        return PHPWebServiceEntryPointTagNames.ENTRY_POINT;
    }

    @Override
    protected WebServiceMatchRule getMatchRule() {
        // The declared type stays WebServiceMatchRule, while the object created is a
        // PHPWebServiceMatchRule.
        return new PHPWebServiceMatchRule();
    }
}
