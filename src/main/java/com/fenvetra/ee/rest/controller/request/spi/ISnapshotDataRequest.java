/*
 * Declares a snapshot upload request, on top of IAgentRequest, that has only setters. It takes
 * request segment data and process snapshot data as collections, and machine snapshot data as a
 * raw byte array.
 */
package com.fenvetra.ee.rest.controller.request.spi;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.ProcessSnapshotData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestSegmentData;

import java.util.Collection;

public abstract interface ISnapshotDataRequest extends IAgentRequest
{
  public abstract void setRequestSegmentData(Collection<RequestSegmentData> paramCollection);

  public abstract void setProcessSnapshotData(Collection<ProcessSnapshotData> paramCollection);

  public abstract void setMachineSnapshotData(byte[] paramArrayOfByte);
}
