/*
 * Builds, edits and serializes an XML DOM Document. An instance either wraps a caller's Document
 * or creates an empty one through XMLParseUtility, and every element it makes belongs to that
 * document and is appended under a parent the caller supplies. Text and attribute values pass
 * through removeNullChars, which strips NUL characters only while cleanStrings is true, so
 * setCleanStrings must be called before content is added. All output goes through XMLSerializer
 * with one shared indented format, and the static methods can serialize any Element without an
 * instance.
 */
package com.fenvetra.ee.util.xml;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A class that wraps around a xml DOM tree to provide convenience creation,
 * saving and encoding operations
 * 
 * 
 */
public class XMLWriter {
	
	/**
	 * The XML document (root) that has to be serialized
	 */
	private Document xmlDoc;

    /**
     * Defaults to false, so NUL characters are kept unless setCleanStrings(true) has been called;
     * read only by removeNullChars.
     */
    private boolean cleanStrings;
	
	/**
	 * Empty string for use in the class
	 */
	protected static final String EMPTY_STRING = "";
	/**
	 * Used both to turn the string into bytes and to declare the parser's input encoding in
	 * appendElementFromXmlString, so the two always agree.
	 */
	private static final String CHARACTER_ENCODING = "UTF-8";
	
	/**
	 * Create an XML writer object for the given Document
	 * 
	 * @param xmlDoc
	 */
	public XMLWriter(Document xmlDoc) {
		this.xmlDoc = xmlDoc;
	}
	
	/**
	 * Creates a new Document for the XML writer to write to
	 * 
	 * @throws ParserConfigurationException
	 */
	public XMLWriter() throws ParserConfigurationException {
		DocumentBuilder builder = XMLParseUtility.getDocumentBuilder();
		xmlDoc = builder.newDocument();
	}
	
	/**
	 * Creates a new unattached element and associates it with the underlying
	 * Document
	 * 
	 * @param elementName
	 * @return
	 */
	public Element createElement(String elementName) {
		// The element is owned by xmlDoc but has no parent until appended, and by the DOM rules it
		// cannot be appended to a node of a different Document.
		return xmlDoc.createElement(elementName);
	}
	
	/**
	 * Creates a new unattached element which is then attched as a child to
	 * thegiven parent
	 * 
	 * @param name
	 * @param parent
	 * @return
	 */
	public Element createElement(String name, Element parent) {
		Element child = createElement(name);
		parent.appendChild(child);
		return child;
	}

	/**
	 * Parses xmlStr as a separate temporary document, then moves its root element, with its
	 * subtree, under parentElement in this document.
	 */
	public void appendElementFromXmlString(String xmlStr, Element parentElement)
			throws DOMException , SAXException, IOException, ParserConfigurationException {
		
		DocumentBuilder builder = XMLParseUtility.getDocumentBuilder();
		
		// NUL characters are removed before encoding only when cleanStrings is true; otherwise
		// they reach the parser as they are.
		xmlStr = removeNullChars(xmlStr);
		InputSource inputSource = new InputSource(
				new ByteArrayInputStream(xmlStr.getBytes(CHARACTER_ENCODING)));
		inputSource.setEncoding(CHARACTER_ENCODING);
		Element rootEle = builder.parse(inputSource)
				.getDocumentElement();
		// Adoption transfers the parsed root from the temporary document to xmlDoc, which
		// appendChild requires.
		xmlDoc.adoptNode(rootEle);
		parentElement.appendChild(rootEle);
	}
	
	public Document getDocument() {
		return xmlDoc;
	}
	
	public Element addTextNode(Element addToElement, String tagName,
			boolean text) {
        // The boolean becomes "true" or "false".
        return addTextNode(addToElement, tagName, Boolean.toString(text));
    }

    public Element addTextNode(Element addToElement, String tagName,  Enum enumName) {
        // Uses the constant's declared name rather than toString, so a null enum throws
        // NullPointerException.
        return addTextNode(addToElement, tagName, enumName.name());
    }

