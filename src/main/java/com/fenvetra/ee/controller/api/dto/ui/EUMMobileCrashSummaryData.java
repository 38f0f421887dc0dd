package com.fenvetra.ee.controller.api.dto.ui;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;

/**
 * Mobile crash summary row.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class EUMMobileCrashSummaryData implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
