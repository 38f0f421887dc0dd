/*
 * Lowercase string identifiers for product kinds, plus a set naming the kinds treated as nodeless.
 */
package com.fenvetra.ee.controller.api.constants;

import com.google.common.collect.Sets;

import java.util.Set;

public final class ProductType {

    public static final String FAAS = "faas";
    public static final String APPSERVER = "appserver";
    public static final String WEBSERVER = "webserver";
    public static final String DATABASE = "database";
    public static final String CACHE = "cache";
    public static final String MESSAGE_MIDDLEWARE = "message-middleware";
    public static final String LOAD_BALANCER = "load-balancer";
    public static final String GATEWAY = "gateway";
    public static final String HOST = "host";
    public static final String SAP = "sap";
    public static final String IBM_MAINFRAME = "ibm-mainframe";
    public static final String GENERIC = "generic";
    public static final String OT = "open-telemetry";

    /**
     * Holds only the faas and open-telemetry values; membership is an exact, case-sensitive string
     * match, so FAAS in capitals is not found.
     */
    public static final Set<String> NODELESS_TYPES = Sets.newHashSet(FAAS, OT);
    
}
