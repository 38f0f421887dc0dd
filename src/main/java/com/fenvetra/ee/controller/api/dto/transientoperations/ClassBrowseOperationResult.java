/*
 * Wraps the array of ClassBrowseInfo entries returned by a class browse, together with a flag
 * telling the caller whether that list was truncated; both are filled through setters after
 * construction.
 */
package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.util.collections.CollectionHelper;

@UiCodeGen
@TSCodeGen(exclude = true)
public class ClassBrowseOperationResult implements ITransientOperationResult {
	private static final long serialVersionUID = 1L;
	private ClassBrowseInfo[] classesInfo;
	private boolean truncated;

	public ClassBrowseInfo[] getClassesInfo() {
		return classesInfo;
	}

	public void setClassesInfo(ClassBrowseInfo[] classesInfo) {
		this.classesInfo = classesInfo;
	}

	public boolean isTruncated() {
		return truncated;
	}

	public void setTruncated(boolean truncated) {
		this.truncated = truncated;
	}

	@Override
	public String toString() {
		// Only the class array is rendered, through CollectionHelper.arrayToString; the truncated
		// flag does not appear in this string.
		return "ClassBrowseOperationResult{" + "classesInfo=" + (CollectionHelper.arrayToString(classesInfo)) + '}';
	}
}
