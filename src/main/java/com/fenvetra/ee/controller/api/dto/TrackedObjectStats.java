/*
 * Plain data holder for one tracked object's statistics, adding to the inherited stats a current
 * instance count, an average instance count, a size and an instance-count trend, each read and
 * written through bare getters and setters with no checks.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.PerformanceValue;

@UiCodeGen
@TSCodeGen(exclude = true)
public class TrackedObjectStats extends AApplicationDiagnosticDataStats
{

	public static final String TYPE_KEY = "TYPE";
    public static final String TYPE_APPLICATION = "APPLICATION";
    public static final String TYPE_SYSTEM = "SYSTEM";
    public static final String TYPE_CUSTOM = "CUSTOM";;

    /**
     * A primitive int, so it reads 0 until set, while the PerformanceValue and MetricData fields
     * stay null until their setters run.
     */
    private int currentInstanceCount;

	/** Average number of instances of the tracked object */
	private PerformanceValue averageNumberOfInstances;

    /** Trend of the instance count of the tracked object */
    private MetricData instanceCountTrend;

	/** Size of the tracked object */
	private PerformanceValue size;

    public int getCurrentInstanceCount()
    {
        return this.currentInstanceCount;
    }

    public void setCurrentInstanceCount(int currentInstanceCount)
    {
        this.currentInstanceCount = currentInstanceCount;
    }

	public PerformanceValue  getAverageNumberOfInstances()
	{
		return averageNumberOfInstances;
	}

	/**
	 * Keeps the reference as passed, without copying, so later changes a caller makes to that
	 * object show through this getter.
	 */
	public void setAverageNumberOfInstances(PerformanceValue averageNumberOfInstances)
	{
		this.averageNumberOfInstances = averageNumberOfInstances;
	}

	public MetricData getInstanceCountTrend()
	{
		return instanceCountTrend;
	}

	public void setInstanceCountTrend(MetricData instanceCountTrend)
	{
		this.instanceCountTrend = instanceCountTrend;
	}

	public PerformanceValue getSize()
	{
		return size;
	}

	public void setSize(PerformanceValue size)
	{
		this.size = size;
	}
}
