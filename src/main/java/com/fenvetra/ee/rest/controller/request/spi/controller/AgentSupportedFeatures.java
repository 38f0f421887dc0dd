/*
 * Holds an immutable set of six boolean capability flags that Jackson reads from JSON through the
 * nested Builder and writes back through the annotated accessors. The builder's setters drop their
 * "set" prefix, so "setSupportsBackendConfigV2" fills the property "supportsBackendConfigV2",
 * which is also the name of the matching accessor. A flag missing from the JSON stays false,
 * because builder fields start at the boolean default. Equality and hashing cover all six flags,
 * so two instances with the same flags are interchangeable, for example as map keys.
 */
package com.fenvetra.ee.rest.controller.request.spi.controller;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

@JsonDeserialize(
    builder = AgentSupportedFeatures.Builder.class
)
public final class AgentSupportedFeatures {

    /**
     * Built from a fresh builder with no setter called, so every flag is false; a JSON object with
     * none of the six properties deserializes to an instance equal to this one.
     */
    public static final AgentSupportedFeatures NONE = AgentSupportedFeatures.builder().build();

    /**
     * All six flags are final and set only by the private constructor, so an instance cannot
     * change after the builder creates it.
     */
    private final boolean supportsBackendConfigV2;
    private final boolean supportsAnalyticsBtTypeConversion;
    private final boolean supportsTransactionMatchPointConfigV2;
    private final boolean supportsAgentlessAnalytics;
    private final boolean supportsAutoDataCollection;
    private final boolean supportsServiceMonitoring;

    /**
     * Private, so the Builder is the only way to create an instance, both from Java code and from
     * Jackson.
     */
    private AgentSupportedFeatures(boolean supportsBackendConfigV2, boolean supportsAnalyticsBtTypeConversion,
            boolean supportsTransactionMatchPointConfigV2, boolean supportsAgentlessAnalytics,
            boolean supportsAutoDataCollection, boolean supportsServiceMonitoring) {
        this.supportsBackendConfigV2 = supportsBackendConfigV2;
        this.supportsAnalyticsBtTypeConversion = supportsAnalyticsBtTypeConversion;
        this.supportsTransactionMatchPointConfigV2 = supportsTransactionMatchPointConfigV2;
        this.supportsAgentlessAnalytics = supportsAgentlessAnalytics;
        this.supportsAutoDataCollection = supportsAutoDataCollection;
        this.supportsServiceMonitoring = supportsServiceMonitoring;
    }

    /**
     * The annotation makes Jackson treat this non-get/is method as a property; the same applies to
     * the other five accessors.
     */
    @JsonProperty
    public boolean supportsBackendConfigV2() {
        return supportsBackendConfigV2;
    }

    @JsonProperty
    public boolean supportsAnalyticsBtTypeConversion() {
        return supportsAnalyticsBtTypeConversion;
    }

    @JsonProperty
    public boolean supportsTransactionMatchPointConfigV2() {
        return supportsTransactionMatchPointConfigV2;
    }

    @JsonProperty
    public boolean supportsAgentlessAnalytics() {
        return supportsAgentlessAnalytics;
    }

    @JsonProperty
    public boolean supportsAutoDataCollection() {
        return supportsAutoDataCollection;
    }

    @JsonProperty
    public boolean supportsServiceMonitoring() {
        return supportsServiceMonitoring;
    }

    /**
     * Each call returns a new builder with every flag false; builders are not shared.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public boolean equals(Object o) {
        // The class is final, so the getClass comparison accepts only other AgentSupportedFeatures
        // instances.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AgentSupportedFeatures that = (AgentSupportedFeatures) o;

        if (supportsBackendConfigV2 != that.supportsBackendConfigV2) return false;
        if (supportsAnalyticsBtTypeConversion != that.supportsAnalyticsBtTypeConversion) return false;
        if (supportsTransactionMatchPointConfigV2 != that.supportsTransactionMatchPointConfigV2) return false;
        if (supportsAutoDataCollection != that.supportsAutoDataCollection) return false;
        if (supportsServiceMonitoring != that.supportsServiceMonitoring) return false;
        // The agentless analytics flag is checked last, out of field order, but all six flags are
        // still compared.
        return supportsAgentlessAnalytics == that.supportsAgentlessAnalytics;
    }

    @Override
    public int hashCode() {
        // Base-31 polynomial over the flags taken as 0 or 1, in field order. For example, only
        // supportsBackendConfigV2 true gives 31^5 = 28629151, only supportsServiceMonitoring true
        // gives 1, and all false gives 0.
        int result = (supportsBackendConfigV2 ? 1 : 0);
        result = 31 * result + (supportsAnalyticsBtTypeConversion ? 1 : 0);
        result = 31 * result + (supportsTransactionMatchPointConfigV2 ? 1 : 0);
        result = 31 * result + (supportsAgentlessAnalytics ? 1 : 0);
        result = 31 * result + (supportsAutoDataCollection ? 1 : 0);
        result = 31 * result + (supportsServiceMonitoring ? 1 : 0);
        return result;
    }

    /**
     * A mutable builder whose setters each return this, so calls can be chained; Jackson calls a
     * setter for each property found in the JSON and then calls build().
     */
    @JsonPOJOBuilder(
        withPrefix = "set"
    )
    public static class Builder {
        private boolean supportsBackendConfigV2;
        private boolean supportsAnalyticsBtTypeConversion;
        private boolean supportsTransactionMatchPointConfigV2;
        private boolean supportsAgentlessAnalytics;
        private boolean supportsAutoDataCollection;
        private boolean supportsServiceMonitoring;

        public Builder setSupportsBackendConfigV2(boolean supportsBackendConfigV2) {
            this.supportsBackendConfigV2 = supportsBackendConfigV2;
            return this;
        }

        public Builder setSupportsAnalyticsBtTypeConversion(boolean supportsAnalyticsBtTypeConversion) {
            this.supportsAnalyticsBtTypeConversion = supportsAnalyticsBtTypeConversion;
            return this;
        }

        public Builder setSupportsTransactionMatchPointConfigV2(boolean supportsTransactionMatchPointConfigV2) {
            this.supportsTransactionMatchPointConfigV2 = supportsTransactionMatchPointConfigV2;
            return this;
        }

        public Builder setSupportsAgentlessAnalytics(boolean supportsAgentlessAnalytics) {
            this.supportsAgentlessAnalytics = supportsAgentlessAnalytics;
            return this;
        }

        public Builder setSupportsAutoDataCollection(boolean supportsAutoDataCollection) {
            this.supportsAutoDataCollection = supportsAutoDataCollection;
            return this;
        }

        public Builder setSupportsServiceMonitoring(boolean supportsServiceMonitoring) {
            this.supportsServiceMonitoring = supportsServiceMonitoring;
            return this;
        }

        /**
         * Copies the current flag values into a new instance, so later setter calls on the same
         * builder do not affect instances already built.
         */
        public AgentSupportedFeatures build() {
            return new AgentSupportedFeatures(supportsBackendConfigV2, supportsAnalyticsBtTypeConversion,
                supportsTransactionMatchPointConfigV2, supportsAgentlessAnalytics, supportsAutoDataCollection,
                supportsServiceMonitoring);
        }
    }
}
