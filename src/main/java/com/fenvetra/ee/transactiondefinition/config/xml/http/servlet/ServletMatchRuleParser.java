/*
 * Rebuilds a servlet-style match rule from its XML element by filling one rule object held in a
 * field. parseMatchRule swaps in a fresh rule from the overridable getMatchRule and lets
 * AMatchRuleParser.parseCommon fill the common part. parse then runs one setter per section, each
 * finding its own children by tag name. Every section the generator writes is read back here, and
 * absent sections leave their fields unset or null. Because the rule lives in a shared field, one
 * parser instance handles one parse at a time.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.http.servlet;

import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodTransactionSplitConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.XMLJavaBindingConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.XPathExpressionConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.HTTPMethod;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.CookieMatchData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.HTTPParameterMatchData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ParameterMatchType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ParameterMatchTypeHelper;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletMatchRule;
import com.fenvetra.ee.transactiondefinition.config.xml.AMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.IMatchPointRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.ParserUtil;
import com.fenvetra.ee.util.string.StringOperations;
import com.fenvetra.ee.util.xml.XMLParseUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a {@link ServletMatchRule} from XML. Subclasses for the other HTTP-like entry points override
 * {@link #getMatchRule()} to create their own rule class and call the same setters.
 */
public class ServletMatchRuleParser extends AMatchRuleParser implements IMatchPointRuleParser
{
    /**
     * The rule being built; every setter writes to it, and each parseMatchRule replaces it first.
     * Protected so subclasses can reach it.
     */
    protected ServletMatchRule servletMatchRule;

    public ServletMatchRuleParser()
    {
        // Gives parse a rule to fill even before any parseMatchRule call; since getMatchRule is
        // overridable and runs here, overrides run before the subclass's own fields are set and
        // must not rely on them.
        servletMatchRule = getMatchRule();
    }

    @Override
    public String getMatchRuleTagName()
    {
        return ServletEntryPointTagNames.SERVLET_RULE;
    }

    @Override
    public IMatchPointRule parseMatchRule(Element matchRuleElement)
    {
        // A fresh rule per call keeps a previously returned rule from being changed by later
        // parses with this parser.
        servletMatchRule = getMatchRule();
        // Common fields are filled only here; a direct call to parse skips them and reuses the
        // current rule.
        AMatchRuleParser.parseCommon(matchRuleElement, servletMatchRule);
        return parse(matchRuleElement);
    }

    protected ServletMatchRule getMatchRule()
    {
        return new ServletMatchRule();
    }

    public ServletMatchRule parse(Element servletMatchRuleElement)
    {
        // Each step looks up its own children by tag, so child order in the XML does not matter;
        // setClassNameData also reads the servlet name, and setXPathConfiguration also reads the
        // binding.
        setHTTPMethod(servletMatchRuleElement);
        setClassNameData(servletMatchRuleElement);
        setURI(servletMatchRuleElement);
        setPort(servletMatchRuleElement);
        setHost(servletMatchRuleElement);
        setParameters(servletMatchRuleElement);
        setHeaders(servletMatchRuleElement);
        setCookies(servletMatchRuleElement);
        setXPathConfiguration(servletMatchRuleElement);
        setPOJOSplitConfig(servletMatchRuleElement);
        setRuleProperties(servletMatchRuleElement);
        return servletMatchRule;
    }

    protected void setHTTPMethod(Element matchRuleElement)
    {
        String httpMethod = XMLParseUtility.getTextForTagForElement(matchRuleElement, ServletEntryPointTagNames.HTTP_METHOD);
        // A missing or empty tag leaves the HTTP method unset.
        if (httpMethod != null && httpMethod.length() > 0)
        {
            // Upper-casing turns e.g. "get" into "GET" before the lookup; text naming no
            // HTTPMethod constant makes valueOf throw IllegalArgumentException, which ends the
            // whole parse.
            servletMatchRule.setHttpMethod(HTTPMethod.valueOf(httpMethod.toUpperCase()));
        }
    }

