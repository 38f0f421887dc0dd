package com.fenvetra.ee.events;

import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

/**
 * Event data raised for the machine the agent runs on.
 */
@GenProto
public class MachineEventData extends AgentEventData {
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    public MachineEventData() {
    }
}
