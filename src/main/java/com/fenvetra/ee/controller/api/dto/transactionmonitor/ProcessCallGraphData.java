/*
 * Wraps a process call graph that is shipped either as the graph itself or as compressed bytes
 * plus their original length, depending on the compressed flag. writeObject and readObject control
 * the full stream with no default serialization, so callGraph is carried only when the data is not
 * compressed.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

import java.io.IOException;

@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class ProcessCallGraphData implements SingularitySerializable
{
	@IgnoreProtoGen
	private static final long serialVersionUID = 1L;
	@FieldPosition(2)
	private ProcessCallGraph callGraph;

	@FieldPosition(3)
	private transient boolean compressed;
	@FieldPosition(4)
	private transient byte[] compressedData;
	@FieldPosition(5)
	private transient int originalLength;

	public ProcessCallGraphData() {
	}

	public ProcessCallGraph getCallGraph() {
		return callGraph;
	}

	public void setCallGraph(ProcessCallGraph callGraph) {
		this.callGraph = callGraph;
	}

	public boolean isCompressed() {
		return compressed;
	}

	public void setCompressed(boolean compressed) {
		this.compressed = compressed;
	}

	public byte[] getCompressedData() {
		return compressedData;
	}

	public void setCompressedData(byte[] compressedData) {
		this.compressedData = compressedData;
	}

	public int getOriginalLength() {
		return originalLength;
	}

	public void setOriginalLength(int originalLength) {
		this.originalLength = originalLength;
	}


	/**
	 * Writes the flag first as a boxed Boolean. If it is true, the byte array and the length as a
	 * boxed Integer follow; if false, only the graph follows.
	 */
	private void writeObject(java.io.ObjectOutputStream oos) throws IOException {

		oos.writeObject(compressed);
		if (compressed) {
			oos.writeObject(compressedData);
			oos.writeObject(originalLength);
		} else {
			oos.writeObject(callGraph);
		}
	}

	/**
	 * Reads back in the written order, turning the boxed flag and length into text and parsing
	 * them; for example, Integer 512 becomes "512" and then 512. Compressed input leaves callGraph
	 * null, and uncompressed input leaves compressedData null and originalLength 0.
	 */
	private void readObject(java.io.ObjectInputStream ois)
			throws ClassNotFoundException, IOException
	{
		compressed = Boolean.parseBoolean(String.valueOf(ois.readObject()));
		if (compressed) {
			compressedData = (byte[])ois.readObject();
			originalLength = Integer.parseInt(String.valueOf(ois.readObject()));
		} else {
			callGraph = (ProcessCallGraph)ois.readObject();
		}
	}

}
