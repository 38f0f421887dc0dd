/*
 * Wraps the MethodBrowseInfo array from a method browse together with a truncated flag, matching
 * the shape of ClassBrowseOperationResult for classes.
 */
package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.util.collections.CollectionHelper;

@UiCodeGen
@TSCodeGen(exclude = true)
public class MethodBrowseOperationResult implements ITransientOperationResult
{
    private static final long serialVersionUID = 1L;
    private MethodBrowseInfo[] methodsInfo;

    public MethodBrowseInfo[] getMethodsInfo() {
        return methodsInfo;
    }

    public void setMethodsInfo(MethodBrowseInfo[] methodsInfo) {
        this.methodsInfo = methodsInfo;
    }

    /**
     * Declared between the methodsInfo accessors and its own; it starts false, so a result whose
     * setter is never called reports the list as not truncated.
     */
    private boolean truncated;
	public boolean isTruncated() {
		return truncated;
	}

	public void setTruncated(boolean truncated) {
		this.truncated = truncated;
	}

	@Override
	public String toString() {
		return "MethodBrowseOperationResult{" + "methodsInfo=" + (CollectionHelper.arrayToString(methodsInfo)) + '}';
	}
}
