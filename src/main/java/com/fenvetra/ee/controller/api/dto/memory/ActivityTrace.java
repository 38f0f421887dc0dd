package com.fenvetra.ee.controller.api.dto.memory;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;

/**
 * Object activity trace (memory monitoring).
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class ActivityTrace implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
