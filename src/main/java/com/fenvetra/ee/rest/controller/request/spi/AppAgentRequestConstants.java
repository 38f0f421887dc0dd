/*
 * Serves as the base class for the other key constant classes here, which extend it to inherit
 * these shared keys and status strings.
 */
package com.fenvetra.ee.rest.controller.request.spi;

/**
 * Constants used when communicating between an App Agent and the Controller.
 */
public class AppAgentRequestConstants {

	public static final String NODE_ID = "node-id";
	public static final String ACCOUNT_KEY = "account-key";
	public static final String STATUS = "STATUS";
	/**
	 * The value contains a space, unlike the hyphenated keys, so it must be matched exactly.
	 */
	public static final String STATUS_MSG = "Status Message";
	public static final String SUCCESS = "Success";
	public static final String FAILURE = "Failure";
	public static final String PROCESS_ID = "ProcessID";
    public static final String HEAP_ALLOCATIONS = "Object Allocations";
}
