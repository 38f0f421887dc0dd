package com.fenvetra.ee.util.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

	private FileUtil() {
	}

	/**
	 * Reads the stream to its end; the stream is not closed.
	 */
	public static byte[] inputStreamToByteArray(InputStream in) throws IOException {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		IOUtils.copy(in, baos);
		return baos.toByteArray();
	}

	/**
	 * Copies all of the input to the output in chunks of the given size; neither stream is closed.
	 *
	 * @return the number of bytes written
	 */
	public static int transferContent(OutputStream out, InputStream in, int bufferSize) throws IOException {
		final byte[] buffer = new byte[bufferSize];
		int total = 0;
		int count;
		while ((count = in.read(buffer)) != -1) {
			out.write(buffer, 0, count);
			total += count;
		}
		out.flush();
		return total;
	}
}
