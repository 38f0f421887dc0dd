/*
 * Converts activity-trace event details to and from a flat string map, carrying two name/value
 * collections: code paths and business transactions. Encoding writes a count key for each
 * collection, then a name key and an occurrence key for each entry, with the suffixes ".0", ".1",
 * and so on. Decoding reads each count and looks up exactly that many indexed pairs. Both decode
 * entry points first build the details from the raw pairs, then share one internal routine that
 * fills in the two collections.
 */
package com.fenvetra.ee.events.translate;

import com.fenvetra.ee.controller.api.dto.ActivityTraceEventDetails;
import com.fenvetra.ee.controller.api.dto.EventDetails;
import com.fenvetra.ee.controller.api.dto.NameValuePair;

import java.util.HashMap;
import java.util.Map;

public class ActivityTraceEventEncoderDecoder implements IEventDataEncoder,
		IEventDataDecoder {
	public static final String TARGET_ENTITY_ID = "target-entity-id";

	public static final String NUM_OF_CODE_PATHS_KEY = "num-code-paths";

	public static final String CODE_PATH_KEY = "code-path";

	public static final String CODE_PATH_OCCURENCE_KEY = "code-path-occurrence";

	public static final String NUM_OF_BUSINESS_TRANSACTIONS_KEY = "num-business-transactions";

	public static final String BT_KEY = "business-transaction";

	public static final String BT_OCCURENCE_KEY = "business-transactions-occurence";

	@Override
	public EventDetails decodeEventData(NameValuePair[] eventData) {
		ActivityTraceEventDetails eventDetails = new ActivityTraceEventDetails(
				eventData);

		return decodeEventDataInternal(NameValuePair
				.convertNameValuePairsToMap(eventData), eventDetails);
	}

	@Override
	public EventDetails decodeEventData(Map<String, String> eventData) {
		ActivityTraceEventDetails eventDetails = new ActivityTraceEventDetails(
				NameValuePair.convertMap(eventData));

		return decodeEventDataInternal(eventData, eventDetails);
	}

	private EventDetails decodeEventDataInternal(Map<String, String> eventMap,
			ActivityTraceEventDetails eventDetails) {
		// The count key must be present and numeric, since there is no default of zero here. Maps
		// produced by encodeEventData always carry it; without it, parseInt throws
		// NumberFormatException.
		int noOfCodePaths = Integer.parseInt(eventMap.get(NUM_OF_CODE_PATHS_KEY));
		// A count of zero leaves the code paths unset on the details instead of setting an empty
		// array.
		if (noOfCodePaths > 0) {
			// For a count of 2, this reads "code-path.0" with "code-path-occurrence.0", then
			// "code-path.1" with "code-path-occurrence.1".
			Map<String, String> codePathsMap = extractFromMap(eventMap, noOfCodePaths,
					CODE_PATH_KEY, CODE_PATH_OCCURENCE_KEY);
			eventDetails.setCodePaths(NameValuePair
					.convertMap(codePathsMap));
		}
		int noOfBTs = Integer.parseInt(eventMap
				.get(NUM_OF_BUSINESS_TRANSACTIONS_KEY));
		if (noOfBTs > 0) {
			Map<String, String> btsMap = extractFromMap(eventMap, noOfBTs,
					BT_KEY, BT_OCCURENCE_KEY);
			eventDetails.setBusinessTransactions(NameValuePair
					.convertMap(btsMap));
		}
		
		return eventDetails;
	}

	public Map<String, String> encodeEventData(EventDetails eventDetails) {
		Map<String, String> eventDataMap = new HashMap<String, String>();
		// Any other EventDetails subtype fails here with ClassCastException.
		ActivityTraceEventDetails event = (ActivityTraceEventDetails) eventDetails;

		NameValuePair[] codePaths = event.getCodePaths();
		Map<String, String> codePathsMap = NameValuePair
				.convertNameValuePairsToMap(codePaths);
		// The count comes from the converted map, so it equals the number of indexed pairs that
		// populateMap writes below.
		eventDataMap.put(NUM_OF_CODE_PATHS_KEY, String.valueOf(codePathsMap
				.size()));
		populateMap(eventDataMap, codePathsMap, CODE_PATH_KEY,
				CODE_PATH_OCCURENCE_KEY);

		NameValuePair[] bts = event.getBusinessTransactions();
		Map<String, String> btsMap = NameValuePair
				.convertNameValuePairsToMap(bts);
		eventDataMap.put(NUM_OF_BUSINESS_TRANSACTIONS_KEY, String.valueOf(btsMap
				.size()));
		populateMap(eventDataMap, btsMap, BT_KEY, BT_OCCURENCE_KEY);

		return eventDataMap;
	}

	private void populateMap(Map<String, String> eventMap,
			Map<String, String> map, String name, String val) {
		// Indices follow the source map's key iteration order, which is unspecified for a HashMap,
		// so entry numbering need not match the original order. Decoding only needs indices 0 to
		// size-1 with no gaps. For example, {a=3, b=1} becomes name.0/val.0 and name.1/val.1.
		int index = 0;
		for (String key : map.keySet()) {
			eventMap.put(name + "." + index, key);
			eventMap.put(val + "." + index, map.get(key));
			index++;
		}
	}

	private Map<String, String> extractFromMap(
			Map<String, String> eventMap, int size, String key,
			String val) {
		// A missing indexed key gives a null name or value. Two indices with the same name
		// collapse into one entry, and the later index wins.
		Map<String, String> vals = new HashMap<String, String>(size);
		for (int inx = 0; inx < size; inx++) {
			String name = eventMap.get(key + "." + inx);
			String value = eventMap.get(val + "." + inx);
			vals.put(name, value);
		}
		return vals;
	}
}
