/*
 * Holds one string result as an ITransientOperationResult; the string is fixed by the constructor
 * and never changes, and toString wraps it in single quotes.
 */
package com.fenvetra.ee.controller.api.dto.transientoperations.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.dto.transientoperations.ITransientOperationResult;

@AS3CodeGen(exclude = true)
public class MongoDBTransientOpResult implements ITransientOperationResult {

	private static final long serialVersionUID = 1L;
	/**
	 * Final with no setter, so it keeps the constructor's value, null included.
	 */
	private final String jsonResult;

    public MongoDBTransientOpResult(String jsonResult) {
        this.jsonResult = jsonResult;
    }

    public String getJsonResult() {
        return jsonResult;
    }

    @Override
    public String toString() {
        return "MongoDBTransientOpResult{" +
                "jsonResult='" + jsonResult + '\'' +
                '}';
    }
}