    public Element addTextNode(Element configEle, String tagName, int value) {
        return addTextNode(configEle, tagName, String.valueOf(value));
    }

   public Element addTextNode(Element configEle, String tagName, long value) {
        return addTextNode(configEle, tagName, String.valueOf(value));
    }

    public Element addTextNode(Element configEle, String tagName, float value) {
        return addTextNode(configEle, tagName, String.valueOf(value));
    }

    public Element addTextNode(Element configEle, String tagName, double value) {
        return addTextNode(configEle, tagName, String.valueOf(value));
    }

    public Element addTextNode(Element configEle, String tagName, Date date) {
        // Written as milliseconds since the epoch through the long overload, so the epoch itself
        // gives "0".
        return addTextNode(configEle, tagName, date.getTime());
    }

	public Element addTextNode(Element addToElement, String tagName,
			String text) {

		// A null text survives removeNullChars and is turned into EMPTY_STRING by
		// getSafeStringValue, so the element gets an empty text node.
		text = removeNullChars(text);
		Element textNode = xmlDoc.createElement(tagName);
		Text scriptText = xmlDoc
				.createTextNode(getSafeStringValue(text));
		textNode.appendChild(scriptText);
		addToElement.appendChild(textNode);
		return textNode;
	}

	/**
	 * Can be over-ridden to return the empty string or to do other forms of
	 * translation of the string
	 * 
	 * @param value
	 * @return
	 */
	protected String getSafeStringValue(String value) {
		// An override changes the String addTextNode overload and every overload that delegates to
		// it, but not the text-plus-attributes overload, which passes its text straight to
		// createTextNode.
		return value == null ? EMPTY_STRING : value;
	}
	
	public void addTextNode(Element addToElement, String tagName,
			Map<String, String> attributes) {
		// Each map entry becomes an attribute on a new child element that has no text content; an
		// empty map appends a bare element.
		Element textNode = xmlDoc.createElement(tagName);
		for (Map.Entry<String, String> entry : attributes.entrySet()) {
			String attributeName = entry.getKey();
			String text = entry.getValue();
			text = removeNullChars(text);
			textNode.setAttribute(attributeName, text);
		}
		addToElement.appendChild(textNode);
	}
	
	public void addTextNode(Element addToElement, String tagName, String text,
			Map<String, String> attributes) {
		Element textNode = xmlDoc.createElement(tagName);
		for (Map.Entry<String, String> entry : attributes.entrySet()) {
			String attributeName = entry.getKey();
			String attributeText = entry.getValue();
			attributeText = removeNullChars(attributeText);
			textNode.setAttribute(attributeName, attributeText);
		}
		// Unlike the String overload, this text does not go through getSafeStringValue.
		text = removeNullChars(text);
		Text scriptText = xmlDoc.createTextNode(text);
		textNode.appendChild(scriptText);
		addToElement.appendChild(textNode);
	}

	public void addTextNodeWithSingleAttribute(Element addToElement,
			String tagName, String key, String value) {

		value = removeNullChars(value);
		Element textNode = xmlDoc.createElement(tagName);
		textNode.setAttribute(key, value);
		addToElement.appendChild(textNode);
	}

	private static OutputFormat getOutputFormat() {
		// Shared by every serializer here: 4-space indentation, no XML declaration, comments kept.
		OutputFormat format = new OutputFormat();
		format.setIndenting(true);
		format.setOmitXMLDeclaration(true);
		format.setIndent(4);
		format.setOmitComments(false);
		return format;
	}
	
	public void saveToFile(String filePath) throws XMLWriteException {
		try {
			// Creates the file, or truncates it if it exists, before anything is written.
			FileOutputStream fos = new FileOutputStream(new File(filePath));
			try {
				XMLSerializer serializer = new XMLSerializer(fos,
						getOutputFormat());
				serializer.serialize(xmlDoc);
			} finally {
				if (fos != null) {
					fos.close();
				}
			}
		} catch (Exception e) {
			// Any failure, including opening or closing the file, is wrapped in XMLWriteException.
			throw new XMLWriteException(e);
		}
	}
	
