/*
 * Declares the local contract for request snapshot data. It finds, counts and lists request
 * segments by id or by RequestSegmentDataFilter, reads component snapshots by GUID, attaches user
 * comments, deletes requests, compares snapshots, and ranks their most expensive methods and SQL.
 * Most calls take a TimeRangeSpecifier lookupHint. Per the notes on the deprecated deletes, a
 * caller that knows the time frame supplies it so the work is bounded to that range.
 */
package com.fenvetra.ee.controller.api.services.manage;

import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.TimeRangeSpecifier;
import com.fenvetra.ee.controller.api.dto.UserComment;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.CompareResult;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ComponentSnapshots;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.MethodDetail;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestDataResponseHandle;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestSegmentData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestSegmentDataFilter;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SQLDetail;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

@Local
public interface IRequestDataManager
{
    /**
     * Request segments are addressed either by numeric id, as here, or by GUID string, as in
     * getComponentSnapshots and the GUID deletes.
     */
    public RequestSegmentData getRequestSegmentDataById(long requestSegmentId, TimeRangeSpecifier lookupHint) throws ServerException;

    public boolean checkRequestSegmentDataExists(long requestSegmentId, TimeRangeSpecifier lookupHint) throws ServerException;

    /**
     * Takes the same filter type as getRequestSegments and getRequestSegmentsByTimeBuckets, so one
     * filter can drive both a count and a listing.
     */
    public int[] getReqestSegmentsCount(RequestSegmentDataFilter filter) throws ServerException;

    public RequestSegmentData[] getRequestSegments(RequestSegmentDataFilter filter) throws ServerException;

    /**
     * Returns a RequestDataResponseHandle rather than the segments themselves.
     */
    public RequestDataResponseHandle getRequestSegmentsByTimeBuckets(RequestSegmentDataFilter filter) throws ServerException;
    
    public ComponentSnapshots[] getComponentSnapshots(String guid, TimeRangeSpecifier lookupHint) throws ServerException;
 
    /**
     * Takes both an id array and a GUID array and returns an int, whereas the single-request form
     * below returns the created UserComment.
     */
    public int addRequestCommentBatchSingleCommentTRS(long[] segmentSummaryRequestIds, String[] segmentSummaryRequestGUIDs, UserComment comment, TimeRangeSpecifier lookupHint) throws ServerException;   
     
    // Possible use cases:
    // 1. Adding a comment to a segment summary details while looking at it (return new comment)
    // 2. Copy comment from another segment summary (return new comment with appropriate timestamp)
    // 3. Add request "headline" (similar to RequestCategory.customName)
    
    public UserComment addRequestCommentTRS(long requestId, String requestGUID, UserComment comment, TimeRangeSpecifier lookupHint) throws ServerException;
    
    /**
     * Deletes requests without a time range; clients that know the time frame in which to delete
     * should use the deleteRequestByIdsTRS method instead.
     */
    @Deprecated
    public void deleteRequestByIds(long[] requestIds) throws ServerException;
    
    /**
     * Time-bounded replacement for the deprecated deleteRequestByIds above.
     */
    public void deleteRequestByIdsTRS(long[] requestIds, TimeRangeSpecifier lookupHint) throws ServerException;
    
    /**
     * Deletes requests without a time range; clients that know the time frame in which to delete
     * should use the deleteRequestByGuidsTRS method instead.
     */
    @Deprecated
    public void deleteRequestByGuids(String[] requestGuids) throws ServerException;
    
    /**
     * Time-bounded replacement for the deprecated deleteRequestByGuids above.
     */
    public void deleteRequestByGuidsTRS(String[] requestGuids, TimeRangeSpecifier lookupHint) throws ServerException;
    
    /**
     * Compares two snapshots named by string, using an integer threshold.
     */
    public CompareResult compareSnapshots(String snapshotOne, String snapshotTwo, int threshold, TimeRangeSpecifier lookupHint) throws ServerException;

    /**
     * Ranks methods across snapshots named by string, returning no more than limit entries.
     */
    public MethodDetail[] getMostExpensiveMethodsFromSnapshots(String[] snapshots, int limit, TimeRangeSpecifier lookupHint) throws ServerException;
    
    public SQLDetail[] getMostExpensiveSQL(String[] snapshots, int limit, TimeRangeSpecifier lookupHint) throws ServerException;
    
    /**
     * Does the same ranking from RequestSegmentData objects the caller already holds, again capped
     * by limit.
     */
    public MethodDetail[] getMostExpensiveMethodsFromRSDs(RequestSegmentData[] segmentSummaries, int limit, TimeRangeSpecifier lookupHint) throws ServerException;
    
    /**
     * Returns a two-level array of name-value pairs for the exit calls that match the filter.
     */
    public NameValuePair[][] getExitCallNetworkProperties(RequestSegmentDataFilter filter) throws ServerException;
}
