/*
 * Static factory methods that wrap the JDK constructors for file, discarding and print streams;
 * the class cannot be instantiated.
 */
package com.fenvetra.ee.util.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

public class IOStreamFactory {

	private IOStreamFactory() {
	}

	public static OutputStream createFileOutputStream(File file, boolean append) throws IOException {
		// With append false, an existing file is truncated; a file that cannot be opened gives
		// FileNotFoundException.
		return new FileOutputStream(file, append);
	}

	/**
	 * @return a stream that discards everything written to it
	 */
	public static OutputStream createNullOutputStream() {
		return OutputStream.nullOutputStream();
	}

	public static PrintStream createPrintStream(OutputStream out, boolean autoFlush) {
		return new PrintStream(out, autoFlush);
	}

	public static PrintStream createPrintStream(OutputStream out) {
		return new PrintStream(out);
	}
}
