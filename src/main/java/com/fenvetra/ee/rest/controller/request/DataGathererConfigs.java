/*
 * Holds a timestamp and a collection of ADataGathererConfig objects, with value equality and
 * hashing over both fields and a toString that prints both. It carries no GenProto, FieldPosition
 * or IgnoreProtoGen annotations.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ADataGathererConfig;

import java.util.Collection;

public class DataGathererConfigs implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
    private long timestamp;
    /**
     * Starts null, not empty, when the no-arg constructor is used.
     */
    private Collection<ADataGathererConfig> dataGathererConfigs = null;

    public DataGathererConfigs()
    {
    }

    public DataGathererConfigs(final long timestamp, final Collection<ADataGathererConfig> dataGathererConfigs)
    {
        this.timestamp = timestamp;
        this.dataGathererConfigs = dataGathererConfigs;
    }

    /**
     * @return long
     */
    public long getTimestamp()
    {
        return this.timestamp;
    }

    /**
     * @param latestTimestamp
     * the long to set
     */
    public void setTimestamp(final long latestTimestamp)
    {
        this.timestamp = latestTimestamp;
    }

    public Collection<ADataGathererConfig> getDataGathererConfigs()
    {
        return this.dataGathererConfigs;
    }

    /**
     * @param dataGathererConfigs
     * the object to set
     */
    public void setDataGathererConfigs(final Collection<ADataGathererConfig> dataGathererConfigs)
    {
        this.dataGathererConfigs = dataGathererConfigs;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Because of the getClass check, subclass instances never equal this class.
        if (o == null || getClass() != o.getClass()) return false;

        DataGathererConfigs that = (DataGathererConfigs) o;

        if (timestamp != that.timestamp) return false;
        // The double negation returns true when both collections are null or equal, and false when
        // exactly one is null or they differ.
        return !(dataGathererConfigs != null ? !dataGathererConfigs.equals(that.dataGathererConfigs) : that.dataGathererConfigs != null);

    }

    @Override
    public int hashCode()
    {
        // Folds the long by XOR of its halves: timestamp 4294967296 (2^32) gives 1, and with a
        // null collection the result is 31*1+0 = 31.
        int result = (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (dataGathererConfigs != null ? dataGathererConfigs.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        // Prints the collection through its own toString, so the output grows with the number of
        // configs.
        return "DataGathererConfigs{" +
                "timestamp=" + timestamp +
                ", dataGathererConfigs=" + dataGathererConfigs +
                '}';
    }
}
