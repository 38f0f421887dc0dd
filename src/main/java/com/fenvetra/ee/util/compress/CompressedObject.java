package com.fenvetra.ee.util.compress;

import java.io.Serializable;

/**
 * Deflated bytes together with the length of the data before and after compression; the original
 * length sizes the buffer when the bytes are inflated again.
 */
public class CompressedObject implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int originalLength;
	private final int compressedLength;
	private final byte[] compressedBytes;

	public CompressedObject(int originalLength, int compressedLength, byte[] compressedBytes) {
		this.originalLength = originalLength;
		this.compressedLength = compressedLength;
		this.compressedBytes = compressedBytes;
	}

	public int getOriginalLength() {
		return originalLength;
	}

	public int getCompressedLength() {
		return compressedLength;
	}

	public byte[] getCompressedBytes() {
		return compressedBytes;
	}
}
