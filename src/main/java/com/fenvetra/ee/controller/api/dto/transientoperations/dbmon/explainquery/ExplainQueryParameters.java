/*
 * Abstract base for explain-query parameters, holding the query text, a hash code string and a
 * flag for whether the text came from a cache; it cannot be instantiated directly.
 */
package com.fenvetra.ee.controller.api.dto.transientoperations.dbmon.explainquery;

import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.dto.transientoperations.ITransientOperationParameters;

@AS3CodeGen(exclude = true)
public abstract class ExplainQueryParameters implements ITransientOperationParameters {

	private static final long serialVersionUID = 1L;
	private String queryText;
    private String queryHashCode;
    private boolean isQueryTextFromCache;
    
    {
    	// Instance initializer; false is already the boolean default, and it runs before any
    	// subclass constructor body.
    	isQueryTextFromCache = false;
	}

    public String getQueryHashCode() {
        return queryHashCode;
    }

    public void setQueryHashCode(String queryHashCode) {
        this.queryHashCode = queryHashCode;
    }

    /**
     * The argument queryToExplain is stored as queryText and returned unchanged by getQueryText.
     */
    public void setQueryText(String queryToExplain) {
        this.queryText = queryToExplain;
    }

    public String getQueryText() {
        return queryText;
    }
    
    public void setQueryTextFromCache(boolean isQueryTextFromCache) {
        this.isQueryTextFromCache = isQueryTextFromCache;
    }

    public boolean isQueryTextFromCache() {
        return isQueryTextFromCache;
    }         

    @Override
    public String toString() {
        // The label is fixed, so subclass instances also print "ExplainQueryParameters"; the cache
        // flag is left out and the hash code is not quoted.
        return "ExplainQueryParameters{" +
                "queryText='" + queryText + '\'' +
                ", queryHashCode=" + queryHashCode +
                '}';
    }
}
