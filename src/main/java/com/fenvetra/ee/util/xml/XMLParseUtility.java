/*
 * Builds DOM documents and SAX parsers with external entities off and secure processing on,
 * optionally reusing one parser per thread, and provides helpers that read direct child elements,
 * their trimmed text, their attributes and name/value property lists. Every parsing entry point
 * gets its builder from getDocumentBuilder, which reuses a per-thread builder only after
 * usePerThreadDomBuilders has been called and otherwise creates one per call. String input first
 * has loose ampersands escaped so that it parses. Lookup helpers search one level down only and
 * return empty results or null for missing containers, and the numeric readers turn a missing or
 * malformed value into a sentinel or a caller default.
 */
package com.fenvetra.ee.util.xml;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import org.apache.xerces.jaxp.DocumentBuilderFactoryImpl;
import org.apache.xerces.util.XMLChar;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import com.fenvetra.ee.util.logging.ILogger;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XMLParseUtility {
    /**
     * Returned by safeParseIntValue when the tag is missing or not an integer, so a genuine -1 in
     * the document looks the same as a failure.
     */
    public static final int INVALID_INT_VALUE_READ = -1;
    public static final long INVALID_LONG_VALUE_READ = -1L;
    public static final String DEFAULT_PROPERTIES_CONTAINER_TAG_NAME = "properties";
    /**
     * Matches a single ampersand; the escaping walk uses it to jump from one ampersand to the
     * next.
     */
    private static final Pattern pattern = Pattern.compile("[&]");
    private static final String ampEntityRef = "&amp;";
    /**
     * An ampersand that begins one of these is left alone; the test is a case-sensitive prefix
     * match, so an entity must be spelled exactly as listed.
     */
    private static final String[] VALID_ENTITY_REFS = { "&quot;", "&amp;", "&apos;", "&gt;", "&lt;", "&cent;",
            "&pound;", "&copy;", "&not;" };

    /**
     * Null until usePerThreadDomBuilders runs; volatile so a ThreadLocal installed on one thread
     * is seen by other threads in getDocumentBuilder.
     */
    private static volatile ThreadLocal<DocumentBuilder> perThreadDomBuilders;

    public static ThreadLocal<DocumentBuilder> getPerThreadDomBuilders() {
        // Null while per-thread reuse has not been enabled.
        return perThreadDomBuilders;
    }

    public static void usePerThreadDomBuilders(final ILogger logger) {
        // Installing a new ThreadLocal drops builders cached under the old one; each thread
        // creates its own on its first get.
        perThreadDomBuilders = new ThreadLocal<DocumentBuilder>() {
            @Override
            protected DocumentBuilder initialValue() {
                try {
                    return newDocumentBuilder();
                } catch (ParserConfigurationException e) {
                    logger.warn("Error occurred while creating a new reusable DocumentBuilder");
                    // A null stays stored for this thread, so getDocumentBuilder falls back to a
                    // new builder on every later call from it.
                    return null;
                }
            }
        };
    }

    /**
     * Every builder comes from here, whether it is cached per thread or made for one call, so all
     * parsing shares the same feature settings.
     */
    static DocumentBuilder newDocumentBuilder() throws ParserConfigurationException {
        // The implementation class is named directly rather than found through factory lookup, so
        // system properties cannot swap in another parser.
        DocumentBuilderFactory factory = new DocumentBuilderFactoryImpl();
        factory.setNamespaceAware(false);
        factory.setValidating(false);
        // These settings stop general and parameter entities from loading outside content, turn on
        // the limits of secure processing, and turn off XInclude and entity-reference expansion.
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        factory.setFeature("http://javax.xml.XMLConstants/feature/secure-processing", true);
        factory.setXIncludeAware(false);
        factory.setExpandEntityReferences(false);
        return factory.newDocumentBuilder();
    }

    public static DocumentBuilder getDocumentBuilder() throws ParserConfigurationException {
        ThreadLocal<DocumentBuilder> tls = perThreadDomBuilders;
        if (tls != null) {
            DocumentBuilder builder = tls.get();
            if (builder != null) {
                // reset returns the reused builder to its configured state, so handlers or
                // resolvers set for an earlier parse on this thread do not carry over.
                builder.reset();
                return builder;
            }
        }
        // Reached when per-thread reuse is off or this thread's builder could not be created.
        return newDocumentBuilder();
    }

    private static volatile ThreadLocal<SAXParser> saxParserThreadLocal = null;

    public static void usePerThreadSaxParser(final ILogger logger) {
        // Same scheme as the DOM builders: each thread creates its parser lazily and keeps it
        // until the ThreadLocal is replaced.
        saxParserThreadLocal = new ThreadLocal<SAXParser>() {
            @Override
            protected SAXParser initialValue() {
                try {
                    return newSaxParser();
                } catch (Exception e) {
                    logger.warn("Error occurred while creating a new reusable DocumentBuilder");
                    return null;
                }
            }
        };
    }

    private static SAXParser newSaxParser() throws ParserConfigurationException, SAXException {
        // Unlike the DOM builder, the factory comes from newInstance lookup rather than a fixed
        // class, though it uses the same entity and secure-processing settings.
        SAXParserFactory spf = SAXParserFactory.newInstance();
        spf.setNamespaceAware(false);
        spf.setValidating(false);
        spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        spf.setFeature("http://javax.xml.XMLConstants/feature/secure-processing", true);
        spf.setXIncludeAware(false);
        return spf.newSAXParser();
    }

    public static SAXParser getSaxParser() throws ParserConfigurationException, SAXException {
        ThreadLocal<SAXParser> tl = saxParserThreadLocal;
        // Without per-thread mode every call returns a new parser.
        if (tl == null) {
            return newSaxParser();
        }
        SAXParser saxParser = tl.get();
        if (saxParser == null) {
            // A thread whose parser could not be built gets a new one on each call; it is not
            // stored back into the ThreadLocal.
            saxParser = newSaxParser();
        } else {
            saxParser.reset();
        }
        return saxParser;
    }

    /**
     * Utility method that gets a list of sibling elements, for a parent node
     * and a given tagname
     * 
     * @param node
     *            Node to look for sib ling elements under
     * @param tagName
     *            Name of tag to look for siblings of
     * 
     * @return List of elements corresponding to direct siblings of the node
     */
    public static List<Element> getListOfDirectSiblingsUnderWithName(Node node, String tagName) {
        List<Element> list = new ArrayList<Element>();
        // A null parent yields an empty, modifiable list rather than an exception.
        if (node == null) {
            return list;
        }
        NodeList nodeList = node.getChildNodes();
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node candidateNode = nodeList.item(i);
            // Only element children count; text, comments and other nodes are skipped, and the
            // name must match exactly, including case and any prefix.
            if (candidateNode instanceof Element) {
                if (candidateNode.getNodeName().equals(tagName)) {
                    list.add((Element) candidateNode);
                }
            }
        }
        return list;
    }

    /**
     * Utility method that gets a list of all child elements of a parent node
     * 
     * @param node
     *            Node to look for sib ling elements under
     * 
     * @return List of elements corresponding to direct siblings of the node
     */
    public static List<Element> getListOfDirectSiblingsForNode(Node node) {
        List<Element> list = new ArrayList<Element>();
        // Requires a non-null node; unlike the tag-filtered variant there is no null guard.
        NodeList nodeList = node.getChildNodes();
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node candidateNode = nodeList.item(i);
            if (candidateNode instanceof Element) {
                list.add((Element) candidateNode);
            }
        }
        return list;
    }

    /**
     * @param node
     *            parent node
     * @param tagName
     *            expected tag name
     * 
     * @return
     * 
     *         returns the first child node with the given tag name, or null if
     *         not found
     */
    public static Element getFirstDirectChildUnderWithName(Node node, String tagName) {
        if (node == null) {
            return null;
        }

        NodeList nodelist = node.getChildNodes();
        for (int i = 0; i < nodelist.getLength(); i++) {
            Node candidateNode = nodelist.item(i);
            if (candidateNode instanceof Element) {
                // The first match in document order is returned; later elements with the same name
                // are ignored.
                if (candidateNode.getNodeName().equals(tagName)) {
                    return (Element) candidateNode;
                }
            }
        }
        return null;
    }

    /**
     * @param node
     *            parent node
     * @param tagName
     *            expected tag name
     * @param attrName
     *            expected attribute name
     * @param attrValue
     *            expected attribute value
     * 
     * @return
     * 
     *         returns the first child node with the given tag name and
     *         attribute value, or null if not found
     */
    public static Element getFirstDirectChildUnderWithName(Node node, String tagName, String attrName, String attrValue) {
        if (node == null) {
            return null;
        }
        NodeList nodelist = node.getChildNodes();
        for (int i = 0; i < nodelist.getLength(); i++) {
            Node candidateNode = nodelist.item(i);
            if (candidateNode instanceof Element) {
                if (candidateNode.getNodeName().equals(tagName)) {
                    // Elements without the attribute are skipped; the value comparison is exact
                    // and case-sensitive, and a null attrValue never matches.
                    Node attrNode = candidateNode.getAttributes().getNamedItem(attrName);
                    if ((attrNode != null) && (attrNode.getNodeValue().equals(attrValue))) {
                        return (Element) candidateNode;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Retrieves a list of Strings of Text values from the elements corresponding
     * to a container tag ( that is implict in the XML document ). This is a
     * useful utility method that is used repeatedly when parsing the XML
     * document.
     * 
     * @param rootNode
     *            The root document node
     * @param elementTagName
     *            The name of the tag that is implicit in the XML document
     * @param tagName
     *            Siblings of whose values are to be retrieved
     */
    public static String[] getListofTextTagValuesForElement(Node rootNode, String elementTagName, String tagName) {
        // Only the first container with that name is searched. Example: for a root with a child
        // hosts element holding host elements with text " a " and "b", the names hosts and host
        // give [a, b].
        Node containerNode = getFirstDirectChildUnderWithName(rootNode, elementTagName);
        if (containerNode == null) {
            return new String[0];
        }
        return getListofTextTagValuesForElement(containerNode, tagName);
    }

    /**
     * Retrieves a Collection of Element nodes O f Text values from the elements
     * corresponding to a container tag ( that is implict in the XML document ).
     * This is a useful utility method that is used repeatedly when parsing the
     * XML document.
     * 
     * @param rootNode
     *            The root document node
     * @param elementTagName
     *            The name of the tag that is implicit in the XML document
     * @param tagName
     *            Siblings of whose values are to be retrieved
     */
    public static Collection<Element> getListofElements(Node rootNode, String elementTagName, String tagName) {
        Node containerNode = getFirstDirectChildUnderWithName(rootNode, elementTagName);
        if (containerNode == null) {
            // This empty list cannot be changed, unlike the ArrayList returned when the container
            // exists, so callers must not add to the result.
            return Collections.emptyList();
        }
        return getListOfDirectSiblingsUnderWithName(containerNode, tagName);
    }

    /**
     * Retrieves a list of Strings of Text values from the elements corresponding
     * to a container tag ( that is implict in the XML document ). This is a
     * useful utility method that is used repeatedly when parsing the XML
     * document.
     * 
     * @param containerNode
     *            The root document node
     * @param tagName
     *            Siblings of whose values are to be retrieved
     */
    public static String[] getListofTextTagValuesForElement(Node containerNode, String tagName) {
        List<Element> elementList = getListOfDirectSiblingsUnderWithName(containerNode, tagName);
        String[] textList = new String[elementList.size()];
        for (int i = 0; i < elementList.size(); i++) {
            Element element = elementList.get(i);
            // getTextContent joins all descendant text, so nested elements add their text too;
            // only outer whitespace is trimmed.
            textList[i] = element.getTextContent().trim();
        }
        return textList;
    }

    /**
     * Retrieves the Text values of the child elements of a container node,
     * keyed by the child element names.
     * 
     * @param containerNode
     *            The root document node
     * @return Map<String,String> Text values of child elements as properties
     */
    public static Map<String, String> getTextTagValuesForElementAsProperties(Node containerNode) {
        Map<String, String> properties = new HashMap<String, String>();
        NodeList nodeList = containerNode.getChildNodes();
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node candidateNode = nodeList.item(i);
            if (candidateNode instanceof Element) {
                // Children with repeated names overwrite one another, so the last occurrence wins.
                properties.put(candidateNode.getNodeName(), candidateNode.getTextContent().trim());
            }
        }
        return properties;
    }

    /**
     * Returns a set of property values given a containing element and a
     * specified property tag name
     * 
     * @param containerNode
     *            The node to get the property list from
     * @param propertyContainerTagName
     *            Name of property tag name
     * @return Properties containing set of name/value pairs, retrieved from the
     *         specified tag
     */
    public static Properties getPropertiesForElement(Element containerNode, String propertyContainerTagName) {
        Properties properties = new Properties();
        // Properties sit under a single container child, and each one is a property element read
        // from its name and value attributes.
        Element propertiesNode = getFirstDirectChildUnderWithName(containerNode, propertyContainerTagName);
        if (propertiesNode == null) {
            return properties;
        }
        List<Element> elementList = getListOfDirectSiblingsUnderWithName(propertiesNode, "property");
        for (Element element : elementList) {
            // getAttribute gives an empty string for a missing attribute, so such elements are
            // still stored rather than skipped; a repeated name keeps the last value.
            String key = element.getAttribute("name");
            String value = element.getAttribute("value");
            properties.setProperty(key, value);
        }
        return properties;
    }

    /**
     * Returns a set of property values given a containing element and a
     * specified property tag name
     * 
     * @param containerNode
     *            The node to get the property list from
     * @param propertyContainerTagName
     *            Name of property tag name
     * @return Properties containing set of name/value pairs, retrieved from the
     *         specified tag
     */
    public static Properties getPropertiesForElementAsProperties(Element containerNode, String propertyContainerTagName) {
        Properties properties = new Properties();
        // Unlike getPropertiesForElement, the tag name here names the property elements
        // themselves, which are read directly under containerNode with no container in between.
        List<Element> elementList = getListOfDirectSiblingsUnderWithName(containerNode, propertyContainerTagName);
        for (Element element : elementList) {
            String key = element.getAttribute("name");
            String value = element.getAttribute("value");
            properties.put(key, value);
        }
        return properties;
    }

    /**
     * Returns a set of property values given a containing element and a
     * specified property tag name
     * 
     * @param containerNode
     *            The node to get the property list from
     * @param propertyContainerTagName
     *            Name of property tag name
     * @return Map containing set of name/value pairs, retrieved from the
     *         specified tag
     */
    public static Map<String, String> getPropertiesForElementAsMap(Element containerNode, String propertyContainerTagName) {
        Map<String, String> properties = new HashMap<String, String>();
        // Same reading as getPropertiesForElementAsProperties, but into a HashMap; a repeated name
        // keeps the last value.
        List<Element> elementList = getListOfDirectSiblingsUnderWithName(containerNode, propertyContainerTagName);
        for (Element element : elementList) {
            String key = element.getAttribute("name");
            String value = element.getAttribute("value");
            properties.put(key, value);
        }
        return properties;
    }

    /**
     * Return Text Value for a specified tag under a root element. Examples: in
     * the document <agent>
     * <fileserver>
     * <port>
     * 4444
     * </port>
     * </fileserver>
     * </agent>
     * if the 'agent' node is passed as the root and 'fileserver' as the root
     * tag name, then '4444' will be returned for the tag 'port'
     * 
     * @param rootNode
     *            TheRoot Document
     * @param rootTagName
     *            The root tag name
     * @param tagName
     *            The Tag whose text value is to be returned
     * @return The String value corresponding to the Tag Text Value under the
     *         root
     */
    public static String getTextForTagUnderRootElement(Node rootNode, String rootTagName, String tagName) {
        // Null comes back both when the container is missing and when the tag is missing under it,
        // so callers cannot tell which case occurred.
        Node containerNode = getFirstDirectChildUnderWithName(rootNode, rootTagName);
        if (containerNode == null) {
            return null;
        }
        return getTextForTagForElement(containerNode, tagName);
    }

    public static String getTextForTagForElement(Node containerNode, String tagName) {
        Element element = getFirstDirectChildUnderWithName(containerNode, tagName);
        if (element == null) {
            return null;
        }
        // The text is trimmed, so an element holding only whitespace gives an empty string rather
        // than null.
        return element.getTextContent().trim();
    }

    /**
     * Return a map of Atribute name/Value values from the attribute map of the
     * specified element
     * 
     * @param element
     *            The element whose attributes are wanted
     * @return Map containing key and values corresponding to attributes of the
     *         node
     */
    public static Map<String, String> getAttributeMapForElement(Element element) {
        Map<String, String> attribMap = new HashMap<String, String>();
        if (element == null) {
            return attribMap;
        }
        NamedNodeMap nodeMap = element.getAttributes();
        for (int i = 0; i < nodeMap.getLength(); i++) {
            Node node = nodeMap.item(i);
            // Values are trimmed but names are kept as written; a repeated name cannot occur,
            // because attributes on one element are unique.
            attribMap.put(node.getNodeName(), node.getNodeValue().trim());
        }
        return attribMap;
    }

    public static String getElementName(Element element) {
        return element.getNodeName();
    }

    public static String getElementValue(Element element) {
        return element.getTextContent().trim();
    }

    public static int safeParseIntValue(Element element, String tagName) {
        try {
            // A missing tag gives null, and Integer.parseInt rejects null with
            // NumberFormatException, so absence and malformed text both give -1. Example: text "
            // 42 " is trimmed to 42, while "abc" or a value beyond int range gives -1.
            return Integer.parseInt(getTextForTagForElement(element, tagName));
        } catch (NumberFormatException e) {
            return INVALID_INT_VALUE_READ;
        }
    }

    public static int safeParseIntValue(Element element, String tagName, int defaultValue) {
        try {
            // Same path as above, but a missing, malformed or out-of-range value returns the
            // caller's default.
            return Integer.parseInt(getTextForTagForElement(element, tagName));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long safeParseLongValue(Element element, String tagName) {
        try {
            // Long.parseLong also rejects null and overflow with NumberFormatException, so both
            // give -1.
            return Long.parseLong(getTextForTagForElement(element, tagName));
        } catch (NumberFormatException e) {
            return INVALID_LONG_VALUE_READ;
        }
    }

    public static long safeParseLongValue(Element element, String tagName, long defaultValue) {
        try {
            // Falls back to the caller's default on the same failures.
            return Long.parseLong(getTextForTagForElement(element, tagName));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Parses the given document
     * 
     * @throws IOException
     * @throws SAXException
     * @throws ParserConfigurationException
     */
    public static Document getXmlDocumentFromFile(File xmlFile) throws IOException, SAXException,
            ParserConfigurationException {
        DocumentBuilder builder = getDocumentBuilder();
        FileInputStream fis = new FileInputStream(xmlFile);
        try {
            // The stream is closed whether parsing succeeds or throws; a failure to open the file
            // throws before the try.
            return builder.parse(fis);
        } finally {
            if (fis != null) {
                fis.close();
            }
        }
    }

    /**
     * Parses the given InputStream
     * 
     * @throws SAXException
     * @throws IOException
     * @throws ParserConfigurationException
     */
    public static Document getXmlDocumentFromInputStream(InputStream inputStream) throws SAXException, IOException,
            ParserConfigurationException {
        DocumentBuilder builder = getDocumentBuilder();
        // No close is made here; the caller keeps the stream.
        return builder.parse(inputStream);
    }

    /**
     * Parses the given string
     * 
     * @throws SAXException
     * @throws IOException
     * @throws ParserConfigurationException
     */
    public static Document getXmlDocumentFromString(String streamAsString) throws SAXException, IOException,
            ParserConfigurationException {
        // Loose ampersands are escaped before the string is encoded, and the parser is told the
        // bytes are UTF-8, so a declared encoding does not apply.
        InputSource inputSource = new InputSource(new ByteArrayInputStream(
                editAmpersandsInXML(streamAsString).getBytes("utf-8")));
        inputSource.setEncoding("utf-8");
        return getDocumentBuilder().parse(inputSource);
    }

    /**
     * Parse an XML file into a DOM and if no exception is thrown then return
     * the parsed Document
     * 
     * @param xmlFile
     *            filename of the file to be read
     * @param fileContext
     *            some context explaining what the context of this file is, so
     *            that error messages can be more helpful
     * @param logger
     *            a logger for error messages
     * @return the file read if no exception is thrown
     * @throws XMLParseException
     *             if any exception occurs this is thrown
     */
    public static Document getXMLDocument(String xmlFile, String fileContext, ILogger logger) throws XMLParseException {
        try {
            // Every failure is logged with the caller's context and rethrown wrapped in
            // XMLParseException, so callers handle a single checked type.
            return getXmlDocumentFromFile(new File(xmlFile));
        } catch (IOException e) {
            logger.error("Could not read" + fileContext + e.getLocalizedMessage(), e);
            throw new XMLParseException(e);
        } catch (SAXException e) {
            logger.error("Could not parse" + fileContext + e.getLocalizedMessage(), e);
            throw new XMLParseException(e);
        } catch (ParserConfigurationException e) {
            logger.error("Could not parse" + fileContext + ",Invalid Parser configuration " + e.getLocalizedMessage(),
                    e);
            throw new XMLParseException(e);
        }
    }

    /**
     * Parse an XML inputStream into a DOM and if no exception is thrown then
     * return the parsed Document
     * 
     * @param in
     *            file content to be parsed
     * @param streamContext
     *            some context explaining what the context of this stream is, so
     *            that error messages can be more helpful
     * @param logger
     *            a logger for error messages
     * @return the file read if no exception is thrown
     * @throws XMLParseException
     *             if any exception occurs this is thrown
     */
    public static Document getXMLDocument(InputStream in, String streamContext, ILogger logger) throws XMLParseException {
        try {
            // Same wrapping as the file variant; the stream is not closed here.
            return getXmlDocumentFromInputStream(in);
        } catch (IOException e) {
            logger.error("Could not read" + streamContext + e.getLocalizedMessage(), e);
            throw new XMLParseException(e);
        } catch (SAXException e) {
            logger.error("Could not parse" + streamContext + e.getLocalizedMessage(), e);
            throw new XMLParseException(e);
        } catch (ParserConfigurationException e) {
            logger.error("Could not parse" + streamContext + ",Invalid Parser configuration " + e.getLocalizedMessage(),
                    e);
            throw new XMLParseException(e);
        }
    }

    /**
     * API to edit & to valid xml entity. Note that substitutions are case
     * sensitive.
     * 
     * @param originalString
     *            The input string of characters that is to the parsed.
     */
    private static String editAmpersandsInXML(String originalString) {
        // Walks the string from ampersand to ampersand and rebuilds it, putting &amp; wherever an
        // ampersand does not begin a listed entity. Example: "a & b &lt; c" becomes "a &amp; b
        // &lt; c"; the first match is replaced and the search resumes after the inserted text, and
        // the second is a listed entity, so it is skipped.
        String returnString = originalString;

        Matcher matcher = pattern.matcher(returnString);

        boolean hasNext = true;
        int index = 0;
        while (hasNext) {
            hasNext = matcher.find(index);
            if (hasNext == true) {
                int matchLocation = matcher.start();

                String substString = getXMLAmpersandSubstitutionString(returnString, matchLocation);

                if (substString != null) { // we have a substitution to make so
                                           // perform the substitution

                    StringBuilder newSB = new StringBuilder();
                    newSB.append(returnString.substring(0, matchLocation)).append(substString);

                    if (matchLocation < (returnString.length() - 1)) { // we are
                                                                       // not at
                                                                       // the
                                                                       // end so
                                                                       // append
                                                                       // more
                                                                       // string
                        newSB.append(returnString.substring(matchLocation + 1));
                        // reset the index such that we start only at after the
                        // substType just added
                        index = (matchLocation + substString.length());
                        // The search index already points past the inserted &amp;, so the
                        // replacement text is not scanned again.
                        returnString = newSB.toString();
                        // The matcher is still bound to the old string, so it must be reset onto
                        // the rebuilt one before the next find.
                        matcher.reset(returnString);
                    } else { // last character, so just make sure the
                             // substitution is made (there is no more string to
                             // parse)
                        hasNext = false;
                        // A lone ampersand at the very end is replaced and ends the walk; for
                        // example "x&" becomes "x&amp;".
                        returnString = newSB.toString();
                    }
                } else {
                    // no substitution, so skip the next character
                    index = matchLocation + 1;

                    // Stops once the next search would start beyond the last character.
                    if (index >= returnString.length()) { // reached end
                        hasNext = false;
                    }
                }
            }
        }

        return returnString;
    }

    // returns &amp; for an ampersand that does not start a supported entity
    // reference; otherwise returns null
    private static String getXMLAmpersandSubstitutionString(String xmlString, int matchLocation) {
        String returnString = null;
        // Always an ampersand when called from the walk above, since the pattern matches only that
        // character.
        char matchingChar = xmlString.charAt(matchLocation);
        if (matchingChar == '&') {
            // Entities are tested as prefixes of the rest of the string, so "&amp;x" is left as it
            // is, while "&AMP;" or a numeric reference such as "&#38;" gets escaped.
            String restOfString = xmlString.substring(matchLocation);

            boolean isValidEntityRef = false;

            for (String entityRef : VALID_ENTITY_REFS) {
                if (restOfString.startsWith(entityRef)) {
                    isValidEntityRef = true;
                    break;
                }
            }
            if (!isValidEntityRef) {
                returnString = ampEntityRef;
            }
        }
        return returnString;
    }

    public static boolean isValidChar(int i) {
        // Delegates to Xerces' table of characters that are legal in XML, taking a code point as
        // an int.
        return XMLChar.isValid(i);
    }

}
