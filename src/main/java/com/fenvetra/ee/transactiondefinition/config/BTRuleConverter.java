/*
 * Converts transaction match rules between XML and IMatchPointRule objects, choosing the XML
 * format by an entry-point type string such as "EJB" or "PHP_MVC". Reading goes from a string to a
 * DOM element and then to a per-type parser looked up in a static map. Writing goes from a rule to
 * a per-type generator picked by an if-chain, and then to a string from XMLWriter. Exclude lists
 * wrap several such rules inside an excludes element, each tagged with a name attribute. The
 * parser map, the generator chain and the naming-scheme chain each recognise the same 26 type
 * strings, so a type added to only one of them can be read but not written, or the reverse.
 */
package com.fenvetra.ee.transactiondefinition.config;

import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.CustomMatchPointDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ExcludeRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.binary.remoting.BinaryRemotingNamingSchemeTypeHelper;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.asp.ASPDotNetNamingSchemeTypeHelper;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.jms.DotNetJMSNamingSchemeTypeHelper;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.poco.POCONamingSchemeTypeHelper;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.remoting.DotNetRemotingNamingSchemeTypeHelper;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.wcf.WCFNamingSchemeTypeHelper;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.webservices.ASPDotNetWebServiceNamingSchemeTypeHelper;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ejb.EJBNamingSchemeType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletNamingSchemeTypeHelper;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.JMSNamingSchemeTypeHelper;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.nodeJS.web.NodeJSWebNamingSchemeType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.cli.PHPCLINamingSchemeType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.drupal.PHPDrupalNamingSchemeType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.mvc.PHPMVCNamingSchemeType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.normal.PHPNormalNamingSchemeType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.webservices.PHPWebServiceNamingSchemeType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.wordpress.PHPWordpressNamingSchemeType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJONamingSchemeTypeHelper;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ruby.rails.RubyRailsNamingSchemeType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.spring.beans.SpringBeanNamingSchemeType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.struts.StrutsActionNamingSchemeType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.webservices.WebServiceNamingSchemeTypeHelper;
import com.fenvetra.ee.transactiondefinition.config.xml.IMatchPointRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.binary.remoting.BinaryRemotingMatchRuleGenerator;
import com.fenvetra.ee.transactiondefinition.config.xml.binary.remoting.BinaryRemotingMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.boot.TagNames;
import com.fenvetra.ee.transactiondefinition.config.xml.dotnet.asp.ASPDotNetMatchRuleGenerator;
import com.fenvetra.ee.transactiondefinition.config.xml.dotnet.asp.ASPDotNetMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.dotnet.jms.DotNetMessageMatchRuleGenerator;
import com.fenvetra.ee.transactiondefinition.config.xml.dotnet.jms.DotNetMessageMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.dotnet.poco.POCOMatchRuleGenerator;
import com.fenvetra.ee.transactiondefinition.config.xml.dotnet.poco.POCOMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.dotnet.remoting.DotNetRemotingMatchRuleGenerator;
import com.fenvetra.ee.transactiondefinition.config.xml.dotnet.remoting.DotNetRemotingMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.dotnet.wcf.WCFMatchRuleGenerator;
import com.fenvetra.ee.transactiondefinition.config.xml.dotnet.wcf.WCFMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.dotnet.webservices.ASPDotNetWebserviceMatchRuleGenerator;
import com.fenvetra.ee.transactiondefinition.config.xml.dotnet.webservices.ASPDotNetWebserviceMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.ejb.EJBMatchRuleGenerator;
import com.fenvetra.ee.transactiondefinition.config.xml.ejb.EJBMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.http.servlet.ServletMatchRuleGenerator;
import com.fenvetra.ee.transactiondefinition.config.xml.http.servlet.ServletMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.jms.MessageMatchRuleGenerator;
import com.fenvetra.ee.transactiondefinition.config.xml.jms.MessageMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.nodeJS.web.NodeJSWebMatchRuleGenerator;
import com.fenvetra.ee.transactiondefinition.config.xml.nodeJS.web.NodeJSWebMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.php.cli.PHPCLIMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.php.cli.PHPCLIRuleGenerator;
import com.fenvetra.ee.transactiondefinition.config.xml.php.drupal.PHPDrupalMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.php.drupal.PHPDrupalRuleGenerator;
import com.fenvetra.ee.transactiondefinition.config.xml.php.mvc.PHPMVCMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.php.mvc.PHPMVCRuleGenerator;
import com.fenvetra.ee.transactiondefinition.config.xml.php.web.PHPNormalMatchRuleGenerator;
import com.fenvetra.ee.transactiondefinition.config.xml.php.web.PHPNormalMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.php.webservices.PHPWebServiceMatchRuleGenerator;
import com.fenvetra.ee.transactiondefinition.config.xml.php.webservices.PHPWebServiceMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.php.wordpress.PHPWordpressMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.php.wordpress.PHPWordpressRuleGenerator;
import com.fenvetra.ee.transactiondefinition.config.xml.pojo.POJOMatchRuleGenerator;
import com.fenvetra.ee.transactiondefinition.config.xml.pojo.POJOMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.ruby.rails.RubyRailsMatchRuleGenerator;
import com.fenvetra.ee.transactiondefinition.config.xml.ruby.rails.RubyRailsMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.spring.beans.SpringBeanMatchRuleGenerator;
import com.fenvetra.ee.transactiondefinition.config.xml.spring.beans.SpringBeanMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.struts.StrutsActionRuleGenerator;
import com.fenvetra.ee.transactiondefinition.config.xml.struts.StrutsActionRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.webservices.WebServiceMatchRuleGenerator;
import com.fenvetra.ee.transactiondefinition.config.xml.webservices.WebServiceMatchRuleParser;
import com.fenvetra.ee.util.xml.XMLParseUtility;
import com.fenvetra.ee.util.xml.XMLWriteException;
import com.fenvetra.ee.util.xml.XMLWriter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Uses parsers to populate a MatchRule from XML and to output a MatchRule to XML.
 */
