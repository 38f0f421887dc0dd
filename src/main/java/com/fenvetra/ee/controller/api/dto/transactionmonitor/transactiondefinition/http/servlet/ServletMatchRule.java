/*
 * Bundles every criterion a servlet match rule can test against an HTTP request: verb, servlet
 * class and name, URI, host and port, then parameter, cookie and header criteria. It also carries
 * XPath, XML binding and method split settings and free-form name-value properties. Each field is
 * a plain reference with a getter and setter and no check between fields, so any of them may be
 * null. Getters and setters pass array references straight through, so a caller that changes an
 * array it gave or got also changes the rule. Only toString adds behaviour, turning the rule into
 * one line of text.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodTransactionSplitConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.XMLJavaBindingConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.XPathExpressionConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.HTTPMethod;

/**
* Match rule that customers can specify in order to match HTTP requests to
* transactions. The match can be done on a variety of criteria, including (but not limited to)
* http-method, servlet-class-name, servlet-name, uri, host, port, request-parameter, cookies
* http headers etc.
*/
@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class ServletMatchRule extends IMatchPointRule {

  @IgnoreProtoGen
  private static final long serialVersionUID = 1L;
  @FieldPosition(2)
  private HTTPMethod httpMethod;
  @FieldPosition(3)
  private StringMatch className;
  @FieldPosition(4)
  private StringMatch servletName;
  @FieldPosition(5)
  private StringMatch uri;
  @FieldPosition(6)
  private StringMatch host;
  /**
   * The port is matched as a string, not a number, through the same StringMatch type as the host.
   */
  @FieldPosition(7)
  private StringMatch port;
  /**
   * Each entry is a separate parameter criterion; null and an empty array both add nothing to
   * toString.
   */
  @FieldPosition(8)
  private HTTPParameterMatchData[] parameters;
  @FieldPosition(9)
  private CookieMatchData[] cookies;
  /**
   * XPath settings can hold several entries, while the XML binding and method split settings are
   * single objects.
   */
  @FieldPosition(10)
  private XPathExpressionConfig[] xpathExpressionConfig;
  @FieldPosition(11)
  private XMLJavaBindingConfig xmlJavaBindingConfig;
  @FieldPosition(12)
  private MethodTransactionSplitConfig methodSplitConfig;
  /**
   * Kept as an array of pairs and turned into a map only when printed.
   */
  @FieldPosition(13)
  private NameValuePair[] ruleProperties;
  /**
   * Headers reuse the parameter criterion type, so each header carries a match type, name and
   * value matcher.
   */
  @FieldPosition(14)
  private HTTPParameterMatchData[] headers;

  public HTTPMethod getHttpMethod() {
    return httpMethod;
  }

  public void setHttpMethod(HTTPMethod httpMethod) {
    this.httpMethod = httpMethod;
  }

  public StringMatch getClassName() {
    return className;
  }

  public void setClassName(StringMatch className) {
    this.className = className;
  }

  public StringMatch getServletName() {
    return servletName;
  }

  public void setServletName(StringMatch servletName) {
    this.servletName = servletName;
  }

  public StringMatch getUri() {
    return uri;
  }

  public void setUri(StringMatch uri) {
    this.uri = uri;
  }

  public StringMatch getHost() {
    return host;
  }

  public void setHost(StringMatch host) {
    this.host = host;
  }

  public StringMatch getPort() {
    return port;
  }

  public void setPort(StringMatch port) {
    this.port = port;
  }

  public HTTPParameterMatchData[] getParameters() {
    return parameters;
  }

  public void setParameters(HTTPParameterMatchData[] parameters) {
    this.parameters = parameters;
  }

  public CookieMatchData[] getCookies() {
    return cookies;
  }

  public void setCookies(CookieMatchData[] cookies) {
    this.cookies = cookies;
  }

  public XPathExpressionConfig[] getXpathExpressionConfig() {
    return xpathExpressionConfig;
  }

  public void setXpathExpressionConfig(XPathExpressionConfig[] xpathExpressionConfig) {
    this.xpathExpressionConfig = xpathExpressionConfig;
  }

  public XMLJavaBindingConfig getXmlJavaBindingConfig() {
    return xmlJavaBindingConfig;
  }

  public void setXmlJavaBindingConfig(XMLJavaBindingConfig xmlJavaBindingConfig) {
    this.xmlJavaBindingConfig = xmlJavaBindingConfig;
  }

  public MethodTransactionSplitConfig getMethodSplitConfig() {
    return methodSplitConfig;
  }

  public void setMethodSplitConfig(MethodTransactionSplitConfig methodSplitConfig) {
    this.methodSplitConfig = methodSplitConfig;
  }

  public NameValuePair[] getRuleProperties() {
    return ruleProperties;
  }

  public void setRuleProperties(NameValuePair[] ruleProperties) {
    this.ruleProperties = ruleProperties;
  }

  public HTTPParameterMatchData[] getHeaders() {
    return headers;
  }

  public void setHeaders(HTTPParameterMatchData[] headers) {
    this.headers = headers;
  }

  public String toString() {
    // Labels are appended with no separators between them, e.g. a rule with only GET set gives
    // Servlet RuleHTTP Method [GET]Servlet Class Name [null]..., since StringBuilder writes null
    // for null references.
    StringBuilder sb = new StringBuilder();
    sb.append("Servlet Rule");
    sb.append("HTTP Method [").append(getHttpMethod()).append("]");
    sb.append("Servlet Class Name [").append(getClassName()).append("]");
    sb.append("Servlet Name [").append(getServletName()).append("]");
    sb.append("URI [").append(getUri()).append("]");
    sb.append("Host [").append(getHost()).append("]");
    sb.append("Port [").append(getPort()).append("]");

    // The null checks are needed because a for-each loop over a null array throws
    // NullPointerException; each element is printed through its own toString.
    if (getParameters() != null) {
      for (HTTPParameterMatchData parameter : getParameters()) {
        sb.append("Parameter [").append(parameter).append("]");
      }
    }

    if (getCookies() != null) {
      for (CookieMatchData cookie : getCookies()) {
        sb.append("Cookies [").append(cookie).append("]");
      }
    }

    if (getHeaders() != null) {
      for (HTTPParameterMatchData header : getHeaders()) {
        sb.append("Header [").append(header).append("]");
      }
    }

    // Reads the field directly rather than through its getter, which returns the same reference.
    // The XPath, XML binding and method split settings are never printed.
    if (ruleProperties != null) {
      sb.append("Rule Properties [").append(
          NameValuePair.convertNameValuePairsToMap(ruleProperties)).append("]");
    }

    return sb.toString();
  }

}
