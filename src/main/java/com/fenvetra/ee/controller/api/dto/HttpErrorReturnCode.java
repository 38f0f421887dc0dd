package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

/**
 * Range of HTTP status codes that an error configuration counts as errors.
 */
@GenProto(protoFile = "ErrorMonitor.proto")
public class HttpErrorReturnCode implements SingularitySerializable {

    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;
}
