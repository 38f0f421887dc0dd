/*
 * Writes the details of a servlet-style match rule as children of a given rule element, emitting
 * each optional part only when it is set. addMatchRuleDetail walks the rule in a fixed order, from
 * HTTP method and string matches through parameters, headers, cookies, XPath configs, binding and
 * split config to rule properties. Two private helpers hold the null handling: addStringMatch
 * skips absent matches and addParameters skips absent arrays. The tag constants are the ones
 * ServletMatchRuleParser looks up by name, so the order here only shapes the output.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.http.servlet;

import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodTransactionSplitConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.XMLJavaBindingConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.XPathExpressionConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.CookieMatchData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.HTTPParameterMatchData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ParameterMatchTypeHelper;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletMatchRule;
import com.fenvetra.ee.transactiondefinition.config.xml.AMatchRuleGenerator;
import com.fenvetra.ee.transactiondefinition.config.xml.ParserUtil;
import com.fenvetra.ee.util.xml.XMLWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Writes a {@link ServletMatchRule} (and the HTTP-like rules that extend it) as XML.
 */
public class ServletMatchRuleGenerator extends AMatchRuleGenerator
{
    @Override
    public String getMatchRuleTagName()
    {
        return ServletEntryPointTagNames.SERVLET_RULE;
    }

