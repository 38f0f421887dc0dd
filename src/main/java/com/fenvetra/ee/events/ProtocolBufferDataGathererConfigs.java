package com.fenvetra.ee.events;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

/**
 * Protocol buffer form of the data gatherer configurations of an application.
 */
@GenProto
public class ProtocolBufferDataGathererConfigs implements SingularitySerializable {
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    public ProtocolBufferDataGathererConfigs() {
    }
}
