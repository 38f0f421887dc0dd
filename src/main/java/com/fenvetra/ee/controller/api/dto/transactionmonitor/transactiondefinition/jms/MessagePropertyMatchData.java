/*
 * Describes one JMS message property criterion: its name, JMSPropertyType, PropertyMatchType and a
 * StringMatch for the value. equals checks these four in order and returns false at the first
 * difference, while hashCode mixes the same four and caches the result until a setter clears it.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.util.collections.EqualsUtil;

/**
 * This class represents a single property in the jms messsage.
 * 
 */

@UiCodeGen
@TSCodeGen(exclude = true)
public class MessagePropertyMatchData implements SingularitySerializable {
    private static final long serialVersionUID = -7140054542265742665L;
	private String name ;
	private JMSPropertyType type ;
	private PropertyMatchType matchType;
	private StringMatch value;

    /**
     * Transient, so deserialized copies rebuild it on the first hashCode call; the enum fields'
     * hashes are identity-based and can change between JVMs.
     */
    private transient Integer hashCode;

	public void setName(String name) {
		this.name = name;
		this.hashCode = null;
	}

	public void setType(JMSPropertyType type) {
		this.type = type;
		this.hashCode = null;
	}

	public void setMatchType(PropertyMatchType propertyMatchType) {
		this.matchType = propertyMatchType;
		this.hashCode = null;
	}

	public void setValue(StringMatch value) {
		this.value = value;
		this.hashCode = null;
	}

	public String getName() {
		return name;
	}

	public JMSPropertyType getType() {
		return type;
	}

	public PropertyMatchType getMatchType() {
		return matchType;
	}

	public StringMatch getValue() {
		return value;
	}

    @Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof MessagePropertyMatchData))
		{
			return false ;
		}

		MessagePropertyMatchData tempData = (MessagePropertyMatchData)obj ;

		// Names go through EqualsUtil.safeCompareStrings; the two enums are then compared by
		// identity, which is exact for enum constants.
		if (!EqualsUtil.safeCompareStrings(name, tempData.getName()))
		{
			return false ;
		}

		if (type != tempData.getType())
		{
			return false ;
		}

		if (matchType != tempData.getMatchType())
		{
			return false ;
		}

		// A null value is equal only to a null value; a non-null one defers to StringMatch.equals.
		if (value == null)
		{
			if(tempData.getValue() != null)
			{
				return false ;
			}
		}

		else
		{
			if(!(value.equals(tempData.getValue())))
			{
				return false ;
			}
		}

		return true ;
	}

    @Override
    public int hashCode()
    {
        if (hashCode == null)
        {
            hashCode = calculateHashCode(name, type, matchType, value);
        }
        return hashCode;
    }

    private static int calculateHashCode(Object... objects)
    {
        int hash = 17;
        for (Object obj : objects)
        {
            if (obj != null)
            {
                // Starts at 17 and folds each non-null field as 37*hash+h, skipping nulls. With
                // only name "a" set (hash 97) the result is 37*17+97 = 726.
                hash = 37 * hash + obj.hashCode();
            }
        }
        return hash;
    }

    @Override
    public String toString()
    {
    	return
			"Message Property Match Data [" + name + "] Type [" + type +
            "] Match Type [" + matchType + "] Value [" + value + "]";
    }
}
