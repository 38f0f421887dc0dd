package com.fenvetra.ee.util.xml;

/**
 * Wraps any failure (I/O, SAX or parser configuration) met while reading an XML document.
 */
public class XMLParseException extends Exception {

	private static final long serialVersionUID = 1L;

	public XMLParseException(Throwable cause) {
		super(cause == null ? null : cause.getMessage(), cause);
	}
}
