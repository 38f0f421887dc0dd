/*
 * A deprecated enum of exit point types. Its buildString joins caller-supplied names into one
 * delimited string after checking that each name matches a constant, ignoring case.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@Deprecated
@UiCodeGen
@TSCodeGen(exclude = true)
public enum TransactionExitPointType {
	SOCKET,
	HTTP,
	CUSTOM,
	CUSTOM_ASYNC,
	FILE_SERVER,
	MAIL_SERVER,
	WEB_SERVICE,
	ERP,
	CACHE,
	WEBSPHERE_MQ,
	MAINFRAME,
	TIBCO_ASYNC,
	TIBCO,
	ESB,
	SAP,
	AVRO,
	THRIFT,
	CASSANDRA,
	MQ,
	JMS,
	WEBSOCKET,
	JDBC,
	RMI,
	LDAP,
	CORBA,
	RABBITMQ,
	ADODOTNET,
	DOTNETDirectoryServices,
	DOTNETRemoting,
	DOTNETMessaging,
	WCF,
	MSMQ,
	DB,
	NETWORK,
	LOADBALANCER;

	/**
	 * Does a linear, case-insensitive scan over every constant's name, so "jdbc" and "JDBC" both
	 * match JDBC.
	 */
	private static boolean contains(String type) {
		for(TransactionExitPointType transactionExitPointType : values()) {
			if(type.equalsIgnoreCase(transactionExitPointType.name())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Throws IllegalArgumentException on a null or empty array or on the first unknown name. Each
	 * name is prefixed with delim and the leading delim is cut off at the end: {"http","JDBC"}
	 * with ", " builds ", http, JDBC" and returns "http, JDBC". Names keep the caller's casing,
	 * not the enum's.
	 */
	public static String buildString(String[] transactionExitPointTypes, String delim) {
		if(transactionExitPointTypes == null || transactionExitPointTypes.length == 0) {
			throw new IllegalArgumentException("Null or empty TransactionExitPointTypes specified");
		}
		StringBuilder sb = new StringBuilder();
		for(String transactionExitPointType : transactionExitPointTypes) {
			if(!contains(transactionExitPointType)) {
				throw new IllegalArgumentException("Invalid TransactionExitPointType specified : " + transactionExitPointType);
			}
			sb.append(delim + transactionExitPointType);
		}
		return sb.substring(delim.length());
	}
}
