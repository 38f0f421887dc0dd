/*
 * Marshals a map holding a long array, a CompressedObject array and a list using the serializer
 * from ObjectSerializerFactory. It reads the bytes back through LookAheadObjectInputStream, which
 * must accept all three types. A list holding a SimpleDateFormat is refused with an
 * InvalidClassException naming that class. The content type checked is the standard one for Java
 * serialized objects.
 */
package com.fenvetra.ee.util.serialize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.fenvetra.ee.util.compress.CompressedObject;

import java.io.ByteArrayInputStream;
import java.io.InvalidClassException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ObjectSerializerTest {

	@Test
	public void binaryPayloadReadsBackThroughLookAheadStream() throws Exception {
		ObjectSerializer serializer = ObjectSerializerFactory.getSerializer();
		Map<String, Object> payload = new HashMap<String, Object>();
		payload.put("ids", new long[] {1L, 2L});
		payload.put("blob", new CompressedObject[] {new CompressedObject(3, 1, new byte[] {7})});
		payload.put("list", new ArrayList<String>(Arrays.asList("a", "b")));

		byte[] body = serializer.marshalObject(payload);
		assertEquals("application/x-java-serialized-object", serializer.getContentType());
		try (LookAheadObjectInputStream in = new LookAheadObjectInputStream(new ByteArrayInputStream(body))) {
			Map<?, ?> read = (Map<?, ?>) in.readObject();
			assertEquals(2L, ((long[]) read.get("ids"))[1]);
			// One element of each array is compared, enough to show the arrays and the nested
			// CompressedObject came back with their contents.
			assertEquals(7, ((CompressedObject[]) read.get("blob"))[0].getCompressedBytes()[0]);
			assertEquals(payload.get("list"), read.get("list"));
		}
	}

	@Test
	public void classesOutsideTheExpectedTypesAreRefused() throws Exception {
		List<Object> payload = new ArrayList<Object>();
		// ArrayList itself is accepted in the first test, so here the refusal comes from the
		// element's class, which the exception reports in its classname field.
		payload.add(new SimpleDateFormat("yyyy"));
		byte[] body = ObjectSerializerFactory.getSerializer().marshalObject(payload);
		try (LookAheadObjectInputStream in = new LookAheadObjectInputStream(new ByteArrayInputStream(body))) {
			in.readObject();
			fail();
		} catch (InvalidClassException expected) {
			assertEquals("java.text.SimpleDateFormat", expected.classname);
		}
	}
}
