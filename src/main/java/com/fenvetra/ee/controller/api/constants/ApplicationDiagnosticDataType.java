package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * This enum defines the different types of ADD records supported in Controller. A single ADD record can have only one
 * 		ADD Type associated. These are used to classify individual records. Different user
 * 		Interfaces display the data of ADDs based on the ADD Type. Hence, enum
 * 		values are used in ADD querying.
 *
 * {@link #APPLICATION_DIAGNOSTIC_DATA_TYPES} holds the list of values for the enum in the order in
 * 		  which the constants are defined
 */

@UiCodeGen
@TSCodeGen(exclude = true)
public enum ApplicationDiagnosticDataType {
	/**
	 * ADD type to identify the ADD Type associated with errors
	 */
	ERROR,

	/**
	 * ADD type to identify the ADD Type associated with memory statistics (heap dumps)
	 */
	MEMORY,

	/**
	 * ADD type to identify the ADD Type associated with cache statistics (data dumps of cache)
	 */
	CACHE,

	/**
	 * ADD type to identify the ADD Type associated with object tracker thread (deep object dumps)
	 */
	TRACKED_OBJECT,

	/**
	 * ADD type to identify the ADD Type associated with collections thread (data structure memory usage)
	 */
	COLLECTIONS,

	/**
	 * ADD type to identify the ADD Type associated with real-time thread dumps
	 */
	STACK_TRACE,

	/**
	 * ADD type to identify the ADD Type associated with activity trace thread task
	 */
	THREAD_TASK,

	/**
	 * ADD type to identify the ADD Type associated with client request details
	 */
	BASE_PAGE,

	/**
	 * ADD type to identify the ADD Type associated with client request iframe details
	 */
	IFRAME,

	/**
	 * ADD type to identify the ADD Type associated with client ajax request details
	 */
	AJAX_REQUEST,

	/**
	 * ADD type to identify the ADD Type associated with synth job reference
	 */
	SYNTH_JOB_REF,

	/**
	 * ADD type to identify the ADD Type associated with client mobile requests details
	 */
	MOBILE_REQUEST,

	/**
	 * ADD type to identify the ADD Type associated with service end point
	 */
	SERVICE_ENDPOINT,

	/**
	 * ADD type to identify the ADD Type associated with instrumentation point timer metric segment
	 */
	VIRTUAL_PAGE,
	;


	/**
	 * The list of values for the enum in the order in which the constants are defined
	 */
	private static final List<ApplicationDiagnosticDataType> APPLICATION_DIAGNOSTIC_DATA_TYPES = Collections.unmodifiableList
			(Arrays.asList(ApplicationDiagnosticDataType.values()));


	/**
	 * Checks whether a String is one of the available ADD Types
	 * @param addType of type {@linkplain String} which represents the ADD Type to be checked for.
	 * @return boolean value which represents if the ADD Type String represents a valid value in {@linkplain ApplicationDiagnosticDataType}
	 */
	public static boolean contains(String addType) {
		try {
			valueOf(addType.toUpperCase());

			return true;
		} catch (IllegalArgumentException ex) {

			return false;
		} catch (NullPointerException ex) {

			return false;
		}
	}


	/**
	 * Builds a String of ADD Types separated by the delimiter from the array of {@linkplain String} w.r.t Application Diagnostic Data Types.
	 * @param addTypes of type {@linkplain String[]} which represents the array of ADD Types to be concatenated.
	 * @param delim of type {@linkplain String} which represents the delimiter separating the values of the list.
	 * @return String with concatenated list of ADD Types. The method throws exception in case the String is invalid or if the array is null or empty.
	 */
	public static String buildString(String[] addTypes, String delim) {
		if (addTypes == null || addTypes.length == 0) {
			throw new IllegalArgumentException("Null or empty ApplicationDiagnosticTypes specified");
		}
		StringBuilder sb = new StringBuilder();
		for (String addType: addTypes) {
			if (!contains(addType)) {
				throw new IllegalArgumentException("Invalid ApplicationDiagnosticType specified : "+ addType);
			}
			sb.append(delim + addType);
		}

		return sb.substring(delim.length());
	}


	public static boolean isHealthRuleSupportedOnADDType(
			ApplicationDiagnosticDataType applicationDiagnosticDataType) {
		return applicationDiagnosticDataType == ERROR
				|| applicationDiagnosticDataType == BASE_PAGE
				|| applicationDiagnosticDataType == IFRAME
				|| applicationDiagnosticDataType == AJAX_REQUEST
				|| applicationDiagnosticDataType == VIRTUAL_PAGE
				|| applicationDiagnosticDataType == SERVICE_ENDPOINT
				|| applicationDiagnosticDataType == MOBILE_REQUEST
				|| applicationDiagnosticDataType == SYNTH_JOB_REF;
	}

	public static boolean isHealthRuleSupportedOnADDType(String[] applicationDiagnosticDataType) {
		for (String addType : applicationDiagnosticDataType) {
			if (!ApplicationDiagnosticDataType.isHealthRuleSupportedOnADDType(ApplicationDiagnosticDataType.valueOf
					(addType)))
				return false;
		}
		return true;
	}

	public static ApplicationDiagnosticDataType fromOrdinal(int ordinal){
		if (ordinal >= APPLICATION_DIAGNOSTIC_DATA_TYPES.size() || ordinal < 0) {
			// If the ordinal is equal to or above the size of current valid values
			// this AppDynamics Controller may not be up-to-date to manage it.
			return null;
		}
		return APPLICATION_DIAGNOSTIC_DATA_TYPES.get(ordinal);
	}


	public static List<ApplicationDiagnosticDataType> getApplicationDiagnosticDataTypes(){
		return APPLICATION_DIAGNOSTIC_DATA_TYPES;
	}
}
