/*
 * Wraps an array of ObjectDetailsNameValue entries as one transient operation result; the
 * no-argument constructor leaves the array null until setData is called.
 */
package com.fenvetra.ee.controller.api.dto.transientoperations.dbmon.objectdetails;

import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.dto.transientoperations.ITransientOperationResult;

import java.util.Arrays;

@AS3CodeGen(exclude = true)
public class ObjectDetailsResult implements ITransientOperationResult {

	private static final long serialVersionUID = 1L;
	private ObjectDetailsNameValue data[];
   
    public ObjectDetailsResult() {
	}
    
    public ObjectDetailsResult(ObjectDetailsNameValue data[]) {
        this.data = data;
    }
    
    /**
     * Static accessor for the serialization constant, which is 1 here.
     */
    public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public ObjectDetailsNameValue[] getData() {
        return data;
    }

    public void setData(ObjectDetailsNameValue[] data) {
        this.data = data;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ObjectDetailsResult{");
        // Arrays.toString prints "null" for an unset array and otherwise calls each entry's
        // toString.
        sb.append("data=").append(Arrays.toString(data));
        sb.append('}');
        return sb.toString();
    }
}
