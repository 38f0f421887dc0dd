/*
 * Holds two switches for cache monitoring as a named component configuration object.
 * getDefaultConfiguration builds the standard instance and copy duplicates the name and both
 * switches into a fresh object.
 */
package com.fenvetra.ee.controller.api.dto.memory;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.AAppComponentConfigObject;
import com.fenvetra.ee.controller.api.dto.APersistentObject;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.util.reflect.ReflectionUtilityCommon;

@GenProto@UiCodeGen@TSCodeGen(exclude=true)
public class CacheConfiguration extends AAppComponentConfigObject implements SingularitySerializable {
    @IgnoreProtoGen
	private static final long serialVersionUID = 1L;

	@FieldPosition(2)
	private boolean disableCacheMonitoring;
	@FieldPosition(3)
    private boolean disableStandardCacheFrameworks;

	public boolean isDisableCacheMonitoring() {
		return disableCacheMonitoring;
	}

	public void setDisableCacheMonitoring(boolean disableCacheMonitoring) {
		this.disableCacheMonitoring = disableCacheMonitoring;
	}

    public boolean isDisableStandardCacheFrameworks() {
        return disableStandardCacheFrameworks;
    }

    public void setDisableStandardCacheFrameworks(boolean disableStandardCacheFrameworks) {
        this.disableStandardCacheFrameworks = disableStandardCacheFrameworks;
    }

	/**
	 * Setting both flags to false matches what a new object already holds. The name comes from
	 * ReflectionUtilityCommon.getClassSimpleName, so it follows the class name rather than a fixed
	 * literal.
	 */
	public static CacheConfiguration getDefaultConfiguration() {
		CacheConfiguration config = new CacheConfiguration();
		config.setName(ReflectionUtilityCommon.getClassSimpleName(CacheConfiguration.class));
		config.setDisableCacheMonitoring(false);
		config.setDisableStandardCacheFrameworks(false);
		return config;
	}

    /**
     * The declared return type is APersistentObject, so callers that need a CacheConfiguration
     * must cast the result.
     */
    @Override
    public APersistentObject copy() {
        CacheConfiguration copy = new CacheConfiguration();
        copy.setName(getName());
        copy.setDisableCacheMonitoring(disableCacheMonitoring);
        copy.setDisableStandardCacheFrameworks(disableStandardCacheFrameworks);
        return copy;
    }
}
