/*
 * Pairs an entry point type string with a long count, as a bean built either through the
 * two-argument constructor or through the no-arg constructor followed by setters.
 */
package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public class EntryPointTypeAndCount implements ITransientOperationResult
{
    private static final long serialVersionUID = 1L;
    private String entryPointType;
    /**
     * A primitive long, so counts up to Long.MAX_VALUE fit and an unset count reads as 0.
     */
    private long count;

    public EntryPointTypeAndCount(String entryPointType, long count) {
        this.entryPointType = entryPointType;
        this.count = count;
    }

    /**
     * With this constructor entryPointType stays null and count stays 0 until the setters run.
     */
    public EntryPointTypeAndCount() {
    }

    public String getEntryPointType() {
        return entryPointType;
    }

    public void setEntryPointType(String entryPointType) {
        this.entryPointType = entryPointType;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

	@Override
	public String toString() {
		return "EntryPointTypeAndCount{" +
				"entryPointType='" + entryPointType + '\'' +
				", count=" + count +
				'}';
	}
}
