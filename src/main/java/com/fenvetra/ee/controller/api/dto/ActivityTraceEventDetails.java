/*
 * Event details for an activity trace, adding two arrays of name-value pairs, code paths and
 * business transactions, to what the EventDetails base holds. Both arrays stay null until their
 * setters run, because neither constructor assigns them.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public class ActivityTraceEventDetails extends EventDetails {

    private static final long serialVersionUID = 1L;

    private NameValuePair[] codePaths;

    private NameValuePair[] businessTransactions;

    public ActivityTraceEventDetails() {
        super();
    }

    /**
     * Hands the raw pairs to EventDetails only; codePaths and businessTransactions are not filled
     * from them here.
     */
    public ActivityTraceEventDetails(NameValuePair[] eventData) {
        super(eventData);
    }

    public NameValuePair[] getCodePaths() {
        return codePaths;
    }

    public void setCodePaths(NameValuePair[] codePaths) {
        this.codePaths = codePaths;
    }

    public NameValuePair[] getBusinessTransactions() {
        return businessTransactions;
    }

    public void setBusinessTransactions(NameValuePair[] businessTransactions) {
        this.businessTransactions = businessTransactions;
    }
}
