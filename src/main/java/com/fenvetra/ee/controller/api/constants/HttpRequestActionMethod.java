/*
 * The five HTTP methods an HTTP request action may be set to use.
 */
package com.fenvetra.ee.controller.api.constants;

public enum HttpRequestActionMethod {
    GET,
    POST,
    PUT,
    DELETE,
    HEAD
}
