package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * The web service exit call properties for which values are generated.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public enum WebServiceExitCallConstants {
    /** The web-service HTTP Transport URL */
    TRANSPORT_URL,
    
    /** The web-service Service Name */
    SERVICE_NAME,
    
    /** The web-service operation name */
    OPERATION_NAME,

    /** The web-service vendor name */
    VENDOR_NAME,

    /** The web-service SOAP action */
    SOAP_ACTION
}
