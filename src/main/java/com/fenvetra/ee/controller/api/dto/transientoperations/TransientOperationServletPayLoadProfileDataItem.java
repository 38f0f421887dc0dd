package com.fenvetra.ee.controller.api.dto.transientoperations;

import java.io.Serializable;

/**
 * One parameter seen while profiling servlet request payloads on a node: where it came from,
 * its name and a sample value.
 */
public class TransientOperationServletPayLoadProfileDataItem implements Serializable {

    private static final long serialVersionUID = 1L;
}
