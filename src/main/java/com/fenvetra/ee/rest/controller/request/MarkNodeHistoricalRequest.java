/*
 * Asks the controller to mark a node historical by replacing the base URL with a REST path whose
 * query carries the node id.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.util.logging.ILogger;

@SuppressWarnings("rawtypes")
public class MarkNodeHistoricalRequest extends AControllerRequest {

    public MarkNodeHistoricalRequest(String controllerHost, int port, String machineId, ILogger logger, String nodeId) {
        super(controllerHost, port, machineId, logger);
        // nodeId is concatenated without encoding, so it must already be valid in a URL query.
        url = "/controller/rest/mark-nodes-historical?application-component-node-ids="+nodeId;
    }

}