    @Override
    public Element addMatchRuleDetail(XMLWriter writer, Element element, IMatchPointRule rule)
            throws ParserConfigurationException
    {
        // Rules of the HTTP-like subclasses, such as ASPDotNetMatchRule, pass this cast; any other
        // rule type throws ClassCastException.
        ServletMatchRule servletMatchRule = (ServletMatchRule) rule;

        if (servletMatchRule.getHttpMethod() != null)
        {
            // Written as the enum constant's name; the parser upper-cases the text before
            // HTTPMethod.valueOf, so a hand-edited lower-case value also loads.
            writer.addTextNode(element, ServletEntryPointTagNames.HTTP_METHOD, servletMatchRule.getHttpMethod().name());
        }

        // Each present match becomes one child whose attributes come from
        // ParserUtil.getAttributesFor; an absent one writes nothing, and the parser then sets that
        // field to null.
        addStringMatch(writer, element, CLASS_NAME, servletMatchRule.getClassName());
        addStringMatch(writer, element, ServletEntryPointTagNames.SERVLET_NAME, servletMatchRule.getServletName());
        addStringMatch(writer, element, ServletEntryPointTagNames.URI, servletMatchRule.getUri());
        addStringMatch(writer, element, ServletEntryPointTagNames.HOST, servletMatchRule.getHost());
        addStringMatch(writer, element, ServletEntryPointTagNames.PORT, servletMatchRule.getPort());

        // Parameters and headers share one layout, an element with a match-type attribute and
        // optional name and value matches, differing only in tag.
        addParameters(writer, element, ServletEntryPointTagNames.PARAMETER, servletMatchRule.getParameters());
        addParameters(writer, element, ServletEntryPointTagNames.HEADER, servletMatchRule.getHeaders());

        if (servletMatchRule.getCookies() != null)
        {
            // Same layout as a parameter plus an optional path match; the match type is stored in
            // the helper's string form, which the parser turns back with getEnumValue, and each
            // entry must be non-null.
            for (CookieMatchData cookie : servletMatchRule.getCookies())
            {
                Element cookieElement = writer.createElement(ServletEntryPointTagNames.COOKIE);
                cookieElement.setAttribute(MATCH_TYPE, ParameterMatchTypeHelper.getStringValue(cookie.getMatchType()));
                addStringMatch(writer, cookieElement, NAME, cookie.getName());
                addStringMatch(writer, cookieElement, VALUE, cookie.getValue());
                addStringMatch(writer, cookieElement, ServletEntryPointTagNames.COOKIE_PATH, cookie.getPath());
                element.appendChild(cookieElement);
            }
        }

        if (servletMatchRule.getXpathExpressionConfig() != null)
        {
            // One element per expression; String.valueOf writes the optional flag as true or
            // false, and the parser's Boolean.parseBoolean reads anything else as false.
            for (XPathExpressionConfig xPathConfig : servletMatchRule.getXpathExpressionConfig())
            {
                Element xPathElement = writer.createElement(X_PATH_CONFIG);
                xPathElement.setAttribute(OPTIONAL, String.valueOf(xPathConfig.isOptional()));
                writer.addTextNode(xPathElement, X_PATH_EXPRESSION, xPathConfig.getExpression());
                element.appendChild(xPathElement);
            }
        }

        XMLJavaBindingConfig bindingConfig = servletMatchRule.getXmlJavaBindingConfig();
        if (bindingConfig != null)
        {
            Element bindingElement = writer.createElement(XML_JAVA_BINDING_CONFIG);
            writer.addTextNode(bindingElement, BINDING_CLASS_NAME, bindingConfig.getBindingClassName());
            // A null getter array writes no getter tags, and the parser maps zero getters back to
            // null, so an empty array also comes back as null.
            if (bindingConfig.getChainedGetter() != null)
            {
                for (String getter : bindingConfig.getChainedGetter())
                {
                    writer.addTextNode(bindingElement, BINDING_CLASS_GETTER, getter);
                }
            }
            element.appendChild(bindingElement);
        }

        MethodTransactionSplitConfig splitConfig = servletMatchRule.getMethodSplitConfig();
        if (splitConfig != null)
        {
            // Booleans and ints go out as text, e.g. argument length 2 and index 0 become "2" and
            // "0"; the parser reads the numbers back with StringOperations.safeParseInteger,
            // passing 0 as its default argument.
            Element splitElement = writer.createElement(GENERIC_METHOD_CONFIG);
            writer.addTextNode(splitElement, CLASS_NAME, splitConfig.getClassName());
            writer.addTextNode(splitElement, METHOD_NAME, splitConfig.getMethodName());
            writer.addTextNode(splitElement, RETURN_TYPE, String.valueOf(splitConfig.isReturnType()));
            writer.addTextNode(splitElement, PARAM_LENGTH, String.valueOf(splitConfig.getArgumentLength()));
            writer.addTextNode(splitElement, PARAM_INDEX, String.valueOf(splitConfig.getArgumentIndex()));
            if (splitConfig.getRecursiveGetter() != null)
            {
                for (String getter : splitConfig.getRecursiveGetter())
                {
                    writer.addTextNode(splitElement, PARAM_GETTER, getter);
                }
            }
            element.appendChild(splitElement);
        }

        if (servletMatchRule.getRuleProperties() != null)
        {
            // The properties element is appended even when the array is empty, so an empty array
            // reads back as an empty array rather than null.
            Element propertiesElement = writer.createElement(PROPERTIES);
            for (NameValuePair property : servletMatchRule.getRuleProperties())
            {
                Map<String, String> attributes = new HashMap<String, String>();
                attributes.put(NAME, property.getName());
                attributes.put(VALUE, property.getValue());
                // Name and value go in as an attribute map, matching the parser, which reads them
                // with getAttribute rather than from text.
                writer.addTextNode(propertiesElement, PROPERTY, attributes);
            }
            element.appendChild(propertiesElement);
        }

        return element;
    }

    /**
     * Absence round-trips: the parser's getStringMatch returns null for a missing child.
     */
    private static void addStringMatch(XMLWriter writer, Element element, String tagName, StringMatch match)
    {
        if (match != null)
        {
            writer.addTextNode(element, tagName, ParserUtil.getAttributesFor(match));
        }
    }

    /**
     * A null array writes nothing; each present entry becomes its own element and must be
     * non-null, because its match type is read directly.
     */
    private static void addParameters(XMLWriter writer, Element element, String tagName,
                                      HTTPParameterMatchData[] parameters)
    {
        if (parameters == null)
        {
            return;
        }
        for (HTTPParameterMatchData parameter : parameters)
        {
            Element parameterElement = writer.createElement(tagName);
            parameterElement.setAttribute(MATCH_TYPE, ParameterMatchTypeHelper.getStringValue(parameter.getMatchType()));
            addStringMatch(writer, parameterElement, NAME, parameter.getName());
            addStringMatch(writer, parameterElement, VALUE, parameter.getValue());
            element.appendChild(parameterElement);
        }
    }
}
