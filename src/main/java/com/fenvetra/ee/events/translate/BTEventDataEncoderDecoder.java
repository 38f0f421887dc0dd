/*
 * Converts business-transaction response-time violation details to and from a flat string map.
 * Simple fields (session id, user principal, URL, observed response time and both thresholds) map
 * to one key each. Four name/value collections (HTTP parameters, cookies, user data and errors)
 * and a list of SQL statements are stored as a count key followed by keys suffixed ".0", ".1", and
 * so on. Encoding writes every count, even zero. Decoding treats a missing count as zero through
 * safeParseInt, so absent collections stay unset. Both decode entry points build the details from
 * the raw data, then share decodeEventDataInternal.
 */
package com.fenvetra.ee.events.translate;

import com.fenvetra.ee.controller.api.constants.SQLStatementType;
import com.fenvetra.ee.controller.api.dto.BTResponseTimeViolationEventDetails;
import com.fenvetra.ee.controller.api.dto.EventDetails;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.SQLStatementDetails;
import com.fenvetra.ee.util.collections.CollectionHelper;
import com.fenvetra.ee.util.enums.EnumHelper;
import com.fenvetra.ee.util.string.StringOperations;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BTEventDataEncoderDecoder implements IEventDataEncoder,
		IEventDataDecoder {
	public static final String USER_DATA = "user-data";
	public static final String POJO_DATA_SET = "pojo-data-set";
	public static final String POJO_USER_DATA_NAME = "pojo-data-name";
	public static final String POJO_USER_DATA_VALUE = "pojo-data-value";
	public static final String HTTP_PARAMS = "http-params";
	public static final String HTTP_PARAM_NAME = "http-param-name";
	public static final String HTTP_PARAM_VALUE = "http-param-value";
	public static final String COOKIES = "cookies";
	public static final String COOKIE_NAME = "cookie-name";
	public static final String COOKIE_VALUE = "cookie-value";
	public static final String ERRORS = "errors";
	public static final String ERROR_NAME = "error-name";
	public static final String ERROR_VALUE = "error-value";
	public static final String SQL_QUERIES = "sql-queries";
	public static final String SQL_QUERY_TYPE = "sql-query-type";
	public static final String SQL_QUERY_VALUE = "sql-query-value";
	public static final String SQL_QUERY_TIME = "sql-query-time";
	public static final String OBSERVED_RESPONSE_TIME = "observed-response-time";
	public static final String WARNING_THRESHOLD = "warning-threshold";
	public static final String CRITICAL_THRESHOLD = "critical-threshold";
	public static final String URL = "url";
	public static final String SESSION_ID = "session-id";
	public static final String USER_PRINCIPAL = "user-principal";
	public static final String XML_KEY = "encoded-xml";
	
	@Override
	public Map<String, String> encodeEventData(EventDetails eventDetails) {
		return encodeEventToMap(eventDetails);
	}
	
	@Override
	public EventDetails decodeEventData(NameValuePair[] eventData) {
		BTResponseTimeViolationEventDetails eventDetails = new BTResponseTimeViolationEventDetails(eventData);
		return decodeEventDataInternal(NameValuePair.convertNameValuePairsToMap(eventData), eventDetails);
	}
	
	@Override
	public EventDetails decodeEventData(Map<String, String> eventData) {
		BTResponseTimeViolationEventDetails eventDetails = new BTResponseTimeViolationEventDetails(NameValuePair.convertMap(eventData));
		return decodeEventDataInternal(eventData, eventDetails);
	}
	
	public EventDetails decodeEventDataInternal(Map<String, String> eventMap, BTResponseTimeViolationEventDetails eventDetails) {
		// Simple fields are copied as stored; an absent key leaves the field null.
		eventDetails.setSessionID(eventMap.get(SESSION_ID));
		eventDetails.setUserPrincipal(eventMap.get(USER_PRINCIPAL));
		eventDetails.setUrl(eventMap.get(URL));
		
		// The response time and thresholds are handed over as strings, without parsing.
		eventDetails.setObservedRT(eventMap.get(OBSERVED_RESPONSE_TIME));
		eventDetails.setWarningThreshold(eventMap.get(WARNING_THRESHOLD));
		eventDetails.setCriticalThreshold(eventMap.get(CRITICAL_THRESHOLD));
		
		// A missing count gives 0 and skips the collection, but a non-numeric count still throws.
		int httpParamSize = safeParseInt(eventMap.get(HTTP_PARAMS));
		
		if (httpParamSize > 0) {
			eventDetails.setHttpParams(extractFromMap(eventMap, httpParamSize, HTTP_PARAM_NAME, HTTP_PARAM_VALUE));
		}
		
		int cookieSize = safeParseInt(eventMap.get(COOKIES));
		
		if (cookieSize > 0) {
			eventDetails.setCookies(extractFromMap(eventMap, cookieSize, COOKIE_NAME, COOKIE_VALUE));
		}
		
		int pojoDataSize = safeParseInt(eventMap.get(POJO_DATA_SET));
		
		if (pojoDataSize > 0) {
			eventDetails.setUserData(extractFromMap(eventMap, pojoDataSize, POJO_USER_DATA_NAME, POJO_USER_DATA_VALUE));
		}
		
		int errorSize = safeParseInt(eventMap.get(ERRORS));
		
		if (errorSize > 0) {
			eventDetails.setErrorDetails(extractFromMap(eventMap, errorSize, ERROR_NAME, ERROR_VALUE));
		}
		
		int size = safeParseInt(eventMap.get(SQL_QUERIES));
		
		if (size > 0) {
			// Each statement needs its type, text and time at the same index; a missing time makes
			// Long.parseLong throw. For a size of 2, this reads "sql-query-type.0",
			// "sql-query-value.0" and "sql-query-time.0", then the ".1" keys.
			SQLStatementDetails[] queries = new SQLStatementDetails[size];
			for (int inx = 0; inx < size; inx++) {
				SQLStatementDetails statementDetails = new SQLStatementDetails();
				statementDetails.setStatementType(EnumHelper.getEnum(SQLStatementType.class, eventMap.get(SQL_QUERY_TYPE + "." + inx)));
				statementDetails.setSqlStatement(eventMap.get(SQL_QUERY_VALUE + "." + inx));
				statementDetails.setExecutionTime(Long.parseLong(eventMap.get(SQL_QUERY_TIME + "." + inx)));
				queries[inx] = statementDetails;
			}
			eventDetails.setSqlStatementDetails(queries);
		}
		
		return eventDetails;
	}
	
	/**
	 * Only null maps to 0; an empty or non-numeric string still throws NumberFormatException.
	 */
	private int safeParseInt(String string) {
		return string == null ? 0 : Integer.parseInt(string);
	}
	
	private Map<String, String> extractFromMap(Map<String, String> eventMap, int size, String key, String val) {
		// Reads indices 0 to size-1. A missing key yields a null name or value, and repeated names
		// collapse so the later index wins.
		Map<String, String> vals = new HashMap<String, String>(size);
    	for (int inx = 0; inx < size; inx++) {
    		String name = eventMap.get(key + "." + inx);
    		String value = eventMap.get(val + "." + inx);
    		vals.put(name, value);
    	}
    	return vals;
	}
	
	private void populateIfNotNull(Map<String, String> eventMap, String key, String val) {
		// The key is skipped whenever StringOperations.isEmpty accepts the value, so such fields
		// decode back as null.
		if (!StringOperations.isEmpty(val)) {
			eventMap.put(key, val);
		}
	}
	
	private Map<String, String> encodeEventToMap(EventDetails event) {
		BTResponseTimeViolationEventDetails eventDetails = (BTResponseTimeViolationEventDetails) event;
		
		Map<String, String> eventMap = new HashMap<String, String>();
		populateIfNotNull(eventMap, SESSION_ID, eventDetails.getSessionID());
		populateIfNotNull(eventMap, USER_PRINCIPAL, eventDetails.getUserPrincipal());
		populateIfNotNull(eventMap, URL, eventDetails.getUrl());
		
		// Unlike the three optional fields above, the response time and both thresholds are always
		// written.
		eventMap.put(OBSERVED_RESPONSE_TIME, String.valueOf(eventDetails.getObservedRT()));
		eventMap.put(WARNING_THRESHOLD, String.valueOf(eventDetails.getWarningThreshold()));
		eventMap.put(CRITICAL_THRESHOLD, eventDetails.getCriticalThreshold());
		
		Map<String, String> httpParams = NameValuePair.convertNameValuePairsToMap(eventDetails.getHttpParams());

		// A zero count is still written; decoding then skips the collection and leaves it unset.
		eventMap.put(HTTP_PARAMS, String.valueOf(httpParams.size()));
	
		if (!httpParams.isEmpty()) {
			populateMap(eventMap, httpParams, HTTP_PARAM_NAME, HTTP_PARAM_VALUE);
		}
		
		Map<String, String> cookies = NameValuePair.convertNameValuePairsToMap(eventDetails.getCookies());
		eventMap.put(COOKIES, String.valueOf(cookies.size()));

		if (!cookies.isEmpty()) {
			populateMap(eventMap, cookies, COOKIE_NAME, COOKIE_VALUE);
		}
		
		Map<String, String> userData = NameValuePair.convertNameValuePairsToMap(eventDetails.getUserData());
		eventMap.put(POJO_DATA_SET, String.valueOf(userData.size()));

		if (!userData.isEmpty()) {
			populateMap(eventMap, userData, POJO_USER_DATA_NAME, POJO_USER_DATA_VALUE);
		}
		
		Map<String, String> errorDetails = NameValuePair.convertNameValuePairsToMap(eventDetails.getErrorDetails());
		eventMap.put(ERRORS, String.valueOf(errorDetails.size()));

		if (!errorDetails.isEmpty()) {
			populateMap(eventMap, errorDetails, ERROR_NAME, ERROR_VALUE);
		}

		// The count comes from this list, so it matches the indexed statement keys written below.
		List<SQLStatementDetails> queries = CollectionHelper.asList(eventDetails.getSqlStatementDetails());
		eventMap.put(SQL_QUERIES, String.valueOf(queries.size()));

		// One shared index ties together the three keys of each statement, so type, text and time
		// for a statement always share a suffix.
		int index = 0;
		if (!queries.isEmpty()) {
			for (SQLStatementDetails sqlDetails : queries) {
				eventMap.put(SQL_QUERY_TYPE + "." + index, EnumHelper.getName(sqlDetails.getStatementType(), sqlDetails.getStatementType()));
				eventMap.put(SQL_QUERY_VALUE + "." + index, sqlDetails.getSqlStatement());
				eventMap.put(SQL_QUERY_TIME + "." + index, String.valueOf(sqlDetails.getExecutionTime()));
				index++;
			}
		}

		return eventMap;
	}
	
	
	private void populateMap(Map<String, String> eventMap, Map<String, String> map, String name, String val) {
		// Numbering follows the source map's iteration order, which is unspecified for a HashMap;
		// decoding only relies on indices 0 to size-1 being contiguous.
		int index = 0;
		for (String key : map.keySet()) {
			eventMap.put(name + "." + index, key);
			eventMap.put(val + "." + index, map.get(key));
			index++;
		}
	}

}
