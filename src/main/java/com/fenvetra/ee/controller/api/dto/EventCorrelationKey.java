/*
 * Pairs a correlation type with a string value as a mutable, serializable key whose equality and
 * hash cover both parts. convertCorrelationKeysToMap groups an array of keys into a map from type
 * to a set of values. Changing either part after a key is placed in a hash-based collection alters
 * its hash, so the key can no longer be found there.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.EventCorrelationType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * This class represents a key value used to correlate events,
 * made of a correlation type and a correlation value.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class EventCorrelationKey implements Serializable {
	
	private static final long serialVersionUID = 1L;

	private EventCorrelationType correlationType;
	private String correlationValue;
	
	/**
	 * @return the correlationType
	 */
	public EventCorrelationType getCorrelationType() {
		return correlationType;
	}

	/**
	 * @param correlationType the correlationType to set
	 */
	public void setCorrelationType(EventCorrelationType correlationType) {
		this.correlationType = correlationType;
	}

	/**
	 * @return the correlationValue
	 */
	public String getCorrelationValue() {
		return correlationValue;
	}

	/**
	 * @param correlationValue the correlationValue to set
	 */
	public void setCorrelationValue(String correlationValue) {
		this.correlationValue = correlationValue;
	}



	@Override
	public boolean equals(Object obj) {
		if ( obj == this ) return true;
		if ( obj instanceof EventCorrelationKey ) {
			EventCorrelationKey compareTo = (EventCorrelationKey)obj;
			// Types are compared with ==, so they match only when they are the same instance; two
			// null types also match.
			if ( getCorrelationType() == compareTo.getCorrelationType() ) {
				String correlationValue = getCorrelationValue();
				// A null value equals only another null value.
				if (correlationValue == null) {
					return compareTo.getCorrelationValue() == null;
				} 				
				return correlationValue.equals(compareTo.getCorrelationValue());
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		int result = 17;
		// Built from the same two parts as equals, each null counted as 0, so equal keys hash
		// alike.
		result = 37 * result + (getCorrelationType() == null ? 0 : getCorrelationType().hashCode());
		result = 37 * result + (getCorrelationValue() == null ? 0 : getCorrelationValue().hashCode());
		return result;
	}
	
	@Override
	public String toString() {
		return "[Type:" + getCorrelationType() + ", value:" + getCorrelationValue() + "]";
	}
	
	/**
	 * A null array yields an empty map, and a null element throws NullPointerException. Duplicate
	 * values collapse within a type's set, and a null value is kept as a set member. For example,
	 * [(T,"a"),(T,"a"),(U,null)] gives {T:{"a"}, U:{null}}.
	 */
	public static Map<EventCorrelationType, Set<String>> convertCorrelationKeysToMap(EventCorrelationKey[] correlationKeys) {
		Map<EventCorrelationType, Set<String>> correlationType2Values = new HashMap<EventCorrelationType, Set<String>>();
		if ( correlationKeys != null ) {
			Set<String> valueSet;
			for( EventCorrelationKey correlationKey : correlationKeys ) {
				valueSet = correlationType2Values.get(correlationKey.getCorrelationType());
				if ( valueSet == null ) {
					valueSet = new HashSet<String>();
					correlationType2Values.put( correlationKey.getCorrelationType(), valueSet );
				}
				valueSet.add( correlationKey.getCorrelationValue() );
			}
		}
		return correlationType2Values;
	}

}
