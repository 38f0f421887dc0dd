package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.MetricData;
import com.fenvetra.ee.controller.api.dto.MetricDataTimeslice;
import com.fenvetra.ee.controller.api.dto.MetricValue;
import com.fenvetra.ee.util.collections.EqualsUtilHelper;

@UiCodeGen
@TSCodeGen(exclude=true)
public class PerformanceValue {
    private long metricId;
    private float value;
    private double standardDeviation;
    private MetricValue metricValue;
    
    public PerformanceValue() {
        
    }
    
    /**
     * Constructs a PerformanceValue instance out of the given argument {@link MetricData}. The first slice of the <b>metricdata</b>
     * will be used to get the values.
     * @param data
     */
    protected PerformanceValue(MetricData data) {
        this.metricId = data.getMetricId();
        this.value = -1.0f;
        
        MetricDataTimeslice[] dataTimeslices = data.getDataTimeslices();
        if((dataTimeslices == null) || (dataTimeslices.length == 0)) {
            return;
        }
        
        MetricValue metricValue = dataTimeslices[0].getMetricValue();
        this.value = metricValue.getValue();
        this.standardDeviation = metricValue.getStandardDeviation();
        this.metricValue = metricValue;
    }

    public PerformanceValue(long metricId, float val) {
        this.metricId = metricId;
        this.value = val;
    }

    /**
     * If any param is {@code null}, appropriate zero values are filled in.
     * 
     * @param metricId
     * @param value
     */
    public PerformanceValue(Long metricId, MetricValue value) {
        this.metricId = (metricId == null) ? 0 : metricId;
        this.value = (value == null) ? 0 : value.getValue();
    }
    
    /**
     * @return Returns the metricId.
     */
    public long getMetricId() {
        return metricId;
    }
    
    /**
     * @param metricId The metricId to set.
     */
    public void setMetricId(long metricId) {
        this.metricId = metricId;
    }
    
    /**
     * @return Returns the value.
     */
    public float getValue() {
        return value;
    }
    
    /**
     * @param value The value to set.
     */
    public void setValue(float value) {
        this.value = value;
    }
    
    /**
     * Increments our value.
     * 
     * @param value
     */
    public void add(final float value) {
        this.value+=value;
    }
    
    @Override
    public String toString() {
        return "[MetricId:"+ metricId + " Val:" + value +"]";
    }

    /**
     * @return Returns the standardDeviation.
     */
    public double getStandardDeviation() {
        return standardDeviation;
    }

    /**
     * @param standardDeviation The standardDeviation to set.
     */
    public void setStandardDeviation(double standardDeviation) {
        this.standardDeviation = standardDeviation;
    }
    
    /**
     * If the <code>data</code> given is not null, a {@link PerformanceValue} built from its first timeslice is returned.
     * If the <code>data</code> is null, the returned instance has metric id -1 and value -1.
     * @param data
     * @return
     */
    public static PerformanceValue getPerformanceValueForFirstTimeslice(MetricData data) {
        if (data == null) {
        	return new PerformanceValue(-1, -1.0f);
        }
        return new PerformanceValue(data);
    }
    
    public static PerformanceValue[] getPerformanceValueForFirstTimeslices(final MetricData[] datas) {
    	final PerformanceValue[] results = new PerformanceValue[datas.length];
    	for (int i=0; i<datas.length; i++) {
    		results[i] = getPerformanceValueForFirstTimeslice(datas[i]);
    	}
    	return results;
    }
    
    /**
     * @deprecated Use {@link MetricData#getSafeMetricValueForTimeslice(MetricData)}.
     */
    @Deprecated
    public static MetricValue getSafeMetricValueForTimeslice(final MetricData data) {
        return MetricData.getSafeMetricValueForTimeslice(data);
    }

    /**
     * @deprecated Use {@link MetricData#getMetricValueForFirstTimeslice(MetricData)}.
     */
    @Deprecated
    public static MetricValue getMetricValueForFirstTimeslice(final MetricData data) {
       return MetricData.getMetricValueForFirstTimeslice(data);
    }
    
    /**
     * @deprecated Use {@link MetricData#getMetricValueForFirstTimeslice(MetricData,boolean)}.
     */
    @Deprecated
    public static long getMetricValueForFirstTimeslice(final MetricData data, final boolean defaultToZero) {
       return MetricData.getMetricValueForFirstTimeslice(data, defaultToZero);
    }

    /**
     * Constructs and returns an empty instance of {@link PerformanceValue}(no metric id, no value).
     */
    public static PerformanceValue createEmptyValue() {
    	final PerformanceValue perfValue = new PerformanceValue();
    	return perfValue;
    }
    
    /**
     * Returns a new instance of {@link PerformanceValue} with the same metric id, value, standard deviation
     * and a copy of the metric value.
     */
    public PerformanceValue copy() {
        final PerformanceValue copy = new PerformanceValue(metricId, value);
        copy.setStandardDeviation(standardDeviation);
        copy.setMetricValue((metricValue == null) ? null : metricValue.copy());
        
        return copy;
    }
    
    /**
     * Returns {@code null} if the passed {@link PerformanceValue} was {@code null}. Else returns a safe copy.
     *  
     * @param value
     */
    public static PerformanceValue safeCopy(final PerformanceValue value) {
        return (value == null) ? null : value.copy();
    }

    /**
     * @return the metricValue
     */
    public MetricValue getMetricValue() {
        return metricValue;
    }

    /**
     * @param metricValue the metricValue to set
     */
    public void setMetricValue(MetricValue metricValue) {
        this.metricValue = metricValue;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        }
        
        if(!(obj instanceof PerformanceValue)) {
            return false;
        }
        
        final PerformanceValue performanceValue = (PerformanceValue) obj;
        
        return (metricId == performanceValue.metricId) &&
                EqualsUtilHelper.floatEquals(value, performanceValue.value) &&
                EqualsUtilHelper.doubleEquals(standardDeviation, performanceValue.standardDeviation) &&
                (metricValue == null ? performanceValue.metricValue == null : metricValue.equals(performanceValue.metricValue));
    }

    @Override
    public int hashCode() {
    	throw new RuntimeException("PerformanceValue hashCode not implemented");
    }
}
