/*
 * Declares the naming schemes for web service transactions as bare constants with no ids. The
 * hyphenated id for each is kept in WebServiceNamingSchemeTypeHelper's map, so a constant added
 * here without an entry there makes getIDForScheme fail.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.webservices;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Naming schemes for WebServices.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public enum WebServiceNamingSchemeType {

    SERVICE_NAME,

    PORT_NAME,

    OPERATION_NAME,

    ENDPOINT_INTERFACE_NAME,

    SERVICE_NAME_AND_PORT_NAME,

    PORT_NAME_AND_OPERATION_NAME_SCHEME,

    SERVICE_PORT_AND_OPERATION_NAME,

    SERVICE_NAME_AND_OPERATION_NAME,

    SERVICE_URL_NAME;

}
