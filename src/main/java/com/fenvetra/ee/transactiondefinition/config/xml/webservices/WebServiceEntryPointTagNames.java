/*
 * XML tag names for web-service entry points: the container and rule tags plus one child tag per
 * web-service match field, shared by the generator and the parser so the names written and read
 * agree.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.webservices;

import com.fenvetra.ee.transactiondefinition.config.xml.boot.TagNames;

public class WebServiceEntryPointTagNames implements TagNames {

    public static final String WEB_SERVICE_ENTRY_POINTS = "web-service-entry-points";

    public static final String WEB_SERVICE_RULE         = "web-service-rule";

    public static final String WEB_SERVICE_NAME         = "web-service-name";

    public static final String WEB_SERVICE_PORT         = "web-service-port";

    public static final String OPERATION_NAME           = "operation-name";

    public static final String TRANSPORT_URL            = "transport-url";

    public static final String ENDPOINT_INTERFACE       = "endpoint-interface";
}
