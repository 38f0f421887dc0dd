/*
 * Describes a match-point rule for JMS messages made of four optional criteria: correlation ID,
 * message properties, destination and message content. Each criterion is its own DTO with its own
 * equals and hashCode, and this class combines them so that two rules are equal only when every
 * criterion is. Unlike the nested DTOs it caches no hash and recomputes it on each call, and its
 * setters store the references as given.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.util.collections.ArrayUtils;
import com.fenvetra.ee.util.collections.EqualsUtil;

/**
 * This class is used to represent message match rule in jms message.
 * 
 */

@UiCodeGen
@TSCodeGen(exclude = true)
public class MessageMatchRule extends IMatchPointRule {

    private static final long serialVersionUID = -970772944362844002L;

    private StringMatch jmsCorrelationID ;
    private MessagePropertyMatchData[] messageProperties ;
    private DestinationMatchData destination ;
	private MessageContentMatchData messageContent ;

    // Any new member is added please also add the member to the equals
    // and the hashCode implementation.
	public StringMatch getJmsCorrelationID() {
		return jmsCorrelationID;
	}

	public void setJmsCorrelationID(StringMatch jmsCorrelationID) {
		this.jmsCorrelationID = jmsCorrelationID;
	}

	public MessagePropertyMatchData[] getMessageProperties() {
		return messageProperties;
	}

	public void setMessageProperties(
			MessagePropertyMatchData[] messageProperty) {
		this.messageProperties = messageProperty;
	}

	public DestinationMatchData getDestination() {
		return destination;
	}

	public void setDestination(DestinationMatchData destination) {
		this.destination = destination;
	}

	public MessageContentMatchData getMessageContent() {
		return messageContent;
	}

	public void setMessageContent(MessageContentMatchData messageContent) {
		this.messageContent = messageContent;
	}

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof MessageMatchRule))
        {
            return false;
        }
        MessageMatchRule tempRule = (MessageMatchRule) obj;

        // Criteria are compared in order and evaluation stops at the first mismatch; the property
        // array goes through EqualsUtil.safeCompareArrays and the other three through safeEquals.
        return
                (safeEquals(jmsCorrelationID, tempRule.getJmsCorrelationID())
                &&  EqualsUtil.safeCompareArrays(messageProperties,tempRule.getMessageProperties())
                && safeEquals(destination, tempRule.getDestination())
                && safeEquals(messageContent, tempRule.getMessageContent()));
    }

    @Override
    public int hashCode()
    {
        // Each field contributes 0 when null, and the total is folded with 31. With only a
        // correlation ID of hash c set, the result is c*31*31*31 = 29791c; with all fields null it
        // is 0.
        int result = (jmsCorrelationID != null ? jmsCorrelationID.hashCode() : 0);
        result = 31 * result + (messageProperties != null ? ArrayUtils.getHashCode(messageProperties) : 0);
        result = 31 * result + (destination != null ? destination.hashCode() : 0);
        result = 31 * result + (messageContent != null ? messageContent.hashCode() : 0);
        return result;
    }

    /**
     * Two nulls count as equal, one null against a value does not, and otherwise the field's own
     * equals decides.
     */
    private boolean safeEquals(Object field, Object thatField)
    {
        if (field != null)
        {
           if (!field.equals(thatField))
           {
               return false;
           }
        }
        else if (thatField != null)
        {
            return false;
        }
        return true;
    }

    @Override
    public String toString()
    {
        StringBuilder messageMatchData = new StringBuilder();
        // Properties are appended one entry each only when the array is set; destination and
        // content are always appended and print as null when absent.
        if (getMessageProperties() != null)
        {
          for (MessagePropertyMatchData propertyMatchData : getMessageProperties())
          {
             messageMatchData.append("Message Property Match Data [").append(propertyMatchData).append("]");
          }
        }
        messageMatchData.append("Destination Match Data [").append(destination).append("]");
        messageMatchData.append("Message Content Match Data [").append(getMessageContent()).append("]");
        return messageMatchData.toString();
    }
}
