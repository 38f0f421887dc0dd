/*
 * Persistent configuration of one correlation point: the method to instrument, access settings
 * (access type, access method, field name, type names and parameter classes), validators for the
 * instrumentation and correlation points, a header key and a purge timeout. equals and hashCode
 * rest on only five fields: enabled, priority, crcAutoPurgeTimeout, instrumentationConfig and
 * payloadPointerConfig. Only the setters of those five clear the cached hash, so every other field
 * can change without affecting equality or the cache.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.custom.activity;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fenvetra.ee.controller.api.dto.APersistentObject;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJOMethodDefinition;
import com.fenvetra.ee.util.collections.EqualsUtil;
import com.fenvetra.ee.util.collections.HashCodeUtil;

@IgnoreProtoGen
@UiCodeGen
@TSCodeGen(exclude = true)
public class CorrelationConfiguration extends APersistentObject implements SingularitySerializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Plain string constants; setAccessType and setTypes accept any string, and nothing here
	 * checks values against these constants.
	 */
	public static final String ACCESS_TYPE_FIELD = "field";
	public static final String ACCESS_TYPE_METHOD = "method";

	public static final String TYPE_STRING = "String";
	public static final String TYPE_OBJECT = "Object";

	

	/**
	 * Transient and ignored by Jackson, so JSON output omits it; it also takes no part in equals
	 * or hashCode.
	 */
	@JsonIgnore
	private transient String headerKey = "singularityheader";

	@IgnoreProtoGen
	private boolean enabled;

	@IgnoreProtoGen
	private int priority;
	
	/**
	 * Starts at -1; equals compares it by value and hashCode includes it.
	 */
	@IgnoreProtoGen
	private long crcAutoPurgeTimeout = -1;

	
	@IgnoreProtoGen
	private POJOMethodDefinition instrumentationConfig;
	
	@IgnoreProtoGen
	private MethodInvocationDataGathererConfig payloadPointerConfig;


	@IgnoreProtoGen
	private ValidatorConfig instrumentationPointValidatorConfig;
	
	@IgnoreProtoGen
	private String accessType;

	@IgnoreProtoGen
	private String[] types;

	/**
	 * Held only in memory: transient, ignored by Jackson and by proto generation, and left out of
	 * equals and hashCode.
	 */
	@IgnoreProtoGen
	@JsonIgnore
	private transient Class[] paramClasses;


	@IgnoreProtoGen
	private String accessMethod;
	
	@IgnoreProtoGen
	private ValidatorConfig correlationPointValidatorConfig;
	
	@IgnoreProtoGen
	private String fieldName;

	/**
	 * Cache for hashCode, trusted while hashValueDetermined is true; setHashValue and
	 * setHashValueDetermined write these fields directly and skip recomputation.
	 */
	@IgnoreProtoGen
	private transient volatile int hashValue;
	
	@IgnoreProtoGen
	private transient volatile boolean hashValueDetermined;
	
	/**
	 * Fields outside the equality set, such as this validator, accessType or fieldName, leave the
	 * cached hash untouched when set.
	 */
	public ValidatorConfig getCorrelationPointValidatorConfig() {
		return correlationPointValidatorConfig;
	}

	public void setCorrelationPointValidatorConfig(
			ValidatorConfig correlationPointValidatorConfig) {
		this.correlationPointValidatorConfig = correlationPointValidatorConfig;
	}

	public ValidatorConfig getInstrumentationPointValidatorConfig() {
		return instrumentationPointValidatorConfig;
	}

	public void setInstrumentationPointValidatorConfig(
			ValidatorConfig instrumentationPointValidatorConfig) {
		this.instrumentationPointValidatorConfig = instrumentationPointValidatorConfig;
	}
	
	public Class[] getParamClasses() {
		return paramClasses;
	}

	public void setParamClasses(Class[] paramClasses) {
		this.paramClasses = paramClasses;
	}

	public String getAccessMethod() {
		return accessMethod;
	}

	public void setAccessMethod(String accessMethod) {
		this.accessMethod = accessMethod;
	}

	public String[] getTypes() {
		return types;
	}

	public void setTypes(String[] types) {
		this.types = types;
	}

	public POJOMethodDefinition getInstrumentationConfig() {
		return instrumentationConfig;
	}

	/**
	 * The cache is cleared only when the definition is replaced; changes made inside the
	 * referenced definition after a hash was cached go unseen until some clearing setter runs.
	 */
	public void setInstrumentationConfig(
			POJOMethodDefinition instrumentationConfig) {
		this.instrumentationConfig = instrumentationConfig;
		this.hashValueDetermined = false;
	}

	public MethodInvocationDataGathererConfig getPayloadPointerConfig() {
		return payloadPointerConfig;
	}

	public void setPayloadPointerConfig(
			MethodInvocationDataGathererConfig payloadPointerConfig) {
		this.payloadPointerConfig = payloadPointerConfig;
		this.hashValueDetermined = false;
	}
	
	public String getAccessType() {
		return accessType;
	}

	public void setAccessType(String accessType) {
		this.accessType = accessType;
	}

	public String getHeaderKey() {
		return headerKey;
	}

	public void setHeaderKey(String headerKey) {
		this.headerKey = headerKey;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
		this.hashValueDetermined = false;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		this.hashValueDetermined = false;
	}
	
	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}
	
	public String getFieldName() {
		return fieldName;
	}
	
	public long getCrcAutoPurgeTimeout() {
		return crcAutoPurgeTimeout;
	}
	
	public void setCrcAutoPurgeTimeout(long crcAutoPurgeTimeout) {
		this.crcAutoPurgeTimeout = crcAutoPurgeTimeout;
		this.hashValueDetermined = false;
	}
	
	public int getHashValue() {
		return hashValue;
	}
	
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
		if (!hashValueDetermined) {
			// HashCodeUtil combines four values, then payloadPointerConfig is folded in with XOR,
			// using -1 when it is null. XOR with -1 flips every bit, so a base of 5 becomes -6 for
			// a null payload pointer.
			int newHashValue = HashCodeUtil.calculateHashCode(enabled, priority, crcAutoPurgeTimeout, instrumentationConfig);
			
	    	newHashValue ^= (payloadPointerConfig != null ? payloadPointerConfig.hashCode() :  -1);

			// The value is stored before the flag, and both are volatile, so a reader that sees
			// the flag set also sees this value.
			hashValue = newHashValue;
	        hashValueDetermined = true;
		}
		return hashValue;
	}
	
	
	@Override
	public boolean equals(Object o) {
		// Identity short-circuits; otherwise null or another type gives false. The primitives
		// compare with == and the two objects null-safely through EqualsUtil, and no
		// APersistentObject state is consulted, so two instances that differ only in accessType or
		// headerKey are equal.
		boolean bReturn = this == o;
		
		if (!bReturn) {
			if (o instanceof CorrelationConfiguration) {
				CorrelationConfiguration other = (CorrelationConfiguration)o;

				bReturn = this.enabled == other.enabled &&
						this.priority == other.priority &&
						this.crcAutoPurgeTimeout == other.crcAutoPurgeTimeout &&
						EqualsUtil.safeCompareObjects(instrumentationConfig, other.instrumentationConfig) &&
						EqualsUtil.safeCompareObjects(payloadPointerConfig, other.payloadPointerConfig);
			}
		}
		
		return bReturn;
	}

}
