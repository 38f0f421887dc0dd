/*
 * Converts dropped-transaction overflow details to and from name/value data. Encoding delegates to
 * the details' own toMap method. Decoding parses every entry with DroppedTransaction.fromString,
 * routes the overflow-limit entry to the details and collects every other parsed entry as a
 * dropped transaction. Both decode entry points return null for null or empty input, and also when
 * no dropped transaction was collected.
 */
package com.fenvetra.ee.events.translate;

import com.fenvetra.ee.controller.api.dto.BTOverflowEventDetails;
import com.fenvetra.ee.controller.api.dto.DroppedTransaction;
import com.fenvetra.ee.controller.api.dto.EventDetails;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.util.collections.CollectionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BTOverflowEventDataEncoderDecoder implements IEventDataEncoder, IEventDataDecoder {

	@Override
	public Map<String, String> encodeEventData(EventDetails eventDetails) {
		// instanceof is false for null, so a null argument also ends in IllegalArgumentException
		// rather than a ClassCastException.
		if(eventDetails instanceof BTOverflowEventDetails) {
			BTOverflowEventDetails details = (BTOverflowEventDetails)eventDetails;
			return details.toMap();
		} else {
			throw new IllegalArgumentException(eventDetails + " object is not of type BTOverflowEventDetails");
		}
	}

	@Override
	public EventDetails decodeEventData(NameValuePair[] eventData) {
		if(eventData == null || eventData.length == 0) {
			return null;
		}
		
		BTOverflowEventDetails details = new BTOverflowEventDetails();
		List<DroppedTransaction> list = new ArrayList<DroppedTransaction>();
		// Entries that fromString does not turn into an object are skipped inside parseAndAdd.
		for(NameValuePair nameValuePair : eventData) {
			parseAndAdd(details, list, nameValuePair.getName(), nameValuePair.getValue());		
		}
	
		details.setDroppedTransactions(CollectionHelper.collectionToArray(list, new DroppedTransaction[0]));	
		// The array is set before this check, yet input holding only the overflow-limit entry
		// still returns null, and the limit value is discarded.
		return list.size() == 0 ? null : details;
	}

	@Override
	public EventDetails decodeEventData(Map<String, String> eventData) {
		if(eventData == null || eventData.size() == 0) {
			return null;
		}
		
		BTOverflowEventDetails details = new BTOverflowEventDetails();
		List<DroppedTransaction> list = new ArrayList<DroppedTransaction>();
		// Dropped transactions appear in the array in the map's key iteration order.
		for(String name : eventData.keySet()) {
			parseAndAdd(details, list, name, eventData.get(name));		
		}
	
		details.setDroppedTransactions(CollectionHelper.collectionToArray(list, new DroppedTransaction[0]));	
		return list.size() == 0 ? null : details;	
	}
	
	/**
	 * Parses one name/value entry. The overflow-limit entry sets the limit on
	 * the details; any other parsed entry is added to the list.
	 */
	public void parseAndAdd(BTOverflowEventDetails details, List<DroppedTransaction> list, String name, String value) {
		// A null result ends processing of this entry, so unrecognized names add nothing.
		DroppedTransaction parsed = DroppedTransaction.fromString(name, value);
		if(parsed != null) {
			// The parsed count is copied into the dropped count before routing, so both the limit
			// entry and regular entries carry it.
			parsed.setDroppedCount(parsed.getCount().get());
			// The match is exact and case-sensitive; the matching entry updates the details and
			// never enters the list.
			if(parsed.getName().equals("Overflow Limit Reached")) {
				details.setOverheadCaptureLimitReached(parsed.getCount().get()); 
				} 
			else {
				list.add(parsed);
			}
		}
	}
	

}
