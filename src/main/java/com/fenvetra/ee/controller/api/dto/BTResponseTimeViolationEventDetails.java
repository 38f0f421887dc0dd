/*
 * Holds the details of one response-time violation: the observed time as a long, warning and
 * critical thresholds as strings, request identity fields, four name-value arrays and SQL
 * statement details. Values arrive through the eleven-argument constructor, which routes each
 * argument through a setter, or through setters that also accept maps converted by
 * NameValuePair.convertMap. String input for the observed time is parsed by safeParseLong, which
 * keeps the current value when parsing fails.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.util.collections.CollectionHelper;

import java.util.List;
import java.util.Map;

/**
 * Details about a response time violation
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class BTResponseTimeViolationEventDetails extends EventDetails {
    private static final long serialVersionUID = 1L;

    public BTResponseTimeViolationEventDetails() {
        super();
    }

    public BTResponseTimeViolationEventDetails(NameValuePair[] eventDetails) {
        super(eventDetails);
    }

    /**
     * With no explicit super call, the superclass no-argument constructor runs first. queries must
     * be non-null, because its size is read to build the array given to
     * CollectionHelper.collectionToArray. Every argument then passes through its setter, so
     * observed is parsed and a null SQL array would be ignored.
     */
    public BTResponseTimeViolationEventDetails(String observed, String warning, String critical, String url, String sessionID, String userPrincipal, Map<String, String> httpParams, Map<String, String> cookies, Map<String, String> userData, List<SQLStatementDetails> queries, Map<String, String> errors) {
        setObservedRT(observed);
        setWarningThreshold(warning);
        setCriticalThreshold(critical);
        setUrl(url);
        setSessionID(sessionID);
        setUserPrincipal(userPrincipal);
        setHttpParams(httpParams);
        setCookies(cookies);
        setUserData(userData);
        setSqlStatementDetails(CollectionHelper.collectionToArray(queries, new SQLStatementDetails[queries.size()]));
        setErrorDetails(errors);
    }

    public long getObservedRT() {
        return observedRT;
    }

    public void setObservedRT(long observedRT) {
        this.observedRT = observedRT;
    }

    /**
     * Falls back to the current value, not to zero: with observedRT at 120, "250" sets 250, while
     * null, "" or "abc" leave 120.
     */
    public void setObservedRT(String observedRT) {
        this.observedRT = safeParseLong(observedRT, this.observedRT);
    }

    public String getWarningThreshold() {
        return warningThreshold;
    }

    public void setWarningThreshold(String warningThreshold) {
        this.warningThreshold = warningThreshold;
    }

    public String getCriticalThreshold() {
        return criticalThreshold;
    }

    public void setCriticalThreshold(String criticalThreshold) {
        this.criticalThreshold = criticalThreshold;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public NameValuePair[] getUserData() {
        return userData;
    }

    public void setUserData(NameValuePair[] userData) {
        this.userData = userData;
    }

    /**
     * Each map overload stores whatever NameValuePair.convertMap returns, replacing the previous
     * array.
     */
    public void setUserData(Map<String, String> userData) {
        this.userData = NameValuePair.convertMap(userData);
    }

    public SQLStatementDetails[] getSqlStatementDetails() {
        return sqlStatementDetails;
    }

    /**
     * Null is ignored, so the field keeps its prior array, which starts as the empty array from
     * its initializer, and getSqlStatementDetails never returns null.
     */
    public void setSqlStatementDetails(SQLStatementDetails[] sqlStatementDetails) {
        if (sqlStatementDetails != null) {
            this.sqlStatementDetails = sqlStatementDetails;
        }
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getUserPrincipal() {
        return userPrincipal;
    }

    public void setUserPrincipal(String userPrincipal) {
        this.userPrincipal = userPrincipal;
    }

    public NameValuePair[] getHttpParams() {
        return httpParams;
    }

    public void setHttpParams(NameValuePair[] httpParams) {
        this.httpParams = httpParams;
    }

    public void setHttpParams(Map<String, String> httpParams) {
        this.httpParams = NameValuePair.convertMap(httpParams);
    }

    public NameValuePair[] getCookies() {
        return cookies;
    }

    public void setCookies(NameValuePair[] cookies) {
        this.cookies = cookies;
    }

    public void setCookies(Map<String, String> cookies) {
        this.cookies = NameValuePair.convertMap(cookies);
    }

    public NameValuePair[] getErrorDetails() {
        return errorDetails;
    }

    public void setErrorDetails(NameValuePair[] details) {
        errorDetails = details;
    }

    public void setErrorDetails(Map<String, String> details) {
        errorDetails = NameValuePair.convertMap(details);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // PRIVATE
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private long observedRT;
    /**
     * Thresholds are kept as the strings given, unlike observedRT, which is parsed to a long.
     */
    private String warningThreshold;
    private String criticalThreshold;
    private String url;
    private String sessionID;
    private String userPrincipal;
    private NameValuePair[] userData;
    private NameValuePair[] httpParams;
    private NameValuePair[] cookies;
    private NameValuePair[] errorDetails;
    private SQLStatementDetails[] sqlStatementDetails = new SQLStatementDetails[0];

    /**
     * Null or empty input returns the default without parsing. Any exception from Long.parseLong
     * also returns the default, for example a non-numeric string or "9223372036854775808", which
     * is one past Long.MAX_VALUE.
     */
    private long safeParseLong(String value, long default_) {
        if (value == null || value.length() == 0) {
            return default_;
        }

        try {
            return Long.parseLong(value);
        } catch (Exception ex) {
            return default_;
        }
    }
}
