/*
 * A persistable transaction snapshot record holding identifiers, timing, error state, call chain,
 * exit calls and properties. validate rejects negative timing or offset values, and negative
 * exit-call timings or error counts, by throwing rather than by returning false. Transaction
 * properties are kept as a NameValuePair array but can also be written and read as a "name:value;"
 * string. toString gives a one-line summary followed by one line per exit call.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.APersistentObject;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.util.collections.CollectionHelper;
import com.fenvetra.ee.util.string.StringRegexOperations;

import java.util.ArrayList;
import java.util.List;

@UiCodeGen
@TSCodeGen(exclude = true)
public class TransactionSnapshot extends APersistentObject implements SingularitySerializable {

    private static final long serialVersionUID = 1L;

    private String snapshotGuid;

    private String sessionGuid;

    private long applicationNodeId;

    private long applicationComponentId;

    private long businessTransactionId;

    private long startTime;

    /**
     * Must be zero or more for validate to pass.
     */
    private int timeTakenInMilliSecs;

    private boolean firstInChain;

    private String callChain;

    private boolean errorOccured;

    private String errorDetail;

    /**
     * This is null until set; setTransactionPropertiesFromString always replaces it with a
     * non-null array.
     */
    private NameValuePair[] transactionProperties;

    private String snapshotExitSequence;

    /**
     * May be null; validate and toString then treat the snapshot as having no exit calls.
     */
    private SnapshotExitCall[] snapshotExitCalls;

    private TransactionSnapshotData data;

    private String reason;

    private String policy;
    
    private int localID;

    private boolean exitCallsDataTruncated;

    /**
     * This is set independently of exitCallsDataTruncated; nothing here checks the two against
     * each other.
     */
    private String exitCallsDataTruncationMessage;

    private boolean delayedSnapshot;

    /**
     * Must be zero or more for validate to pass.
     */
    private int offsetFromStart;

    /**
     * Returns true whenever it returns at all. Any violation throws IllegalArgumentException, and
     * the message includes this snapshot's toString, exit calls included.
     */
    public boolean validate() {
        if (timeTakenInMilliSecs < 0) {
            throw new IllegalArgumentException("Negative value for 'timeTakenInMillis' for Snapshot: " + this);
        }
        
        if(offsetFromStart < 0) {
            throw new IllegalArgumentException("Negative value for 'OffsetFromStart' for Snapshot: " + this);
        }

        // A null exit-call array is replaced by an empty one, so the loop simply does nothing.
        for (SnapshotExitCall exitcall : snapshotExitCalls != null ? snapshotExitCalls : new SnapshotExitCall[0]) {
            if (exitcall.getTimeTakenInMillis() < 0) {
                throw new IllegalArgumentException("Negative value for 'timeTakenInMillis' for Snapshot exit call: " + this);
            }

            // Each exit call is checked for timing before error count, and calls are checked in
            // array order, so the first failing call decides which exception is thrown.
            if (exitcall.getErrorCount() < 0) {
                throw new IllegalArgumentException("Negative value for 'ErrorCount' for Snapshot exit call: " + this);
            }
        }

        return true;
    }

    public String toString() {
        // 100 is only the initial capacity; the builder grows as needed.
        StringBuilder sb = new StringBuilder(100);
        sb.append("id:").append(getId()).append(" guid:").append(snapshotGuid).append(" bt:").append(businessTransactionId).append(" component:")
                .append(applicationComponentId).append(" node").append(applicationNodeId).append(" timeTaken:").append(timeTakenInMilliSecs).append(" callChain:")
                .append(callChain).append(" seq:").append(snapshotExitSequence).append(" data:" + data);

        // Each exit call is appended on its own line after the summary.
        if (snapshotExitCalls != null) {
            for (SnapshotExitCall exitCall : snapshotExitCalls) {
                sb.append("\n").append(exitCall);
            }
        }

        return sb.toString();
    }

    public String getReason() {
        return reason;
    }

    public boolean isExitCallsDataTruncated() {
        return exitCallsDataTruncated;
    }

    public void setExitCallsDataTruncated(boolean exitCallsDataTruncated) {
        this.exitCallsDataTruncated = exitCallsDataTruncated;
    }

    public String getExitCallsDataTruncationMessage() {
        return exitCallsDataTruncationMessage;
    }

    public void setExitCallsDataTruncationMessage(String exitCallsDataTruncationMessage) {
        this.exitCallsDataTruncationMessage = exitCallsDataTruncationMessage;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isFirstInChain() {
        return firstInChain;
    }

    public void setFirstInChain(boolean firstInChain) {
        this.firstInChain = firstInChain;
    }

    public String getSnapshotGuid() {
        return snapshotGuid;
    }

    public void setSnapshotGuid(String snapshotGuid) {
        this.snapshotGuid = snapshotGuid;
    }

    public String getSessionGuid() {
        return sessionGuid;
    }

    public void setSessionGuid(String sessionGuid) {
        this.sessionGuid = sessionGuid;
    }

    public long getApplicationNodeId() {
        return applicationNodeId;
    }

    public void setApplicationNodeId(long applicationNodeId) {
        this.applicationNodeId = applicationNodeId;
    }

    public long getBusinessTransactionId() {
        return businessTransactionId;
    }

    public void setBusinessTransactionId(long businessTransactionId) {
        this.businessTransactionId = businessTransactionId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getTimeTakenInMilliSecs() {
        return timeTakenInMilliSecs;
    }

    public void setTimeTakenInMilliSecs(int timeTakenInMilliSecs) {
        this.timeTakenInMilliSecs = timeTakenInMilliSecs;
    }

    public TransactionSnapshotData getData() {
        return data;
    }

    public void setData(TransactionSnapshotData data) {
        this.data = data;
    }

    public String getCallChain() {
        return callChain;
    }

    public void setCallChain(String callChain) {
        this.callChain = callChain;
    }

    public String getSnapshotExitSequence() {
        return snapshotExitSequence;
    }

    public void setSnapshotExitSequence(String snapshotExitSequence) {
        this.snapshotExitSequence = snapshotExitSequence;
    }

    public boolean isErrorOccured() {
        return errorOccured;
    }

    public void setErrorOccured(boolean errorOccured) {
        this.errorOccured = errorOccured;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public void setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
    }

    public SnapshotExitCall[] getSnapshotExitCalls() {
        return snapshotExitCalls;
    }

    public void setSnapshotExitCalls(SnapshotExitCall[] snapshotExitCalls) {
        this.snapshotExitCalls = snapshotExitCalls;
    }

    public long getApplicationComponentId() {
        return applicationComponentId;
    }

    public void setApplicationComponentId(long applicationComponentId) {
        this.applicationComponentId = applicationComponentId;
    }

    /**
     * Builds "name:value;" for every pair in order, so pairs (a,1) and (b,2) give "a:1;b:2;". A
     * null array gives the empty string, and a null name or value prints as "null".
     */
    public String getTransactionPropertiesAsString() {
        String propStr = "";
        if (getTransactionProperties() != null) {
            for (NameValuePair pair : getTransactionProperties()) {
                propStr += pair.getName() + ":" + pair.getValue() + ";";
            }
        }

        return propStr;
    }

    /**
     * Reverses getTransactionPropertiesAsString: it splits the input on ";" into entries and each
     * entry on ":" into a name and a value.
     */
    public void setTransactionPropertiesFromString(String propStr) {
        // Null or whitespace-only input yields an empty array, not null.
        if (propStr == null || propStr.trim().length() == 0) {
            setTransactionProperties(new NameValuePair[0]);
            return;
        }

        List<NameValuePair> pairList = new ArrayList<NameValuePair>();
        String[] propStrs = StringRegexOperations.split(propStr, ";");
        for (String keyVal : propStrs) {
            // Only the first two parts of an entry are used, so anything after the second part is
            // dropped. A name or value that itself contains ";" or ":" does not survive the round
            // trip.
            String[] keyVals = StringRegexOperations.split(keyVal, ":");
            NameValuePair pair = new NameValuePair();
            pair.setName(keyVals[0]);
            // An entry with no ":" part, such as "flag", becomes name "flag" with value "".
            if (keyVals.length == 1) {
                pair.setValue("");
            } else {
                pair.setValue(keyVals[1]);
            }
            pairList.add(pair);
        }

        // The target array is sized to the list, so collectionToArray receives an array exactly
        // large enough.
        NameValuePair[] props = CollectionHelper.collectionToArray(pairList, new NameValuePair[pairList.size()]);
        setTransactionProperties(props);
    }

    public NameValuePair[] getTransactionProperties() {
        return transactionProperties;
    }

    public void setTransactionProperties(NameValuePair[] transactionProperties) {
        this.transactionProperties = transactionProperties;
    }

    public int getLocalID() {
        return localID;
    }

    public void setLocalID(int localID) {
        this.localID = localID;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public boolean isDelayedSnapshot() {
        return delayedSnapshot;
    }

    public void setDelayedSnapshot(boolean delayedSnapshot) {
        this.delayedSnapshot = delayedSnapshot;
    }

    public int getOffsetFromStart() {
        return offsetFromStart;
    }

    public void setOffsetFromStart(int offsetFromStart) {
        this.offsetFromStart = offsetFromStart;
    }

}
