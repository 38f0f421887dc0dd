/*
 * Tails a log file and, on each call to getCurrentLogDelta, returns the text appended since the
 * previous call, optionally keeping only lines in which a regular expression finds a match. The
 * position starts at the file's end when the monitor is built, so earlier content is never
 * reported. Each read reopens the file and starts over from 0 if the file is now shorter than the
 * saved position. It then reads lines until end of file or until the byte cap is passed.
 * createLogDelta marks truncation, jumps to the end after five truncations in a row, and
 * compresses results above the compression limit.
 */
package com.fenvetra.ee.util.logcapture;

import com.fenvetra.ee.util.compress.CompressedObject;
import com.fenvetra.ee.util.compress.CompressionUtility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogFileMonitor {

    private String monitoredLogFilePath;
    private RandomAccessFile monitoredLogFile;
    private long currentFilePointer;
    private Pattern filterPattern;
    private int compressionLimit;
    private int deltaCapInBytes;

    /**
     * Counts truncated deltas in a row; any untruncated delta resets it to 0, and so does reaching
     * CONSECUTIVE_CATCHUP_ATTEMPTS.
     */
    private int catchupAttemptIndex;

    public static final int CONSECUTIVE_CATCHUP_ATTEMPTS = 5;
    public static final byte[] NEW_LINE_BYTES = "\n".getBytes();

    public LogFileMonitor(String monitoredLogFilePath, String filterExpression, int compressionLimit, int deltaCap) throws IOException {
        this.monitoredLogFilePath = monitoredLogFilePath;
        this.monitoredLogFile = new RandomAccessFile(new File(this.monitoredLogFilePath), "r");
        currentFilePointer = monitoredLogFile.length();
        monitoredLogFile.seek(currentFilePointer);
        // A null or empty expression leaves filterPattern null, so every line is kept.
        if (filterExpression != null && !filterExpression.equals("")) {
            this.filterPattern = Pattern.compile(filterExpression);
        }
        this.compressionLimit = compressionLimit;
        this.deltaCapInBytes = deltaCap;
    }

    public void setFileDeltaCap(int bytes) {
        this.deltaCapInBytes = bytes;
    }

    public LogFileDelta getCurrentLogDelta() throws IOException {
        // release the handle from the previous read before reopening the file
        if (monitoredLogFile != null) {
            monitoredLogFile.close();
        }
        monitoredLogFile = new RandomAccessFile(new File(monitoredLogFilePath), "r");
        validateCurrentLengthAndSeek();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (monitoredLogFile.length() != currentFilePointer) {
            String lineRead = "";
            // At end of file readLine returns null, which addLineIfMatchesExpression ignores, and
            // the loop then ends.
            while (lineRead != null) {
                lineRead = monitoredLogFile.readLine();
                addLineIfMatchesExpression(lineRead, baos);
                // The check runs after a line is added, so the buffer can pass the cap by up to
                // one line: with a 1024-byte cap and 1000 bytes buffered, a 200-byte line gives
                // 1201 bytes before the loop stops.
                if (baos.size() > deltaCapInBytes) {
                    break;
                }
            }

            // Saved before createLogDelta so that its catch-up step can overwrite it with the file
            // length.
            currentFilePointer = monitoredLogFile.getFilePointer();
        }

        return createLogDelta(baos);
    }

    private void validateCurrentLengthAndSeek() throws IOException {
        // the file shrank (e.g. rotated), so start over from the beginning
        if (currentFilePointer > monitoredLogFile.length()) {
            currentFilePointer = 0;
        }
        monitoredLogFile.seek(currentFilePointer);
    }

    private LogFileDelta createLogDelta(ByteArrayOutputStream baos) throws IOException {
        boolean truncated = false;
        if (baos.size() > deltaCapInBytes) {
            truncated = true;
            // The cap is printed in whole kilobytes using integer division, so a cap of 1500 bytes
            // prints as 1KB.
            byte[] truncatedMessage = ("TRUNCATED AFTER " + (deltaCapInBytes / 1024) + "KB..............................\n").getBytes();
            baos.write(truncatedMessage);
            catchupAttemptIndex++;
            if (catchupAttemptIndex == CONSECUTIVE_CATCHUP_ATTEMPTS) {
                catchupAttemptIndex = 0;
                byte[] truncatedCatchupMessage = "DATA TRUNCATED 5 TIMES SUCCESSIVELY, MOVING TO THE END OF THE FILE.\n".getBytes();
                baos.write(truncatedCatchupMessage);
                // Jumping to the current length drops whatever is still unread, so the next call
                // reports only lines written after this point.
                currentFilePointer = monitoredLogFile.length();
            }
        } else {
            catchupAttemptIndex = 0;
        }

        String deltaString = new String(baos.toByteArray());

        // Size is measured after the truncation notices are appended, so the notices count toward
        // the limit.
        if (baos.size() > compressionLimit) {
            CompressedObject compressedString = CompressionUtility.compressString(deltaString);
            return new LogFileDelta(compressedString, truncated);
        } else {
            return new LogFileDelta(deltaString, truncated);
        }

    }

    private void addLineIfMatchesExpression(String lineRead, ByteArrayOutputStream baos) throws IOException {
        if (lineRead != null) {
            if (filterPattern != null) {
                Matcher successMatcher = filterPattern.matcher(lineRead);
                if (successMatcher.find()) {
                    // readLine strips line terminators, so a single "\n" is written back after
                    // each kept line.
                    baos.write(lineRead.getBytes(StandardCharsets.ISO_8859_1));
                    baos.write(NEW_LINE_BYTES);
                }
            } else {
                baos.write(lineRead.getBytes(StandardCharsets.ISO_8859_1));
                baos.write(NEW_LINE_BYTES);
            }
        }
    }

}
