/*
 * Three-state flag for default trust validation, where UNSPECIFIED validates as TRUE does.
 */
package com.fenvetra.ee.util.httpclient;

/**
 * An extension of Boolean, with the added value of being UNSPECIFIED, to signify cases where
 * it doesn't matter to us whether the underlying platform does default validation at all.
 * 
 */
public enum TrustManagerShouldDoDefaultValidation {
	TRUE, FALSE, UNSPECIFIED;

}
