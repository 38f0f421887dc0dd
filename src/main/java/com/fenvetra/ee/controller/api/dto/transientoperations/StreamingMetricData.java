/*
 * Holds one metric sample as plain fields: a boxed metric id, a name, a timestamp, a raw value and
 * a rollup type, each set and read directly, plus a one-line toString.
 */
package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.MetricTimeRollupType;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

import java.util.Date;

@UiCodeGen
@TSCodeGen(exclude=true)
public class StreamingMetricData implements ITransientOperationResult
{
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so null means no id was set; unboxing a null into a long throws
     * NullPointerException.
     */
    private Long metricId;
    private String metricName;
    /**
     * Date is mutable and kept by reference, so later changes to the caller's Date object also
     * change this sample.
     */
    private Date timeStamp;
    private RawMetricValue rawMetricValue;
    private MetricTimeRollupType type;

    /**
     * @return the metricId
     */
    public Long getMetricId()
    {
        return metricId;
    }

    /**
     * @param metricId the metricId to set
     */
    public void setMetricId(final Long metricId)
    {
        this.metricId = metricId;
    }

    /**
     * @return the timeStamp
     */
    public Date getTimeStamp()
    {
        return timeStamp;
    }

    /**
     * @param timeStamp the timeStamp to set
     */
    public void setTimeStamp(final Date timeStamp)
    {
        this.timeStamp = timeStamp;
    }

    /**
     * @return the rawMetricValue
     */
    public RawMetricValue getRawMetricValue()
    {
        return rawMetricValue;
    }

    /**
     * @param rawMetricValue the rawMetricValue to set
     */
    public void setRawMetricValue(final RawMetricValue rawMetricValue)
    {
        this.rawMetricValue = rawMetricValue;
    }

    /**
     * @return the metricName
     */
    public String getMetricName()
    {
        return metricName;
    }

    /**
     * @param metricName the metricName to set
     */
    public void setMetricName(final String metricName)
    {
        this.metricName = metricName;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // The label reads "MetricStreamingData" rather than the class name, and type is left out.
        // Null fields print as "null", so a new instance gives
        // "MetricStreamingData{metricId=null,metricName=null,timeStamp=null,metricValue=null}".
        return "MetricStreamingData{metricId=" + metricId + ",metricName=" + metricName + ",timeStamp=" + timeStamp + ",metricValue="
                + rawMetricValue + "}";
    }

	/**
	 * Stores the rollup type as given; null is accepted.
	 */
	public void setType(MetricTimeRollupType type) {
		this.type = type;
	}

	public MetricTimeRollupType getType() {
		return type;
	}
}
