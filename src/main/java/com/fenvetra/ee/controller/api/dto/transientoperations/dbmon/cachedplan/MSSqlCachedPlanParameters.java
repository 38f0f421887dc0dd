/*
 * Identifies a cached plan by a plan handle string plus a start and an end offset. All three are
 * plain mutable fields with no validation, and toString prints them followed by the inherited
 * Object text.
 */
package com.fenvetra.ee.controller.api.dto.transientoperations.dbmon.cachedplan;

import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;

@AS3CodeGen(exclude = true)
public final class MSSqlCachedPlanParameters extends CachedPlanParameters {

	private static final long serialVersionUID = 1L;
	private String queryPlanHandle;
    /**
     * Both offsets default to 0 when never set, and nothing here checks that the end is not before
     * the start.
     */
    private int statementStartOffset;
    private int statementEndOffset;

    public String getQueryPlanHandle() {
        return queryPlanHandle;
    }

    public void setQueryPlanHandle(String queryPlanHandle) {
        this.queryPlanHandle = queryPlanHandle;
    }

    public int getStatementStartOffset() {
        return statementStartOffset;
    }

    public void setStatementStartOffset(int statementStartOffset) {
        this.statementStartOffset = statementStartOffset;
    }

    public int getStatementEndOffset() {
        return statementEndOffset;
    }

    public void setStatementEndOffset(int statementEndOffset) {
        this.statementEndOffset = statementEndOffset;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("MSSqlCachedPlanParameters{");
        sb.append("queryPlanHandle='").append(queryPlanHandle).append('\'');
        sb.append(", statementStartOffset=").append(statementStartOffset);
        sb.append(", statementEndOffset=").append(statementEndOffset);
        sb.append("} ");
        // CachedPlanParameters does not override toString, so this appends Object's form, the
        // class name, '@' and a hex hash code, after "} ".
        sb.append(super.toString());
        return sb.toString();
    }
}
