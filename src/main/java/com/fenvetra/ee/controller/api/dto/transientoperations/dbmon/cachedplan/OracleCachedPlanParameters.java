/*
 * Identifies a cached plan by two strings, a query hash code and a plan hash value; both are
 * mutable and unchecked, and toString prints them followed by the inherited Object text.
 */
package com.fenvetra.ee.controller.api.dto.transientoperations.dbmon.cachedplan;

import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;

@AS3CodeGen(exclude = true)
public final class OracleCachedPlanParameters extends CachedPlanParameters {

	private static final long serialVersionUID = 1L;
	/**
	 * Held as a String rather than a number, so any text the caller supplies is kept as is.
	 */
	private String queryHashCode;
    private String queryPlanHashValue;

    public String getQueryHashCode() {
        return queryHashCode;
    }

    public void setQueryHashCode(String queryHashCode) {
        this.queryHashCode = queryHashCode;
    }

    public String getQueryPlanHashValue() {
        return queryPlanHashValue;
    }

    public void setQueryPlanHashValue(String queryPlanHashValue) {
        this.queryPlanHashValue = queryPlanHashValue;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OracleCachedPlanParameters{");
        sb.append("queryHashCode='").append(queryHashCode).append('\'');
        sb.append(", queryPlanHashValue='").append(queryPlanHashValue).append('\'');
        sb.append("} ");
        // Adds Object's class@hash text, because CachedPlanParameters has no toString of its own.
        sb.append(super.toString());
        return sb.toString();
    }
}
