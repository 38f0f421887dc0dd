package com.fenvetra.ee.controller.api.dto.ui;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;

/**
 * Multi-entity EUM metric query filled in place.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class EUMMultiEntityMetricQuery implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
