package com.fenvetra.ee.util.serialize;

import java.io.IOException;

/**
 * Turns a request payload into the bytes of a binary HTTP request body.
 */
public interface ObjectSerializer {

	byte[] marshalObject(Object object) throws IOException;

	/**
	 * @return the value of the Content-Type header for a body made by {@link #marshalObject(Object)}
	 */
	String getContentType();
}
