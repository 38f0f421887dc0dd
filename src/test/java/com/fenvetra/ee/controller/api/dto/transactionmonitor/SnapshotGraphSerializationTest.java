/*
 * Round-trips a ProcessCallGraph through Java serialization and checks that the call tree comes
 * back with the same shape, times and flags. The sender side is a flat queue of elements plus
 * counts of roots and elements. The reader side is getRoots(), compared through a compact string
 * rendering of each tree.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.util.collections.ILinkedList;
import com.fenvetra.ee.util.collections.LinkedListImpl;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SnapshotGraphSerializationTest
{
    @SuppressWarnings("unchecked")
    private static <T> T roundTrip(T object) throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(object);
        out.close();
        return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    /**
     * The time spent is set to the method name's length, so "root1" gets 5 and single letters get
     * 1, which lets shape() show times that tell levels apart. A leaf gets null children rather
     * than an empty array.
     */
    private static CallElement call(String method, CallElement... children)
    {
        CallElement element = new CallElement();
        element.setClassName("com.shop.Cart");
        element.setMethodName(method);
        element.setTimeSpentInMilliSec(method.length());
        element.setChildren(children.length == 0 ? null : children);
        return element;
    }

    /**
     * Renders a node as name plus time, then its children in parentheses, each child followed by a
     * space. For example, root1 with children a(d) and b renders as "root15(a1(d1 ) b1 )".
     */
    private static String shape(CallElement element)
    {
        StringBuilder sb = new StringBuilder(element.getMethodName()).append(element.getTimeSpentInMilliSec());
        if (element.getChildren() != null)
        {
            sb.append('(');
            for (CallElement child : element.getChildren())
            {
                sb.append(shape(child)).append(' ');
            }
            sb.append(')');
        }
        return sb.toString();
    }

    @Test
    public void processCallGraphTreeSurvivesSerialization() throws Exception
    {
        // two roots; the sender queues every element in breadth-first order
        CallElement d = call("d");
        CallElement a = call("a", d);
        CallElement b = call("b");
        CallElement c = call("c");
        CallElement root1 = call("root1", a, b);
        CallElement root2 = call("root2", c);
        ILinkedList<CallElement> queue = new LinkedListImpl<CallElement>();
        // The queue holds both roots first, then their children level by level: root1, root2, a,
        // b, c, d.
        for (CallElement element : new CallElement[]{root1, root2, a, b, c, d})
        {
            queue.add(element);
        }
        ProcessCallGraph graph = new ProcessCallGraph();
        graph.setCallElementQueue(queue);
        // These counts must match the queue: two leading roots and six elements in all.
        graph.setNumRoots(2);
        graph.setTotalElementCount(6);
        graph.setCpuTimeEnabled(true);

        ProcessCallGraph read = roundTrip(graph);

        assertEquals(2, read.getRoots().length);
        assertEquals("root15(a1(d1 ) b1 )", shape(read.getRoots()[0]).trim());
        assertEquals("root25(c1 )", shape(read.getRoots()[1]).trim());
        assertEquals(6, read.getTotalElementCount());
        assertTrue(read.isCpuTimeEnabled());

        // A graph with nothing set still round-trips, and it yields an empty roots array rather
        // than null.
        ProcessCallGraph empty = roundTrip(new ProcessCallGraph());
        assertEquals(0, empty.getRoots().length);
    }
}
