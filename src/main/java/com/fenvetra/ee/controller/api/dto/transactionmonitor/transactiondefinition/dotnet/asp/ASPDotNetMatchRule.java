/*
 * Match rule for ASP.NET that inherits all matching fields and behavior from ServletMatchRule,
 * adding only its own serialization id and a labelled toString.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.asp;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletMatchRule;

@UiCodeGen
@TSCodeGen(
        exclude = true
)
public class ASPDotNetMatchRule extends ServletMatchRule {

    @IgnoreProtoGen
    private static final long serialVersionUID = 5651812970540878111L;

    public ASPDotNetMatchRule() {
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Wraps the parent text: a parent string X becomes "ASPDOTNET Rule [X]".
        sb.append("ASPDOTNET Rule [").append(super.toString()).append("]");
        return sb.toString();
    }
}
