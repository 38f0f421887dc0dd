/*
 * Holds a memory allocation tree as its root elements and serializes it by hand so that no
 * element's children are written recursively. Before serialization a caller fills
 * allocationElementQueue with every element in breadth-first order and sets numRoots. writeObject
 * then drains that queue, writing each element with its child count. readObject reads the same
 * stream back level by level, attaching children to their parents and collecting the first
 * numRoots elements into roots. The queue, numRoots and procAllocationGraphRoots are transient, so
 * only roots and totalElementCount go through default serialization.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.AllocationElement;
import com.fenvetra.ee.util.collections.ILinkedList;
import com.fenvetra.ee.util.collections.LinkedListImpl;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Contains memory allocation data organized in a tree of allocation elements.
 * <br>
 * <p>
 * The data is serialized through custom {@code writeObject}/{@code readObject} methods.  Tree nodes are taken from a
 * queue and written to the output stream iteratively, each followed by its child count. On de-serialization, the process is
 * reversed - the elements are read back iteratively to rebuild the tree.  By using an iterative approach instead of recursion,
 * the algorithm is resilient to large depth trees.
 */
@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class ProcessAllocationGraph implements SingularitySerializable
{
	@IgnoreProtoGen
	private static final long serialVersionUID = 1L;
    /**
     * Set by callers; nothing in the serialization here computes it or checks it against the tree.
     */
    @FieldPosition(2)
	private int totalElementCount;
    @IgnoreProtoGen
	transient private ILinkedList<AllocationElement> allocationElementQueue;

	/**
	 * Count of top-level elements; because the field is transient it is written by hand after the
	 * default fields, and zero or less means no tree follows in the stream.
	 */
	@FieldPosition(4) 
	private transient int numRoots;

	@FieldPosition(5)
	private AllocationElement[] roots;

	/**
	 * Transient and untouched by readObject, so it is always null after deserialization.
	 */
	@FieldPosition(6)
    private transient AllocationElement[] procAllocationGraphRoots;

	public int getTotalElementCount() {
		return totalElementCount;
	}

	public void setTotalElementCount(int totalElementCount) {
		this.totalElementCount = totalElementCount;
	}	
	
	public ILinkedList<AllocationElement> getAllocationElementQueue() {
		return allocationElementQueue;
	}

	public void setAllocationElementQueue(ILinkedList<AllocationElement> allocationElementQueue) {
		this.allocationElementQueue = allocationElementQueue;
	}

	public int getNumRoots() {
		return numRoots;
	}

	public void setNumRoots(int numRoots) {
		this.numRoots = numRoots;
	}

	public AllocationElement[] getRoots()
	{
		return roots;
	}

	public void setRoots(AllocationElement[] roots)
	{
		this.roots = roots;
	}

	/**
	 * Starts from Object's identity text and appends each root on its own line; a null roots array
	 * gives just that header.
	 */
	public String toString()
	{
		StringBuilder builder = new StringBuilder(super.toString());
		builder.append(" : root allocation element :");
		if (roots == null)
    		return builder.toString();

		for (AllocationElement root : roots) {
			builder.append(root + "\n");
		}

		return builder.toString();
	}

	/**
	 * The stream layout is the default fields, then numRoots, then one element and one int per
	 * queued node. The queue is emptied and each written element loses its children, so a second
	 * serialization needs the queue refilled.
	 */
	private void writeObject(java.io.ObjectOutputStream out) throws IOException
    {
        out.defaultWriteObject();
 
        out.writeInt(numRoots);

        // Cleared only after defaultWriteObject has already written roots, so the stream still
        // carries the array while this instance is left with null.
        roots = null;
		
		// With no roots nothing follows numRoots, which matches the reader's empty-array branch.
		if(numRoots > 0)
			flattenAllocationElementsFromQueue(out, allocationElementQueue);

    }
	
	/**
	 * Reads the default fields and numRoots, then rebuilds the tree from element-and-count pairs,
	 * using a queue of helpers in place of the call stack.
	 */
	private void readObject(final java.io.ObjectInputStream in) throws IOException, ClassNotFoundException
    {
		in.defaultReadObject();

        numRoots = in.readInt();
		
		if(numRoots > 0)
		{
			int counter = 0;
			// Any roots array restored by defaultReadObject is replaced by one rebuilt from the
			// flattened stream.
			roots = new AllocationElement[numRoots];
	        final ILinkedList<AllocationEleTreeDeserializationHelper> allocationElementQueue = new LinkedListImpl<AllocationEleTreeDeserializationHelper>();
	        // Throwaway parent whose child count is numRoots, so the top level is read by the same
	        // loop as every other level.
	        final AllocationElement dummyAllocEle = new AllocationElement();
	        
			allocationElementQueue.addFirst(new AllocationEleTreeDeserializationHelper(dummyAllocEle, numRoots));
	        
	        // addFirst with removeLast makes this a FIFO queue, so parents take their children
	        // from the stream in the order the parents were read, which is the breadth-first order
	        // the writer must use. Example with numRoots 1 and stream A,2,B,0,C,0: the dummy reads
	        // A with count 2, A then reads B and C with count 0 each, and B and C get empty child
	        // arrays.
	        while((!allocationElementQueue.isEmpty()))
	        {
	        	final AllocationEleTreeDeserializationHelper helper = allocationElementQueue.removeLast();
	        	final AllocationElement currentAllocEle = helper.allocationElement;
	        	final int numChildren = helper.numChildren;
				// Only a negative count leaves an element with null children; a count of zero
				// gives an empty array.
				if(numChildren >= 0) {

					List<AllocationElement> children = new ArrayList<AllocationElement>();
					for(int i=0; i < numChildren; i++) {
						final AllocationElement childAllocEle = (AllocationElement)in.readObject();
						children.add(childAllocEle);
						// The dummy is processed first and has exactly numRoots children, so the
						// first numRoots elements read are the roots and later elements never land
						// here.
						if(counter < numRoots)
							roots[counter++] = childAllocEle;
						// Each child's count sits right after the child in the stream, mirroring
						// the flattener's writeObject then writeInt.
						allocationElementQueue.addFirst(new AllocationEleTreeDeserializationHelper(childAllocEle, in.readInt()));
					}

					currentAllocEle.setChildren(children.toArray(new AllocationElement[children.size()]));
				}
				else {
					currentAllocEle.setChildren(null);
				}
	        }
		}
		else
		{
			// Zero or negative numRoots yields an empty, non-null roots array.
			roots = new AllocationElement[0];
		}
    }
	
	/**
	 * Drains the queue front to back. For each element it takes the child count, clears the
	 * children before writing the element, and then writes the count, leaving the tree structure
	 * to be carried by the counts alone.
	 */
	public static void flattenAllocationElementsFromQueue(ObjectOutputStream out, ILinkedList<AllocationElement> allocationElementQueue) throws IOException
    {
		while (!allocationElementQueue.isEmpty())
		{
			final AllocationElement currentAllocEle = allocationElementQueue.remove();
			final int numChildren = currentAllocEle.getNumChildren();
			currentAllocEle.setChildren(null);
			
			out.writeObject(currentAllocEle);
			
			out.writeInt(numChildren);
		}
    }
	
	/**
	 * Pairs an element being rebuilt with the child count read for it, so the reader knows how
	 * many of the following objects are its children.
	 */
	public static class AllocationEleTreeDeserializationHelper {

		public final AllocationElement allocationElement;
		public final int numChildren;

		public AllocationEleTreeDeserializationHelper(final AllocationElement allocationElement, final int numChildren) {
			this.allocationElement = allocationElement;
			this.numChildren = numChildren;
		}
	}

	public AllocationElement[] getProcAllocationGraphRoots() {
		return procAllocationGraphRoots;
	}

	public void setProcAllocationGraphRoots(AllocationElement[] procAllocationGraphRoots) {
		this.procAllocationGraphRoots = procAllocationGraphRoots;
	}
}
