/*
 * Six constants naming comparison operators, with no behaviour of their own.
 */
package com.fenvetra.ee.controller.api.constants;

public enum NameValueOperatorType {
	EQ, NEQ, GT, GTE, LT, LTE
}