    /**
     * Reads the servlet class name and the servlet name.
     */
    protected void setClassNameData(Element matchRuleElement)
    {
        // A missing child passes null to the setter rather than skipping it, unlike parameters,
        // headers and cookies, which skip their setter.
        servletMatchRule.setClassName(getStringMatch(matchRuleElement, CLASS_NAME));
        servletMatchRule.setServletName(getStringMatch(matchRuleElement, ServletEntryPointTagNames.SERVLET_NAME));
    }

    protected void setURI(Element matchRuleElement)
    {
        servletMatchRule.setUri(getStringMatch(matchRuleElement, ServletEntryPointTagNames.URI));
    }

    protected void setPort(Element matchRuleElement)
    {
        servletMatchRule.setPort(getStringMatch(matchRuleElement, ServletEntryPointTagNames.PORT));
    }

    protected void setHost(Element matchRuleElement)
    {
        servletMatchRule.setHost(getStringMatch(matchRuleElement, ServletEntryPointTagNames.HOST));
    }

    protected void setParameters(Element matchRuleElement)
    {
        // getParameters returns null when there are no parameter children, so the setter is
        // skipped and the new rule's own value stays.
        HTTPParameterMatchData[] parameters = getParameters(matchRuleElement, ServletEntryPointTagNames.PARAMETER);
        if (parameters != null)
        {
            servletMatchRule.setParameters(parameters);
        }
    }

    protected void setHeaders(Element matchRuleElement)
    {
        HTTPParameterMatchData[] headers = getParameters(matchRuleElement, ServletEntryPointTagNames.HEADER);
        if (headers != null)
        {
            servletMatchRule.setHeaders(headers);
        }
    }

    protected void setCookies(Element matchRuleElement)
    {
        // An empty list, not null, signals no cookies; the rule's cookies are then left unset.
        List<Element> cookieElements = XMLParseUtility.getListOfDirectSiblingsUnderWithName(matchRuleElement, ServletEntryPointTagNames.COOKIE);
        if (cookieElements.isEmpty())
        {
            return;
        }
        CookieMatchData[] cookies = new CookieMatchData[cookieElements.size()];
        int i = 0;
        for (Element cookieElement : cookieElements)
        {
            // A cookie without the match-type attribute hands getEnumValue an empty string, since
            // DOM getAttribute returns "" for absent attributes.
            cookies[i++] = new CookieMatchData(getParameterMatchType(cookieElement),
                                               getStringMatch(cookieElement, NAME),
                                               getStringMatch(cookieElement, VALUE),
                                               getStringMatch(cookieElement, ServletEntryPointTagNames.COOKIE_PATH));
        }
        servletMatchRule.setCookies(cookies);
    }

    /**
     * Reads the XPath expressions and the XML-Java binding of the payload.
     */
    protected void setXPathConfiguration(Element matchRuleElement)
    {
        List<Element> xPathElements = XMLParseUtility.getListOfDirectSiblingsUnderWithName(matchRuleElement, X_PATH_CONFIG);
        if (!xPathElements.isEmpty())
        {
            XPathExpressionConfig[] xPathConfigs = new XPathExpressionConfig[xPathElements.size()];
            int i = 0;
            for (Element xPathElement : xPathElements)
            {
                // Boolean.parseBoolean is true only for "true" in any case, so a missing optional
                // attribute, read as "", gives false.
                xPathConfigs[i++] = new XPathExpressionConfig(Boolean.parseBoolean(xPathElement.getAttribute(OPTIONAL)),
                        XMLParseUtility.getTextForTagForElement(xPathElement, X_PATH_EXPRESSION));
            }
            servletMatchRule.setXpathExpressionConfig(xPathConfigs);
        }

        Element bindingElement = XMLParseUtility.getFirstDirectChildUnderWithName(matchRuleElement, XML_JAVA_BINDING_CONFIG);
        if (bindingElement != null)
        {
            String[] getters = XMLParseUtility.getListofTextTagValuesForElement(bindingElement, BINDING_CLASS_GETTER);
            // Zero getters become null rather than an empty array, matching the generator, which
            // writes no getter tags for a null array.
            servletMatchRule.setXmlJavaBindingConfig(new XMLJavaBindingConfig(
                    XMLParseUtility.getTextForTagForElement(bindingElement, BINDING_CLASS_NAME),
                    getters.length == 0 ? null : getters));
        }
    }

