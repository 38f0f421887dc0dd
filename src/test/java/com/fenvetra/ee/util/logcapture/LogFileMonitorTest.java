/*
 * Appends text to a temporary log and reads LogFileMonitor deltas. Only lines that match the
 * pattern and were written after the monitor was created are reported. A second read with nothing
 * new returns empty text. A larger delta arrives compressed and Base64-encoded, and
 * CompressionUtility must restore it to exactly the appended text.
 */
package com.fenvetra.ee.util.logcapture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenvetra.ee.util.compress.CompressedObject;
import com.fenvetra.ee.util.compress.CompressionUtility;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Base64;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LogFileMonitorTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static void append(File file, String text) throws Exception {
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
	}

	@Test
	public void reportsOnlyNewMatchingLinesAndCompressesLargeDeltas() throws Exception {
		File log = tmp.newFile("app.log");
		append(log, "ERROR before the monitor started\n");
		// The monitor is created after the first line is written, so that ERROR line is never
		// reported.
		LogFileMonitor monitor = new LogFileMonitor(log.getPath(), "ERROR", 100, 10000);

		// The INFO line is filtered out, and the non-ASCII character shows the delta keeps UTF-8
		// text intact.
		append(log, "INFO started\nERROR façade failed\n");
		LogFileDelta delta = monitor.getCurrentLogDelta();
		assertFalse(delta.isCompressed());
		assertEquals("ERROR façade failed\n", delta.getLogData());
		// Each read starts where the previous one ended, so an immediate second read has no data.
		assertEquals("", monitor.getCurrentLogDelta().getLogData());

		StringBuilder many = new StringBuilder();
		for (int i = 0; i < 20; i++) {
			many.append("ERROR line ").append(i).append('\n');
		}
		append(log, many.toString());
		delta = monitor.getCurrentLogDelta();
		assertTrue(delta.isCompressed());
		byte[] compressed = Base64.getDecoder().decode(delta.getLogData());
		// The compressed delta carries its original and compressed lengths beside the Base64 text,
		// and all three are needed to rebuild the CompressedObject.
		byte[] text = CompressionUtility.uncompressBinary(
				new CompressedObject(delta.getOriginalLength(), delta.getCompressedLength(), compressed));
		assertEquals(many.toString(), new String(text, StandardCharsets.UTF_8));
	}
}
