/*
 * Match rule for ASP.NET web service entry points that inherits everything from
 * WebServiceMatchRule and adds only a serialVersionUID and annotations.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.webservices;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.webservices.WebServiceMatchRule;

@UiCodeGen
@TSCodeGen(exclude = true)
public class ASPDotNetWebServiceMatchRule extends WebServiceMatchRule {
    @IgnoreProtoGen
    private static final long serialVersionUID = 6677265053565152816L;
}
