/*
 * Carrier implementing SingularitySerializable for tier and node path statistics; it has no
 * fields, accessors or methods, so it holds no data to read or copy.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Tier and node statistics for a flow-map path.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class ApplicationComponentStats implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
