/*
 * StringWriter whose only addition is a constructor that presizes its buffer.
 */
package com.fenvetra.ee.util.xml;

import java.io.StringWriter;

/**
 * @see StringWriter
 * 
 */
public class EscapeUtilityWriter extends StringWriter {

    /**
     * Constructs a new {@link EscapeUtilityWriter} with a given string buffer
     * length.
     * 
     * @param bufferLength
     *            the intial length of the buffer.
     * 
     * 
     */
    public EscapeUtilityWriter(int bufferLength) {
        // The length only sets the initial capacity; the buffer still grows as text is written.
        super(bufferLength);
    }

}
