package com.fenvetra.ee.controller.api.dto.transientoperations;

import java.io.Serializable;

/**
 * Name and value shown in the result of a live (transient) operation.
 */
public class NameAndValuePair implements Serializable {

    private static final long serialVersionUID = 1L;
}
