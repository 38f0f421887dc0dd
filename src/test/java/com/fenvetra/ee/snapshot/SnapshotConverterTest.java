/*
 * Each test here builds a small graph, compresses it with
 * SnapshotConverter.convertToBinaryAndCompress, copies only the compressed bytes and original
 * length into a new empty DTO, then inflates that DTO and checks the structure that comes back.
 * The three tests cover a transaction snapshot (call graph plus caller stack), a process call
 * graph and a process allocation graph, and each one uses the matching inflateAndRead method. Only
 * a few fields are checked: method and class names and how the nodes nest.
 */
package com.fenvetra.ee.snapshot;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.CallElement;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.CallGraph;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.CallerStack;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ProcessAllocationGraph;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ProcessAllocationGraphData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ProcessCallGraph;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ProcessCallGraphData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionSnapshotData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.AllocationElement;
import com.fenvetra.ee.util.collections.LinkedListImpl;
import com.fenvetra.ee.util.compress.CompressedObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Snapshot graphs compressed to binary and read back.
 */
public class SnapshotConverterTest {

    /**
     * Sets only the class and method name, so every other CallElement field keeps its default and
     * the assertions look only at these two names.
     */
    private static CallElement call(String className, String methodName) {
        CallElement element = new CallElement();
        element.setClassName(className);
        element.setMethodName(methodName);
        return element;
    }

    @Test
    public void transactionSnapshot() throws Exception {
        CallElement root = call("com.shop.Cart", "checkout");
        // Giving the root one child lets the test check that nesting survives the round trip as
        // well as the root's own fields.
        root.setChildren(new CallElement[]{call("com.shop.Db", "save")});
        // The caller stack is a separate flat array of elements, checked on its own after reading
        // back.
        CallerStack callerStack = new CallerStack();
        callerStack.setCallElements(new CallElement[]{call("com.shop.Servlet", "doPost")});
        TransactionSnapshotData snapshot = new TransactionSnapshotData();
        snapshot.setCallGraph(new CallGraph(root));
        snapshot.setCallerStack(callerStack);

        CompressedObject compressed = SnapshotConverter.convertToBinaryAndCompress(snapshot);
        // A fresh DTO holding only the two values the converter produced, so reading back cannot
        // take anything from the source object's graph fields.
        TransactionSnapshotData wire = new TransactionSnapshotData();
        wire.setCompressedData(compressed.getCompressedBytes());
        wire.setOriginalLength(compressed.getOriginalLength());
        TransactionSnapshotData back = SnapshotConverter.inflateAndReadSnapshotFromBinary(wire);

        CallElement rootBack = back.getCallGraph().getRoot();
        assertEquals("checkout", rootBack.getMethodName());
        // Reading the first child's class name checks that the child array was restored under the
        // root.
        assertEquals("com.shop.Db", rootBack.getChildren()[0].getClassName());
        assertEquals("doPost", back.getCallerStack().getCallElements()[0].getMethodName());
    }

    @Test
    public void processCallGraph() throws Exception {
        CallElement root = call("com.shop.Worker", "run");
        CallElement child = call("com.shop.Worker", "poll");
        root.setChildren(new CallElement[]{child});
        // The queue holds every element, root first and then its child, while numRoots 1 and
        // totalElementCount 2 describe that list; after reading back, getRoots() is expected to
        // yield only the root, with the child reachable through its children.
        LinkedListImpl<CallElement> queue = new LinkedListImpl<CallElement>();
        queue.add(root);
        queue.add(child);
        ProcessCallGraph graph = new ProcessCallGraph();
        graph.setCallElementQueue(queue);
        graph.setNumRoots(1);
        graph.setTotalElementCount(2);
        ProcessCallGraphData data = new ProcessCallGraphData();
        data.setCallGraph(graph);

        CompressedObject compressed = SnapshotConverter.convertToBinaryAndCompress(data);
        ProcessCallGraphData wire = new ProcessCallGraphData();
        wire.setCompressedData(compressed.getCompressedBytes());
        wire.setOriginalLength(compressed.getOriginalLength());
        // The process call graph has its own read method, inflateAndReadProcSnapFromBinary, which
        // returns the data wrapper; the graph is taken from that.
        ProcessCallGraph back = SnapshotConverter.inflateAndReadProcSnapFromBinary(wire).getCallGraph();

        // Two elements in total but one root: the child must appear under the root and not as a
        // second root.
        assertEquals(2, back.getTotalElementCount());
        assertEquals(1, back.getRoots().length);
        assertEquals("run", back.getRoots()[0].getMethodName());
        assertEquals("poll", back.getRoots()[0].getChildren()[0].getMethodName());
    }

    @Test
    public void processAllocationGraph() throws Exception {
        // These AllocationElements carry no data besides the child link, so only structure is
        // checked: the root count and the root's child count.
        AllocationElement root = new AllocationElement();
        AllocationElement child = new AllocationElement();
        root.setChildren(new AllocationElement[]{child});
        LinkedListImpl<AllocationElement> queue = new LinkedListImpl<AllocationElement>();
        queue.add(root);
        queue.add(child);
        ProcessAllocationGraph graph = new ProcessAllocationGraph();
        graph.setAllocationElementQueue(queue);
        graph.setNumRoots(1);
        graph.setTotalElementCount(2);
        ProcessAllocationGraphData data = new ProcessAllocationGraphData();
        data.setAllocationGraph(graph);

        CompressedObject compressed = SnapshotConverter.convertToBinaryAndCompress(data);
        ProcessAllocationGraphData wire = new ProcessAllocationGraphData();
        wire.setCompressedData(compressed.getCompressedBytes());
        wire.setOriginalLength(compressed.getOriginalLength());
        // The allocation graph is read back through inflateAndReadProcSnapAllocFromBinary and not
        // through the call-graph reader.
        ProcessAllocationGraph back = SnapshotConverter.inflateAndReadProcSnapAllocFromBinary(wire).getAllocationGraph();

        assertEquals(2, back.getTotalElementCount());
        assertEquals(1, back.getRoots().length);
        // getNumChildren is 1 because the root was given a one-element children array.
        assertEquals(1, back.getRoots()[0].getNumChildren());
    }
}
