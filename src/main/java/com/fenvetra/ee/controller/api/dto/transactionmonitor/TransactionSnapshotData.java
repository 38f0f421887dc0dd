/*
 * Holds a captured transaction's call graph and caller stack, or instead a compressed byte array
 * with its original length. The compression flag decides which of the two pairs goes through Java
 * serialization. The custom writeObject and readObject carry either the bytes and length or the
 * two object fields, never both, and they must read and write in the same order. The getters and
 * setters only store and return references.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class TransactionSnapshotData implements SingularitySerializable
{
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;
    @FieldPosition(2)
    private CallGraph callGraph;
    @FieldPosition(3)
    private CallerStack callerStack;
    /**
     * Transient, like the two fields below it, so default serialization would skip it; writeObject
     * and readObject carry it by hand instead.
     */
    @FieldPosition(4)
    private transient boolean isCompressed;
    @FieldPosition(5)
    private transient byte[] compressedData;
    @FieldPosition(6)
    private transient int originalLength;//used when data is compressed

    @Override
    public String toString()
    {
        // Reports only the compressed byte count, which is 0 when no array is set, even when the
        // call graph and caller stack are populated.
        int size = (compressedData == null) ? 0 : compressedData.length;
        return "SnapshotData[compressedDataSize : "+ size + "]";
    }

    /**
     * @param callGraph the callGraph to set
     */
    public void setCallGraph(CallGraph callGraph)
    {
        this.callGraph = callGraph;
    }

    /**
     * @return the callGraph
     */
    public CallGraph getCallGraph()
    {
        return callGraph;
    }

    public void setCallerStack(CallerStack callerStack) {
        this.callerStack = callerStack;
    }

    public CallerStack getCallerStack() {
        return callerStack;
    }

    public boolean isCompressed()
    {
        return isCompressed;
    }

    public void setCompressed(boolean compressed)
    {
        isCompressed = compressed;
    }

    public byte[] getCompressedData()
    {
        return compressedData;
    }

    public void setCompressedData(byte[] compressedData)
    {
        this.compressedData = compressedData;
    }

    //used when data is compressed
    public int getOriginalLength() {
        return originalLength;
    }

    //used when data is compressed
    public void setOriginalLength(int originalLength) {
        this.originalLength = originalLength;
    }

    /**
     * Java serialization calls this private hook in place of writing fields by default. Because
     * defaultWriteObject is never called, only what is written here is sent. The flag goes first
     * so the reader knows which pair follows it.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException
    {
        oos.writeObject(isCompressed);
        if(isCompressed)
        {
            oos.writeObject(compressedData);
            oos.writeObject(originalLength);
        }
        else
        {
            // On the uncompressed path the bytes and length are not sent, so after reading they
            // are null and 0.
            oos.writeObject(callGraph);
            oos.writeObject(callerStack);
        }
    }

    private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException
    {
        // Reads objects in exactly the order writeObject wrote them. The boxed flag is turned into
        // a string and parsed, so Boolean.TRUE becomes "true" and then true.
        isCompressed = Boolean.parseBoolean(String.valueOf(ois.readObject()));
        if(isCompressed)
        {
            compressedData = (byte[]) ois.readObject();
            // The length arrives as a boxed Integer; for example, 4096 is read back through the
            // string "4096".
            originalLength = Integer.parseInt(String.valueOf(ois.readObject()));
        }
        else
        {
            // When the data was sent compressed, these two fields stay null after reading.
            callGraph = (CallGraph) ois.readObject();
            callerStack = (CallerStack) ois.readObject();
        }
    }
}
