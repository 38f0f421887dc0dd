/*
 * Holds the property keys for request segment, process and machine snapshot data, plus a snapshot
 * key, and inherits the app agent request constants.
 */
package com.fenvetra.ee.rest.controller.request.spi;

public class SnapshotDataRequestConstants extends AppAgentRequestConstants
{
  public static final String REQUEST_SEGMENT_DATA_PROPERTY = "request-segment-data";
  public static final String SNAPSHOT_KEY = "TransactionSnapshot";
  public static final String PROCESS_SNAPSHOT_DATA_PROPERTY = "process-snapshot-data";
  public static final String MACHINE_SNAPSHOT_DATA_PROPERTY = "machine-snapshot-data";
}
