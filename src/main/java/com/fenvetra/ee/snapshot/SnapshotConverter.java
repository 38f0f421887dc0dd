/*
 * Turns snapshot graphs into compressed Java-serialized bytes and back, for three data types:
 * transaction snapshots, process call graphs and process allocation graphs. Each
 * convertToBinaryAndCompress serializes the graph objects with ObjectOutputStream and passes the
 * bytes to CompressionUtility. Each inflate method rebuilds a CompressedObject from the data
 * object's stored compressed bytes and original length, uncompresses it and reads the objects back
 * with LookAheadObjectInputStream into a new data object. The read order must match the write
 * order for each type.
 */
package com.fenvetra.ee.snapshot;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.CallGraph;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.CallerStack;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ProcessAllocationGraph;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ProcessAllocationGraphData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ProcessCallGraph;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ProcessCallGraphData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionSnapshotData;
import com.fenvetra.ee.util.compress.CompressedObject;
import com.fenvetra.ee.util.compress.CompressionUtility;
import com.fenvetra.ee.util.serialize.LookAheadObjectInputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.zip.DataFormatException;

public class SnapshotConverter extends SnapshotTagNames {

    /**
     * Writes exactly two objects, call graph first and caller stack second;
     * inflateAndReadSnapshotFromBinary reads them back in that order, so reordering either side
     * breaks the casts on reading.
     */
    private static byte[] convertToBinary(TransactionSnapshotData snapshotData) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);

        ObjectOutputStream oos = null;
        try {
            // If this constructor throws, oos stays null and the finally block skips close.
            oos = new ObjectOutputStream(baos);
            oos.writeObject(snapshotData.getCallGraph());
            oos.writeObject(snapshotData.getCallerStack());
        } finally {
            if (oos != null) {
                oos.close();
            }
        }

        // Taken after close so that buffered stream data has been flushed into baos.
        byte[] bytes = baos.toByteArray();
        return bytes;

    }

    /**
     * Returns the CompressedObject from CompressionUtility; the caller stores its bytes and
     * original length, which the matching inflate method later needs.
     */
    public static CompressedObject convertToBinaryAndCompress(TransactionSnapshotData snapshotData) throws IOException {
        byte[] bytes = convertToBinary(snapshotData);
        return CompressionUtility.compressBytes(bytes);
    }

    private static byte[] convertToBinary(ProcessCallGraphData callGraphData) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);

        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(callGraphData.getCallGraph());
        } finally {
            if (oos != null) {
                oos.close();
            }
        }

        byte[] bytes = baos.toByteArray();
        return bytes;

    }

    public static CompressedObject convertToBinaryAndCompress(ProcessCallGraphData callGraphData) throws IOException {
        byte[] bytes = convertToBinary(callGraphData);
        return CompressionUtility.compressBytes(bytes);
    }

    private static byte[] convertToBinary(ProcessAllocationGraphData allocationGraphData) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);

        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(allocationGraphData.getAllocationGraph());
        } finally {
            if (oos != null) {
                oos.close();
            }
        }

        byte[] bytes = baos.toByteArray();
        return bytes;

    }

    public static CompressedObject convertToBinaryAndCompress(ProcessAllocationGraphData allocationGraphData) throws IOException {
        byte[] bytes = convertToBinary(allocationGraphData);
        return CompressionUtility.compressBytes(bytes);
    }

    /**
     * The input is only a source of compressed bytes and length; a new TransactionSnapshotData is
     * returned holding just the call graph and caller stack, and no other field of the input is
     * copied.
     */
    public static TransactionSnapshotData inflateAndReadSnapshotFromBinary(TransactionSnapshotData snapshotData) throws DataFormatException, IOException, ClassNotFoundException {

        byte[] snapshotBinary = snapshotData.getCompressedData();
        int originalLength = snapshotData.getOriginalLength();

        // The compressed length is the full array length, so the stored array must hold only
        // compressed bytes; a null array fails here with NullPointerException.
        CompressedObject compressedSnapshot = new CompressedObject(originalLength, snapshotBinary.length, snapshotBinary);
        byte [] snapshotBytes = CompressionUtility.uncompressBinary(compressedSnapshot);

        ByteArrayInputStream bais = new ByteArrayInputStream(snapshotBytes);

        LookAheadObjectInputStream ois = null;
        try {
            ois = new LookAheadObjectInputStream(bais);
            TransactionSnapshotData transactionSnapshotData = new TransactionSnapshotData();
            // Throws ClassCastException if the stream's first object is not a CallGraph.
            transactionSnapshotData.setCallGraph((CallGraph) ois.readObject());
            transactionSnapshotData.setCallerStack((CallerStack) ois.readObject());
            return transactionSnapshotData;
        } finally {
            if (ois != null) {
                ois.close();
            }
        }

    }

    /**
     * Mirrors the transaction case with one object: the stream must hold a single
     * ProcessCallGraph, written by convertToBinaryAndCompress(ProcessCallGraphData).
     */
    public static ProcessCallGraphData inflateAndReadProcSnapFromBinary(ProcessCallGraphData callGraphData) throws DataFormatException, IOException, ClassNotFoundException {

        byte[] callGraphBinary = callGraphData.getCompressedData();
        int originalLength = callGraphData.getOriginalLength();

        CompressedObject compressedSnapshot = new CompressedObject(originalLength, callGraphBinary.length, callGraphBinary);
        byte [] callGraphBytes = CompressionUtility.uncompressBinary(compressedSnapshot);

        ByteArrayInputStream bais = new ByteArrayInputStream(callGraphBytes);

        LookAheadObjectInputStream ois = null;
        try {
            ois = new LookAheadObjectInputStream(bais);
            // A fresh output object is returned, so fields of the input other than the call graph
            // are not carried over.
            ProcessCallGraphData callGraphDataOut = new ProcessCallGraphData();
            callGraphDataOut.setCallGraph((ProcessCallGraph) ois.readObject());
            return callGraphDataOut;
        } finally {
            if (ois != null) {
                ois.close();
            }
        }

    }

    /**
     * Reverses convertToBinaryAndCompress(ProcessAllocationGraphData): the stream must hold one
     * ProcessAllocationGraph, placed in a new ProcessAllocationGraphData.
     */
    public static ProcessAllocationGraphData inflateAndReadProcSnapAllocFromBinary(ProcessAllocationGraphData allocationGraphData) throws DataFormatException, IOException, ClassNotFoundException {

        byte[] allocationGraphBinary = allocationGraphData.getCompressedData();
        int originalLength = allocationGraphData.getOriginalLength();

        CompressedObject compressedSnapshot = new CompressedObject(originalLength, allocationGraphBinary.length, allocationGraphBinary);
        byte [] allocationGraphBytes = CompressionUtility.uncompressBinary(compressedSnapshot);

        ByteArrayInputStream bais = new ByteArrayInputStream(allocationGraphBytes);

        LookAheadObjectInputStream ois = null;
        try {
            ois = new LookAheadObjectInputStream(bais);
            ProcessAllocationGraphData allocationGraphDataOut = new ProcessAllocationGraphData();
            allocationGraphDataOut.setAllocationGraph((ProcessAllocationGraph) ois.readObject());
            return allocationGraphDataOut;
        } finally {
            // Closing the object stream also closes bais; the byte array needs no further release.
            if (ois != null) {
                ois.close();
            }
        }

    }
}
