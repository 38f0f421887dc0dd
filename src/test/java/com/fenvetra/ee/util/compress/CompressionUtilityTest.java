/*
 * Checks CompressionUtility in both directions. Compressed bytes, rebuilt into a new
 * CompressedObject from their two lengths, must inflate back to the input. Half of those bytes
 * must raise DataFormatException, and an empty payload must inflate back to empty. Archive
 * extraction must write an ordinary entry but throw IOException for an entry whose path leaves the
 * destination, creating no file outside it.
 */
package com.fenvetra.ee.util.compress;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CompressionUtilityTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void compressedBytesInflateBackOnlyWhenIntact() throws Exception {
		// Repeated text compresses below its input size. The ü takes two bytes in UTF-8, so the
		// original length is the byte count, not the character count.
		byte[] data = "snapshot snapshot snapshot ü".repeat(50).getBytes(StandardCharsets.UTF_8);
		CompressedObject compressed = CompressionUtility.compressBytes(data);
		assertEquals(data.length, compressed.getOriginalLength());
		assertTrue(compressed.getCompressedLength() < data.length);

		// as the DTOs carry it: the bytes and the two lengths travel separately
		CompressedObject received = new CompressedObject(compressed.getOriginalLength(),
				compressed.getCompressedLength(), compressed.getCompressedBytes());
		assertArrayEquals(data, CompressionUtility.uncompressBinary(received));

		// Only the first half of the compressed bytes is kept while the original length stays
		// full, so inflating must fail with DataFormatException.
		byte[] cut = Arrays.copyOf(compressed.getCompressedBytes(), compressed.getCompressedLength() / 2);
		try {
			CompressionUtility.uncompressBinary(new CompressedObject(data.length, cut.length, cut));
			fail();
		} catch (DataFormatException expected) {
		}
	}

	@Test
	public void emptyPayloadInflatesBackEmpty() throws Exception {
		assertArrayEquals(new byte[0], CompressionUtility.uncompressBinary(CompressionUtility.compressBytes(new byte[0])));
	}

	@Test
	public void extractArchiveWritesEntriesAndRefusesEscapingOnes() throws Exception {
		File zip = tmp.newFile("a.zip");
		// dir/f.txt falls inside the destination, while ../evil.txt would resolve to the temporary
		// root, the parent of dest.
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			out.putNextEntry(new ZipEntry("dir/f.txt"));
			out.write("hello".getBytes(StandardCharsets.UTF_8));
			out.putNextEntry(new ZipEntry("../evil.txt"));
			out.write("x".getBytes(StandardCharsets.UTF_8));
		}
		File dest = tmp.newFolder("dest");
		try {
			// Extraction must throw, yet f.txt, written before the escaping entry, is still
			// expected on disk, and no evil.txt may appear beside dest.
			CompressionUtility.extractArchive(zip.getPath(), dest.getPath(), null);
			fail();
		} catch (java.io.IOException expected) {
		}
		assertEquals("hello", new String(Files.readAllBytes(new File(dest, "dir/f.txt").toPath()), StandardCharsets.UTF_8));
		assertTrue(!new File(tmp.getRoot(), "evil.txt").exists());
	}
}