	public void logToConsole() throws XMLWriteException {
		try {
			// Writes the whole document to standard output and leaves that stream open.
			XMLSerializer serializer = new XMLSerializer(System.out,
					getOutputFormat());
			serializer.serialize(xmlDoc);
		} catch (Exception e) {
			throw new XMLWriteException(e);
		}
	}
	
	public static String getStringRepresentationForElement(Element element)
			throws XMLWriteException {
		try {
			StringWriter stw = new StringWriter();
			// Serializes only the given element's subtree, whether or not it is attached to a
			// document tree.
			XMLSerializer serializer = new XMLSerializer(stw, getOutputFormat());
			serializer.serialize(element);
			return stw.toString();
		} catch (Exception e) {
			throw new XMLWriteException(e);
		}
	}
	
	public static String safeGetStringRepresentationForElement(Element element) {
		try {
			// Returns EMPTY_STRING after printing the stack trace, so an empty result can mean the
			// serialization failed.
			return getStringRepresentationForElement(element);
		} catch (Exception e) {
			// Use this method only for logging debug purposes.
			// Ignore exceptions
			e.printStackTrace();
			return EMPTY_STRING;
		}
	}
	
	public static void saveToFile(Element element, String filePath)
			throws XMLWriteException {
		saveToFile(element, new File(filePath));
	}
	
	public static void saveToFile(Element element, File file)
			throws XMLWriteException {
		try {
			// Same steps as the instance saveToFile, but it writes only the given element's
			// subtree.
			FileOutputStream fos = new FileOutputStream(file);
			try {
				XMLSerializer serializer = new XMLSerializer(fos,
						getOutputFormat());
				serializer.serialize(element);
			} finally {
				if (fos != null) {
					fos.close();
				}
			}
		} catch (Exception e) {
			throw new XMLWriteException(e);
		}
	}

	public void removeNodeWithTextValueForTag(Element containerNode,
			String nodeName, String tagName, String text) {
		// The matching children are collected into a list first, so removing them from
		// containerNode does not disturb the loop.
		List<Element> elements = XMLParseUtility
				.getListOfDirectSiblingsUnderWithName(containerNode, nodeName);
		for (Element element : elements) {
			// Each nodeName child whose tagName text equals text exactly, case included, is
			// removed, so several can go in one call.
			if (XMLParseUtility.getTextForTagForElement(element, tagName)
					.equals(text)) {
				containerNode.removeChild(element);
			}
		}
	}
	
	public void removeChildNode(Element containerNode, String childNodeName) {
		// Only the first direct child with that name is removed; later ones stay.
		Element childNode = XMLParseUtility.getFirstDirectChildUnderWithName(
				containerNode, childNodeName);
		containerNode.removeChild(childNode);
	}

	
	/**
	 * Demo that puts an element with three attributes under a root element that is never attached
	 * to the document and prints it, which serialization does not need.
	 */
	public static void main(String[] args) throws Exception {
		XMLWriter writer = new XMLWriter();
		Element el = writer.createElement("root-element");
		Map<String, String> attribs = new HashMap<String, String>();
		attribs.put("filter-type", "abcd");
		attribs.put("filter-value", "myval");
		attribs.put("inverse", "true");
		writer.addTextNode(el, "implements-intf", attribs);
		System.out.println(safeGetStringRepresentationForElement(el));
	}

    // Strips NUL characters when cleanStrings is enabled
    private String removeNullChars(String text) {
        // The pattern is the NUL character itself, so "a\0b" becomes "ab"; a null text is returned
        // unchanged.
        if (cleanStrings && text != null) {
            return text.replaceAll("\0","");
        }
        return text;
    }

    public boolean isCleanStrings() {
        return cleanStrings;
    }

    /**
     * Affects only content added after this call; text already in the document is not cleaned.
     */
    public void setCleanStrings(boolean cleanStrings) {
        this.cleanStrings = cleanStrings;
    }
}
