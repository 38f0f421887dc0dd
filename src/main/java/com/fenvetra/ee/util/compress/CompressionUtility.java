/*
 * Provides static helpers for deflating and inflating bytes and for extracting zip archives.
 * compressBytes runs a Deflater to completion and stores both the original and compressed lengths
 * in a CompressedObject. uncompressBinary sizes its output from that stored original length and
 * rejects a stream that stops early or runs past it. extractArchive canonicalises each entry path
 * before writing and refuses entries that fall outside the destination. Every Deflater, Inflater,
 * zip file and stream is released in a finally block.
 */
package com.fenvetra.ee.util.compress;

import com.fenvetra.ee.util.io.IOUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Deflate/inflate of byte arrays and strings, and extraction of zip archives.
 */
public class CompressionUtility {

	/**
	 * Size of the chunk that each deflate call writes into.
	 */
	private static final int BUFFER = 8192;

	private CompressionUtility() {
	}

	public static CompressedObject compressBytes(byte[] data) {
		// A Deflater holds native memory, which is why end() is called in the finally block.
		final Deflater deflater = new Deflater();
		try {
			deflater.setInput(data);
			// finish() marks the input as complete. Without it, finished() would never become true
			// and the loop would not exit.
			deflater.finish();
			// Initial capacity is half the input, with a minimum of 64. For example, 1000 bytes
			// start at 500 and 10 bytes start at 64. The stream still grows as needed.
			final ByteArrayOutputStream baos = new ByteArrayOutputStream(Math.max(64, data.length / 2));
			final byte[] buffer = new byte[BUFFER];
			while (!deflater.finished()) {
				final int count = deflater.deflate(buffer);
				baos.write(buffer, 0, count);
			}
			final byte[] compressed = baos.toByteArray();
			return new CompressedObject(data.length, compressed.length, compressed);
		} finally {
			deflater.end();
		}
	}

	/**
	 * Compresses the UTF-8 bytes of the string; the original length is that of the bytes.
	 */
	public static CompressedObject compressString(String text) {
		// For example, "é" encodes to two UTF-8 bytes, so its original length is 2.
		return compressBytes(text.getBytes(StandardCharsets.UTF_8));
	}

	public static byte[] uncompressBinary(CompressedObject compressedObject) throws DataFormatException {
		final Inflater inflater = new Inflater();
		try {
			inflater.setInput(compressedObject.getCompressedBytes());
			final byte[] result = new byte[compressedObject.getOriginalLength()];
			int total = 0;
			while (!inflater.finished()) {
				// Each call inflates into the space still free after total.
				final int count = inflater.inflate(result, total, result.length - total);
				// No output while the inflater needs input means the compressed bytes ended before
				// the end of the stream. No dictionary is ever supplied here. Without this check
				// the loop would spin forever.
				if (count == 0 && !inflater.finished() && (inflater.needsInput() || inflater.needsDictionary())) {
					throw new DataFormatException("Compressed data is incomplete");
				}
				total += count;
				// A full buffer on an unfinished stream means there is more data than was
				// recorded. For example, with an original length of 100 and a stream that yields
				// 150 bytes, the inflater stops at 100 and this throws.
				if (total == result.length && !inflater.finished()) {
					throw new DataFormatException("Inflated data is longer than the original length " + result.length);
				}
			}
			// Trims the result when the stream ends early. For example, a recorded length of 100
			// with a stream that ends at 80 returns an 80-byte copy.
			return total == result.length ? result : Arrays.copyOf(result, total);
		} finally {
			inflater.end();
		}
	}

	/**
	 * Extracts every entry of a zip archive (those that the filter accepts, when one is given; the
	 * filter is asked with the destination directory and the entry name) under the destination
	 * directory. An entry whose path would leave the destination directory is refused.
	 */
	public static void extractArchive(String archivePath, String destinationDir, FilenameFilter filter) throws IOException {
		// Canonicalising resolves symbolic links and "..". The separator is appended to the prefix
		// so that a sibling such as "/dest-other" does not pass the check for "/dest".
		final File destination = new File(destinationDir).getCanonicalFile();
		final String destinationPrefix = destination.getPath() + File.separator;
		final ZipFile zipFile = new ZipFile(archivePath);
		try {
			final Enumeration<? extends ZipEntry> entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				final ZipEntry entry = entries.nextElement();
				// The filter sees the raw entry name before the path check is applied.
				if (filter != null && !filter.accept(destination, entry.getName())) {
					continue;
				}
				final File target = new File(destination, entry.getName()).getCanonicalFile();
				// For example, an entry named "../x" resolves outside the destination, and the
				// extraction stops with an IOException. Files written before that point are left
				// in place.
				if (!target.getPath().startsWith(destinationPrefix)) {
					throw new IOException("Archive entry [" + entry.getName() + "] is outside the destination directory");
				}
				if (entry.isDirectory()) {
					// An existing directory is accepted. Otherwise mkdirs must succeed.
					if (!target.isDirectory() && !target.mkdirs()) {
						throw new IOException("Cannot create directory " + target);
					}
					continue;
				}
				final File parent = target.getParentFile();
				// The parent is created for every file entry, since a file entry may come without
				// a directory entry for its folder.
				if (!parent.isDirectory() && !parent.mkdirs()) {
					throw new IOException("Cannot create directory " + parent);
				}
				final InputStream in = zipFile.getInputStream(entry);
				try {
					// FileOutputStream replaces any file already at the target path.
					final OutputStream out = new BufferedOutputStream(new FileOutputStream(target));
					try {
						IOUtils.copy(in, out);
					} finally {
						// Closing the buffered stream flushes it. The nested finally blocks close
						// the input even when opening or writing the output fails.
						out.close();
					}
				} finally {
					in.close();
				}
			}
		} finally {
			zipFile.close();
		}
	}
}
