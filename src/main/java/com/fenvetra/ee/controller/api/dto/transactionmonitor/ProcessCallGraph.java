/*
 * Holds a process call tree as its root elements, plus flags and text about truncation, excluded
 * packages and CPU timing, and serializes the tree iteratively so that deep call chains are not
 * written recursively. Before serialization a caller loads callElementQueue with the elements in
 * breadth-first order and sets numRoots. writeObject hands that queue to CallGraph's flattener
 * after the default fields. readObject reads element-and-count pairs level by level, reattaching
 * children and filling roots with the first numRoots elements. procCallGraphRoots and the queue
 * are transient and do not survive deserialization.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.util.collections.ILinkedList;
import com.fenvetra.ee.util.collections.LinkedListImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Contains a total call graph. The data is organized in a call tree.
 * <br>
 * <p>
 * The data is serialized through custom {@code writeObject}/{@code readObject} methods.  Tree nodes are taken from a
 * queue and written to the output stream iteratively, each followed by its child count. On de-serialization, the process is
 * reversed - the elements are read back iteratively to rebuild the call tree.  By using an iterative approach instead of recursion,
 * the algorithm is resilient to large depth trees.
 */
@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class ProcessCallGraph implements SingularitySerializable
{
	@IgnoreProtoGen
	private static final long serialVersionUID = 1L;
	@FieldPosition(2)
	private ProcCallElementBTDataSummary[] procCallElementBTDataSummaries;
	@FieldPosition(3)
	private CallElement[] roots;
	@FieldPosition(4)
	private boolean dataTruncated;
	@FieldPosition(5)
	private String dataTruncationMessage;
	@FieldPosition(6)
	private String excludedPackages;
	/**
	 * Supplied by callers; the serialization logic neither computes it nor checks it against the
	 * tree.
	 */
	@FieldPosition(7)
	private int totalElementCount;
	@FieldPosition(8)
	private boolean cpuTimeEnabled;
    @FieldPosition(9)
    private boolean extendedCpuTimeEnabled;
	
	@IgnoreProtoGen
	private transient ILinkedList<CallElement> callElementQueue;
	/**
	 * Transient, so it is written and read by hand right after the default fields.
	 */
	@FieldPosition(11)
	private transient int numRoots;

	/**
	 * Transient and never set by readObject, so a deserialized graph always has it null.
	 */
	@FieldPosition(12)
	private transient ProcCallElement[] procCallGraphRoots;

	public ILinkedList<CallElement> getCallElementQueue() {
		return callElementQueue;
	}

	public void setCallElementQueue(ILinkedList<CallElement> callElementQueue) {
		this.callElementQueue = callElementQueue;
	}

	public int getNumRoots() {
		return numRoots;
	}

	public void setNumRoots(int numRoots) {
		this.numRoots = numRoots;
	}

	public void setRoots(CallElement[] roots)
	{
		this.roots = roots;
	}

	public CallElement[] getRoots()
	{
		return roots;
	}

	public void setDataTruncated(boolean dataTruncated)
	{
		this.dataTruncated = dataTruncated;
	}

	public boolean isDataTruncated()
	{
		return dataTruncated;
	}

	public void setDataTruncationMessage(String dataTruncationMessage)
	{
		this.dataTruncationMessage = dataTruncationMessage;
	}

	public String getDataTruncationMessage()
	{
		return dataTruncationMessage;
	}

	public String getExcludedPackages()
	{
		return excludedPackages;
	}

	public void setExcludedPackages(String excludedPackages)
	{
		this.excludedPackages = excludedPackages;
	}

	public void setTotalElementCount(int totalElementCount) {
		this.totalElementCount = totalElementCount;
	}

	public int getTotalElementCount() {
		return totalElementCount;
	}

	/**
	 * Prefixes Object's identity string and lists each root on its own line; when roots is null it
	 * returns just the prefix.
	 */
	public String toString()
	{
		StringBuilder builder = new StringBuilder(super.toString());
		builder.append(" : root call element :");
		if (roots == null)
    		return builder.toString();

		for (CallElement root : roots) {
			builder.append(root + "\n");
		}
		
		return builder.toString();
	}

	/**
	 * Writes every non-transient field, then numRoots, then passes the queue to CallGraph's
	 * flattener. readObject expects that flattener to emit each element followed by its int child
	 * count, in breadth-first order.
	 */
	private void writeObject(java.io.ObjectOutputStream out) throws IOException
    {
        out.defaultWriteObject();

        out.writeInt(numRoots);

        // Set to null only after defaultWriteObject has written it, so the array still goes into
        // the stream while this instance ends up without roots.
        roots = null;

		// A zero or negative count writes nothing more, and readObject answers that with an empty
		// roots array.
		if(numRoots > 0)
			CallGraph.flattenCallElementsFromQueue(out, callElementQueue);

    }

	private void readObject(final java.io.ObjectInputStream in) throws IOException, ClassNotFoundException
    {
		in.defaultReadObject();

        numRoots = in.readInt();

		if(numRoots > 0)
		{
			int counter = 0;
			// Replaces whatever roots defaultReadObject restored with the elements rebuilt from
			// the stream below.
			roots = new CallElement[numRoots];
	        final ILinkedList<CallGraph.CallElementTreeDeserializationHelper> callElementQueue = new LinkedListImpl<CallGraph.CallElementTreeDeserializationHelper>();
	        // Placeholder parent holding numRoots as its child count, which lets the loop read the
	        // top level like any other level; it is discarded afterwards.
	        final CallElement dummyCallEle = new CallElement();

			callElementQueue.addFirst(new CallGraph.CallElementTreeDeserializationHelper(dummyCallEle, numRoots));

	        // addFirst plus removeLast gives FIFO order, so each parent takes its children from
	        // the stream in the order the parents were read. With numRoots 2 and stream
	        // X,1,Y,0,Z,0: the placeholder reads X with count 1 and Y with count 0, X then reads
	        // Z, and Y and Z each get an empty array.
	        while((!callElementQueue.isEmpty())) {

	        	final CallGraph.CallElementTreeDeserializationHelper helper = callElementQueue.removeLast();
	        	final CallElement currentCallEle = helper.callElement;
	        	final int numChildren = helper.numChildren;

				// Only a negative count produces null children; a count of zero produces an empty
				// array.
				if(numChildren >= 0) {
					List<CallElement> children = new ArrayList<CallElement>();
					for(int i=0; i < numChildren; i++) {
						final CallElement childCallEle = (CallElement)in.readObject();
						children.add(childCallEle);
						// counter reaches numRoots during the placeholder's pass, so only
						// top-level elements land in roots.
						if(counter < numRoots)
						roots[counter++] = childCallEle;
						// The child's count follows the child directly in the stream and is read
						// before the next child.
						callElementQueue.addFirst(new CallGraph.CallElementTreeDeserializationHelper(childCallEle, in.readInt()));
					}

					currentCallEle.setChildren(children.toArray(new CallElement[children.size()]));
				}
				else {
					currentCallEle.setChildren(null);
				}
	        }
		}
		else
		{
			// Zero or negative numRoots gives an empty, non-null roots array.
			roots = new CallElement[0];
		}
    }

	public void setCpuTimeEnabled(boolean cpuTimeEnabled) {
		this.cpuTimeEnabled = cpuTimeEnabled;
	}

	public boolean isCpuTimeEnabled() {
		return cpuTimeEnabled;
	}

    public void setExtendedCpuTimeEnabled(final boolean extendedCpuTimeEnabled) {
        this.extendedCpuTimeEnabled = extendedCpuTimeEnabled;
    }

    public boolean isExtendedCpuTimeEnabled(){
        return extendedCpuTimeEnabled;
    }

	public ProcCallElementBTDataSummary[] getProcCallElementBTDataSummaries() {
		return procCallElementBTDataSummaries;
	}

	public void setProcCallElementBTDataSummaries(ProcCallElementBTDataSummary[] procCallElementBTDataSummaries) {
		this.procCallElementBTDataSummaries = procCallElementBTDataSummaries;
	}

	public void setProcCallGraphRoots(ProcCallElement[] procCallGraphRoots) {
		this.procCallGraphRoots = procCallGraphRoots;
	}

	public ProcCallElement[] getProcCallGraphRoots() {
		return procCallGraphRoots;
	}
	
}
