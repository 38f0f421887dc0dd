/*
 * Holds the content criteria for a JMS message match: the message type plus either map-entry
 * criteria or a text StringMatch. Which payload counts depends on the type: equals compares text
 * data only for TEXT, the property array only for MAP, and nothing more for other types. Setters
 * clear the cached hash, so hashCode, filled lazily on first call, follows the fields.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.util.collections.CollectionHelper;

import java.util.Objects;

/**
 * This class is used to represent the match data for message content
 * 
 */

@UiCodeGen
@TSCodeGen(exclude = true)
public class MessageContentMatchData implements SingularitySerializable 
{

    private static final long serialVersionUID = -586939554824469935L;
    private MessageType messageMatchType ;
	private MessagePropertyMatchData[] mapMessageMatchData ;
	private StringMatch textMessageMatchData ;

    /**
     * Cleared only by setters; changing elements of the array returned by getMapMessageMatchData
     * after hashing leaves the cached value unchanged.
     */
    private transient Integer hashCode;

	public void setMapMessageMatchData(MessagePropertyMatchData[] mapMessageMatchData) {
		this.mapMessageMatchData = mapMessageMatchData;
		this.hashCode = null;
	}

	public void setTextMessageMatchData(StringMatch textMessageMatchData) {
		this.textMessageMatchData = textMessageMatchData;
		this.hashCode = null;
	}

	public MessagePropertyMatchData[] getMapMessageMatchData() {
		return mapMessageMatchData;
	}

	public StringMatch getTextMessageMatchData() {
		return textMessageMatchData;
	}

	public MessageType getMessageMatchType() {
		return messageMatchType;
	}

	public void setMessageMatchType(MessageType messageType) {
		this.messageMatchType = messageType;
		this.hashCode = null;
	}

    @Override
    public int hashCode()
    {
        if (hashCode == null)
        {
            // The array goes through CollectionHelper.getJavaAlgorithmArrayHashCode because an
            // array's own hashCode is its identity hash; all three fields are mixed whatever the
            // message type.
            hashCode = calculateHashCode(messageMatchType,
                    CollectionHelper.getJavaAlgorithmArrayHashCode(mapMessageMatchData),
                    textMessageMatchData);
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
                // Each non-null value is folded as 37*hash+h from a start of 17; nulls are skipped
                // rather than counted as zero.
                hash = 37 * hash + obj.hashCode();
            }
        }
        return hash;
    }

    @Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof MessageContentMatchData))
		{
			return false ;
		}

		MessageContentMatchData tempData = (MessageContentMatchData)obj ;

		if (messageMatchType != tempData.getMessageMatchType())
		{
			return false ;
		}

		if (messageMatchType == MessageType.TEXT)
		{
			// Objects.equals treats two null text criteria as equal.
			return Objects.equals(textMessageMatchData, tempData.getTextMessageMatchData()) ;
		}

		// only map content is compared; other message types match on type alone
		return messageMatchType != MessageType.MAP
				|| CollectionHelper.arrayEquals(this.mapMessageMatchData, tempData.getMapMessageMatchData());
	}

    @Override
    public String toString()
    {
    	return "Message Content Match Data -" + messageMatchType + "-" + textMessageMatchData ;
    }
}
