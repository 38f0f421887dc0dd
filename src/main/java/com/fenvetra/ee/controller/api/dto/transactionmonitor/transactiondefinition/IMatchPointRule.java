/*
 * Base type for match-point rules, declared abstract so only a concrete subclass can be created.
 * It supplies three settings every subclass inherits: enabled (true by default), priority (0) and
 * excluded (false), each a plain field behind a getter and setter with no checks. Through the
 * Jackson annotations, JSON for a rule names its concrete class in a type property, so a single
 * field of this type, such as ExcludeRule's matchPointRule, can hold any of the listed classes.
 * The class is also tagged with @GenProto for TransactionMonitor.proto and numbers its fields 2 to
 * 4 with @FieldPosition.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.binary.remoting.BinaryRemotingMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.asp.ASPDotNetMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.jms.DotNetMessageMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.poco.POCOMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.remoting.DotNetRemotingMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.wcf.WCFMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.webservices.ASPDotNetWebServiceMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ejb.EJBMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessageMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.nodeJS.web.NodeJSWebMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.cli.PHPCLIScriptInvocationMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.drupal.PHPDrupalPageCallbackMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.mvc.PHPMVCActionMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.normal.PHPNormalMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.webservices.PHPWebServiceMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.wordpress.PHPWordpressPageTemplateMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.python.web.PythonWebMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ruby.rails.RubyRailsMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ruby.web.RubyWebMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.spring.beans.SpringBeanMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.struts.StrutsActionMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.web.WebMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.webservices.WebServiceMatchRule;

@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME,
              include = JsonTypeInfo.As.PROPERTY,
              property = "type")
@JsonSubTypes(
        {
                // Each entry binds one concrete class to its type name: a JSON object whose type
                // is "servlet" is read into ServletMatchRule, and its priority, enabled and
                // excluded properties go through the setters below, with omitted ones keeping
                // true, 0 and false. With Jackson's default settings, a missing type or a name not
                // in this list makes deserialization fail. These names are part of the JSON
                // format, so renaming one breaks documents written with the old name, and a new
                // subclass needs its own entry here before it can be read from JSON.
                @JsonSubTypes.Type(value = ASPDotNetMatchRule.class, name = "asp-dot-net"),
                @JsonSubTypes.Type(value = ASPDotNetWebServiceMatchRule.class, name = "asp-dot-net-web-service"),
                @JsonSubTypes.Type(value = BinaryRemotingMatchRule.class, name = "binary-remoting"),
                @JsonSubTypes.Type(value = DotNetMessageMatchRule.class, name = "dot-net-message"),
                @JsonSubTypes.Type(value = DotNetRemotingMatchRule.class, name = "dot-net-remoting"),
                @JsonSubTypes.Type(value = EJBMatchRule.class, name = "ejb"),
                @JsonSubTypes.Type(value = MessageMatchRule.class, name = "message"),
                @JsonSubTypes.Type(value = NodeJSWebMatchRule.class, name = "node-js-web"),
                @JsonSubTypes.Type(value = PHPCLIScriptInvocationMatchRule.class, name = "php-cli-script"),
                @JsonSubTypes.Type(value = PHPDrupalPageCallbackMatchRule.class, name = "php-drupal-page-callback"),
                @JsonSubTypes.Type(value = PHPMVCActionMatchRule.class, name = "php-mvc-action"),
                @JsonSubTypes.Type(value = PHPNormalMatchRule.class, name = "php"),
                @JsonSubTypes.Type(value = PHPWebServiceMatchRule.class, name = "php-web-service"),
                @JsonSubTypes.Type(value = PHPWordpressPageTemplateMatchRule.class, name = "php-wordpress-page-template"),
                @JsonSubTypes.Type(value = POCOMatchRule.class, name = "poco"),
                @JsonSubTypes.Type(value = POJOMatchRule.class, name = "pojo"),
                @JsonSubTypes.Type(value = PythonWebMatchRule.class, name = "python-web"),
                @JsonSubTypes.Type(value = RubyRailsMatchRule.class, name = "ruby-on-rails"),
                @JsonSubTypes.Type(value = RubyWebMatchRule.class, name = "ruby-web"),
                @JsonSubTypes.Type(value = ServletMatchRule.class, name = "servlet"),
                @JsonSubTypes.Type(value = SpringBeanMatchRule.class, name = "spring-bean"),
                @JsonSubTypes.Type(value = StrutsActionMatchRule.class, name = "struts-action"),
                @JsonSubTypes.Type(value = WCFMatchRule.class, name = "wcf"),
                @JsonSubTypes.Type(value = WebMatchRule.class, name = "web"),
                @JsonSubTypes.Type(value = WebServiceMatchRule.class, name = "web-service"),
        }
)
public abstract class IMatchPointRule implements SingularitySerializable {

    @IgnoreProtoGen
    private static final long serialVersionUID = 4841900158827876740L;

    // Starts true, so a rule built without setting enabled is active from the start, and JSON that
    // omits enabled keeps this value.
    @FieldPosition(2)
    private boolean enabled = true;

    // Plain int with no range check; it starts at 0 and accepts negative values.
    @FieldPosition(3)
    private int priority = 0;

    // Starts false. Wrapping a rule in an ExcludeRule does not touch this flag, because
    // ExcludeRule's constructor and setter only store the reference.
    @FieldPosition(4)
    private boolean excluded = false;

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isExcluded() {
        return excluded;
    }

    public void setExcluded(boolean excluded) {
        this.excluded = excluded;
    }
}
