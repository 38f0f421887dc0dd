package com.fenvetra.ee.controller.api.dto.transientoperations;

import java.io.Serializable;

/**
 * One parameter seen while profiling servlet request payloads on a node: where it came from,
 * its name and a sample value.
 */
public class TransientOperationServletPayLoadProfileDataItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String source;
    private String name;
    private String sampleValue;
    private int count;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSampleValue() {
        return sampleValue;
    }

    public void setSampleValue(String sampleValue) {
        this.sampleValue = sampleValue;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return "TransientOperationServletPayLoadProfileDataItem{" + "source=" + source + ", " + "name=" + name + ", " + "sampleValue=" + sampleValue + ", " + "count=" + count + "}";
    }
}
