/*
 * Pairs a long timestamp with a map of BTConfiguration objects keyed by Long and gives instances
 * value semantics: equals and hashCode both use only the timestamp and the map, so two instances
 * with the same timestamp and equal maps match. Jackson builds instances through the annotated
 * constructor.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

import java.util.Map;

@GenProto
public class BTConfigurations implements SingularitySerializable
{
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;
    @FieldPosition(2)
    private long timestamp;

    @FieldPosition(3)
    private Map<Long, BTConfiguration> configs;

    /**
     * Jackson fills this from the JSON properties "timestamp" and "configurations"; it is the only
     * constructor, so every instance starts here.
     */
    @JsonCreator
    public BTConfigurations(@JsonProperty("timestamp") long timestamp,
            @JsonProperty("configurations") Map<Long, BTConfiguration> configs)
    {
        this.timestamp = timestamp;
        this.configs = configs;
    }

    public long getTimestamp()
    {
        return this.timestamp;
    }

    public void setTimestamp(final long lastModifedTimestamp)
    {
        this.timestamp = lastModifedTimestamp;
    }

    public Map<Long, BTConfiguration> getConfigurations()
    {
        return this.configs;
    }

    /**
     * Replaces the whole map read by getConfigurations, storing the reference as given.
     */
    public void setBtIdVsSLA(final Map<Long, BTConfiguration> btIdVsSLA)
    {
        this.configs = btIdVsSLA;
    }

    @Override
    public String toString()
    {
        return "\nBTSlaConfiguration["
                + "\ntimestamp=" + this.timestamp
                + "\n, btIdVsConfig=" + this.configs
                + '\n' + ']';
    }

    @Override
    public boolean equals(final Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof BTConfigurations))
            return false;
        final BTConfigurations other = (BTConfigurations) o;
        // canEqual lets a subclass that overrides it refuse equality with a plain
        // BTConfigurations, which keeps equals symmetric.
        if (!other.canEqual(this))
            return false;
        if (this.getTimestamp() != other.getTimestamp())
            return false;
        if (this.configs == null)
        {
            if (other.configs != null)
                return false;
        }
        else if (!this.configs.equals(other.configs))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other)
    {
        return other instanceof BTConfigurations;
    }

    @Override
    public int hashCode()
    {
        final int PRIME = 59;
        int result = 1;
        final long $timestamp = this.getTimestamp();
        // Folds the long into an int by XOR of its high and low halves; with timestamp 0 and
        // configs null the result is (1*59+0)*59+43 = 3524.
        result = result * PRIME + (int) ($timestamp >>> 32 ^ $timestamp);
        result = result * PRIME + (this.configs == null ? 43 : this.configs.hashCode());
        return result;
    }
}
