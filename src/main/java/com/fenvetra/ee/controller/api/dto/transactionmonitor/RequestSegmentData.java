/*
 * Holds one request segment of a monitored transaction as a serializable data object. It is filled
 * field by field through setters, in one pass from a TransactionSnapshot by the copying
 * constructor, or by repeated setProperty calls that route each typed key/value onto the matching
 * array or dedicated field. Each routed call appends to its array by copying, so the property
 * arrays only grow. validate checks numeric ranges and the required user-experience name. equals
 * and hashCode use only requestGUID and callChain.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.UserComment;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.util.collections.CollectionHelper;
import com.fenvetra.ee.util.enums.EnumHelper;
import com.fenvetra.ee.util.string.StringOperations;

@GenProto(protoFile="TransactionMonitor.proto", needsList=true)
@UiCodeGen
@TSCodeGen(exclude=true)
public class RequestSegmentData implements SingularitySerializable {

    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    /**
     * Leaves the NameValuePair arrays and errorIDs at their empty defaults and endToEndLatency at
     * the -1 sentinel. stackTraces, serviceEndPointIds, snapshotExitCalls and userExperience stay
     * null, so validate throws until setUserExperience is called.
     */
    public RequestSegmentData() {

    }

    /**
     * Copies a TransactionSnapshot into this shape; fields the snapshot does not supply, such as
     * applicationId, threadID, URL and the thread-pool fields, keep their defaults. The call to
     * this() runs the no-arg constructor first. Field initializers have already run by the time
     * these assignments execute.
     */
    public RequestSegmentData(TransactionSnapshot snapshot) {
        this();

        id = snapshot.getId();

        applicationComponentId = snapshot.getApplicationComponentId();
        applicationComponentNodeId = snapshot.getApplicationNodeId();
        businessTransactionId = snapshot.getBusinessTransactionId();

        callChain = snapshot.getCallChain();
        // Both cpuTimeTakenInMilliSecs here and timeTakenInMilliSecs further down are read from
        // the snapshot's getTimeTakenInMilliSecs.
        cpuTimeTakenInMilliSecs = snapshot.getTimeTakenInMilliSecs();

        deepDivePolicy = snapshot.getPolicy();
        delayedDeepDive = snapshot.isDelayedSnapshot();
        delayedDeepDiveOffSet = snapshot.getOffsetFromStart();
        diagnosticSessionGUID = snapshot.getSessionGuid();

        // Replaces the empty default with a one-entry array named "Error", holding whatever
        // getErrorDetail returns, null included. Any later ERROR_DETAIL setProperty call appends
        // after this entry, and countProps counts it as 1.
        errorDetails = new NameValuePair[] {new NameValuePair("Error", snapshot.getErrorDetail())};
        errorOccured = snapshot.isErrorOccured();
        exitCallsDataTruncated = snapshot.isExitCallsDataTruncated();
        exitCallsDataTruncationMessage = snapshot.getExitCallsDataTruncationMessage();

        firstInChain = snapshot.isFirstInChain();
        localID = snapshot.getLocalID();
        // localStartTime and serverStartTime both take the snapshot's getStartTime value.
        localStartTime = snapshot.getStartTime();

        requestGUID = snapshot.getSnapshotGuid();
        serverStartTime = snapshot.getStartTime();

        snapshotData = snapshot.getData();
        snapshotExitCalls = snapshot.getSnapshotExitCalls();
        // A null array from the snapshot becomes a zero-length array. That way
        // getSnapshotExitCalls returns a non-null array for objects built here, and toString
        // prints the empty list instead of skipping it.
        if (snapshotExitCalls == null) {
            snapshotExitCalls = new SnapshotExitCall[0];
        }
        snapshotExitSequence = snapshot.getSnapshotExitSequence();
        summary = snapshot.getReason();
        timeTakenInMilliSecs = snapshot.getTimeTakenInMilliSecs();

        transactionProperties = snapshot.getTransactionProperties();

        // Both branches assign a non-null name from EnumHelper, SLOW for a delayed snapshot and
        // NORMAL otherwise. The userExperience null check in validate therefore always passes for
        // snapshot-built objects.
        if (snapshot.isDelayedSnapshot()) {
            userExperience = EnumHelper.getNameForEnumConstant(RequestUserExperience.SLOW, RequestUserExperience.SLOW);
        } else {
            userExperience = EnumHelper.getNameForEnumConstant(RequestUserExperience.NORMAL, RequestUserExperience.NORMAL);
        }
        // Every object built from a snapshot reports deep-dive data as present, whatever the
        // snapshot holds.
        hasDeepDiveData = true;

        // Same value as the field initializer. Real latency arrives later through setProperty with
        // type E2E_LATENCY_TYPE, which overwrites it with intKey.
        endToEndLatency = NO_E2E_LATENCY_DATA_AVAILABLE;
    }

    //****** End to End Latency Attributes : BEGIN *****//
    @FieldPosition(55)
    private long endToEndLatency = NO_E2E_LATENCY_DATA_AVAILABLE;
    /**
     * Sentinel -1 stored in endToEndLatency while no end-to-end figure is known. Readers should
     * compare against this constant, not against zero.
     */
    @IgnoreProtoGen
    public static final long NO_E2E_LATENCY_DATA_AVAILABLE = -1l;

    public long getEndToEndLatency() {
        return endToEndLatency;
    }

    public void setEndToEndLatency(long endToEndLatency) {
        this.endToEndLatency = endToEndLatency;
    }

    /**
     * Filled from the strKey argument of setProperty when type is E2E_LATENCY_TYPE. It is
     * independent of the userExperience string that the snapshot constructor sets.
     */
    @FieldPosition(56)
    private String endToEndUserExperience;

    public String getEndToEndUserExperience() {
        return endToEndUserExperience;
    }

    public void setEndToEndUserExperience(String endToEndUserExperience) {
        this.endToEndUserExperience = endToEndUserExperience;
    }
    //****** End to End Latency Attributes : END *****//

    @FieldPosition(2)
    private long id;

    public boolean isArchived() {
        return archived;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    @FieldPosition(3)
    private UserComment[] userComments;

    @FieldPosition(4)
    private boolean archived;

    public UserComment[] getUserComments() {
        return userComments;
    }

    public void setUserComments(UserComment[] userComments) {
        this.userComments = userComments;
    }

    @FieldPosition(5)
    private String requestGUID;
    public String getRequestGUID() {
        return requestGUID;
    }

    public void setRequestGUID(String requestGUID) {
        this.requestGUID = requestGUID;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @FieldPosition(6)
    private long businessTransactionId;

    public long getBusinessTransactionId() {
        return businessTransactionId;
    }

    /**
     * The parameter name differs from the field, but it is assigned directly to
     * businessTransactionId.
     */
    public void setBusinessTransactionId(long businessTranactionId) {
        this.businessTransactionId = businessTranactionId;
    }

    @FieldPosition(7)
    private long applicationComponentId;

    public long getApplicationComponentId() {
        return applicationComponentId;
    }

    public void setApplicationComponentId(long applicationComponentId) {
        this.applicationComponentId = applicationComponentId;
    }

    @FieldPosition(8)
    private long applicationId;

    public long getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(long applicationId) {
        this.applicationId = applicationId;
    }

    @FieldPosition(9)
    private long applicationComponentNodeId;

    public long getApplicationComponentNodeId() {
        return applicationComponentNodeId;
    }

    public void setApplicationComponentNodeId(
            long applicationComponentNodeId) {
        this.applicationComponentNodeId = applicationComponentNodeId;
    }

    @FieldPosition(10)
    private boolean async;

    public boolean isAsync() {
        return async;
    }

    public void setAsync(boolean async) {
        this.async = async;
    }

    @FieldPosition(11)
    private String threadID;

    public String getThreadID() {
        return threadID;
    }

    public void setThreadID(String threadID) {
        this.threadID = threadID;
    }

    @FieldPosition(12)
    private String threadName;

    @FieldPosition(13)
    private long localStartTime;

    @FieldPosition(14)
    private long serverStartTime;

    @FieldPosition(15)
    private boolean firstInChain;

    @FieldPosition(16)
    private String callChain;

    @FieldPosition(17)
    private int localID;

    @FieldPosition(18)
    private boolean errorOccured;

    @FieldPosition(19)
    private boolean hasDeepDiveData;

    @FieldPosition(20)
    private String userExperience;

    @FieldPosition(21)
    private int timeTakenInMilliSecs;

    @FieldPosition(22)
    private long cpuTimeTakenInMilliSecs;

    @FieldPosition(23)
    private String warningThreshold;

    @FieldPosition(24)
    private String criticalThreshold;

    @FieldPosition(25)
    private String summary;

    @FieldPosition(26)
    private String errorSummary;

    @FieldPosition(27)
    private String diagnosticSessionGUID;

    @FieldPosition(28)
    private String deepDivePolicy;

    @FieldPosition(29)
    private boolean delayedDeepDive;

    @FieldPosition(30)
    private int delayedDeepDiveOffSet;

    @FieldPosition(31)
    private TransactionSnapshotData snapshotData;

    @FieldPosition(32)
    private String stallDump;

    @FieldPosition(33)
    private String snapshotExitSequence;

    @FieldPosition(34)
    private SnapshotExitCall[] snapshotExitCalls;

    @FieldPosition(35)
    private boolean exitCallsDataTruncated;

    @FieldPosition(36)
    private String exitCallsDataTruncationMessage;

    @FieldPosition(37)
    private String URL;

    @FieldPosition(38)
    private String httpSessionID;

    @FieldPosition(39)
    private String securityID;

    /**
     * Starts as an empty array rather than null. The ERROR_IDS branch of setProperty grows it one
     * element per call and also tolerates null after setErrorIDs(null).
     */
    @FieldPosition(40)
    private long[] errorIDs = new long[0];

    /**
     * Starts as the shared empty array. setProperty never writes into an existing array; it always
     * builds a new, longer one. Setters accept null, and both countProps and setProperty treat
     * null as empty.
     */
    @FieldPosition(41)
    private NameValuePair[] errorDetails = NameValuePair.EMPTY_NAME_VALUE_PAIR_ARRAY;

    @FieldPosition(42)
    private NameValuePair[] httpParameters = NameValuePair.EMPTY_NAME_VALUE_PAIR_ARRAY;

    @FieldPosition(43)
    private NameValuePair[] businessData = NameValuePair.EMPTY_NAME_VALUE_PAIR_ARRAY;

    @FieldPosition(44)
    private NameValuePair[] cookies = NameValuePair.EMPTY_NAME_VALUE_PAIR_ARRAY;

    @FieldPosition(45)
    private NameValuePair[] httpHeaders = NameValuePair.EMPTY_NAME_VALUE_PAIR_ARRAY;

    @FieldPosition(46)
    private NameValuePair[] sessionKeys = NameValuePair.EMPTY_NAME_VALUE_PAIR_ARRAY;

    @FieldPosition(47)
    private NameValuePair[] responseHeaders = NameValuePair.EMPTY_NAME_VALUE_PAIR_ARRAY;

    @FieldPosition(48)
    private NameValuePair[] logMessages = NameValuePair.EMPTY_NAME_VALUE_PAIR_ARRAY;

    @FieldPosition(49)
    private NameValuePair[] transactionProperties = NameValuePair.EMPTY_NAME_VALUE_PAIR_ARRAY;

    @FieldPosition(50)
    private NameValuePair[] transactionEvents = NameValuePair.EMPTY_NAME_VALUE_PAIR_ARRAY;

    /**
     * Has no field position gap before it; dotnetProperty follows at 52, then stackTraces at 53
     * and serviceEndPointIds at 54 further down the class.
     */
    @FieldPosition(51)
    private boolean unresolvedCallInCallChain;

    @FieldPosition(52)
    private NameValuePair[] dotnetProperty = NameValuePair.EMPTY_NAME_VALUE_PAIR_ARRAY;

    public long getServerStartTime() {
        return serverStartTime;
    }

    public void setServerStartTime(long serverStartTime) {
        this.serverStartTime = serverStartTime;
    }

    public long getLocalStartTime() {
        return localStartTime;
    }

    public void setLocalStartTime(long localStartTime) {
        this.localStartTime = localStartTime;
    }

    public boolean isFirstInChain() {
        return firstInChain;
    }

    public void setFirstInChain(boolean firstInChain) {
        this.firstInChain = firstInChain;
    }

    public String getCallChain() {
        return callChain;
    }

    public void setCallChain(String callChain) {
        this.callChain = callChain;
    }

    public int getLocalID() {
        return localID;
    }

    public void setLocalID(int localID) {
        this.localID = localID;
    }

    public boolean isErrorOccured() {
        return errorOccured;
    }

    public void setErrorOccured(boolean errorOccured) {
        this.errorOccured = errorOccured;
    }

    public boolean isHasDeepDiveData() {
        return hasDeepDiveData;
    }

    public void setHasDeepDiveData(boolean hasDeepDiveData) {
        this.hasDeepDiveData = hasDeepDiveData;
    }

    public String getUserExperience() {
        return userExperience;
    }

    public void setUserExperience(String userExperience) {
        this.userExperience = userExperience;
    }

    public int getTimeTakenInMilliSecs() {
        return timeTakenInMilliSecs;
    }

    public void setTimeTakenInMilliSecs(int timeTakenInMilliSecs) {
        this.timeTakenInMilliSecs = timeTakenInMilliSecs;
    }

    public String getWarningThreshold() {
        return warningThreshold;
    }

    public void setWarningThreshold(String warningThreshold) {
        this.warningThreshold = warningThreshold;
    }

    public String getCriticalThreshold() {
        return criticalThreshold;
    }

    public void setCriticalThreshold(String criticalThreshold) {
        this.criticalThreshold = criticalThreshold;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getErrorSummary() {
        return errorSummary;
    }

    public void setErrorSummary(String errorSummary) {
        this.errorSummary = errorSummary;
    }

    public String getDiagnosticSessionGUID() {
        return diagnosticSessionGUID;
    }

    public void setDiagnosticSessionGUID(String sessionGUID) {
        this.diagnosticSessionGUID = sessionGUID;
    }

    public String getDeepDivePolicy() {
        return deepDivePolicy;
    }

    public void setDeepDivePolicy(String deepDivePolicy) {
        this.deepDivePolicy = deepDivePolicy;
    }

    public boolean isDelayedDeepDive() {
        return delayedDeepDive;
    }

    public void setDelayedDeepDive(boolean delayedDeepDive) {
        this.delayedDeepDive = delayedDeepDive;
    }

    public int getDelayedDeepDiveOffSet() {
        return delayedDeepDiveOffSet;
    }

    public void setDelayedDeepDiveOffSet(int delayedDeepDiveOffSet) {
        this.delayedDeepDiveOffSet = delayedDeepDiveOffSet;
    }

    public TransactionSnapshotData getSnapshotData() {
        return snapshotData;
    }

    public void setSnapshotData(TransactionSnapshotData snapshotData) {
        this.snapshotData = snapshotData;
    }

    public String getStallDump() {
        return stallDump;
    }

    public void setStallDump(String stallDump) {
        this.stallDump = stallDump;
    }

    public NameValuePair[] getErrorDetails() {
        return errorDetails;
    }

    public void setErrorDetails(NameValuePair[] errorDetails) {
        this.errorDetails = errorDetails;
    }

    public String getSnapshotExitSequence() {
        return snapshotExitSequence;
    }

    public void setSnapshotExitSequence(String snapshotExitSequence) {
        this.snapshotExitSequence = snapshotExitSequence;
    }

    public SnapshotExitCall[] getSnapshotExitCalls() {
        return snapshotExitCalls;
    }

    public void setSnapshotExitCalls(SnapshotExitCall[] snapshotExitCalls) {
        this.snapshotExitCalls = snapshotExitCalls;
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

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getHttpSessionID() {
        return httpSessionID;
    }

    public void setHttpSessionID(String sessionID) {
        this.httpSessionID = sessionID;
    }

    public String getSecurityID() {
        return securityID;
    }

    public void setSecurityID(String securityID) {
        this.securityID = securityID;
    }

    public NameValuePair[] getHttpParameters() {
        return httpParameters;
    }

    public void setHttpParameters(NameValuePair[] httpParameters) {
        this.httpParameters = httpParameters;
    }

    public NameValuePair[] getBusinessData() {
        return businessData;
    }

    public void setBusinessData(NameValuePair[] businessData) {
        this.businessData = businessData;
    }

    public NameValuePair[] getCookies() {
        return cookies;
    }

    public void setCookies(NameValuePair[] cookies) {
        this.cookies = cookies;
    }

    public NameValuePair[] getHttpHeaders() {
        return httpHeaders;
    }

    public void setHttpHeaders(NameValuePair[] httpHeaders) {
        this.httpHeaders = httpHeaders;
    }

    public NameValuePair[] getSessionKeys() {
        return sessionKeys;
    }

    public void setSessionKeys(NameValuePair[] sessionKeys) {
        this.sessionKeys = sessionKeys;
    }

    public NameValuePair[] getResponseHeaders() {
        return responseHeaders;
    }

    public void setResponseHeaders(NameValuePair[] responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    public NameValuePair[] getLogMessages() {
        return logMessages;
    }

    public void setLogMessages(NameValuePair[] logMessages) {
        this.logMessages = logMessages;
    }

    public NameValuePair[] getTransactionProperties() {
        return transactionProperties;
    }

    public void setTransactionProperties(NameValuePair[] transactionProperties) {
        this.transactionProperties = transactionProperties;
    }

    public NameValuePair[] getTransactionEvents() {
        return transactionEvents;
    }

    public void setTransactionEvents(NameValuePair[] transactionEvents) {
        this.transactionEvents = transactionEvents;
    }

    public long getCpuTimeTakenInMilliSecs() {
        return cpuTimeTakenInMilliSecs;
    }

    public void setCpuTimeTakenInMilliSecs(long cpuTimeTakenInMilliSecs) {
        this.cpuTimeTakenInMilliSecs = cpuTimeTakenInMilliSecs;
    }

    public long[] getErrorIDs() {
        return errorIDs;
    }

    /**
     * Accepts null. The ERROR_IDS branch of setProperty later turns null back into an empty array
     * before appending.
     */
    public void setErrorIDs(long[] errorIDs) {
        this.errorIDs = errorIDs;
    }


    /**
     * Rejects negative durations and offsets, with -1 allowed only for the two elapsed-time checks
     * (request and exit call). It also requires userExperience to be set. The checks run in order
     * and the first failure throws, so one call reports a single problem. Example:
     * timeTakenInMilliSecs -1 passes, -2 throws, and 0 passes.
     */
    public void validate() throws IllegalArgumentException {
        // -1 marks an async request whose elapsed time is not known
        if (timeTakenInMilliSecs < 0 && timeTakenInMilliSecs != -1) {
            throw new IllegalArgumentException("Negative value for 'timeTakenInMillis' for Request Data ");
        }
        // Unlike the elapsed-time check, no -1 exception applies here, so any negative start time
        // fails.
        if (localStartTime < 0) {
            throw new IllegalArgumentException("Negative value for 'localstarttime' for Reqest Data");
        }
        if (delayedDeepDiveOffSet < 0) {
            throw new IllegalArgumentException("Negative value for 'DelayedDeepDiveOffset' for Request Data");
        }
        if (cpuTimeTakenInMilliSecs < 0) {
            throw new IllegalArgumentException("Negative value for 'CpuTimeTakenInMilliSecs' for Request Data");
        }
        // Objects made with the no-arg constructor fail here until setUserExperience is called.
        // Snapshot-built objects always pass.
        if (userExperience == null) {
            throw new IllegalArgumentException("User experience is not set");
        }
        // A null exit-call array is iterated as empty, so validate works on objects whose exit
        // calls were never set. A null element inside the array would fail on the
        // getTimeTakenInMillis call.
        for(SnapshotExitCall exitcall : this.snapshotExitCalls == null ? new SnapshotExitCall[0] : this.snapshotExitCalls) {
            int exitCallTime = exitcall.getTimeTakenInMillis();
            // Same rule as for the request: -1 is accepted, any other negative value is rejected.
            // Error counts below zero are rejected with no sentinel exception.
            if(exitCallTime < 0 && exitCallTime != -1) {
                throw new IllegalArgumentException("Negative value for 'timeTakenInMillis' for Snapshot exit call");
            }
            if(exitcall.getErrorCount() < 0) {
                throw new IllegalArgumentException("Negative value for 'ErrorCount' for Snapshot exit call");
            }
        }
    }

    /**
     * Totals the lengths of the eleven NameValuePair arrays, skipping any that are null. errorIDs,
     * stackTraces and serviceEndPointIds are not counted, nor are the thread-pool and end-segment
     * values that setProperty keeps in their own fields. Example: a snapshot-built object with two
     * transaction properties and nothing else counts 1 (the "Error" entry) + 2 = 3.
     */
    public int countProps() {
        int count = 0;
        if (errorDetails != null)
            count += errorDetails.length;
        if (httpParameters != null)
            count += httpParameters.length;
        if (businessData != null)
            count += businessData.length;
        if (cookies != null)
            count += cookies.length;
        if (httpHeaders != null)
            count += httpHeaders.length;
        if (sessionKeys != null)
            count += sessionKeys.length;
        if (responseHeaders != null)
            count += responseHeaders.length;
        if (logMessages != null)
            count += logMessages.length;
        if (transactionProperties != null)
            count += transactionProperties.length;
        if (transactionEvents != null)
            count += transactionEvents.length;
        if (dotnetProperty != null)
            count += dotnetProperty.length;

        return count;
    }

    public boolean isUnresolvedCallInCallChain() {
        return unresolvedCallInCallChain;
    }

    public void setUnresolvedCallInCallChain(boolean unresolvedCallInCallChain) {
        this.unresolvedCallInCallChain = unresolvedCallInCallChain;
    }

    public String getThreadName() {
        return threadName;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public NameValuePair[] getDotnetProperty() {
        return dotnetProperty;
    }

    public void setDotnetProperty(NameValuePair[] dotnetProperty) {
        this.dotnetProperty = dotnetProperty;
    }

    /**
     * Type strings matched exactly, case-sensitively, by setProperty. Types it does not list, such
     * as PROCESS_PROPERTY or EUM_REQUEST_GUID, make setProperty throw IllegalArgumentException.
     */
    @IgnoreProtoGen
    public static final String ERROR_IDS = "Error IDs";
    @IgnoreProtoGen
    public static final String SEP_IDS  = "SEP Ids";
    @IgnoreProtoGen
    public static final String STACK_TRACES = "Stack Traces";
    @IgnoreProtoGen
    public static final String ERROR_DETAIL = "Error Detail";
    @IgnoreProtoGen
    public static final String HTTP_PARAMETER = "Http Parameter";
    @IgnoreProtoGen
    public static final String BUSINESS_DATA = "Business Data";
    @IgnoreProtoGen
    public static final String COOKIE = "Cookie";
    @IgnoreProtoGen
    public static final String HTTP_HEADER = "Http Header";
    @IgnoreProtoGen
    public static final String SESSION_KEY = "Session Key";
    @IgnoreProtoGen
    public static final String RESPONSE_HEADER = "Response Header";
    @IgnoreProtoGen
    public static final String LOG_MESSAGE = "Log Message";
    @IgnoreProtoGen
    public static final String PROCESS_PROPERTY = "Process Property";
    @IgnoreProtoGen
    public static final String TRANSACTION_PROPERTY = "Transaction Property";
    @IgnoreProtoGen
    public static final String TRANSACTION_EVENT = "Transaction Event";
    @IgnoreProtoGen
    public static final String DOTNET_PROPS = "Dotnet Property";
    @IgnoreProtoGen
    public static final String DOTNET_SET = "isProtoBuf";
    @IgnoreProtoGen
    public static final String EUM_REQUEST_GUID = "EUM Request GUID";
    @IgnoreProtoGen
    public static final String PROCESS_SNAPSHOT_GUIDS = "Process Snapshot GUIDs";
    @IgnoreProtoGen
    public static final String ASYNC_ACTIVTY = "Async Activity";
    @IgnoreProtoGen
    public static final String PARENT_SNAPSHOT_GUID = "Parent Snapshot GUID";
    @IgnoreProtoGen
    public static final String PARENT_SNAPSHOT_EXIT_GUID = "Parent Snapshot Exit GUID";
    @IgnoreProtoGen
    public static final String PARENT_SNAPSHOT_APPLICATION_ID = "Parent Snapshot Application Id";


    /**
     * END_SEGMENT, THREAD_POOL_WAIT_TIME and THREAD_POOL_NAME are compared against the key, not
     * the type, inside the TRANSACTION_PROPERTY branch. They route values to dedicated fields
     * instead of the transactionProperties array.
     */
    @IgnoreProtoGen
    public static final String END_SEGMENT = "End Segment";
    @IgnoreProtoGen
    public static final String THREAD_POOL_WAIT_TIME = "Thread Pool Wait Time";
    @IgnoreProtoGen
    public static final String THREAD_POOL_NAME = "Thread Pool Name";
    /**
     * Type string that makes setProperty take intKey as the end-to-end latency and strKey as the
     * end-to-end user experience.
     */
    @IgnoreProtoGen
    public static final String E2E_LATENCY_TYPE = "End To End Latency";

    /**
     * Routes one typed item onto this object. A null type returns silently and an unknown type
     * throws. Which arguments matter depends on the type: NameValuePair types use key and value;
     * ERROR_IDS and SEP_IDS use intKey; STACK_TRACES uses intKey and value; E2E_LATENCY_TYPE uses
     * intKey and strKey. Array-backed types always append, so repeating a key keeps both entries.
     * Example: type COOKIE, key "a", value "1" on an empty cookies array leaves one pair
     * ("a","1").
     */
    public void setProperty(String type, String key, String value, long intKey, String strKey) {
        if (type == null)
            return;
        if(type.equals(ERROR_DETAIL)) {
            this.setErrorDetails(setProperty(this.getErrorDetails(),key, value));
        } else if(type.equals(ERROR_IDS)) {
            // Rebuilds errorIDs one element longer, copying the old ids in order and putting
            // intKey last. Each call costs a full copy.
            long[] oldIds = this.getErrorIDs();
            if(oldIds == null) {
                oldIds = new long[0];
            }
            long[] newIds = new long[oldIds.length + 1];
            int pos = 0;
            for(; pos < oldIds.length; pos++) {
                newIds[pos] = oldIds[pos];
            }
            newIds[pos] = intKey;
            this.setErrorIDs(newIds);
        } else if(type.equals(SEP_IDS)) {
            // Unlike errorIDs, serviceEndPointIds starts null. A first call therefore creates a
            // one-element array, and later calls copy and append. Example: [5] plus intKey 9 gives
            // [5, 9].
            long[] sepIds = this.getServiceEndPointIds();
            long[] newSEPIds;
            if( null == sepIds ){
                newSEPIds = new long[]{intKey};
            }else {
                newSEPIds = new long[ sepIds.length + 1 ];
                System.arraycopy(sepIds, 0, newSEPIds, 0, sepIds.length);
                newSEPIds[ sepIds.length ] = intKey;
            }
            this.setServiceEndPointIds( newSEPIds );
        } else if(type.equals(HTTP_PARAMETER)) {
            this.setHttpParameters(setProperty(this.getHttpParameters(),key, value));
        } else if(type.equals(BUSINESS_DATA)) {
            this.setBusinessData(setProperty(this.getBusinessData(),key, value));
        } else if(type.equals(COOKIE)) {
            this.setCookies(setProperty(this.getCookies(),key, value));
        } else if(type.equals(HTTP_HEADER)) {
            this.setHttpHeaders(setProperty(this.getHttpHeaders(),key, value));
        } else if(type.equals(SESSION_KEY)) {
            this.setSessionKeys(setProperty(this.getSessionKeys(),key, value));
        } else if(type.equals(RESPONSE_HEADER)) {
            this.setResponseHeaders(setProperty(this.getResponseHeaders(),key, value));
        } else if(type.equals(LOG_MESSAGE)) {
            this.setLogMessages(setProperty(this.getLogMessages(),key, value));
        } else if (type.equals(TRANSACTION_PROPERTY)) {
            // key.equals is called on the key argument, so key must be non-null for
            // TRANSACTION_PROPERTY. Other array-backed branches only store the key.
            if (key.equals(THREAD_POOL_NAME)) {
                setThreadPoolName(value);
            } else if (key.equals(THREAD_POOL_WAIT_TIME)) {
                // Parses value via StringOperations.safeParseLong with 0L passed as the fallback
                // argument. The result replaces any earlier wait time; it is not added to it.
                setThreadPoolWaitTime(StringOperations.safeParseLong(value, 0L));
            }  else if (key.equals(END_SEGMENT)) {
                // These three special keys never reach transactionProperties, so countProps does
                // not include them and getTransactionProperties will not show them.
                setEndSegment(StringOperations.parseBooleanStr(value));
            } else {
                this.setTransactionProperties(setProperty(this.getTransactionProperties(),key, value));
            }
        } else if (type.equals(TRANSACTION_EVENT)) {
            this.setTransactionEvents(setProperty(this.getTransactionEvents(),key, value));
        } else if (type.equals(DOTNET_PROPS)) {
            this.setDotnetProperty(setProperty(this.getDotnetProperty(),key, value));
        } else if (type.equals(STACK_TRACES)) {
            // Each STACK_TRACES call adds a new StackTrace with intKey as its diagnostic data id
            // and value as its message. No other StackTrace fields are set here.
            StackTrace trace = new StackTrace();
            trace.setApplicationDiagnosticDataId(intKey);
            trace.setExceptionMessage(value);
            addStackTrace(trace);
        } else if (type.equals(E2E_LATENCY_TYPE)) {
            // Boxing intKey and unboxing it again leaves the same long, so the latency becomes
            // intKey. It overwrites the -1 sentinel with no range check.
            setEndToEndLatency( new Long(intKey).longValue() );
            setEndToEndUserExperience( strKey );
        }else {
            // Covers both unlisted constants and any other string. Callers that loop over mixed
            // property rows stop at the first unknown type, keeping the rows applied before it.
            throw new IllegalArgumentException("Illegal property type for Request Object: " + type);
        }
    }

    /**
     * Copy-and-append like the errorIDs branch. A null stackTraces field is treated as empty, so
     * the first trace yields a one-element array.
     */
    private void addStackTrace(StackTrace trace) {
        StackTrace[] oldTraces = this.getStackTraces();
        if(oldTraces == null) {
            oldTraces = new StackTrace[0];
        }
        StackTrace[] newTraces = new StackTrace[oldTraces.length + 1];
        int pos = 0;
        for(; pos < oldTraces.length; pos++) {
            newTraces[pos] = oldTraces[pos];
        }
        newTraces[pos] = trace;
        this.setStackTraces(newTraces);
    }

    /**
     * Returns a new array one longer than the input, with the existing pairs in their original
     * order and a new NameValuePair(key, value) at the end. The input array is never modified, so
     * a caller holding the old array keeps seeing the old contents. Null input is treated as
     * empty. Example: [p1, p2] becomes [p1, p2, (key,value)].
     */
    private NameValuePair[] setProperty(NameValuePair[] pair, String key, String value) {
        if(pair == null) {
            pair = new NameValuePair[0];
        }
        NameValuePair[] newPair = new NameValuePair[pair.length + 1];
        int pos = 0;
        for(; pos < pair.length; pos++) {
            newPair[pos] = pair[pos];
        }
        newPair[pos] = new NameValuePair(key, value);
        return newPair;
    }

    /**
     * Has no initializer, so it stays null until addStackTrace or setStackTraces runs. The
     * NameValuePair arrays, by contrast, start empty.
     */
    @FieldPosition(53)
    private StackTrace[] stackTraces;

    public StackTrace[] getStackTraces() {
        return stackTraces;
    }

    public void setStackTraces(StackTrace[] stacktraces) {
        this.stackTraces = stacktraces;
    }
    /**
     * Also starts null. The SEP_IDS branch of setProperty and the null check in toString both
     * handle that.
     */
    @FieldPosition( 54 )
    private long[] serviceEndPointIds ;

    public long[] getServiceEndPointIds() {
        return serviceEndPointIds;
    }

    public void setServiceEndPointIds(long[] serviceEndPointIds) {
        this.serviceEndPointIds = serviceEndPointIds;
    }

    /**
     * Builds a multi-line debug string, with '\n' inserted between groups and each group starting
     * with a comma. Exit calls and service endpoint ids are printed only when non-null. None of
     * the NameValuePair arrays, errorIDs or stackTraces appear.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("RequestSegmentData");
        sb.append("{id=").append(id);
        sb.append(", requestGUID='").append(requestGUID).append('\'');
        sb.append(", businessTransactionId=").append(businessTransactionId);
        sb.append(", applicationId=").append(applicationId);
        sb.append(", applicationComponentId=").append(applicationComponentId);
        sb.append(", applicationComponentNodeId=").append(applicationComponentNodeId);
        sb.append('\n');

        sb.append(", async=").append(async);
        sb.append(", threadID='").append(threadID).append('\'');
        sb.append(", threadName='").append(threadName).append('\'');
        sb.append(", localStartTime=").append(localStartTime);
        sb.append(", serverStartTime=").append(serverStartTime);
        sb.append(", firstInChain=").append(firstInChain);
        sb.append(", callChain='").append(callChain).append('\'');
        sb.append(", snapshotExitSequence='").append(snapshotExitSequence).append('\'');
        if (snapshotExitCalls != null) {
            sb.append(", snapshotExitCalls='").append(CollectionHelper.collectionToString(CollectionHelper.asList(snapshotExitCalls))).append('\'');
        }
        sb.append(", localID=").append(localID);

        sb.append('\n');
        sb.append(", errorOccured=").append(errorOccured);
        sb.append(", hasDeepDiveData=").append(hasDeepDiveData);
        sb.append(", userExperience='").append(userExperience).append('\'');
        sb.append(", e2eUserExperience='").append(endToEndUserExperience).append('\'');
        sb.append(", timeTakenInMilliSecs=").append(timeTakenInMilliSecs);
        sb.append(", e2eLatency=").append(endToEndLatency);
        sb.append(", cpuTimeTakenInMilliSecs=").append(cpuTimeTakenInMilliSecs);
        sb.append(", warningThreshold='").append(warningThreshold).append('\'');
        sb.append(", criticalThreshold='").append(criticalThreshold).append('\'');
        sb.append(", threadPoolWaitTime='").append(threadPoolWaitTime).append('\'');
        sb.append(", threadPoolName='").append(threadPoolName).append('\'');
        sb.append(", endSegment='").append(endSegment).append('\'');
        if( null != serviceEndPointIds ) {
            sb.append(", serviceEndPointIds='").append(CollectionHelper.collectionToString(CollectionHelper.asList(serviceEndPointIds))).append('\'');
        }
        sb.append('\n');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Two segments are equal when both requestGUID and callChain match, with null matching only
     * null. id and every other field are ignored, so segments with different ids but the same GUID
     * and chain are equal. A subclass instance never equals a plain instance, because classes are
     * compared exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RequestSegmentData that = (RequestSegmentData) o;

        if (callChain != null ? !callChain.equals(that.callChain) : that.callChain != null) return false;
        if (requestGUID != null ? !requestGUID.equals(that.requestGUID) : that.requestGUID != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, keeping equal objects' hashes equal. Example: both
        // fields null gives 31 * 0 + 0 = 0.
        int result = requestGUID != null ? requestGUID.hashCode() : 0;
        result = 31 * result + (callChain != null ? callChain.hashCode() : 0);
        return result;
    }
    /**
     * Position 58 is declared before position 57 below it. The numbers, not source order, identify
     * the fields.
     */
    @FieldPosition(58)
    private long totalBlockTime;
    @FieldPosition(57)
    private long totalWaitTime;
    /**
     * Set only through setAsyncActivity here; setProperty has no branch for the ASYNC_ACTIVTY type
     * string.
     */
    @FieldPosition(59)
    private String asyncActivity;

    /**
     * Besides its setter, it is filled by setProperty when a TRANSACTION_PROPERTY row has key
     * THREAD_POOL_WAIT_TIME. toString prints it in quotes although it is a long.
     */
    @FieldPosition(60)
    private long threadPoolWaitTime;

    /**
     * Filled by setProperty from the value of a TRANSACTION_PROPERTY row keyed THREAD_POOL_NAME. A
     * later row replaces it.
     */
    @FieldPosition(61)
    private String threadPoolName;

    /**
     * Set from a TRANSACTION_PROPERTY row keyed END_SEGMENT, through
     * StringOperations.parseBooleanStr on the value. It defaults to false for objects that never
     * receive that row.
     */
    @FieldPosition(62)
    private boolean endSegment;

    public long getTotalWaitTime() {
        return totalWaitTime;
    }

    public void setTotalWaitTime(long totalWaitTime) {
        this.totalWaitTime = totalWaitTime;
    }

    public long getTotalBlockTime() {
        return totalBlockTime;
    }

    public void setTotalBlockTime(long totalBlockTime) {
        this.totalBlockTime = totalBlockTime;
    }

    public String getAsyncActivity() {
        return asyncActivity;
    }

    public void setAsyncActivity(String asyncActivity) {
        this.asyncActivity = asyncActivity;
    }

    public long getThreadPoolWaitTime() {
        return threadPoolWaitTime;
    }

    /**
     * Overwrites without checks. validate does not inspect this value, so a negative wait time
     * passes validation.
     */
    public void setThreadPoolWaitTime(long threadPoolWaitTime) {
        this.threadPoolWaitTime = threadPoolWaitTime;
    }

    public String getThreadPoolName() {
        return threadPoolName;
    }

    public void setThreadPoolName(String threadPoolName) {
        this.threadPoolName = threadPoolName;
    }

    public boolean isEndSegment() {
        return endSegment;
    }

    /**
     * Plain setter. The setProperty path reaches this only through the END_SEGMENT key under
     * TRANSACTION_PROPERTY.
     */
    public void setEndSegment(boolean endSegment) {
        this.endSegment = endSegment;
    }
}
