/*
 * Pairs a MessageDestinationType with a StringMatch for the destination name and gives the pair
 * value semantics for comparison and hashing. Setters clear a lazily cached hash, so the next
 * hashCode call, which fills the cache, reflects the current fields. equals compares the type by
 * identity and the name through EqualsUtil.safeCompareObjects.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.util.collections.EqualsUtil;

/**
 * This class is used to group destination type and it's data.
 * 
 */

@UiCodeGen
@TSCodeGen(exclude = true)
public class DestinationMatchData implements SingularitySerializable {
	private static final long serialVersionUID = -580923667109914722L;

	private MessageDestinationType destinationType ;
	private StringMatch destinationNameData ;

    /**
     * Not serialized, so a deserialized copy starts with null and recomputes on first use; an
     * enum's hash is Object's identity hash and can differ between JVMs.
     */
    private transient Integer hashCode;

	public DestinationMatchData(MessageDestinationType destinationType ,	StringMatch destinationNameData )
	{
		this.destinationType = destinationType ;
		this.destinationNameData = destinationNameData ;
	}

	public DestinationMatchData()
	{
	}

	public void setDestinationType(MessageDestinationType destinationType) {
		this.destinationType = destinationType;
		this.hashCode = null;
	}

	public void setDestinationNameData(StringMatch destinationNameData) {
		this.destinationNameData = destinationNameData;
		this.hashCode = null;
	}

	public MessageDestinationType getDestinationType() {
		return destinationType;
	}

	public StringMatch getDestinationNameData() {
		return destinationNameData;
	}

    @Override
    public int hashCode()
    {
        if (hashCode == null)
        {
            hashCode = calculateHashCode(destinationType, destinationNameData);
        }
        return hashCode;
    }

    private static int calculateHashCode(Object... objects)
    {
        // Starts at 17 and folds each non-null argument as 37*hash+h, skipping nulls rather than
        // counting them as zero. With both fields null the result is 17; with only a type whose
        // hash is h it is 37*17+h = 629+h.
        int hash = 17;
        for (Object obj : objects)
        {
            if (obj != null)
            {
                hash = 37 * hash + obj.hashCode();
            }
        }
        return hash;
    }

    @Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof DestinationMatchData))
		{
			return false ;
		}

		DestinationMatchData tempData = (DestinationMatchData)obj ;
		return (destinationType == tempData.getDestinationType()
			    && EqualsUtil.safeCompareObjects(destinationNameData, tempData.getDestinationNameData())) ;
	}

    @Override
    public String toString()
    {
    	return "Destination Match Data -" + destinationType + "-" + destinationNameData ;
    }
}
