/*
 * Holds one JMX query condition as three mutable strings: a name, a value and a match type.
 * Equality, hashing and the bracketed text form are all built from those three fields only, and
 * nothing is taken from the APersistentObject superclass. The public constants give the match-type
 * strings that queryExpressionType is meant to hold, alongside the SingularitySerializable marker.
 */
package com.fenvetra.ee.controller.api.dto.jmx;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.APersistentObject;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.util.collections.EqualsUtil;
import com.fenvetra.ee.util.collections.HashCodeUtil;

/**
 * Represents a JMX query expression.
 *
 */
@UiCodeGen
@TSCodeGen(exclude = true)
@SuppressWarnings("serial")
public class QueryExpression extends APersistentObject implements SingularitySerializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * These four strings are candidate values for queryExpressionType, but setQueryExpressionType
	 * stores any string and nothing here checks it against them.
	 */
	public static final String QUERY_EXPRESION_TYPE_EQUALS = "equals";
    public static final String QUERY_EXPRESION_TYPE_STARTS_WITH = "initial-substring";
    public static final String QUERY_EXPRESION_TYPE_CONTAINS = "any-substring";
    public static final String QUERY_EXPRESION_TYPE_ENDS_WITH = "final-substring";

	/**
	 * The name of this query
	 */
	private String name;
	/**
	 * The value of the expression.
	 */
	private String vaue;
	/**
	 * The type of the expression.
	 */
	private String queryExpressionType;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getVaue()
	{
		return vaue;
	}

	public void setVaue(String vaue)
	{
		this.vaue = vaue;
	}

	public String getQueryExpressionType()
	{
		return queryExpressionType;
	}

	public void setQueryExpressionType(String queryExpressionType)
	{
		this.queryExpressionType = queryExpressionType;
	}

	@Override
	public int hashCode()
	{
		// Hashes the same three fields that equals compares, so equal expressions are built from
		// identical inputs to the hash.
		return HashCodeUtil.calculateHashCode(name, vaue, queryExpressionType);
	}

	@Override
	public boolean equals(Object obj)
	{
		boolean areEqual = false;
		if (this == obj)
		{
			areEqual = true;
		}
		else if (!(obj instanceof QueryExpression))
		{
			areEqual = false;
		}
		else
		{
			QueryExpression queryExpression = (QueryExpression) obj;
			// All three fields must match, checked in declaration order, and the && chain stops at
			// the first mismatch. Because the type test uses instanceof, a subclass instance can
			// compare equal to a QueryExpression.
			areEqual = EqualsUtil.safeCompareStrings(name, queryExpression.name)
			&& EqualsUtil.safeCompareStrings(vaue, queryExpression.vaue)
			&& EqualsUtil.safeCompareStrings(queryExpressionType, queryExpression.queryExpressionType);
		}
		return areEqual;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		// The vaue field is printed under the label value.
		sb.append("QueryExpression [ ").append("name [").append(name).append("], ")
			  .append("value [").append(vaue).append("], ")
			  .append("queryExpressionType [").append(queryExpressionType).append("] ]");
		return sb.toString();
	}
}
