/*
 * Holds one backend call that an application or component makes, keyed by the persistent id
 * inherited from APersistentObject, with its resolution info, meta data, display data and the
 * owning or destination ids. Constructors and static factories set up either the plain application
 * form or, through one private constructor and a flag, exactly one of component id or destination
 * application id. Equality and hashing use the id alone, and the id also drives the flow item
 * identifier and the token string. Fields marked with FieldPosition map to numbered proto fields,
 * while those marked IgnoreProtoGen are left out of the generated proto class.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionFlowItemIdentifier;
import com.fenvetra.ee.util.collections.CollectionHelper;

@GenProto(needsList = true)
@UiCodeGen
@TSCodeGen(exclude = true)
public class UnresolvedBackendCallInfo extends APersistentObject implements SingularitySerializable {

    @com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @IgnoreProtoGen
    public static final String UNRESOLVED = "UNRESOLVED";
    @IgnoreProtoGen
    public static final String UNRESOLVED_PREFIX = "{[UNRESOLVED][";

    @IgnoreProtoGen
    public static final String TO_APPLICATION_PREFIX = "App:";

    @IgnoreProtoGen
    public static final String OVERFLOW_BACKEND_IDENTIFYING_PROP_KEY_PREFIX = "All other traffic for ";

    @IgnoreProtoGen
    public static final String OVERFLOW_BACKEND_IDENTIFYING_PROP_VALUE = "Reason: Backend limit reached";

    @IgnoreProtoGen
    public static final String IS_DB2_ZOS = "is-db2-zos";

    @IgnoreProtoGen
    public static final int IDENTIFYING_PROPERTIES_OVERFLOW_LIMIT = 760;


    @IgnoreProtoGen
    private String discovered;

    @FieldPosition(2)
    private NodeResolutionInfo resolutionInfo;


    @FieldPosition(3)
    private NameValuePair[] metaInfo;


    @FieldPosition(4)
    private long applicationId;

    @FieldPosition(5)
    private long createdOn;

    @FieldPosition(6)
    private String displayName;

    @FieldPosition(7)
    private NameValuePair[] visualizationProperties;

    // Used when the unresolved backend call info is associated with an application component
    @FieldPosition(8)
    private long applicationComponentNodeId;

    @FieldPosition(9)
    private long applicationComponentId;

    @FieldPosition(10)
    private long destinationApplicationId;

    /**
     * Stores the varargs array as passed, so a call with no metaInfo arguments leaves an empty
     * array, while an explicit null leaves null.
     */
    public UnresolvedBackendCallInfo(NodeResolutionInfo resolutionInfo, long applicationId, NameValuePair... metaInfo) {
        this.resolutionInfo = resolutionInfo;
        this.applicationId = applicationId;

        this.metaInfo = metaInfo;
    }
    
    /**
     * Constructor for when it is attributed to an application component.
     * @param id
     * @param applicationComponentId
     * @param resolutionInfo
     */
    public UnresolvedBackendCallInfo(long id, long applicationComponentId, NodeResolutionInfo resolutionInfo) {
        // Passes true so the second argument lands in applicationComponentId and
        // destinationApplicationId keeps its default of 0.
        this(id, applicationComponentId, resolutionInfo, true);
    }
    /**
     * Sets the id first through this(id), then uses the flag to fill exactly one of the two ids,
     * leaving the other at 0.
     */
    private UnresolvedBackendCallInfo(long id, long appOrComponentId, NodeResolutionInfo resolutionInfo, boolean isComponent) {
        this(id);
        if (isComponent) {
            setApplicationComponentId(appOrComponentId);
        } else {
            setDestinationApplicationId(appOrComponentId);
        }
        setResolutionInfo(resolutionInfo);

    }
    /**
     * Example: createBackendResolvedToApp(5, 42, info) gives id 5, destinationApplicationId 42 and
     * applicationComponentId 0, and applicationId is left at 0.
     */
    public static UnresolvedBackendCallInfo createBackendResolvedToApp(long id, long appId, NodeResolutionInfo resolutionInfo) {
        return new UnresolvedBackendCallInfo(id, appId, resolutionInfo, false);
    }


    /**
     * Builds the same object as the public (id, applicationComponentId, resolutionInfo)
     * constructor, so componentId goes to applicationComponentId.
     */
    public static UnresolvedBackendCallInfo createBackendResolvedToTier(long id, long componentId, NodeResolutionInfo resolutionInfo) {
        return new UnresolvedBackendCallInfo(id, componentId, resolutionInfo, true);
    }
    

    public UnresolvedBackendCallInfo(long id, NodeResolutionInfo resolutionInfo) {
        this(id);
        setResolutionInfo(resolutionInfo);
    }

    /**
     * Copies references, not contents, so the metaInfo and visualizationProperties arrays and the
     * resolutionInfo object are shared with the source. Id and version go through the inherited
     * setters.
     */
    public UnresolvedBackendCallInfo(UnresolvedBackendCallInfo call) {
        this.applicationId = call.getApplicationId();
        this.displayName = call.getDisplayName();
        this.applicationComponentId = call.getApplicationComponentId();
        this.applicationComponentNodeId = call.getApplicationComponentNodeId();
        this.destinationApplicationId = call.getDestinationApplicationId();
        this.metaInfo = call.getMetaInfo();
        this.resolutionInfo = call.getResolutionInfo();
        this.visualizationProperties = call.getVisualizationProperties();
        this.createdOn = call.getCreatedOn();

        this.setId(call.getId());
        this.setVersion(call.getVersion());
    }
    
    public UnresolvedBackendCallInfo() {}

    public UnresolvedBackendCallInfo(long id) {
        this.setId(id);
    }

    public String getDiscovered() {
        return discovered;
    }

    public void setDiscovered(String discovered) {
        this.discovered = discovered;
    }

    public long getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(long applicationId) {
        this.applicationId = applicationId;
    }

    public NodeResolutionInfo getResolutionInfo() {
        return resolutionInfo;
    }

    public void setResolutionInfo(NodeResolutionInfo resolutionInfo) {
        this.resolutionInfo = resolutionInfo;
    }

    public NameValuePair[] getMetaInfo() {
        return metaInfo;
    }

    /**
     * Varargs setter: calling it with no arguments stores an empty array rather than null.
     */
    public void setMetaInfo(NameValuePair... metaInfo) {
        this.metaInfo = metaInfo;
    }

    public long getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(long createdOn) {
        this.createdOn = createdOn;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setVisualizationProperties(NameValuePair[] visualizationProperties) {
        this.visualizationProperties = visualizationProperties;
    }

    public NameValuePair[] getVisualizationProperties() {
        return visualizationProperties;
    }

    /**
     * A null argument and a call with no infos both yield an empty array. Otherwise each info gets
     * its own new call carrying the given applicationId and no id. For example, (7, a, b) gives
     * two calls, both with applicationId 7, holding a and b in that order.
     */
    public static UnresolvedBackendCallInfo[] getCallsFromNodeResolutionInfos(long applicationId, NodeResolutionInfo... infos) {
        if (infos == null) {
            return new UnresolvedBackendCallInfo[0];
        }

        UnresolvedBackendCallInfo[] calls = new UnresolvedBackendCallInfo[infos.length];

        for (int i = 0; i < infos.length; i++) {
            UnresolvedBackendCallInfo call = new UnresolvedBackendCallInfo();
            call.setApplicationId(applicationId);
            call.setResolutionInfo(infos[i]);
            calls[i] = call;
        }

        return calls;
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

    public long getDestinationApplicationId() {
        return destinationApplicationId;
    }

    public void setDestinationApplicationId(long destinationApplicationId) {
        this.destinationApplicationId = destinationApplicationId;
    }

    /**
     * The identifier carries only this object's id and is flagged as not a component identifier,
     * so other fields do not affect it.
     */
    @Override
    public TransactionFlowItemIdentifier constructTransactionFlowItemIdentifier() {
        TransactionFlowItemIdentifier ident = new TransactionFlowItemIdentifier();
        ident.setUnresolvedBackendCallId(this.getId());
        ident.setComponentIdentifier(false);
        return ident;
    }

    /**
     * Hashes the id alone, which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        return new Long(this.getId()).hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Any UnresolvedBackendCallInfo, subclasses included, with the same id counts as equal,
        // even if its application, resolution or meta data differ.
        if (obj instanceof UnresolvedBackendCallInfo) {
            UnresolvedBackendCallInfo other = (UnresolvedBackendCallInfo)obj;
            return this.getId() == other.getId();
        }
        return false;
    }

    /**
     * Example: id 12 gives UNRESOLVED_PREFIX followed by "12]}", which is "{[UNRESOLVED][12]}".
     */
    public String toUnresolvedString() {
        return UnresolvedBackendCallInfo.UNRESOLVED_PREFIX + this.getId() + "]}";           
    }

    /**
     * Example: toApplicationId 42 gives "App:42".
     */
    public static String getCrossAppResolvedString(long toApplicationId) {
        return TO_APPLICATION_PREFIX + toApplicationId;
    }

    @Override
    public String toString() {
        return "UnresolvedBackendCallInfo [id=" + getId()
                + ", resolutionInfo=" + resolutionInfo + ", metaInfo=" + CollectionHelper.arrayToString(metaInfo)
                + ", applicationId=" + applicationId + ", createdOn=" + createdOn + ", displayName=" + displayName
                + ", visualizationProperties=" + CollectionHelper.arrayToString(visualizationProperties)
                + ", applicationComponentNodeId=" + applicationComponentNodeId
                + ", applicationComponentId=" + applicationComponentId + "]";
    }
}