public class BTRuleConverter implements TagNames
{
    /**
     * Unmodifiable lookup from entry-point type to a parser. For most types the stored object is
     * used only as a template whose class getParser instantiates again on every call; only the
     * objects also listed in threadSafeParsers are handed out themselves.
     */
    private static final Map<String, IMatchPointRuleParser> typeVsParser;
    /**
     * Parsers that getParser may hand to several callers and threads at once. It is written only
     * inside the static block below and only read afterwards, and class initialisation makes those
     * writes visible to every thread. Membership is tested with contains, so the object added here
     * must equal the one put in the map for the same type.
     */
    private static final Set<IMatchPointRuleParser> threadSafeParsers = new HashSet<IMatchPointRuleParser>();

    static
    {
        // Entries are collected in a local map and wrapped at the end, so the published field
        // cannot be changed after class initialisation.
        Map<String, IMatchPointRuleParser> localTypeVsParser = new HashMap<String, IMatchPointRuleParser>();

        // Keys are matched case-sensitively by HashMap.get, so callers must pass these exact
        // strings, e.g. "SPRING_BEAN" and not "spring_bean".
        localTypeVsParser.put("EJB", new EJBMatchRuleParser());
        localTypeVsParser.put("JMS", new MessageMatchRuleParser());
        localTypeVsParser.put("POJO", new POJOMatchRuleParser());
        localTypeVsParser.put("SERVLET", new ServletMatchRuleParser());
        localTypeVsParser.put("SPRING_BEAN", new SpringBeanMatchRuleParser());
        localTypeVsParser.put("STRUTS_ACTION", new StrutsActionRuleParser());
        localTypeVsParser.put("WEB_SERVICE", new WebServiceMatchRuleParser());

        localTypeVsParser.put("ASP_DOTNET", new ASPDotNetMatchRuleParser());
        localTypeVsParser.put("DOTNET_REMOTING", new DotNetRemotingMatchRuleParser());
        localTypeVsParser.put("ASP_DOTNET_WEB_SERVICE", new ASPDotNetWebserviceMatchRuleParser());
        localTypeVsParser.put("WCF", new WCFMatchRuleParser());
        localTypeVsParser.put("POCO", new POCOMatchRuleParser());
        localTypeVsParser.put("DOTNET_JMS", new DotNetMessageMatchRuleParser());

        localTypeVsParser.put("PHP_WEB", new PHPNormalMatchRuleParser());
        // This entry and the PHP_DRUPAL, PHP_WORDPRESS, PHP_CLI and RUBY_RAILS entries store the
        // getInstance object both in the map and in threadSafeParsers, so getParser returns that
        // object itself instead of reflecting a new copy.
        localTypeVsParser.put("PHP_MVC", PHPMVCMatchRuleParser.getInstance());
        threadSafeParsers.add(PHPMVCMatchRuleParser.getInstance());

        localTypeVsParser.put("PHP_DRUPAL", PHPDrupalMatchRuleParser.getInstance());
        threadSafeParsers.add(PHPDrupalMatchRuleParser.getInstance());

        localTypeVsParser.put("PHP_WORDPRESS", PHPWordpressMatchRuleParser.getInstance());
        threadSafeParsers.add(PHPWordpressMatchRuleParser.getInstance());

        localTypeVsParser.put("PHP_CLI", PHPCLIMatchRuleParser.getInstance());
        threadSafeParsers.add(PHPCLIMatchRuleParser.getInstance());

        localTypeVsParser.put("PHP_WEB_SERVICE", new PHPWebServiceMatchRuleParser());

        localTypeVsParser.put("NODEJS_WEB", new NodeJSWebMatchRuleParser());

        // NATIVE, WEB, PYTHON_WEB and RUBY_WEB read the servlet XML layout. getMatchRuleElement
        // and getXMLFriendlyEnumValue pair these four types with the servlet generator and the
        // servlet naming-scheme helper to match.
        localTypeVsParser.put("NATIVE", new ServletMatchRuleParser());
        localTypeVsParser.put("WEB", new ServletMatchRuleParser());
        localTypeVsParser.put("PYTHON_WEB", new ServletMatchRuleParser());
        localTypeVsParser.put("RUBY_WEB", new ServletMatchRuleParser());
        
        localTypeVsParser.put("RUBY_RAILS", RubyRailsMatchRuleParser.getInstance());
        threadSafeParsers.add(RubyRailsMatchRuleParser.getInstance());

        localTypeVsParser.put("BINARY_REMOTING",new BinaryRemotingMatchRuleParser());

        typeVsParser = Collections.unmodifiableMap(localTypeVsParser);
    }

