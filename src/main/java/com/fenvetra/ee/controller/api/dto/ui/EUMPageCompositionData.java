package com.fenvetra.ee.controller.api.dto.ui;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;

/**
 * Page composition (resource timing) data.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class EUMPageCompositionData implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
