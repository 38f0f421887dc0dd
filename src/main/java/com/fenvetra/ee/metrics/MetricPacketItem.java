package com.fenvetra.ee.metrics;

import java.io.Serializable;

/**
 * One metric of a {@link MetricPacket}.
 */
public class MetricPacketItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public MetricPacketItem() {
    }
}
