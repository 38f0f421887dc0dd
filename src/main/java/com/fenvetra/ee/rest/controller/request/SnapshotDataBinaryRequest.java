/*
 * Binary request that carries snapshot collections to the controller, each stored in the inherited
 * payload under its own string key, posted to base URL + "/snapshotdata". A getter returns
 * whatever a setter stored under the same key, cast to the expected collection type. The
 * error-count hooks all read and write one static counter, and the connection-limit check goes to
 * one static back-off helper. Every instance in the class loader therefore shares the same error
 * count and back-off state.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.ProcessSnapshotData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestSegmentData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionSnapshot;
import com.fenvetra.ee.rest.RequestReadException;
import com.fenvetra.ee.rest.ResponseReadException;
import com.fenvetra.ee.rest.controller.request.spi.controller.ISnapshotControllerDataRequest;
import com.fenvetra.ee.util.javaspecific.atomic.AgentAtomicIntegerImpl;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.spi.IAgentAtomicInteger;
import com.fenvetra.ee.util.spi.IHttpExecutionResponse;

import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

public class SnapshotDataBinaryRequest extends ABinaryControllerRequest implements ISnapshotControllerDataRequest {


    private static final int SNAPSHOT_DATA_MAX_CALLS_BETWEEN_ATTEMPTS = 5;

    private static final int SNAPSHOT_DATA_ERROR_LIMIT = 5;

    /**
     * Built once with 5 for both limits, and shared by every instance through
     * isRequestOverConnectionLimit.
     */
    private static final ConnectionBackOffHelper backOffHelper = new ConnectionBackOffHelper(SNAPSHOT_DATA_MAX_CALLS_BETWEEN_ATTEMPTS, SNAPSHOT_DATA_ERROR_LIMIT);

    /**
     * Static, so an error recorded by any instance counts toward the limit for all of them.
     */
    private static final IAgentAtomicInteger snapshotDataErrorCount = new AgentAtomicIntegerImpl(0);

    public SnapshotDataBinaryRequest(ILogger logger, String controllerHost, int port, String machineId) {
        super(controllerHost, port, machineId, logger);
        this.url += "/" + "snapshotdata";
    }

    public SnapshotDataBinaryRequest(HttpServletRequest request, ILogger logger) throws RequestReadException {
        super(request, logger);
    }

    public SnapshotDataBinaryRequest(IHttpExecutionResponse response, ILogger logger) throws ResponseReadException {
        super(response, logger);
    }

    public SnapshotDataBinaryRequest(ILogger logger) {
        super(logger);
    }

    /**
     * Unchecked cast of whatever setSnapshots stored under "TransactionSnapshot".
     */
    @Deprecated
    public Collection<TransactionSnapshot> getSnapshots() {
        return (Collection<TransactionSnapshot>) payload.get("TransactionSnapshot");
    }

    @Deprecated
    public void setSnapshots(List<TransactionSnapshot> snapshots) {
        payload.put("TransactionSnapshot", snapshots);
    }

    /**
     * The key must match the one getRequestSegmentData reads, since the two are paired only by
     * this string.
     */
    public void setRequestSegmentData(Collection<RequestSegmentData> segments){
        payload.put("request-segment-data", segments);
    }

    public Collection<RequestSegmentData> getRequestSegmentData() {
        return (Collection<RequestSegmentData>) payload.get("request-segment-data");
    }

    /**
     * Stored under "process-snapshot-data", which getProcessSnapshotData reads back with an
     * unchecked cast.
     */
    public void setProcessSnapshotData(Collection<ProcessSnapshotData> snapshots){
        payload.put("process-snapshot-data", snapshots);
    }

    public Collection<ProcessSnapshotData> getProcessSnapshotData(){
        return (Collection<ProcessSnapshotData>) payload.get("process-snapshot-data");
    }

    public void setMachineSnapshotData(byte[] snapshots) {
    }

    public byte[] getMachineSnapshotData() {
        return null;
    }

    @Override
    protected String getName() {
        return "Snapshot Data";
    }

    /**
     * Passes the given count straight to the shared back-off helper, so the result reflects limits
     * that all instances share.
     */
    @Override
    protected boolean isRequestOverConnectionLimit(int errorCount) {
        return backOffHelper.isRequestOverConnectionLimit(errorCount);
    }

    @Override
    protected void incrementErrorCount() {
        snapshotDataErrorCount.incrementAndGet();
    }

    /**
     * Sets the shared counter back to 0 for every instance, not just this one.
     */
    @Override
    protected void clearErrorCount() {
        snapshotDataErrorCount.set(0);
    }

    @Override
    protected int getErrorCount() {
        return snapshotDataErrorCount.get();
    }

}
