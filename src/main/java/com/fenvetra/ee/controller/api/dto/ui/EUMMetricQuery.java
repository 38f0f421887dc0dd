package com.fenvetra.ee.controller.api.dto.ui;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;

/**
 * EUM metric query, filled in place by populateMetricViewData (void method; results travel in the object).
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class EUMMetricQuery implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
