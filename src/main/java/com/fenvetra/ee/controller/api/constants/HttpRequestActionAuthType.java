/*
 * Two authentication choices for an HTTP request action: none or basic.
 */
package com.fenvetra.ee.controller.api.constants;

public enum HttpRequestActionAuthType {
    NONE,
    BASIC
}