    /**
     * Private because every member is static, so the class is never instantiated.
     */
    private BTRuleConverter()
    {
    }

    /**
     * @param definition The CustomMatchPointDefinition containing the type of the match rule XML
     * @param matchRuleElementString The match rule as an XML String
     * @return The equivalent IMatchPointRule object
     * @throws IllegalArgumentException The match rule can not be read
     */
    public static IMatchPointRule readFromXMLString(CustomMatchPointDefinition definition, String matchRuleElementString) throws IllegalArgumentException
    {
        // The type comes from the definition itself, so the XML must have been written for that
        // same type; a null type reaches getParser and is rejected there.
        String entryPointType = definition.getEntryPointTypeString();
        return readFromXML(matchRuleElementString, entryPointType);
    }

    /**
     * @param matchRuleElementString The match rule as an XML String
     * @param entryPointType         The type of the match rule XML
     * @return The equivalent IMatchPointRule object
     * @throws IllegalArgumentException The match rule can not be read
     */
    public static IMatchPointRule readFromXML(String matchRuleElementString, String entryPointType)
    {
        Element matchRuleElement;

        try
        {
            // Only the document's root element is kept, so the string must hold one match rule as
            // its root; any exception thrown while parsing is caught below.
            matchRuleElement = XMLParseUtility.getXmlDocumentFromString(matchRuleElementString).getDocumentElement();
        }
        catch (Exception e)
        {
            // The message includes the raw input string so a bad rule can be identified from the
            // log, and the original exception is kept as the cause.
            throw new IllegalArgumentException("Error reading match rule for type [" + entryPointType + "] from string " + matchRuleElementString, e);
        }

        // The XML is parsed before the type is checked, so a null or unknown type surfaces from
        // getParser as its own IllegalArgumentException, outside this method's wrapping.
        return readFromXmlElement(entryPointType, matchRuleElement);
    }

