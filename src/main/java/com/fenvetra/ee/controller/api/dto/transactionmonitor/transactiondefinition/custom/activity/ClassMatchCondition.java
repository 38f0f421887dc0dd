/*
 * Value object that names a class to match by match type and pattern, plus an optional data
 * gatherer config. equals and hashCode both use exactly these three fields. hashCode caches its
 * result in two transient volatile fields, and every setter of those three fields clears the cache
 * so the next call recomputes.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.custom.activity;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;
import com.fenvetra.ee.util.collections.EqualsUtil;
import com.fenvetra.ee.util.collections.HashCodeUtil;

// Defines the matching condition to produce the class for instrumentation

@UiCodeGen
@TSCodeGen(exclude = true)
public class ClassMatchCondition {

	@IgnoreProtoGen
	private static final long serialVersionUID = 1L;

	@IgnoreProtoGen
	private POJOMatchType matchType;
	@IgnoreProtoGen
	private String matchPattern;
	@IgnoreProtoGen
	private MethodInvocationDataGathererConfig dataGathererConfig;

	/**
	 * Cached result of hashCode, valid only while hashValueDetermined is true.
	 */
	@IgnoreProtoGen
	private transient volatile int hashValue;
	
	@IgnoreProtoGen
	private transient volatile boolean hashValueDetermined;

	public ClassMatchCondition() {
	}

	public ClassMatchCondition(POJOMatchType matchType, String matchPattern) {
		this.matchType = matchType;
		this.matchPattern = matchPattern;
	}

	public MethodInvocationDataGathererConfig getDataGathererConfig() {
		return dataGathererConfig;
	}

	public void setDataGathererConfig(
			MethodInvocationDataGathererConfig dataGathererConfig) {
		this.dataGathererConfig = dataGathererConfig;
		this.hashValueDetermined = false;
	}

	public POJOMatchType getMatchType() {
		return matchType;
	}

	public void setMatchType(POJOMatchType matchType) {
		this.matchType = matchType;
		this.hashValueDetermined = false;
	}

	public String getMatchPattern() {
		return matchPattern;
	}

	public void setMatchPattern(String matchPattern) {
		this.matchPattern = matchPattern;
		this.hashValueDetermined = false;
	}

	public int getHashValue() {
		return hashValue;
	}

	/**
	 * Storing a value here, or setting hashValueDetermined to true, makes hashCode return
	 * hashValue as stored without recomputing it from the fields.
	 */
	public void setHashValue(int hashValue) {
		this.hashValue = hashValue;
	}

	public boolean isHashValueDetermined() {
		return hashValueDetermined;
	}

	public void setHashValueDetermined(boolean hashValueDetermined) {
		this.hashValueDetermined = hashValueDetermined;
	}

	@Override
	public int hashCode() {
		// hashValue is written before the flag, and both are volatile, so a thread that reads the
		// flag as true also sees the stored value. Two threads racing here over unchanged fields
		// compute the same value.
		if (!hashValueDetermined) {
			hashValue = HashCodeUtil.calculateHashCode(matchType, matchPattern, dataGathererConfig);
			hashValueDetermined = true;
		}
		return hashValue;
	}

	@Override
	public boolean equals(Object o) {
		// Identity short-circuits, and null or any other type fails instanceof and gives false.
		// The fields are compared through EqualsUtil.safeCompareObjects, the same set hashCode
		// uses, so equal objects hash alike.
		boolean bReturn = this == o;

		if (!bReturn) {
			if (o instanceof ClassMatchCondition) {
				ClassMatchCondition other = (ClassMatchCondition) o;

				bReturn =
						EqualsUtil.safeCompareObjects(matchType, other.matchType) &&
						EqualsUtil.safeCompareObjects(matchPattern, other.matchPattern) &&
						EqualsUtil.safeCompareObjects(dataGathererConfig, other.dataGathererConfig);
			}
		}

		return bReturn;
	}


}
