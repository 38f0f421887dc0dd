package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.ConditionOperator;
import com.fenvetra.ee.controller.api.constants.ConditionOperatorHelper;
import com.fenvetra.ee.controller.api.constants.ConditionUnitType;
import com.fenvetra.ee.controller.api.constants.ConditionUnitTypeHelper;
import com.fenvetra.ee.util.math.DoubleUtils;

@UiCodeGen
@TSCodeGen(exclude = true)
public class TriggeredCondition extends APersistentObject
{
    private static final long serialVersionUID = 1L;

    public static final TriggeredCondition[] EMPTY_TRIGGERED_CONDITION = new TriggeredCondition[0];

    /** Condition name */
    private String conditionName;
     /** Condition id */
    private long conditionId;
     /** Operator */
    private ConditionOperator operator;
    /** Value function */
    private ConditionValueFunction valueFunction;
    /** Specified threshold value */
    private double thresholdValue;
    /** Triggering observed value */
    private double observedValue;
     /** Triggering baseline value (if any) */
    private double baselineValue;
    /** BASELINE_STANDARD_DEVIATION baseline's standard deviation (if any) */
    private double stddevValue;
    /** Name of triggering baseline (if any) */
    private String baselineDisplayName;
    /** ID of triggering baseline (if any) */
    private long baselineId;
    /** Indicates whether it is default or custom baseline */
    private boolean useDefaultBaseline;
    /** Value Unit Type */
    private ConditionUnitType valueUnitType;

    /** The aggregation scope of this condition */
    private IEntityDefinition aggregationScope;
    /** Name of the triggered metric */
    private String triggeredMetricDisplayName;
    /** Id of the triggered metric */
    private long triggeredMetricId;

    /** Whether evaluation of this condition results in triggering actions */
    private boolean triggersEnabled;
    /** Number of triggerings matching this condition */
    private int triggers;
    /** Minimum triggers required for this condition
     * to trigger actions again.
     */
    private int minimumTriggers;

    public String getBaselineDisplayName()
    {
        return baselineDisplayName;
    }

    public void setBaselineDisplayName(String baselineDisplayName)
    {
        this.baselineDisplayName = baselineDisplayName;
    }

    public long getBaselineId()
    {
        return baselineId;
    }

    public void setBaselineId(long baselineId)
    {
        this.baselineId = baselineId;
    }

    public boolean isUseDefaultBaseline()
    {
        return useDefaultBaseline;
    }

    public void setUseDefaultBaseline(boolean useDefaultBaseline)
    {
        this.useDefaultBaseline = useDefaultBaseline;
    }

    public ConditionUnitType getValueUnitType()
    {
        return valueUnitType;
    }

    public void setValueUnitType(ConditionUnitType valueUnitType)
    {
        this.valueUnitType = valueUnitType;
    }

    /**
     * The display name of the value unit type.
     */
    public String getValueUnitTypeDisplayName()
    {
        return ConditionUnitTypeHelper.getDisplayName(this.valueUnitType);
    }

    /**
     * The type of operation for this condition.
     * <p>The kind of operator we need to use with this condition.
     */
    public ConditionOperator getOperator()
    {
        return operator;
    }

    public void setOperator(ConditionOperator operator)
    {
        this.operator = operator;
    }

    /**
     * The display name of the operator, depending on the value unit type.
     */
    public String getOperatorDisplayName()
    {
    	switch(this.valueUnitType)
    	{
    		case ABSOLUTE:
    			return ConditionOperatorHelper.getDisplayName(this.operator);

    		case BASELINE_STANDARD_DEVIATION:
            case BASELINE_PERCENTAGE:
            case BASELINE_PERCENTILE:
                return ConditionOperatorHelper.getDisplayNameForBaseline(this.operator);
            default:
    	}

        return null;
    }

    /**
     * The type of value function.
     * <p> The kind of value function to transform the metric with when using it in this triggered condition.
     */
    public ConditionValueFunction getValueFunction()
    {
        return valueFunction;
    }