    /**
     * @param entryPointType    The type of the match rule XML
     * @param matchRuleElement The match rule XML element to parse
     * @return The equivalent IMatchPointRule object
     */
    public static IMatchPointRule readFromXmlElement(String entryPointType, Element matchRuleElement)
    {
        // getParser validates the type and decides whether this call gets a shared singleton or a
        // fresh parser, so concurrent calls for a non-shared type never use the same parser
        // object.
        IMatchPointRuleParser matchRuleParser = getParser(entryPointType);

        return matchRuleParser.parseMatchRule(matchRuleElement);
    }

    /**
     * @param excludesStr The exclude rules as an XML String
     * @param type        The type of the match rule XML
     * @return An array of the equivalent ExcludeRule objects
     * @throws IllegalArgumentException The match rules can not be read
     */
    public static ExcludeRule[] readExcludesFromXML(String excludesStr, String type)
    {
        List<Element> excludeRuleElements;

        try
        {
            // Takes the first element named excludes anywhere in the document and treats the list
            // that getListOfDirectSiblingsForNode returns for it as the exclude elements. If there
            // is no excludes element, item(0) yields null, and any exception this causes inside
            // the try is reported as the IllegalArgumentException below.
            excludeRuleElements = XMLParseUtility.getListOfDirectSiblingsForNode(XMLParseUtility.getXmlDocumentFromString(excludesStr).getElementsByTagName("excludes").item(0));
        }
        catch (Exception e)
        {
            throw new IllegalArgumentException("Error reading match rule for type [" + type + "] from string " + excludesStr, e);
        }

        // The type is looked up only after the XML has parsed, and one parser object is then
        // reused for every exclude in the loop.
        IMatchPointRuleParser parser = getParser(type);

        // Sized to the number of exclude elements; zero elements give an empty array rather than
        // null.
        Collection<ExcludeRule> excludeRules = new ArrayList<ExcludeRule>(excludeRuleElements.size());

        for (Element element : excludeRuleElements)
        {
            // Each exclude keeps its name attribute and hands only the first element of its own
            // list to the parser, so further elements inside an exclude are ignored. An empty list
            // makes get(0) throw IndexOutOfBoundsException, which is outside the try and is not
            // wrapped.
            excludeRules.add(new ExcludeRule(element.getAttribute("name"),
                                             parser.parseMatchRule(XMLParseUtility.getListOfDirectSiblingsForNode(element).get(0))));
        }

        // Passing a zero-length array lets toArray allocate one of the exact size.
        return excludeRules.toArray(new ExcludeRule[0]);
    }

    private static IMatchPointRuleParser getParser(String entryPointType)
    {
        // Checked explicitly because HashMap.get(null) would only return null and lead to the less
        // specific not-found message.
        if (entryPointType == null)
        {
            throw new IllegalArgumentException("The entry point type is not specified");
        }

        // For non-shared types the value found here is used only for its class below, never to
        // parse.
        IMatchPointRuleParser parser = typeVsParser.get(entryPointType);

        if (parser == null)
        {
            throw new IllegalArgumentException("Could not find match rule parser for type [" + entryPointType + "]");
        }

        // Registered singletons are returned as they are. Every other type gets a new instance
        // below, so no two callers of getParser share one of those objects.
        if (threadSafeParsers.contains(parser))
        {
            return parser;
        }

        try
        {
            // Reflection calls the parser class's accessible no-argument constructor. A parser
            // class added to the map without one fails here on every lookup of its type, not when
            // the class loads.
            return (IMatchPointRuleParser)parser.getClass().newInstance();
        }
        catch (InstantiationException e)
        {
            // Both reflection failures become IllegalArgumentException naming the class and type,
            // so callers handle the same exception type as for a missing or null type.
            throw new IllegalArgumentException("Could not instantiate parser [" + parser.getClass() + "] for type [" + entryPointType + "]");
        }
        catch (IllegalAccessException e)
        {
            throw new IllegalArgumentException("Could not instantiate parser [" + parser.getClass() + "] for type [" + entryPointType + "]");
        }
    }

    /**
     * @param definition The CustomMatchPointDefinition containing the type of the match rule
     * @return An XML representation of the definition's match rule as an XML String
     * @throws IllegalArgumentException The match rule can not be converted to XML
     */
    public static String getMatchRuleXML(CustomMatchPointDefinition definition) throws IllegalArgumentException
    {
        // Rule and type both come from the same definition; the rule is passed on to the generator
        // without a null check.
        return BTRuleConverter.getMatchRuleAsXML(definition.getMatchPointRule(), definition.getEntryPointTypeString());
    }

