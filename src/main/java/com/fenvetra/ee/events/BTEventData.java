/*
 * Gives business-transaction events their own AgentEventData subtype, marked for protocol buffer
 * generation; its serialVersionUID is left out of that generation.
 */
package com.fenvetra.ee.events;

import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

/**
 * Event data raised for a business transaction.
 */
@GenProto
public class BTEventData extends AgentEventData {
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    public BTEventData() {
    }
}