    public void setValueFunction(ConditionValueFunction valueFunction)
    {
        this.valueFunction = valueFunction;
    }

    public double getThresholdValue()
    {
        return thresholdValue;
    }

    public void setThresholdValue(double thresholdValue)
    {
        this.thresholdValue = thresholdValue;
    }

    public double getObservedValue()
    {
        return observedValue;
    }

    /**
     * Sets the observed value, rounded to one digit after the decimal point.
     */
    public void setObservedValue(double observedValue)
    {
        this.observedValue = DoubleUtils.roundToOneDigitAfterDecimalPoint(observedValue);
    }

    public double getBaselineValue()
    {
        return baselineValue;
    }

    public void setBaselineValue(double baselineValue)
    {
        this.baselineValue = baselineValue;
    }

    public double getStddevValue()
    {
        return stddevValue;
    }

    public void setStddevValue(double stddevValue)
    {
        this.stddevValue = stddevValue;
    }

    public void setAggregationScope(IEntityDefinition aggregationScope)
    {
        this.aggregationScope = aggregationScope;
    }

    public IEntityDefinition getAggregationScope()
    {
        return this.aggregationScope;
    }

    public long getConditionId()
    {
        return conditionId;
    }

    public void setConditionId(long conditionId)
    {
        this.conditionId = conditionId;
    }

    public String getConditionName()
    {
        return conditionName;
    }

    public void setConditionName(String conditionName)
    {
        this.conditionName = conditionName;
    }

    public String getTriggeredMetricDisplayName()
    {
        return triggeredMetricDisplayName;
    }

    public void setTriggeredMetricDisplayName(String metricDisplayName)
    {
    	this.triggeredMetricDisplayName = metricDisplayName;
    }

	public long getTriggeredMetricId()
	{
		return triggeredMetricId;
	}

	public void setTriggeredMetricId(long triggeredMetricId)
	{
		this.triggeredMetricId = triggeredMetricId;
	}

    /**
     * @return Whether evaluation of this condition results in triggering actions.
     */
    public boolean isTriggersEnabled() {
        return triggersEnabled;
    }

    /**
     * Sets whether evaluation of this condition results in triggering actions.
     */
    public void setTriggersEnabled(boolean triggersEnabled) {
        this.triggersEnabled = triggersEnabled;
    }

    /**
     * @return Number of triggerings matching this condition.
     */
    public int getTriggers() {
        return triggers;
    }

    /**
     * Sets the number of triggerings matching this condition.
     */
    public void setTriggers(int triggers) {
        this.triggers = triggers;
    }

    /**
     * @return Minimum triggers required for this condition to trigger actions again.
     */
    public int getMinimumTriggers() {
        return minimumTriggers;
    }

    /**
     * Sets the minimum triggers required for this condition to trigger actions again.
     */
    public void setMinimumTriggers(int minimumTriggers) {
        this.minimumTriggers = minimumTriggers;
    }

    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder("TriggeredCondition{");
        sb.append("conditionName='").append(conditionName).append('\'');
        sb.append(", conditionId=").append(conditionId);
        sb.append(", operator=").append(operator);
        sb.append(", valueFunction=").append(valueFunction);
        sb.append(", thresholdValue=").append(thresholdValue);
        sb.append(", observedValue=").append(observedValue);
        sb.append(", baselineValue=").append(baselineValue);
        sb.append(", stddevValue=").append(stddevValue);
        sb.append(", baselineDisplayName='").append(baselineDisplayName).append('\'');
        sb.append(", baselineId=").append(baselineId);
        sb.append(", useDefaultBaseline=").append(useDefaultBaseline);
        sb.append(", valueUnitType=").append(valueUnitType);
        sb.append(", aggregationScope=").append(aggregationScope);
        sb.append('}');
        return sb.toString();
    }
}
