package com.fenvetra.ee.rest;

/**
 * All the tag names related to REST request
 * 
 *
 */
public interface RESTTagNames {

	/**
	 * The node id attribute name
	 */
	String NODE_ID = "node-id";
	String START_REQUEST_TAG = "<request>";
	String END_REQUEST_TAG = "</request>";
        String TAG_OPEN = "<";
        String TAG_CLOSE = ">";
        String SIMPLE_TAG_CLOSE = "/>";
        String COMPLEX_END_TAG_OPEN = "</";
        String NAME_ATTR = "name";
        String VALUE_ATTR = "value";
        String ARGUMENT_TYPE_ATTRIBUTE = "rest-argument-type";
        String FILE_ARGUMENT_TYPE = "file";
        String NEW_LINE = "\n";
}