    /**
     * @param matchRule The match rule to convert
     * @param type      The type of the match rule
     * @return An XML representation of the IMatchPointRule as an XML String
     * @throws IllegalArgumentException The match rule can not be converted to XML
     */
    public static String getMatchRuleAsXML(IMatchPointRule matchRule, String type)
    {
        Element matchRuleElement;

        try
        {
            // Generator selection and DOM building happen first. A null or unknown type throws
            // IllegalArgumentException from there, and it passes through the catches below
            // unchanged.
            matchRuleElement = getMatchRuleElement(matchRule, type);
            return XMLWriter.getStringRepresentationForElement(matchRuleElement);
        }
        catch (ParserConfigurationException e)
        {
            // Checked XML exceptions are turned into IllegalArgumentException, so no public method
            // here declares a checked exception.
            throw new IllegalArgumentException("Error converting match rule to XML for type [" + type, e);
        }
        catch (XMLWriteException e)
        {
            // Here the cause of the XMLWriteException, not the wrapper itself, becomes the cause
            // of the new exception.
            throw new IllegalArgumentException("Error converting match rule to XML for type [" + type, e.getCause());
        }
    }

    /**
     * @param excludes The match rules to convert
     * @param type     The type of the match rule
     * @return An XML representation of the ExcludeRule array as an XML String
     */
    public static String getExcludesXML(ExcludeRule[] excludes, String type)
    {
        // The exclude list is built by hand, and a null or empty array gives
        // "<excludes>\n</excludes>". One exclude named a"b with rule XML R gives
        // "<excludes>\n<exclude\tname=\"a&quot;b\">R</exclude></excludes>". That is the
        // name-attribute-plus-inner-rule layout readExcludesFromXML parses back.
        StringBuilder excludesStr = new StringBuilder("<excludes>\n");

        // A null array is treated like an empty one instead of throwing.
        if (excludes != null)
        {
            for (ExcludeRule matchRule : excludes)
            {
                // The gap inside this literal is a tab character, which XML accepts as whitespace
                // before an attribute.
                excludesStr.append("<exclude	name=\"");
                // A null name is escaped to null, and StringBuilder appends that as the four
                // characters null, so the attribute reads name="null".
                excludesStr.append(escapeXmlAttribute(matchRule.getName()));

                excludesStr.append("\">");
                // Each rule is serialised on its own through getMatchRuleAsXML with the same type
                // for all entries, and a failure on any one aborts the whole list with
                // IllegalArgumentException.
                excludesStr.append(getMatchRuleAsXML(matchRule.getMatchPointRule(), type));
                excludesStr.append("</exclude>");
            }
        }

        excludesStr.append("</excludes>");

        return excludesStr.toString();
    }

    // Escapes characters that would break a double-quoted XML attribute value
    private static String escapeXmlAttribute(String value)
    {
        // Null passes through unchanged, and the only caller then appends it as the text null.
        if (value == null)
        {
            return null;
        }

        // The ampersand is replaced first; doing it later would turn the ampersands of &lt; and
        // the others into &amp;lt;. Example: Tom & "Jerry" <x> becomes Tom &amp; &quot;Jerry&quot;
        // &lt;x&gt;. Single quotes are left alone because the only caller writes the value inside
        // double quotes.
        return value.replace("&", "&amp;")
                    .replace("<", "&lt;")
                    .replace(">", "&gt;")
                    .replace("\"", "&quot;");
    }

