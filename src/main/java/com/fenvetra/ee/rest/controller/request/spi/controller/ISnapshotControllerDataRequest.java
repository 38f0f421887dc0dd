/*
 * Extends the snapshot data request with the transaction data an agent sends to the controller:
 * request segments, process snapshots and a machine snapshot.
 */
package com.fenvetra.ee.rest.controller.request.spi.controller;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.ProcessSnapshotData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestSegmentData;
import com.fenvetra.ee.rest.controller.request.spi.ISnapshotDataRequest;

import java.util.Collection;

public interface ISnapshotControllerDataRequest extends ISnapshotDataRequest, IAgentControllerRequest {

    static final String SNAPSHOT_SUFFIX = "snapshotdata";

    Collection<RequestSegmentData> getRequestSegmentData();

    Collection<ProcessSnapshotData> getProcessSnapshotData();

    /**
     * Unlike the two typed collections above, the machine snapshot is exposed only as raw bytes,
     * so callers must decode it themselves.
     */
    byte[] getMachineSnapshotData();
}
