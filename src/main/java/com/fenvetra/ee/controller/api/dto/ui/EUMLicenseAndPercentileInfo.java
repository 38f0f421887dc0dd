package com.fenvetra.ee.controller.api.dto.ui;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;

/**
 * EUM license usage plus percentile config.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class EUMLicenseAndPercentileInfo implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