    private static Element getMatchRuleElement(IMatchPointRule matchRule, String entryPointType) throws ParserConfigurationException, IllegalArgumentException
    {
        // A null type skips the whole chain and falls through to the exception at the end.
        if (entryPointType != null)
        {
            if (entryPointType.equals("EJB"))
            {
                // A new generator is built on every call, so generators share no state between
                // conversions. The comparisons are case-sensitive, like the keys of the parser
                // map.
                return new EJBMatchRuleGenerator().toXML(matchRule);
            }
            else if (entryPointType.equals("JMS"))
            {
                return new MessageMatchRuleGenerator().toXML(matchRule);
            }
            else if (entryPointType.equals("POJO"))
            {
                return new POJOMatchRuleGenerator().toXML(matchRule);
            }
            else if (entryPointType.equals("SERVLET"))
            {
                return new ServletMatchRuleGenerator().toXML(matchRule);
            }
            else if (entryPointType.equals("SPRING_BEAN"))
            {
                return new SpringBeanMatchRuleGenerator().toXML(matchRule);
            }
            else if (entryPointType.equals("STRUTS_ACTION"))
            {
                return new StrutsActionRuleGenerator().toXML(matchRule);
            }
            else if (entryPointType.equals("WEB_SERVICE"))
            {
                return new WebServiceMatchRuleGenerator().toXML(matchRule);
            }
            else if (entryPointType.equals("ASP_DOTNET"))
            {
                return new ASPDotNetMatchRuleGenerator().toXML(matchRule);
            }
            else if (entryPointType.equals("DOTNET_REMOTING"))
            {
                return new DotNetRemotingMatchRuleGenerator().toXML(matchRule);
            }
            else if (entryPointType.equals("ASP_DOTNET_WEB_SERVICE"))
            {
                return new ASPDotNetWebserviceMatchRuleGenerator().toXML(matchRule);
            }
            else if (entryPointType.equals("WCF"))
            {
                return new WCFMatchRuleGenerator().toXML(matchRule);
            }
            else if (entryPointType.equals("POCO"))
            {
                return new POCOMatchRuleGenerator().toXML(matchRule);
            }
            else if (entryPointType.equals("DOTNET_JMS"))
            {
                return new DotNetMessageMatchRuleGenerator().toXML(matchRule);
            }
            else if (entryPointType.equals("BINARY_REMOTING"))
            {
                return new BinaryRemotingMatchRuleGenerator().toXML(matchRule);
            }
            else if (entryPointType.equals("PHP_WEB"))
            {
                return new PHPNormalMatchRuleGenerator().toXML(matchRule);
            }
            else if (entryPointType.equals("PHP_MVC"))
            {
                return new PHPMVCRuleGenerator().toXML(matchRule);
            }
            else if (entryPointType.equals("PHP_DRUPAL"))
            {
                return new PHPDrupalRuleGenerator().toXML(matchRule);
            }
            else if (entryPointType.equals("PHP_WORDPRESS"))
            {
                return new PHPWordpressRuleGenerator().toXML(matchRule);
            }
            else if (entryPointType.equals("PHP_CLI"))
            {
                return new PHPCLIRuleGenerator().toXML(matchRule);
            }
            else if (entryPointType.equals("PHP_WEB_SERVICE"))
            {
                return new PHPWebServiceMatchRuleGenerator().toXML(matchRule);
            }
            else if (entryPointType.equals("NODEJS_WEB"))
            {
                return new NodeJSWebMatchRuleGenerator().toXML(matchRule);
            }
            else if (entryPointType.equals("NATIVE") || entryPointType.equals("WEB"))
            {
                // NATIVE and WEB, like PYTHON_WEB and RUBY_WEB below, write the servlet layout,
                // matching the ServletMatchRuleParser that typeVsParser holds for them.
                return new ServletMatchRuleGenerator().toXML(matchRule);
            }
            else if (entryPointType.equals("PYTHON_WEB"))
            {
                return new ServletMatchRuleGenerator().toXML(matchRule);
            }
            else if (entryPointType.equals("RUBY_WEB"))
            {
                return new ServletMatchRuleGenerator().toXML(matchRule);
            }
            else if (entryPointType.equals("RUBY_RAILS"))
            {
                return new RubyRailsMatchRuleGenerator().toXML(matchRule);
            }
        }

        // Reached for a null type or any string not matched above, including case variants such as
        // "ejb".
        throw new IllegalArgumentException("Could not find parser to convert match rule to XML for type [" + entryPointType + "]");
    }

