package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

/**
 * Error page redirect rule of an error configuration: requests that fail with one of the
 * exception classes are redirected to the page at url.
 */
@GenProto(protoFile = "ErrorMonitor.proto")
public class ErrorRedirectPage implements SingularitySerializable {

    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;
}
