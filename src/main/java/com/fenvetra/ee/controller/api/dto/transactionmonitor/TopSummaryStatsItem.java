/*
 * Carries one aggregated statistics row for calls from a source component to a target described by
 * a TransactionFlowItemIdentifier. The row holds a call count, total, minimum and maximum times, a
 * start time, a detail string with its id, snapshot ids and application, component and node ids.
 * The class has no logic beyond accessors, except in two places. toString derives an average from
 * the total and the count. A static factory builds a sample row with fixed numbers.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionFlowItemIdentifier;
import com.fenvetra.ee.util.clock.ClockUtils;

import java.util.Date;

@GenProto(protoFile="TransactionMonitor.proto", needsList=true)
@UiCodeGen
@TSCodeGen(exclude = true)
public class TopSummaryStatsItem implements SingularitySerializable
{
	@IgnoreProtoGen
	private final static long serialVersionUID = 1L;
	
	/**
	 * The fields up to snapshotsMerged have no access modifier, so code in the same package can
	 * read and write them without the setters. Only the last three application ids are private.
	 */
	@FieldPosition(2)
	long id;
	
	@FieldPosition(3)
	String type;
	
	@FieldPosition(4)
	int rollupType;
	
	@FieldPosition(5)
	long fromComponentId;
	
	@FieldPosition(6)
	long startTime;	
	
	@FieldPosition(7)
	String detailString;
	
	@FieldPosition(8)
	long detailStringId;	
	
	@FieldPosition(9)
	int maxTime;
	
	@FieldPosition(10)
	int minTime;
	
	/**
	 * totalTime is a long and is divided by count in toString to give the average, while minTime
	 * and maxTime are ints.
	 */
	@FieldPosition(11)
	long totalTime;
	
	@FieldPosition(12)
	int count;
	
	@FieldPosition(13)
	TransactionFlowItemIdentifier toIdentifier;
	
	/**
	 * May be null. toString then appends no ids at all.
	 */
	@FieldPosition(14)
	String[] snapshotIds;
	
	@FieldPosition(15)
	String snapshotsMerged;

	@FieldPosition(16)
	private long applicationId;
	
	@FieldPosition(17)
	private long applicationComponentId;
	
	@FieldPosition(18)
	private long applicationComponentNodeId;

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public long getFromComponentId()
	{
		return fromComponentId;
	}

	public void setFromComponentId(long fromComponentId)
	{
		this.fromComponentId = fromComponentId;
	}

	public long getStartTime()
	{
		return startTime;
	}

	public void setStartTime(long startTime)
	{
		this.startTime = startTime;
	}

	public String getDetailString()
	{
		return detailString;
	}

	public void setDetailString(String detailString)
	{
		this.detailString = detailString;
	}

	public long getDetailStringId() {
		return detailStringId;
	}

	public void setDetailStringId(long detailStringId) {
		this.detailStringId = detailStringId;
	}

	public int getMaxTime()
	{
		return maxTime;
	}

	public void setMaxTime(int maxTime)
	{
		this.maxTime = maxTime;
	}

	public int getMinTime()
	{
		return minTime;
	}

	public void setMinTime(int minTime)
	{
		this.minTime = minTime;
	}

	public long getTotalTime()
	{
		return totalTime;
	}

	public void setTotalTime(long totalTime)
	{
		this.totalTime = totalTime;
	}

	public int getCount()
	{
		return count;
	}

	public void setCount(int count)
	{
		this.count = count;
	}

	public TransactionFlowItemIdentifier getToIdentifier() {
		return toIdentifier;
	}

	public void setToIdentifier(TransactionFlowItemIdentifier toIdentifier) {
		this.toIdentifier = toIdentifier;
	}

	public String[] getSnapshotIds() {
		return snapshotIds;
	}

	public void setSnapshotIds(String[] snapshotIds) {
		this.snapshotIds = snapshotIds;
	}

	public int getRollupType() {
		return rollupType;
	}

	public void setRollupType(int rollupType) {
		this.rollupType = rollupType;
	}

	public long getApplicationId()
	{
		return applicationId;
	}

	public void setApplicationId(long applicationId)
	{
		this.applicationId = applicationId;
	}

	public long getApplicationComponentId()
	{
		return applicationComponentId;
	}

	public void setApplicationComponentId(long applicationComponentId)
	{
		this.applicationComponentId = applicationComponentId;
	}

	public long getApplicationComponentNodeId()
	{
		return applicationComponentNodeId;
	}

	public void setApplicationComponentNodeId(long applicationComponentNodeId)
	{
		this.applicationComponentNodeId = applicationComponentNodeId;
	}
	
	/**
	 * Returns a sample row whose numbers agree with each other. Its total of 100 over a count of 5
	 * gives an average of 20 in toString, which lies between min 20 and max 50. Fields not set
	 * here stay at their defaults: the ids are 0, and the snapshot ids and snapshotsMerged are
	 * null.
	 */
	public static TopSummaryStatsItem getFakeSummaryEventItem() {
		TopSummaryStatsItem result = new TopSummaryStatsItem();
		result.setCount(5);
		result.setDetailString("Fake Detail String");
		// The start time is placed 200000 units before the current ClockUtils time, so the sample
		// row always lies in the past.
		result.setStartTime(ClockUtils.getCurrentTime()-200000);
		result.setTotalTime(100);
		result.setMaxTime(50);
		result.setMinTime(20);
		result.setType("HTTP");
		result.setRollupType(0);
		// The target is marked as a component identifier with component id 9777. toString
		// therefore shows toComponent=9777 and isResolved=true for this sample.
		TransactionFlowItemIdentifier toIdentifier = new TransactionFlowItemIdentifier();
		toIdentifier.setComponentIdentifier(true);
		toIdentifier.setComponentId(9777);
		result.setToIdentifier(toIdentifier);
		
		return result;
	}
	
	public String getSnapshotsMerged() {
		return snapshotsMerged;
	}

	public void setSnapshotsMerged(String snapshotsMerged) {
		this.snapshotsMerged = snapshotsMerged;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		// Each value read from toIdentifier is guarded, so a null target appends "null" for those
		// three entries instead of throwing.
		sb.append("TSS [ fromComponentId=").append(fromComponentId)
		.append(", toComponent=").append(toIdentifier == null ? null : toIdentifier.getComponentId())
		.append(", isResolved=").append(toIdentifier == null ? null : toIdentifier.isComponentIdentifier())
		.append(", unresolvedComponentId=").append(toIdentifier == null ? null : toIdentifier.getUnresolvedBackendCallId())
		.append(", type=").append(type)
		.append(", detail=").append(detailString)
		.append(", count=").append(count)
		.append(", timeTaken=").append(totalTime).append(" ms")
		.append(", minTime=").append(minTime).append("ms")
		.append(", maxTime=").append(maxTime).append("ms")
		.append(", averageTime=").append(count == 0 ? 0 : totalTime/count).append("ms")
		.append(", rollupType=").append(rollupType)
		.append(", timestamp=").append(new Date(startTime))
		.append(", snapshots=");
		// Every id, including the last one, is followed by ", ". Two ids a and b give
		// "snapshots=a, b, ]", and a null array gives "snapshots=]".
		if (snapshotIds != null) {
			for (String snapshotid: snapshotIds) {
				sb.append(snapshotid).append(", ");
			}
		}
		sb.append("]");
		return sb.toString();
	}

}
