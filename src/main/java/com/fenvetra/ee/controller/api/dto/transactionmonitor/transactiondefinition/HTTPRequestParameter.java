/*
 * Describes one HTTP request parameter by a name and a display name, plus an analytics type
 * config. The two string fields carry @FieldPosition numbers, while analyticsTypeConfig and
 * serialVersionUID are marked @IgnoreProtoGen instead.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.AnalyticsBTTypeConversionPersistenceConfig;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class HTTPRequestParameter implements SingularitySerializable {
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @FieldPosition(2)
    private String name;

    @FieldPosition(3)
    private String displayName;

    @IgnoreProtoGen
    private AnalyticsBTTypeConversionPersistenceConfig analyticsTypeConfig;

    public HTTPRequestParameter() {
    }

    public HTTPRequestParameter(String name, String displayName) {
        this.name = name;
        this.displayName = displayName;
    }

    /**
     * Builds a new instance through the no-argument constructor and setters. Strings are
     * immutable, so sharing them has no effect, but analyticsTypeConfig is passed by reference:
     * the copy and the original point at the same config object, and a change made through one is
     * seen by the other.
     */
    public HTTPRequestParameter deepCopy() {
        HTTPRequestParameter copy = new HTTPRequestParameter();
        copy.setName(getName());
        copy.setDisplayName(getDisplayName());
        copy.setAnalyticsTypeConfig(getAnalyticsTypeConfig());
        return copy;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public AnalyticsBTTypeConversionPersistenceConfig getAnalyticsTypeConfig() {
        return analyticsTypeConfig;
    }

    public void setAnalyticsTypeConfig(AnalyticsBTTypeConversionPersistenceConfig analyticsTypeConfig) {
        this.analyticsTypeConfig = analyticsTypeConfig;
    }
}
