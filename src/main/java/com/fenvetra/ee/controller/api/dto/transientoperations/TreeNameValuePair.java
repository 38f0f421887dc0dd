package com.fenvetra.ee.controller.api.dto.transientoperations;

import java.io.Serializable;

/**
 * Name and value with child pairs, for tree-shaped results of live operations.
 */
public class TreeNameValuePair implements Serializable {

    private static final long serialVersionUID = 1L;
}
