/*
 * Bundles a timestamp, one CacheConfiguration and an array of CustomCacheConfiguration objects,
 * with FieldPosition numbers 2 to 4 and no logic beyond storing and returning each field.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.memory.CacheConfiguration;
import com.fenvetra.ee.controller.api.dto.memory.CustomCacheConfiguration;

/**
 * There is no equals or hashCode override, so two instances holding equal data still compare
 * unequal under Object's identity equality.
 */
@GenProto
public class CacheConfigurationInfo implements SingularitySerializable
{
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;
    @FieldPosition(2)
    private long timestamp;
    @FieldPosition(3)
    private CacheConfiguration cacheConfiguration;
    @FieldPosition(4)
    private CustomCacheConfiguration[] customCacheConfigs;

    /**
     * Leaves timestamp at 0 and both configuration references null until the setters run.
     */
    public CacheConfigurationInfo()
    {
    }

    /**
     * Stores the array reference as given; the getter hands back that same array, so changes on
     * either side are shared.
     */
    public CacheConfigurationInfo(final long latestTimestamp, final CacheConfiguration cacheConfiguration, final CustomCacheConfiguration[] customCacheConfigurations)
    {
        this.timestamp = latestTimestamp;
        this.cacheConfiguration = cacheConfiguration;
        this.customCacheConfigs = customCacheConfigurations;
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
        // The timestamp is a raw long with no check, so any value, including a negative one, is
        // kept.
        this.timestamp = latestTimestamp;
    }

    public CustomCacheConfiguration[] getCustomCacheConfigs()
    {
        return this.customCacheConfigs;
    }

    /**
     * @param customCacheConfigs the object to set
     */
    public void setCustomCacheConfigs(final CustomCacheConfiguration[] customCacheConfigs)
    {
        this.customCacheConfigs = customCacheConfigs;
    }

    public CacheConfiguration getCacheConfiguration()
    {
        return this.cacheConfiguration;
    }

    /**
     * @param cacheConfig the object to set
     */
    public void setCacheConfiguration(final CacheConfiguration cacheConfig)
    {
        this.cacheConfiguration = cacheConfig;
    }

}