    protected void setPOJOSplitConfig(Element matchRuleElement)
    {
        Element splitElement = XMLParseUtility.getFirstDirectChildUnderWithName(matchRuleElement, GENERIC_METHOD_CONFIG);
        if (splitElement == null)
        {
            return;
        }
        MethodTransactionSplitConfig splitConfig = new MethodTransactionSplitConfig();
        splitConfig.setClassName(XMLParseUtility.getTextForTagForElement(splitElement, CLASS_NAME));
        splitConfig.setMethodName(XMLParseUtility.getTextForTagForElement(splitElement, METHOD_NAME));
        // parseBoolean gives false for any text but "true", including a null from a missing tag.
        splitConfig.setReturnType(Boolean.parseBoolean(XMLParseUtility.getTextForTagForElement(splitElement, RETURN_TYPE)));
        // Numbers use safeParseInteger with 0 as its default argument; e.g. param-length text "2"
        // sets argument length 2.
        splitConfig.setArgumentLength(StringOperations.safeParseInteger(XMLParseUtility.getTextForTagForElement(splitElement, PARAM_LENGTH), 0));
        splitConfig.setArgumentIndex(StringOperations.safeParseInteger(XMLParseUtility.getTextForTagForElement(splitElement, PARAM_INDEX), 0));
        String[] getters = XMLParseUtility.getListofTextTagValuesForElement(splitElement, PARAM_GETTER);
        // As with the binding getters, zero getters are stored as null.
        splitConfig.setRecursiveGetter(getters.length == 0 ? null : getters);
        servletMatchRule.setMethodSplitConfig(splitConfig);
    }

    protected void setRuleProperties(Element matchRuleElement)
    {
        Element propertiesElement = XMLParseUtility.getFirstDirectChildUnderWithName(matchRuleElement, PROPERTIES);
        if (propertiesElement == null)
        {
            return;
        }
        // read in document order, so the properties come back in the order they were written
        List<NameValuePair> properties = new ArrayList<NameValuePair>();
        for (Element propertyElement : XMLParseUtility.getListOfDirectSiblingsUnderWithName(propertiesElement, PROPERTY))
        {
            // Name and value are attributes, not child text; a missing attribute yields an empty
            // string rather than null.
            properties.add(new NameValuePair(propertyElement.getAttribute(NAME), propertyElement.getAttribute(VALUE)));
        }
        // An empty properties element yields an empty array, not null, so it stays distinct from
        // having no properties element.
        servletMatchRule.setRuleProperties(properties.toArray(new NameValuePair[properties.size()]));
    }

    /**
     * Shared by parameters and headers; returns null rather than an empty array when no child has
     * this tag, which callers use to skip their setter.
     */
    private HTTPParameterMatchData[] getParameters(Element matchRuleElement, String tagName)
    {
        List<Element> parameterElements = XMLParseUtility.getListOfDirectSiblingsUnderWithName(matchRuleElement, tagName);
        if (parameterElements.isEmpty())
        {
            return null;
        }
        HTTPParameterMatchData[] parameters = new HTTPParameterMatchData[parameterElements.size()];
        int i = 0;
        for (Element parameterElement : parameterElements)
        {
            parameters[i++] = new HTTPParameterMatchData(getParameterMatchType(parameterElement),
                                                         getStringMatch(parameterElement, NAME),
                                                         getStringMatch(parameterElement, VALUE));
        }
        return parameters;
    }

    private static ParameterMatchType getParameterMatchType(Element element)
    {
        // Reverses the generator, which writes this attribute with
        // ParameterMatchTypeHelper.getStringValue.
        return ParameterMatchTypeHelper.getEnumValue(element.getAttribute(MATCH_TYPE));
    }

    /**
     * Returns null for a missing child, otherwise lets ParserUtil.convertNode build the match from
     * the child element.
     */
    private static StringMatch getStringMatch(Element element, String tagName)
    {
        Element matchElement = XMLParseUtility.getFirstDirectChildUnderWithName(element, tagName);
        return matchElement == null ? null : ParserUtil.convertNode(matchElement);
    }
}
