/*
 * Carries the summary of one process snapshot as a mutable bean: flags for whether deep-dive and
 * allocation data exist, wall and CPU time, a summary string, identifiers for the request,
 * application, component and node, two start times, archive state, user comments and an
 * async-activity string. Each field has a plain getter and setter with no checks and no derived
 * values, so every value, including null strings and arrays, is stored and returned exactly as
 * given. Unset fields keep Java defaults: false, 0 or null.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.UserComment;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

/**
 * A value object that contains Snapshot summary data, excluding the large detail data.
 */
@GenProto(protoFile="TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class ProcessSnapshotDataSummary
implements SingularitySerializable                     
{
    /**
     * Unlike each instance field below, this constant is marked IgnoreProtoGen and has no
     * FieldPosition.
     */
    @IgnoreProtoGen
	private static final long serialVersionUID = 1L;

	/**
	 * Positions run from 2 here to 18 on the last field, one per field in declaration order; no
	 * field in this class uses 1.
	 */
	@FieldPosition(2)
    private boolean hasDeepDiveData;

	@FieldPosition(3)
    private boolean hasDeepDiveAllocationData;

	/**
	 * Wall time is an int but CPU time below is a long, so the int caps at 2,147,483,647 ms, about
	 * 24.8 days, while the long does not.
	 */
	@FieldPosition(4)
    private int timeTakenInMilliSecs;

	@FieldPosition(5)
    private long cpuTimeTakenInMilliSecs;

	@FieldPosition(6)
    private String summary;

  	/**
  	 * The id is a long, while localID further down is only an int; the two are separate fields and
  	 * neither is derived from the other.
  	 */
  	@FieldPosition(7)
    private long id;

	@FieldPosition(8)
    private boolean archived;
    
	@FieldPosition(9)
    private String requestGUID;
    
	@FieldPosition(10)
    private long snapshotRequestID;
    
	@FieldPosition(11)
    private long applicationId;
    
	@FieldPosition(12)
    private long applicationComponentId;
    
	@FieldPosition(13)
    private long applicationComponentNodeId;
    
	/**
	 * Local and server start times are stored independently; nothing here relates or converts one
	 * to the other.
	 */
	@FieldPosition(14)
    private long localStartTime;
    
	@FieldPosition(15)
    private long serverStartTime;
    
	@FieldPosition(16)
    private int localID;
    
	/**
	 * Holds whatever array the setter received, shared with the caller rather than copied.
	 */
	@FieldPosition(17)
    private UserComment[] userComments;
	
	@FieldPosition(18)
    private String asyncActivity;
	
    /**
     * Returns 0 until setId is called.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Returns the same array reference the setter stored, so changes made through it by any holder
     * are seen here; null until set.
     */
    public UserComment[] getUserComments() {
        return this.userComments;
    }

    /**
     * Accepts null or an empty array without checks.
     */
    public void setUserComments(UserComment[] userComments) {
        this.userComments = userComments;
    }

    public boolean isArchived() {
        return archived;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public String getRequestGUID() {
        return requestGUID;
    }

    public void setRequestGUID(String requestGUID) {
        this.requestGUID = requestGUID;
    }

    public long getSnapshotRequestID() {
        return snapshotRequestID;
    }

    public void setSnapshotRequestID(long snapshotRequestID) {
        this.snapshotRequestID = snapshotRequestID;
    }

    public long getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(long applicationId) {
        this.applicationId = applicationId;
    }

    public long getApplicationComponentId() {
        return applicationComponentId;
    }

    public void setApplicationComponentId(long applicationComponentId) {
        this.applicationComponentId = applicationComponentId;
    }

    public long getApplicationComponentNodeId() {
        return applicationComponentNodeId;
    }

    public void setApplicationComponentNodeId(long applicationComponentNodeId) {
        this.applicationComponentNodeId = applicationComponentNodeId;
    }

    public long getLocalStartTime() {
        return localStartTime;
    }

    public void setLocalStartTime(long localStartTime) {
        this.localStartTime = localStartTime;
    }

    public long getServerStartTime() {
        return serverStartTime;
    }

    public void setServerStartTime(long serverStartTime) {
        this.serverStartTime = serverStartTime;
    }

    public int getLocalID() {
        return localID;
    }

    public void setLocalID(int localID) {
        this.localID = localID;
    }

    /**
     * The boolean "is" prefix on a field already named has... yields the getter name
     * isHasDeepDiveData.
     */
    public boolean isHasDeepDiveData() {
        return hasDeepDiveData;
    }

    public void setHasDeepDiveData(boolean hasDeepDiveData) {
        this.hasDeepDiveData = hasDeepDiveData;
    }

    public boolean isHasDeepDiveAllocationData() {
        return hasDeepDiveAllocationData;
    }

    public void setHasDeepDiveAllocationData(boolean hasDeepDiveAllocationData) {
        this.hasDeepDiveAllocationData = hasDeepDiveAllocationData;
    }

    public int getTimeTakenInMilliSecs() {
        return timeTakenInMilliSecs;
    }

    public void setTimeTakenInMilliSecs(int timeTakenInMilliSecs) {
        this.timeTakenInMilliSecs = timeTakenInMilliSecs;
    }

    public long getCpuTimeTakenInMilliSecs() {
        return cpuTimeTakenInMilliSecs;
    }

    public void setCpuTimeTakenInMilliSecs(long cpuTimeTakenInMilliSecs) {
        this.cpuTimeTakenInMilliSecs = cpuTimeTakenInMilliSecs;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getAsyncActivity() {
		return asyncActivity;
	}

	public void setAsyncActivity(String asyncActivity) {
		this.asyncActivity = asyncActivity;
	}
}
