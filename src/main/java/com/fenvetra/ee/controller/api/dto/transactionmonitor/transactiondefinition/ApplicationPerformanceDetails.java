/*
 * Type for application, tier or backend flow map data that defines no fields or methods of its
 * own, only the serialVersionUID constant.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Flow map data of an application, tier or backend.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class ApplicationPerformanceDetails implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
