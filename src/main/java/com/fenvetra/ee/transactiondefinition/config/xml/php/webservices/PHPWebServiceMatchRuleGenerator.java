/*
 * Reuses WebServiceMatchRuleGenerator's output unchanged and only replaces the element tag with
 * php-web-service-entry-point, the name PHPWebServiceMatchRuleParser reads.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.php.webservices;

import com.fenvetra.ee.transactiondefinition.config.xml.webservices.WebServiceMatchRuleGenerator;

/**
 * <code>PHPWebServiceMatchRuleGenerator</code> is the Generator for <code>PHPWebServiceMatchRule</code>
 */
public class PHPWebServiceMatchRuleGenerator extends WebServiceMatchRuleGenerator {
    @Override
    public String getMatchRuleTagName() {
        return PHPWebServiceEntryPointTagNames.ENTRY_POINT;
    }
}
