/*
 * Builds an agent document with XMLWriter, saves it to a file and also renders the root element as
 * a string. The same content is then parsed three ways with XMLParseUtility: from the file path,
 * from a byte stream and from a String. Each value is read back with the lookup helpers. Further
 * tests show a String is parsed as characters whatever encoding its declaration names. Parse
 * failures raise XMLParseException, and write failures raise XMLWriteException.
 */
package com.fenvetra.ee.util.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenvetra.ee.util.logging.NoOpLogger;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XMLWriterParseTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writtenElementsReadBackFromFileStreamAndString() throws Exception {
		XMLWriter writer = new XMLWriter();
		Element root = writer.createElement("agent");
		writer.getDocument().appendChild(root);
		// The ampersand and angle brackets must be escaped on write, since the value reads back
		// unchanged from all three sources.
		writer.addTextNode(root, "name", "a & <b>");
		writer.addTextNode(root, "port", 4444);
		// A map argument becomes attributes of the node element, read back later with
		// getAttributeMapForElement.
		writer.addTextNode(root, "node", Collections.singletonMap("tier", "web"));
		Element props = writer.createElement("properties", root);
		// Writes a property element with attribute name=k; value is set on it directly so
		// getPropertiesForElement can pair the two into k=v.
		writer.addTextNodeWithSingleAttribute(props, "property", "name", "k");
		((Element) props.getFirstChild()).setAttribute("value", "v");
		File file = new File(tmp.getRoot(), "agent.xml");
		writer.saveToFile(file.getPath());

		String xml = XMLWriter.getStringRepresentationForElement(root);
		Document[] documents = {
			XMLParseUtility.getXMLDocument(file.getPath(), "agent file", new NoOpLogger()),
			XMLParseUtility.getXMLDocument(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), "agent stream", new NoOpLogger()),
			XMLParseUtility.getXmlDocumentFromString(xml)
		};
		for (Document document : documents) {
			Element agent = document.getDocumentElement();
			assertEquals("a & <b>", XMLParseUtility.getTextForTagForElement(agent, "name"));
			// safeParseIntValue reads the port child's text as an int, giving 4444.
			assertEquals(4444, XMLParseUtility.safeParseIntValue(agent, "port"));
			assertEquals("web", XMLParseUtility.getAttributeMapForElement(
					XMLParseUtility.getFirstDirectChildUnderWithName(agent, "node")).get("tier"));
			assertEquals("v", XMLParseUtility.getPropertiesForElement(agent, "properties").getProperty("k"));
		}
	}

	@Test
	public void stringIsReadAsTextWhateverEncodingItDeclares() throws Exception {
		// The declaration names ISO-8859-1, but the input is already a String, so é is read as
		// that character and not decoded a second time.
		Document document = XMLParseUtility.getXmlDocumentFromString(
				"<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><a>\u00e9</a>");
		assertEquals("\u00e9", document.getDocumentElement().getTextContent());
	}

	@Test
	public void failuresComeAsXmlExceptions() throws Exception {
		try {
			// The end tag does not match; the parser's SAXException is kept as the cause.
			XMLParseUtility.getXMLDocument(new ByteArrayInputStream("<a><b></a>".getBytes()), "bad", new NoOpLogger());
			fail();
		} catch (XMLParseException expected) {
			assertTrue(expected.getCause() instanceof org.xml.sax.SAXException);
		}
		try {
			// The target is a directory, so no file can be opened for writing there and
			// XMLWriteException is thrown.
			XMLWriter.saveToFile(new XMLWriter().createElement("x"), tmp.getRoot());
			fail();
		} catch (XMLWriteException expected) {
		}
	}
}
