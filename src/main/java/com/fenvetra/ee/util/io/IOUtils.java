package com.fenvetra.ee.util.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IOUtils {

	private static final int BUFFER_SIZE = 8192;

	private IOUtils() {
	}

	/**
	 * Copies all of the input to the output; neither stream is closed.
	 *
	 * @return the number of bytes copied
	 */
	public static long copy(InputStream in, OutputStream out) throws IOException {
		final byte[] buffer = new byte[BUFFER_SIZE];
		long total = 0;
		int count;
		while ((count = in.read(buffer)) != -1) {
			out.write(buffer, 0, count);
			total += count;
		}
		return total;
	}
}
