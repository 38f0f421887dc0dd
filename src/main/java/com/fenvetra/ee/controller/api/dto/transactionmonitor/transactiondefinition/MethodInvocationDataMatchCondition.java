/*
 * Pairs a MethodInvocationDataGathererConfig with a StringMatch, both of which feed equals and a
 * lazily cached hashCode. Each setter clears the cache flag so the next hashCode call recomputes.
 * deepCopy clones both parts, while copy clones the gatherer through its shallow copy and shares
 * the match. toAuditMap nests each non-null part as property change events.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.APersistentObject;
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
public class MethodInvocationDataMatchCondition extends APersistentObject implements SingularitySerializable, Auditing {

	@IgnoreProtoGen
	private static final long serialVersionUID = 1L;
	
	@FieldPosition(2)
	private MethodInvocationDataGathererConfig methodDataGathererConfig;
	
	@FieldPosition(3)
	private StringMatch match;
	
	/**
	 * Transient, so under Java serialization both cache fields restore as 0 and false and the hash
	 * is rebuilt on first use.
	 */
	@IgnoreProtoGen
    private transient volatile int hashValue;
	
	@IgnoreProtoGen
    private transient volatile boolean hashValueDetermined;
	
	/**
	 * Each part is cloned through its own deepCopy and stored via setters, which leaves the copy's
	 * hash flag cleared; a null part stays null in the copy.
	 */
	public MethodInvocationDataMatchCondition deepCopy() {
        MethodInvocationDataMatchCondition copy = new MethodInvocationDataMatchCondition();
        StringMatch m = getMatch();
        if ( m != null )
        {
            copy.setMatch(m.deepCopy());
        }
        MethodInvocationDataGathererConfig config = getMethodDataGathererConfig();
        if ( config != null )
        {
            copy.setMethodDataGathererConfig(config.deepCopy());
        }

        return copy;
    }
	
	public MethodInvocationDataGathererConfig getMethodDataGathererConfig() {
		return methodDataGathererConfig;
	}

	public void setMethodDataGathererConfig(
			MethodInvocationDataGathererConfig methodDataGathererConfig) {
		this.methodDataGathererConfig = methodDataGathererConfig;
		this.hashValueDetermined = false;
	}

	public StringMatch getMatch() {
		return match;
	}

	public void setMatch(StringMatch match) {
		this.match = match;
		this.hashValueDetermined = false;
	}
	
	/**
	 * Shares the same StringMatch instance, while the gatherer goes through its copy, which itself
	 * shares the transformer; changes inside either shared object show in both conditions.
	 */
	@Override
    public MethodInvocationDataMatchCondition copy()
    {
        MethodInvocationDataMatchCondition copy = new MethodInvocationDataMatchCondition();
        copy.setMatch(this.match);
        copy.setMethodDataGathererConfig(this.methodDataGathererConfig != null ? this.methodDataGathererConfig.copy() : null);
        return copy;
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

	/**
	 * Hash of the gatherer and match combined by HashCodeUtil, computed on the first call and
	 * reused until setMethodDataGathererConfig or setMatch clears the flag.
	 */
	@Override
	public int hashCode() {
		if (!hashValueDetermined)        	
		{
		
			int newHashValue = HashCodeUtil.calculateHashCode(
									methodDataGathererConfig,
									match
									);
					
			hashValue = newHashValue;        	
			hashValueDetermined = true;
		}
		return hashValue;
	}
	
	/**
	 * Uses the same two fields as hashCode, compared through EqualsUtil.safeCompareObjects; the
	 * instanceof check also admits subclasses.
	 */
	@Override
	public boolean equals(Object o)
	{
		boolean bReturn = this == o;
		
		if (!bReturn)
		{
			if (!(o instanceof MethodInvocationDataMatchCondition))
			{
				bReturn = false;
			}
			else
			{
				MethodInvocationDataMatchCondition other = (MethodInvocationDataMatchCondition)o;
				bReturn = EqualsUtil.safeCompareObjects(methodDataGathererConfig, other.methodDataGathererConfig) &&
						EqualsUtil.safeCompareObjects(match, other.match);						
			}
		}

		return bReturn;
	}
	
	 @Override
	    public String toString()
	    {
	        final StringBuilder sb = new StringBuilder();
	        sb.append("MethodInvocationDataMatchCondition");
	        sb.append("{methodDataGathererConfig=").append(methodDataGathererConfig);
	        sb.append(", match=").append(match);
	        sb.append('}');
	        return sb.toString();
	    }
	 
	 /**
	  * Sorted by key in a TreeMap. Each non-null part is recorded as the property change events
	  * AuditHelper derives from that part's own audit map. A null part leaves its key out, so a
	  * condition with neither part yields an empty map.
	  */
	 @Override
	 public Map<String, Object> toAuditMap() {
	        Map<String, Object> map = new TreeMap<String, Object>();

	        if (this.match != null) {
	            Collection<PropertyChangeEvent> changes = AuditHelper.generatePropertyChangeEvents(match, null, (match.toAuditMap()));
	            map.put("match", changes);
	        }
	        if (this.methodDataGathererConfig != null) {
	            Collection<PropertyChangeEvent> changes = AuditHelper.generatePropertyChangeEvents(methodDataGathererConfig, null, (methodDataGathererConfig.toAuditMap()));
	            map.put("methodDataGathererConfig", changes);
	        }
	        return map;
	    }

}
