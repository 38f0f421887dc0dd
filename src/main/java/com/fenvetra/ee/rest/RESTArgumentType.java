package com.fenvetra.ee.rest;

/**
 * Kind of a {@link RESTArgument}: a plain value/attribute element, a file reference, or an XML element. Written
 * into the payload as the {@code rest-argument-type} attribute (by name) of non-STRING arguments.
 */
public enum RESTArgumentType {
    STRING, FILE, XML
}