    /**
     * @return The XML ID of the naming scheme enumString for the given entry point type
     */
    public static String getXMLFriendlyEnumValue(String entryPointType, String enumString)
    {
        // Maps a naming-scheme value to its XML ID through the helper for the given type. The same
        // 26 type strings are accepted here as in typeVsParser and getMatchRuleElement. How an
        // unknown enumString is handled is left to each helper's getIDForScheme.
        if (entryPointType != null)
        {
            if (entryPointType.equals("EJB"))
            {
                return EJBNamingSchemeType.getIDForScheme(enumString);
            }
            else if (entryPointType.equals("JMS"))
            {
                return JMSNamingSchemeTypeHelper.getIDForScheme(enumString);
            }
            else if (entryPointType.equals("SERVLET"))
            {
                return ServletNamingSchemeTypeHelper.getIDForScheme(enumString);
            }
            else if (entryPointType.equals("SPRING_BEAN"))
            {
                return SpringBeanNamingSchemeType.getIDForScheme(enumString);
            }
            else if (entryPointType.equals("STRUTS_ACTION"))
            {
                return StrutsActionNamingSchemeType.getIDForScheme(enumString);
            }
            else if (entryPointType.equals("WEB_SERVICE"))
            {
                return WebServiceNamingSchemeTypeHelper.getIDForScheme(enumString);
            }
            else if (entryPointType.equals("POJO"))
            {
                return POJONamingSchemeTypeHelper.getIDForScheme(enumString);
            }
            else if (entryPointType.equals("ASP_DOTNET"))
            {
                return ASPDotNetNamingSchemeTypeHelper.getIDForScheme(enumString);
            }
            else if (entryPointType.equals("DOTNET_REMOTING"))
            {
                return DotNetRemotingNamingSchemeTypeHelper.getIDForScheme(enumString);
            }
            else if (entryPointType.equals("ASP_DOTNET_WEB_SERVICE"))
            {
                return ASPDotNetWebServiceNamingSchemeTypeHelper.getIDForScheme(enumString);
            }
            else if (entryPointType.equals("WCF"))
            {
                return WCFNamingSchemeTypeHelper.getIDForScheme(enumString);
            }
            else if (entryPointType.equals("POCO"))
            {
                return POCONamingSchemeTypeHelper.getIDForScheme(enumString);
            }
            else if (entryPointType.equals("DOTNET_JMS"))
            {
                return DotNetJMSNamingSchemeTypeHelper.getIDForScheme(enumString);
            }
            else if (entryPointType.equals("PHP_WEB"))
            {
                return PHPNormalNamingSchemeType.getIDForScheme(enumString);
            }
            else if (entryPointType.equals("PHP_MVC"))
            {
                return PHPMVCNamingSchemeType.getIDForScheme(enumString);
            }
            else if (entryPointType.equals("PHP_DRUPAL"))
            {
                return PHPDrupalNamingSchemeType.getIDForScheme(enumString);
            }
            else if (entryPointType.equals("PHP_WORDPRESS"))
            {
                return PHPWordpressNamingSchemeType.getIDForScheme(enumString);
            }
            else if (entryPointType.equals("PHP_CLI"))
            {
                return PHPCLINamingSchemeType.getIDForScheme(enumString);
            }
            else if (entryPointType.equals("PHP_WEB_SERVICE"))
            {
                return PHPWebServiceNamingSchemeType.getIDForScheme(enumString);
            }
            else if (entryPointType.equals("NODEJS_WEB"))
            {
                return NodeJSWebNamingSchemeType.getIDForScheme(enumString);
            }
            else if (entryPointType.equals("NATIVE") || entryPointType.equals("WEB"))
            {
                // The four servlet-layout types share the servlet naming-scheme helper, as they
                // share the servlet parser and generator.
                return ServletNamingSchemeTypeHelper.getIDForScheme(enumString);
            }
            else if (entryPointType.equals("PYTHON_WEB"))
            {
                return ServletNamingSchemeTypeHelper.getIDForScheme(enumString);
            }
            else if (entryPointType.equals("RUBY_WEB"))
            {
                return ServletNamingSchemeTypeHelper.getIDForScheme(enumString);
            }
            else if (entryPointType.equals("RUBY_RAILS"))
            {
                return RubyRailsNamingSchemeType.getIDForScheme(enumString);
            }
            else if (entryPointType.equals("BINARY_REMOTING"))
            {
                return BinaryRemotingNamingSchemeTypeHelper.getIDForScheme(enumString);
            }
        }

        // Same failure path for null and unknown types; the enumString is not part of the message.
        throw new IllegalArgumentException("Could not find Naming Scheme mapping for type [" + entryPointType + "]");
    }
}
