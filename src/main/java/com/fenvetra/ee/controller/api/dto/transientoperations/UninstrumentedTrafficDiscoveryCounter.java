/*
 * Counts discovered uninstrumented traffic for one call graph, together with identifying
 * name/value properties and a last-updated timestamp. The load starts at zero and either grows
 * through incrementLoad or is overwritten by setLoad. Equality is decided only by walking both
 * call graph roots down their last-child chains, so counters with matching chains compare equal
 * even when their loads, properties or timestamps differ.
 */
package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.CallElement;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.CallGraph;

@UiCodeGen
@TSCodeGen(exclude=true)
public class UninstrumentedTrafficDiscoveryCounter implements SingularitySerializable {

    private static final long serialVersionUID = 1L;

    private CallGraph callGraph;
    private int load = 0;
    private NameValuePair[] identifyingProperties;
    private long lastUpdated;

    public CallGraph getCallGraph() {
        return callGraph;
    }

    public void setCallGraph(CallGraph callGraph) {
        this.callGraph = callGraph;
    }

    public int getLoad() {
        return load;
    }

    public void setLoad(int load) {
        this.load = load;
    }

    public void incrementLoad() {
        this.load++;
    }

    public NameValuePair[] getIdentifyingProperties() {
        return identifyingProperties;
    }

    public void setIdentifyingProperties(NameValuePair[] identifyingProperties) {
        this.identifyingProperties = identifyingProperties;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UninstrumentedTrafficDiscoveryCounter that = (UninstrumentedTrafficDiscoveryCounter) o;

        // Both call graphs are dereferenced, so a null callGraph on either side throws
        // NullPointerException.
        return areCallElementTreesEquivalent(this.callGraph.getRoot(), that.callGraph.getRoot());
    }

    @Override
    public int hashCode() {
        CallElement currentElement = callGraph.getRoot();
        int result = 0;
        for(int i = 0; i < 100 && currentElement != null; i++) {
            result = 31 * result + calculateElementHash(currentElement);
        }
        return result;
    }

    private int calculateElementHash(CallElement e) {
        // Mixes the class and method name hashes as 31 * hash(className) + hash(methodName). A
        // null element contributes 0.
        return e == null ? 0 : 31 * e.getClassName().hashCode() + e.getMethodName().hashCode();
    }

    private boolean areCallElementTreesEquivalent(CallElement e1, CallElement e2) {
        // The loop runs until both chains end, and if only one ends first the trees are unequal.
        // For example, A>B against A>B>C matches twice, then finds null against C and returns
        // false.
        while(e1 != null || e2 != null) {
            if(e1 == null || e2 == null) {
                return false;
            }
            if(!e1.getClassName().equals(e2.getClassName()) || !e1.getMethodName().equals(e2.getMethodName())) {
                return false;
            }
            e1 = e1.getLastChild();
            e2 = e2.getLastChild();
        }
        return true;
    }

    public void setLastUpdated(long lastUpdated) {
        // Only the newest timestamp is kept. With 500 stored, 300 is ignored and 700 replaces it.
        // Because the field starts at 0, zero or negative values are never stored.
        if(lastUpdated > this.lastUpdated) {
            this.lastUpdated = lastUpdated;
        }
    }

    public long getLastUpdated() {
        return lastUpdated;
    }
}
