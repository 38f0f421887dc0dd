package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;

/**
 * Payload of the app-agent configuration exchange ({@link AppAgentConfigurationBinaryRequest}).
 */
public class ApplicationDiagnosticDataInfo implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;

    public ApplicationDiagnosticDataInfo()
    {
    }
}
