package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.util.collections.ILinkedList;

import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * The call graph of one snapshot: a tree of {@link CallElement}s under one root.
 */
@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class CallGraph implements SingularitySerializable {

    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @FieldPosition(2)
    private CallElement root;

    public CallGraph() {
    }

    public CallGraph(CallElement root) {
        this.root = root;
    }

    public CallElement getRoot() {
        return root;
    }

    /**
     * Writes the call elements of the queue one after another, each without its children and followed by its
     * child count, so that a tree held in the queue in breadth-first order is written without recursion.
     */
    public static void flattenCallElementsFromQueue(ObjectOutputStream out, ILinkedList<CallElement> callElementQueue)
            throws IOException {
        while (!callElementQueue.isEmpty()) {
            final CallElement currentCallEle = callElementQueue.remove();
            final int numChildren = currentCallEle.getNumChildren();
            currentCallEle.setChildren(null);

            out.writeObject(currentCallEle);

            out.writeInt(numChildren);
        }
    }

    @Override
    public String toString() {
        return "CallGraph{root=" + root + "}";
    }

    /**
     * A call element read back from a stream, with the number of children still to be read for it.
     */
    public static class CallElementTreeDeserializationHelper {

        public final CallElement callElement;
        public final int numChildren;

        public CallElementTreeDeserializationHelper(CallElement callElement, int numChildren) {
            this.callElement = callElement;
            this.numChildren = numChildren;
        }
    }
}
