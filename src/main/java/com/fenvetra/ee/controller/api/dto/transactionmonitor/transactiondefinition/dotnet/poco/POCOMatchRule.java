/*
 * Match rule for POCO entry points that keeps the POJO rule shape unchanged: both constructors
 * only delegate to POJOMatchRule, and the class adds nothing but its own serialVersionUID and the
 * same code-generation annotations its sibling rule classes carry.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.poco;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;

@UiCodeGen
@TSCodeGen(exclude = true)
public class POCOMatchRule extends POJOMatchRule {


    private static final long serialVersionUID = 2154805662008849759L;

    public POCOMatchRule(POJOMatchType matchClassType, StringMatch classMatch, StringMatch[] methodMatch) {
        super(matchClassType, classMatch, methodMatch);
    }

    /**
     * Leaves all inherited state to whatever the no-argument POJOMatchRule constructor sets, so
     * callers must fill it through the inherited setters.
     */
    public POCOMatchRule() {
    }
}
