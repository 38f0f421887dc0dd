/*
 * Holds an HTTP request body fully in memory as a byte array. The bytes come either from
 * serializing an object with the shared ObjectSerializer at construction or from raw bytes passed
 * in. Since the bytes never change, the entity reports itself repeatable and non-streaming, gives
 * its exact length, and returns the same content from every getContent or writeTo call. The
 * rawInput flag picks the Content-Type header: a fixed raw-bytes type, or the serializer's own
 * content type.
 */
package com.fenvetra.ee.util.httpclient;

import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.serialize.ObjectSerializer;
import com.fenvetra.ee.util.serialize.ObjectSerializerFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.Header;
import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.message.BasicHeader;

/**
 * HTTP entity for java objects (serialized) or raw bytes.
 * This class will write the content to the provided {@link java.io.OutputStream OutputStream}.
 */
public class BinaryRequestEntity extends AbstractHttpEntity {

    private byte[] content;
    /**
     * Set only by the constructors: true for raw bytes, false for serialized objects.
     */
    boolean rawInput;
    private ILogger logger;
    /**
     * One serializer, obtained when the class loads, is shared by every instance.
     */
    private static ObjectSerializer serializer = ObjectSerializerFactory.getSerializer();
    private final static String CONTENT_TYPE = "Content-Type";
    private final static String RAW_BYTES = "application/singularity-raw-bytes";
    private final static Header RAW_HEADER = new BasicHeader(CONTENT_TYPE, RAW_BYTES);

    public BinaryRequestEntity(Object requestPayload, ILogger logger) throws IOException
    {
        this.logger = logger;
        // Serializing now means marshalling errors surface as an IOException from the constructor,
        // not while the request is being sent.
        this.content = serializer.marshalObject(requestPayload);
        rawInput = false;
    }

    public BinaryRequestEntity(byte[] rawRequestPayload, ILogger logger) throws IOException
    {
        this.logger = logger;
        // The caller's array reference is stored directly, so later changes to it change what is
        // sent.
        this.content = rawRequestPayload;
        rawInput = true;
    }

    /* (non-Javadoc)
     * @see org.apache.http.HttpEntity#isRepeatable()
     */
    public boolean isRepeatable()
    {
        // The client may send the body more than once, for example on a retry, and each send
        // writes the same bytes.
        return true;
    }

    /* (non-Javadoc)
     * @see org.apache.http.HttpEntity#writeTo(java.io.OutputStream)
     */
    public void writeTo(OutputStream out) throws IOException
    {
        out.write(content);
        // Logs only after the whole array has been written.
        if ( logger.isDebugEnabled() ) {
            logger.debug("REST\nSending Binary payload Size : "+ content.length +" bytes");
        }
    }

    /* (non-Javadoc)
     * @see org.apache.http.HttpEntity#getContentLength()
     */
    public long getContentLength() {
        return content.length;
    }

    /* (non-Javadoc)
     * @see org.apache.http.HttpEntity#getContent()
     */
    public InputStream getContent() {
        // Each call returns a new stream positioned at the first byte.
        return new ByteArrayInputStream(content);
    }

    /* (non-Javadoc)
     * @see org.apache.http.HttpEntity#isStreaming()
     */
    public boolean isStreaming() {
        return false;
    }

    public Header getContentType() {
        if ( rawInput ) {
            return RAW_HEADER;
        } else {
            // Builds a new header on each call, taking its value from the shared serializer.
            return new BasicHeader(CONTENT_TYPE, serializer.getContentType());
        }
    }
}
