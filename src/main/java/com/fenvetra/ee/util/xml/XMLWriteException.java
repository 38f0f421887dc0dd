package com.fenvetra.ee.util.xml;

/**
 * Wraps any failure met while serializing an XML document or element.
 */
public class XMLWriteException extends Exception {

	private static final long serialVersionUID = 1L;

	public XMLWriteException(Throwable cause) {
		super(cause == null ? null : cause.getMessage(), cause);
	}
}
