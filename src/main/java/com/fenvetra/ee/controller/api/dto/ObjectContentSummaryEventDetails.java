/*
 * EventDetails subclass that carries a total size, name/value pair arrays for contained object
 * counts and for the deprecated contained object sizes, and an error message. It exposes plain
 * accessors with no validation, and arrays are stored and returned by reference.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude=true)
public class ObjectContentSummaryEventDetails extends EventDetails {
    private static final long serialVersionUID = 1L;
    
    /**
     * Defaults to 0 until set.
     */
    private long totalSize;
    private NameValuePair[] containedObjectCount;
    @Deprecated
    private NameValuePair[] containedObjectSize;
    private String errorMessage;
   
    public ObjectContentSummaryEventDetails() {
        super();
    }
    
    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public NameValuePair[] getContainedObjectCount() {
        return containedObjectCount;
    }

    public void setContainedObjectCount(NameValuePair[] containedObjectCount) {
        this.containedObjectCount = containedObjectCount;
    }
    
    @Deprecated
    public NameValuePair[] getContainedObjectSize() {
        return containedObjectSize;
    }
    
    @Deprecated
    public void setContainedObjectSize(NameValuePair[] containedObjectSize) {
        this.containedObjectSize = containedObjectSize;
    }
}
