package com.fenvetra.ee.util.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A daemon thread that reads a stream (typically a child process's output or error stream) to its
 * end, so that the process never blocks on a full pipe. What is read is copied into the sink given
 * to {@link #doCaptureData(ByteArrayOutputStream)}, or discarded when there is none.
 */
public class StreamGobbler extends Thread {

	private final InputStream in;
	private volatile ByteArrayOutputStream sink;

	public StreamGobbler(InputStream in, String name) {
		super(name);
		this.in = in;
		setDaemon(true);
	}

	/**
	 * Must be called before {@link #start()}.
	 */
	public void doCaptureData(ByteArrayOutputStream sink) {
		this.sink = sink;
	}

	@Override
	public void run() {
		final byte[] buffer = new byte[4096];
		try {
			int count;
			while ((count = in.read(buffer)) != -1) {
				final ByteArrayOutputStream out = sink;
				if (out != null) {
					out.write(buffer, 0, count);
				}
			}
		} catch (IOException e) {
			// the stream was closed under us: nothing more to read
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				// ignore
			}
		}
	}

	/**
	 * Waits until the whole stream has been read.
	 */
	public void waitForCompletion() throws InterruptedException {
		join();
	}
}
