/*
 * Message match rule for .NET that inherits every field and behavior from MessageMatchRule,
 * declaring only its own serialization id.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.jms;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessageMatchRule;

@UiCodeGen
@TSCodeGen(
        exclude = true
)
public class DotNetMessageMatchRule extends MessageMatchRule {

    private static final long serialVersionUID = -7673834427931132715L;

    public DotNetMessageMatchRule() {
    }
}
