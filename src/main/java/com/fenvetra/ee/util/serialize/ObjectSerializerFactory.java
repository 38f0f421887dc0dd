/*
 * Hands out one shared, stateless serializer. Each marshalObject call writes through its own
 * ObjectOutputStream into a fresh buffer, so concurrent calls share no state and every result
 * begins with its own stream header.
 */
package com.fenvetra.ee.util.serialize;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Supplies the serializer for binary requests: Java serialization, read back on the other side with
 * {@link LookAheadObjectInputStream}.
 */
public class ObjectSerializerFactory {

	public static final String JAVA_SERIALIZED_OBJECT_CONTENT_TYPE = "application/x-java-serialized-object";

	private static final ObjectSerializer JAVA_SERIALIZER = new ObjectSerializer() {

		public byte[] marshalObject(Object object) throws IOException {
			final ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
			final ObjectOutputStream oos = new ObjectOutputStream(baos);
			try {
				oos.writeObject(object);
			} finally {
				// Closing flushes the stream's buffered data into baos before toByteArray reads
				// it. If writeObject throws, for example on a non-serializable field, the stream
				// is still closed and the exception propagates.
				oos.close();
			}
			return baos.toByteArray();
		}

		public String getContentType() {
			return JAVA_SERIALIZED_OBJECT_CONTENT_TYPE;
		}
	};

	private ObjectSerializerFactory() {
	}

	public static ObjectSerializer getSerializer() {
		return JAVA_SERIALIZER;
	}
}
