/*
 * Holds one chunk of newly captured log text, either as plain text or as compressed bytes turned
 * into a (Base64) String, along with its lengths and a flag saying whether the chunk was cut short. The
 * plain constructor takes the text's character count as the original length, while the other
 * constructor copies both lengths from the CompressedObject.
 */
package com.fenvetra.ee.util.logcapture;

import com.fenvetra.ee.util.compress.CompressedObject;

import java.util.Base64;

public class LogFileDelta {
    private String logData;
    private boolean isCompressed;
    private boolean isTruncated;
    private int originalLength;
    private int compressedLength;

    public LogFileDelta(String logData, boolean isTruncated) {
        this.logData = logData;
        this.isCompressed = false;
        this.originalLength = logData.length();
        // A value of -1 means no compression was applied, so read isCompressed before using
        // getCompressedLength.
        this.compressedLength = -1;
        this.isTruncated = isTruncated;
    }

    public LogFileDelta(CompressedObject compressedString, boolean isTruncated) {
        this.logData = Base64.getEncoder().encodeToString(compressedString.getCompressedBytes());
        this.isCompressed = true;
        this.originalLength = compressedString.getOriginalLength();
        this.compressedLength = compressedString.getCompressedLength();
        this.isTruncated = isTruncated;
    }

    public String getLogData() {
        return logData;
    }

    public boolean isCompressed() {
        return isCompressed;
    }

    public boolean isTruncated() {
        return isTruncated;
    }

    public void setTruncated(boolean truncated) {
        isTruncated = truncated;
    }

    public int getOriginalLength() {
        return originalLength;
    }

    public int getCompressedLength() {
        return compressedLength;
    }
}
