package com.fenvetra.ee.controller.api.dto.jmx;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.APersistentObject;
import com.fenvetra.ee.util.collections.EqualsUtil;
import com.fenvetra.ee.util.collections.HashCodeUtil;

@UiCodeGen
@TSCodeGen(exclude = true)
@SuppressWarnings("serial")
public class JMXAttributeDefinition extends APersistentObject
{
	private static final long	serialVersionUID					= 1L;

	public static final String	METRIC_TIME_ROLLUP_TYPE_DEFAULT		= "AVERAGE";
	public static final String	METRIC_CLUSTER_ROLLUP_TYPE_DEFAULT	= "INDIVIDUAL";
	public static final String	METRIC_AGGREGATOR_TYPE_DEFAULT		= "AVERAGE";
	public static final String	METRIC_HOLE_HANDLING_TYPE_DEFAULT	= "REGULAR_COUNTER";

    public static final int MAX_METRIC_NAME_LENGTH = 250;
    public static final int MAX_ATTR_NAME_LENGTH = 250;
    public static final int MAX_GETTER_CHAIN_LENGTH = 500;

	/**
	 * The mbean attribute name.
	 */
	private String				mbeanAttributeName;
	/**
	 * The metric name associated with the mbean attribute name.
	 */
	private String				metricName;

	/**
	 * Tricky - if this is an attribute that contains composite data, then we can also specify the getter chain
	 * that gets us to the data required.
	 */
	private String 				getterChain;

	/**
	 * The time rollup type.
	 */
	private String				metricTimeRollupType;
	/**
	 * The cluster rollup type.
	 */
	private String				metricClusterRollupType;
	/**
	 * The aggregator type.
	 */
	private String				metricAggregatorType;
	/**
	 * The field name.
	 */
	private String				fieldName;
	/**
	 * The hole handling type.
	 */
	private String				metricHoleHandlingType;

	/**
	 * @return the attributeName
	 */
	public String getMbeanAttributeName()
	{
		return mbeanAttributeName;
	}

	/**
	 * @param attributeName
	 *            the attributeName to set
	 */
	public void setMbeanAttributeName(String attributeName)
	{
		this.mbeanAttributeName = attributeName;
	}

	/**
	 * @return the metricName
	 */
	public String getMetricName()
	{
		return metricName;
	}

	/**
	 * @return the getterChain
	 */
	public String getGetterChain() {
		return getterChain;
	}

	/**
	 * @param getterChain the getterChain to set
	 */
	public void setGetterChain(String getterChain) {
		this.getterChain = getterChain;
	}

	/**
	 * @param metricName
	 *            the metricName to set
	 */
	public void setMetricName(String metricName)
	{
		this.metricName = metricName;
	}

	/**
	 * @return the metricTimeRollupType
	 */
	public String getMetricTimeRollupType()
	{
		return metricTimeRollupType;
	}

	/**
	 * @param metricTimeRollupType
	 *            the metricTimeRollupType to set
	 */
	public void setMetricTimeRollupType(String metricTimeRollupType)
	{
		this.metricTimeRollupType = metricTimeRollupType;
	}

	/**
	 * @return the metricClusterRollupType
	 */
	public String getMetricClusterRollupType()
	{
		return metricClusterRollupType;
	}

	/**
	 * @param metricClusterRollupType
	 *            the metricClusterRollupType to set
	 */
	public void setMetricClusterRollupType(String metricClusterRollupType)
	{
		this.metricClusterRollupType = metricClusterRollupType;
	}

	/**
	 * @return the metricAggregatorType
	 */
	public String getMetricAggregatorType()
	{
		return metricAggregatorType;
	}

	/**
	 * @param metricAggregatorType
	 *            the metricAggregatorType to set
	 */
	public void setMetricAggregatorType(String metricAggregatorType)
	{
		this.metricAggregatorType = metricAggregatorType;
	}

	/**
	 * @return the metricHoleHandlingType
	 */
	public String getMetricHoleHandlingType()
	{
		return metricHoleHandlingType;
	}

	/**
	 * @param metricHoleHandlingType
	 *            the metricHoleHandlingType to set
	 */
	public void setMetricHoleHandlingType(String metricHoleHandlingType)
	{
		this.metricHoleHandlingType = metricHoleHandlingType;
	}

	/**
	 * @return the fieldName
	 */
	public String getFieldName()
	{
		return fieldName;
	}

	/**
	 * @param fieldName
	 *            the fieldName to set
	 */
	public void setFieldName(String fieldName)
	{
		this.fieldName = fieldName;
	}

	@Override
	public int hashCode()
	{
		return HashCodeUtil.calculateHashCode(mbeanAttributeName, metricName, metricTimeRollupType, 
                                                metricClusterRollupType, 
                                                metricAggregatorType, metricHoleHandlingType);
	}

	@Override
	public boolean equals(Object obj)
	{
		boolean areEqual = false;
		if (this == obj)
		{
			areEqual = true;
		}
		else if (!(obj instanceof JMXAttributeDefinition))
		{
			areEqual = false;
		}
		else
		{
			JMXAttributeDefinition def = (JMXAttributeDefinition) obj;
			areEqual = EqualsUtil.safeCompareStrings(mbeanAttributeName, def.mbeanAttributeName)
					&& EqualsUtil.safeCompareStrings(metricName, def.metricName)
					&& EqualsUtil.safeCompareStrings(metricTimeRollupType, def.metricTimeRollupType)
					&& EqualsUtil.safeCompareStrings(metricClusterRollupType, def.metricClusterRollupType)
					&& EqualsUtil.safeCompareStrings(metricAggregatorType, def.metricAggregatorType)
					&& EqualsUtil.safeCompareStrings(metricHoleHandlingType, def.metricHoleHandlingType);
		}
		return areEqual;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("JMX Attribute Definition [")
				.append("mbeanAttributeName [").append(mbeanAttributeName).append("], ")
				.append("metricName [").append(metricName).append("], ")
				.append("metricTimeRollupType [").append(metricTimeRollupType).append("], ")
				.append("metricClusterRollupType [").append(metricClusterRollupType).append("], ")
				.append("metricAggregatorType [").append(metricAggregatorType).append("], ")
				.append("metricHoleType [").append(metricHoleHandlingType).append("], ")
				.append("getterChain [").append(getterChain).append("] ")
				.append("]");
		return sb.toString();
	}
}
