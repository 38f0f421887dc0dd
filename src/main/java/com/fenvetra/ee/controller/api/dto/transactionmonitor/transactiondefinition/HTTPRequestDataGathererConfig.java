/*
 * Carries settings for gathering HTTP request data: a list of request parameters, three on/off
 * flags for URL, session ID and user principal, name lists for cookies, session keys and headers,
 * and one expression string for the user principal. Every accessor reads or writes its field
 * directly, with no validation or copying, so callers share the arrays they pass in or read out.
 * Each field carries a @FieldPosition number from 2 to 9, and the class names
 * TransactionMonitor.proto in @GenProto.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.util.collections.CollectionHelper;

@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class HTTPRequestDataGathererConfig extends ADataGathererConfig implements SingularitySerializable {

    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @FieldPosition(2)
    private HTTPRequestParameter[] requestParameters;

    @FieldPosition(3)
    private boolean gatherURL;

    //gather session ID
    @FieldPosition(4)
    private boolean gatherSessionId;

    @FieldPosition(5)
    private boolean gatherUserPrincipal;

    @FieldPosition(6)
    private String[] cookieNames;

    @FieldPosition(7)
    private String[] sessionKeys;

    @FieldPosition(8)
    private String[] headers;

    @FieldPosition(9)
    private String userPrincipalEvalExpression;

    public String getUserPrincipalEvalExpression() {
        return userPrincipalEvalExpression;
    }

    public void setUserPrincipalEvalExpression(String userPrincipalEvalExpression) {
        this.userPrincipalEvalExpression = userPrincipalEvalExpression;
    }

    public HTTPRequestParameter[] getRequestParameters() {
        return requestParameters;
    }

    /**
     * Varargs setter: calling it with no arguments stores a zero-length array, while passing
     * (HTTPRequestParameter[]) null stores null, so readers must handle both empty and null.
     */
    public void setRequestParameters(HTTPRequestParameter... requestParameters) {
        this.requestParameters = requestParameters;
    }

    public boolean isGatherURL() {
        return gatherURL;
    }

    public void setGatherURL(boolean gatherURL) {
        this.gatherURL = gatherURL;
    }

    public boolean isGatherSessionId() {
        return gatherSessionId;
    }

    public void setGatherSessionId(boolean gatherSessionId) {
        this.gatherSessionId = gatherSessionId;
    }

    public boolean isGatherUserPrincipal() {
        return gatherUserPrincipal;
    }

    public void setGatherUserPrincipal(boolean gatherUserPrincipal) {
        this.gatherUserPrincipal = gatherUserPrincipal;
    }


    public String[] getCookieNames() {
        return cookieNames;
    }

    /**
     * Like the other varargs setters, this keeps the given array as is; a caller that later edits
     * its array changes this config too.
     */
    public void setCookieNames(String... cookieNames) {
        this.cookieNames = cookieNames;
    }

    public String[] getSessionKeys() {
        return sessionKeys;
    }

    public void setSessionKeys(String... sessionKeys) {
        this.sessionKeys = sessionKeys;
    }

    public String[] getHeaders() {
        return headers;
    }

    public void setHeaders(String... headers) {
        this.headers = headers;
    }

    @Override
    public String toString() {
        // Arrays go through CollectionHelper.arrayToString because Java's own array toString
        // prints only a type and identity hash, not the elements.
        return "HTTPRequestDataGathererConfig{" +
                "requestParameters=" + CollectionHelper.arrayToString(requestParameters) +
                ", gatherURL=" + gatherURL +
                ", gatherUserPrincipal=" + gatherUserPrincipal +
                ", cookieNames=" + CollectionHelper.arrayToString(cookieNames) +
                ", sessionKeys=" + CollectionHelper.arrayToString(sessionKeys) +
                ", headers=" + CollectionHelper.arrayToString(headers) +
                ", userPrincipalEvalExpression='" + userPrincipalEvalExpression + '\'' +
                '}';
    }
}
