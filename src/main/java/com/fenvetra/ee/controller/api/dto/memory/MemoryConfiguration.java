/*
 * Controls memory monitoring for a component: whether memory monitoring and cache framework size
 * monitoring are on, and how many minutes pass between memory size polls. getDefaultConfiguration
 * supplies the enabled defaults under the class name, and copy transfers the name, both flags and
 * the interval into a new instance.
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
public class MemoryConfiguration extends AAppComponentConfigObject implements SingularitySerializable {
    @IgnoreProtoGen
	private static final long serialVersionUID = 1L;
	/**
	 * This constant is read only by getDefaultConfiguration in this class.
	 */
	@IgnoreProtoGen
	public static final int DEFAULT_MEMORY_MONITORING_INTERVAL_IN_MINUTES = 10;
	
	/**
	 * A freshly constructed object holds 0 here, not 10; only getDefaultConfiguration sets 10.
	 */
	@FieldPosition(2)
	private int memorySizePollingIntervalInMinutes;
	@FieldPosition(3)
	private boolean enableMemoryMonitoring;
	@FieldPosition(4)
	private boolean enableCacheFrameworkSizeMonitoring;

    public boolean isEnableMemoryMonitoring() {
        return enableMemoryMonitoring;
    }

    public void setEnableMemoryMonitoring(boolean enableMemoryMonitoring) {
        this.enableMemoryMonitoring = enableMemoryMonitoring;
    }

    public boolean isEnableCacheFrameworkSizeMonitoring() {
        return enableCacheFrameworkSizeMonitoring;
    }

    public void setEnableCacheFrameworkSizeMonitoring(boolean enableCacheFrameworkSizeMonitoring) {
		this.enableCacheFrameworkSizeMonitoring = enableCacheFrameworkSizeMonitoring;
	}

	public int getMemorySizePollingIntervalInMinutes() {
		return memorySizePollingIntervalInMinutes;
	}

	public void setMemorySizePollingIntervalInMinutes(int memorySizePollingIntervalInMinutes) {
		this.memorySizePollingIntervalInMinutes = memorySizePollingIntervalInMinutes;
	}

	/**
	 * A plain new MemoryConfiguration has both flags false and an interval of 0. This factory
	 * instead returns monitoring fully enabled: both flags true and an interval of 10 minutes.
	 */
	public static MemoryConfiguration getDefaultConfiguration() {
		MemoryConfiguration memConfig = new MemoryConfiguration();
		memConfig.setName(ReflectionUtilityCommon.getClassSimpleName(MemoryConfiguration.class));
		memConfig.setEnableCacheFrameworkSizeMonitoring(true);
		memConfig.setEnableMemoryMonitoring(true);
		memConfig.setMemorySizePollingIntervalInMinutes(DEFAULT_MEMORY_MONITORING_INTERVAL_IN_MINUTES);
		return memConfig;
	}

    /**
     * Returns APersistentObject, so callers must cast to MemoryConfiguration. Setting the name
     * last has no effect on the result, since each setter writes a separate field.
     */
    @Override
    public APersistentObject copy() {
        MemoryConfiguration copy = new MemoryConfiguration();
        copy.setEnableCacheFrameworkSizeMonitoring(enableCacheFrameworkSizeMonitoring);
        copy.setEnableMemoryMonitoring(this.enableMemoryMonitoring);
        copy.setMemorySizePollingIntervalInMinutes(this.memorySizePollingIntervalInMinutes);
        copy.setName(getName());
        return copy;
    }
}
