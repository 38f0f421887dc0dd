/*
 * Serializable holder for an ordered array of CallElement values, with a toString that lists those
 * values after the object's identity text.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class CallerStack implements SingularitySerializable {
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    /**
     * May be null. The getter and setter pass the array reference through unchanged, so edits to
     * the returned array affect this object.
     */
    @FieldPosition(2)
    private CallElement[] callElements;

    public CallElement[] getCallElements() {
        return callElements;
    }

    public void setCallElements(final CallElement[] callElements) {
        this.callElements = callElements;
    }

    /**
     * Produces the default Object identity text, then " : " before each element, giving for
     * example identity : e1 : e2. A null array yields only the identity text, and null elements
     * print as null.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(100);
        if (callElements != null) {
            for (CallElement ce : callElements) {
                sb.append(" : ").append(ce);
            }
        }

        return super.toString() + sb.toString();
    }

}
