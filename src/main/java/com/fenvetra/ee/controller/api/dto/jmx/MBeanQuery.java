package com.fenvetra.ee.controller.api.dto.jmx;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.transientoperations.ITransientOperationParameters;
import com.fenvetra.ee.util.collections.EqualsUtil;
import com.fenvetra.ee.util.collections.HashCodeUtil;

/**
 * Represents a MBean query.
 * 
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class MBeanQuery implements ITransientOperationParameters
{
	private static final long	serialVersionUID	= 1L;
	/**
	 * Represents the domain of the query
	 */
	private String				domain;
	/**
	 * Represents the pattern of the MBean.
	 */
	private String				mbeanPattern;
	/**
	 * Represents the expressions to be applied on attributes of the query
	 */
	private QueryExpression		queryExpressions[];
	/**
	 * Represents an operator to be applied on query expressions.
	 */
	private String				queryLogicalOperator;
	/**
	 * Attributes to trend.
	 */
	private String				attributesToTrend[];

	/**
	 * The and operator literal.
	 */
	public static final String	AND					= "AND";
	/**
	 * The or operator literal
	 */
	public static final String	OR					= "OR";

	/**
	 * @return the attributesToTrend
	 */
	public String[] getAttributesToTrend()
	{
		return attributesToTrend;
	}

	/**
	 * @param attributesToTrend
	 *            the attributesToTrend to set
	 */
	public void setAttributesToTrend(String[] attributesToTrend)
	{
		this.attributesToTrend = attributesToTrend;
	}

	/**
	 * Gets the domain.
	 * 
	 * @return
	 */
	public String getDomain()
	{
		return domain;
	}

	/**
	 * Sets the domain.
	 * 
	 * @param domain
	 *            domain
	 */
	public void setDomain(String domain)
	{
		this.domain = domain;
	}

	/**
	 * Gets the mbeanPattern.
	 * 
	 * @return
	 */
	public String getMbeanPattern()
	{
		return mbeanPattern;
	}

	/**
	 * Sets the mbean pattern.
	 * 
	 * @param mBeanPattern
	 *            mBeanPattern
	 */
	public void setMbeanPattern(String mBeanPattern)
	{
		this.mbeanPattern = mBeanPattern;
	}

	/**
	 * Gets the query expressions.
	 * 
	 * @return
	 */
	public QueryExpression[] getQueryExpressions()
	{
		return queryExpressions;
	}

	/**
	 * Sets the query expressions.
	 * 
	 * @param queryExpressions
	 *            queryExpressions
	 */
	public void setQueryExpressions(QueryExpression[] queryExpressions)
	{
		this.queryExpressions = queryExpressions;
	}

	/**
	 * Gets the query logical operator.
	 * 
	 * @return
	 */
	public String getQueryLogicalOperator()
	{
		return queryLogicalOperator;
	}

	/**
	 * Sets the query logical operator. This can be either 
	 * <b>AND</b> or
	 * <b>OR</b>.
	 * 
	 * @param queryLogicalOperator
	 *            queryLogicalOperator
	 */
	public void setQueryLogicalOperator(String queryLogicalOperator)
	{
		this.queryLogicalOperator = queryLogicalOperator;
	}

	@Override
	public int hashCode()
	{
		return HashCodeUtil.calculateHashCode(domain, mbeanPattern, queryLogicalOperator, queryExpressions);
	}

	@Override
	public boolean equals(Object obj)
	{
		boolean areEqual = false;
		if (this == obj)
		{
			areEqual = true;
		}
		else if (!(obj instanceof MBeanQuery))
		{
			areEqual = false;
		}
		else
		{
			MBeanQuery mBeanQuery = (MBeanQuery) obj;
			areEqual = EqualsUtil.safeCompareStrings(domain, mBeanQuery.domain)
					&& EqualsUtil.safeCompareStrings(mbeanPattern, mBeanQuery.mbeanPattern)
					&& EqualsUtil.safeCompareStrings(queryLogicalOperator, mBeanQuery.queryLogicalOperator)
					&& EqualsUtil.compareObjectFields(queryExpressions, mBeanQuery.queryExpressions);
		}
		return areEqual;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("MBeanQuery [ ").append("domain [").append(domain).append("], ").append("mbeanPattern [").append(mbeanPattern)
				.append("], ").append("queryLogicalOperator [").append(queryLogicalOperator).append("], ").append("queryExpressions [");
		if (queryExpressions != null && queryExpressions.length > 0)
		{
			for (QueryExpression queryExpression : queryExpressions)
			{
				sb.append("QueryExpression [").append(queryExpression).append("]");
			}
		}
		sb.append("]").append("]");
		return sb.toString();
	}
}
