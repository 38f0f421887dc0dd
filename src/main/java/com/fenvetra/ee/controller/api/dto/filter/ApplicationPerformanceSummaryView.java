package com.fenvetra.ee.controller.api.dto.filter;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;

/**
 * View selector (which fields/level) for application performance summaries.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class ApplicationPerformanceSummaryView implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
