package com.fenvetra.ee.controller.api.dto.transientoperations;

import java.io.Serializable;

/**
 * URL of a request seen while introspecting business-transaction URLs on a node.
 */
public class TransientBTURLDataItem implements Serializable {

    private static final long serialVersionUID = 1L;
}
