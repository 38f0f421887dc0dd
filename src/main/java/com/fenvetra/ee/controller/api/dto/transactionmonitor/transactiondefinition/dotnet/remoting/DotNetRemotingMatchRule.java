/*
 * Match rule for .NET remoting entry points that reuses POJOMatchRule as is: both constructors
 * only delegate to it, and the class adds nothing but its own serialVersionUID and the same
 * code-generation annotations as the other rule classes.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.remoting;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;

@UiCodeGen
@TSCodeGen(exclude = true)
public class DotNetRemotingMatchRule extends POJOMatchRule {
    private static final long serialVersionUID = 7684662647535284257L;

    /**
     * Leaves all inherited state to the no-argument POJOMatchRule constructor; the inherited
     * setters must supply the class, method and type matches.
     */
    public DotNetRemotingMatchRule() {
    }

    public DotNetRemotingMatchRule(POJOMatchType matchClassType, StringMatch classMatch, StringMatch[] methodMatch) {
        super(matchClassType, classMatch, methodMatch);
    }
}
