/*
 * Holds one rule for gathering data from a method invocation: which kind of value to collect, a
 * name, an argument position, and an optional ObjectDataTransformer. Each setter for a field that
 * feeds equality clears a cached-hash flag, and hashCode recomputes and stores the hash on its
 * next call. Because of this, the cached hash keeps up with field changes made through the
 * setters. deepCopy clones the transformer while copy shares it. toAuditMap flattens the state
 * into a sorted map, with the transformer nested as property change events.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.APersistentObject;
import com.fenvetra.ee.controller.api.dto.AnalyticsBTTypeConversionPersistenceConfig;
import com.fenvetra.ee.controller.api.dto.AuditHelper;
import com.fenvetra.ee.controller.api.dto.Auditing;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.util.collections.EqualsUtil;
import com.fenvetra.ee.util.collections.HashCodeUtil;

import java.beans.PropertyChangeEvent;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude=true)
public class MethodInvocationDataGathererConfig extends APersistentObject implements SingularitySerializable, Auditing {

	@IgnoreProtoGen
	private static final long serialVersionUID = 1L;
	
	@IgnoreProtoGen // String constants
	public static final String INVOKED_OBJECT_GATHERER_TYPE = "INVOKED_OBJECT_GATHERER_TYPE";
	@IgnoreProtoGen // String constants
	public static final String RETURN_VALUE_GATHERER_TYPE = "RETURN_VALUE_GATHERER_TYPE";
	@IgnoreProtoGen // String constants
	public static final String POSITION_GATHERER_TYPE = "POSITION_GATHERER_TYPE";
	@IgnoreProtoGen // String constants
	public static final String THREAD_NAME_TYPE = "THREAD_NAME_TYPE";
	@IgnoreProtoGen // String constants
	public static final String THREAD_POOL_NAME_TYPE = "THREAD_POOL_NAME_TYPE";
	@IgnoreProtoGen // String constants
	public static final String USER_DEFINED_NAME_TYPE = "USER_DEFINED_NAME_TYPE";
		
	/**
	 * Selects what is gathered; the type constants above are the values this class itself assigns,
	 * through the deprecated constructor.
	 */
	@FieldPosition(2)
	private String gathererType;

	
	@FieldPosition(3)
	private String name;
	
	/**
	 * Under Java serialization these transient cache fields come back as 0 and false, so the hash
	 * is recomputed on first use after restore.
	 */
	@IgnoreProtoGen
	private transient volatile int hashValue;
	
	@IgnoreProtoGen
	private transient volatile boolean hashValueDetermined;
	
	
	/**
	 * Legacy flag kept alongside gathererType; it takes part in equals, hashCode and both copies,
	 * but the deprecated constructor never sets it and toAuditMap leaves it out.
	 */
	@FieldPosition(4)
	@Deprecated
	private boolean returnValue;
	
	
	/**
	 * Defaults to -1, so a config built with the no-argument constructor carries position -1 until
	 * setPosition is called.
	 */
	@FieldPosition(5)
	private int position = -1;
	
	
	@FieldPosition(6)
	private ObjectDataTransformer objectDataTransformer;
	
	/**
	 * Left out of proto generation, equals, hashCode, both copy methods and toAuditMap; its setter
	 * leaves the hash cache alone because the hash does not depend on it.
	 */
	@IgnoreProtoGen
	private AnalyticsBTTypeConversionPersistenceConfig analyticsTypeConfig;
	
	/**
	 * Default constructor
	 */
	public MethodInvocationDataGathererConfig() {
	}
	
	/**
	 * Maps the boolean onto gathererType: true gives RETURN_VALUE_GATHERER_TYPE and false gives
	 * POSITION_GATHERER_TYPE. Direct assignment needs no cache reset because the flag starts
	 * false.
	 */
	@Deprecated
	public MethodInvocationDataGathererConfig(boolean isReturnValue, int position, String name, ObjectDataTransformer objectDataTransformer) {
		if(isReturnValue) {
			gathererType = RETURN_VALUE_GATHERER_TYPE;
		} else {
			gathererType = POSITION_GATHERER_TYPE;
		}
		
		this.position = position;
		this.name = name;
		this.objectDataTransformer = objectDataTransformer;
	}
	
	/**
	 * Builds the copy through setters, so its hash flag starts cleared. The transformer is cloned
	 * with its own deepCopy, and a null transformer stays null. analyticsTypeConfig and the cached
	 * hash are not carried over.
	 */
	public MethodInvocationDataGathererConfig deepCopy() {
        MethodInvocationDataGathererConfig copy = new MethodInvocationDataGathererConfig();
        copy.setGathererType(getGathererType());
        copy.setName(getName());
        copy.setPosition(getPosition());
        copy.setReturnValue(isReturnValue());
        ObjectDataTransformer transformer = getObjectDataTransformer();
        if (transformer != null)
        {
            copy.setObjectDataTransformer(transformer.deepCopy());
        }
        return copy;
    }	
	
	public String getGathererType() {
		return gathererType;
	}

	public void setGathererType(String gathererType) {
		this.gathererType = gathererType;
		this.hashValueDetermined = false;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
		this.hashValueDetermined = false;
	}

	@Deprecated
	public boolean isReturnValue() {
		return returnValue;
	}

	@Deprecated
	public void setReturnValue(boolean returnValue) {
		this.returnValue = returnValue;
		this.hashValueDetermined = false;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
		this.hashValueDetermined = false;
	}

	public ObjectDataTransformer getObjectDataTransformer() {
		return objectDataTransformer;
	}

	public void setObjectDataTransformer(ObjectDataTransformer objectDataTransformer) {
		this.objectDataTransformer = objectDataTransformer;
		this.hashValueDetermined = false;
	}

	public AnalyticsBTTypeConversionPersistenceConfig getAnalyticsTypeConfig() {
		return analyticsTypeConfig;
	}

	public void setAnalyticsTypeConfig(
			AnalyticsBTTypeConversionPersistenceConfig analyticsTypeConfig) {
		this.analyticsTypeConfig = analyticsTypeConfig;
	}

	/**
	 * Shallow counterpart of deepCopy: the copy points at the same ObjectDataTransformer instance,
	 * so changes made inside that transformer are seen by both configs.
	 */
	@Override
    public MethodInvocationDataGathererConfig copy()
    {
        MethodInvocationDataGathererConfig copy = new MethodInvocationDataGathererConfig();
        copy.setGathererType(this.gathererType);
        copy.setName(this.name);
        copy.setObjectDataTransformer(this.objectDataTransformer);
        copy.setPosition(this.position);
        copy.setReturnValue(this.returnValue);

        return copy;
    }
	
	/**
	 * Computes the hash once from returnValue, position, gathererType and name, then reuses it
	 * until a setter clears hashValueDetermined.
	 */
	@Override
	public int hashCode() {
		if (!hashValueDetermined)        	
		{
		
			int newHashValue = HashCodeUtil.calculateHashCode(
							returnValue,
							position,
							gathererType,
							name);
			
			// Folds in the transformer's hash with XOR. With no transformer it XORs -1, which
			// flips every bit, so a base hash of 5 becomes -6.
			newHashValue ^= objectDataTransformer != null?objectDataTransformer.hashCode():-1;
			
			// Stores the value before raising the flag; both fields are volatile, so a thread that
			// reads the flag as true also sees this hash.
			hashValue = newHashValue;        	
			hashValueDetermined = true;
		}
		return hashValue;
	}
	
	/**
	 * These accessors reach the cache fields directly, bypassing hashCode; setting a value and
	 * marking it determined makes hashCode return that value without recomputing.
	 */
	public int getHashValue()
    {
        return hashValue;
    }
   
    public void setHashValue(int hashValue)
    {
        this.hashValue = hashValue;
    }
    
    public boolean isHashValueDetermined() {
		return hashValueDetermined;
	}
    
    public void setHashValueDetermined(boolean hashValueDetermined) {
		this.hashValueDetermined = hashValueDetermined;
	}

    /**
     * Compares the same five fields that hashCode uses, so equal configs share a hash; the
     * instanceof test also admits subclasses.
     */
    @Override
	public boolean equals(Object o)
	{
		boolean bReturn = this == o;
		
		if (!bReturn)
		{
			if (!(o instanceof MethodInvocationDataGathererConfig))
			{
				bReturn = false;
			}
			else
			{
				MethodInvocationDataGathererConfig other = (MethodInvocationDataGathererConfig)o;
				bReturn = returnValue == other.returnValue &&
						position == other.position &&
						EqualsUtil.safeCompareObjects(gathererType, other.gathererType) &&
						EqualsUtil.safeCompareObjects(name, other.name) &&
						EqualsUtil.safeCompareObjects(objectDataTransformer, other.objectDataTransformer);
			}
		}

		return bReturn;
	}
    
    @Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("MethodInvocationDataGathererConfig");
		sb.append("{gathererType='").append(gathererType).append('\'');
		sb.append(", name='").append(name).append('\'');
		sb.append(", returnValue=").append(returnValue);
		sb.append(", position=").append(position);
		sb.append(", objectDataTransformer=").append(objectDataTransformer);
		sb.append('}');
		return sb.toString();
	}
    
    /**
     * Uses a TreeMap so keys come out sorted. A null gathererType, name or transformer is omitted,
     * while position is always present. The transformer appears as the property change events
     * AuditHelper builds from its own audit map.
     */
    @Override
    public Map<String, Object> toAuditMap() {

        Map<String, Object> map = new TreeMap<String, Object>();

        if (this.gathererType != null) {
            map.put("gathererType", gathererType);
        }

        if (this.name != null) {
            map.put("name", name);
        }

        map.put("position", position);

        if (this.objectDataTransformer != null) {
            Collection<PropertyChangeEvent> changes = AuditHelper.generatePropertyChangeEvents(objectDataTransformer, null, (objectDataTransformer.toAuditMap()));
            map.put("objectDataTransformer", changes);
        }
        return map;
    }
	
}
