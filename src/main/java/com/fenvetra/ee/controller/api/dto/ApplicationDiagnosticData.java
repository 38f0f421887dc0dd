/*
 * Carries one diagnostic record for an application component: a summary, a key, name/value
 * metadata, a type, related entity definitions and raw detail bytes. Its private writeObject and
 * readObject control the Java-serialized form of this class's fields, writing name, summary, type
 * and key first. Only records whose type is not ERROR go on to write a version tag, metaInfo,
 * configEntities and details. Fields that these methods do not write (excluded, node id, the
 * component flag, createdOn, lastUsedTimestamp, detailsId and entityDefinition) come back as null,
 * false or 0 after deserialization.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.ApplicationDiagnosticDataType;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.util.collections.CollectionHelper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;

@GenProto(needsList = true)
@UiCodeGen
@TSCodeGen(exclude = true)
public class ApplicationDiagnosticData extends AAppComponentConfigObject implements SingularitySerializable {
    @IgnoreProtoGen
    public static final String HTTP_ERROR_CODE = "HTTP_ERROR_CODE";
    @IgnoreProtoGen
    public static final int MAX_KEY_LENGTH = 760;
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;
    /**
     * Serialization tag written after the key for non-ERROR records; readObject reads
     * configEntities and details only when the tag it reads equals this value, so any change here
     * alters what older streams deliver.
     */
    @IgnoreProtoGen
    private static final String VERSION = "3";
    @FieldPosition(2)
    private String summary;
    @FieldPosition(3)
    private NameValuePair[] metaInfo;
    @FieldPosition(4)
    private String key;
    @FieldPosition(5)
    private boolean excluded;
    @FieldPosition(6)
    private long applicationComponentNodeId;

    @FieldPosition(7)
    private boolean applicationComponentDiagnosticData;
    @FieldPosition(8)
    private Date createdOn;
    @FieldPosition(9)
    private ApplicationDiagnosticDataType diagnosticType;
    @FieldPosition(10)
    private EntityDefinition[] configEntities;
    /**
     * Marked transient, yet writeObject writes it explicitly for non-ERROR records, so it survives
     * serialization in those cases and stays null for ERROR records.
     */
    @FieldPosition(11)
    private transient byte[] details;

    @IgnoreProtoGen
    private Date lastUsedTimestamp;
    /**
     * Not written by writeObject, so a deserialized copy always reads 0 here even when the
     * original had an id.
     */
    @IgnoreProtoGen
    private long detailsId;

    @FieldPosition(12)
    private EntityDefinition entityDefinition;

    public ApplicationDiagnosticDataType getDiagnosticType() {
        return diagnosticType;
    }

    public void setDiagnosticType(ApplicationDiagnosticDataType diagnosticType) {
        this.diagnosticType = diagnosticType;
    }

    /**
     * Retrieve summary information about this diagnostic data object.
     *
     * @return
     *   The stringified summary data
     */
    public String getSummary() {
        return summary;
    }

    /**
     * Set summary text
     *
     *  @param summary  the text to be used as summary
     */
    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Retrieve key
     *
     * @return
     *   The key
     */
    public String getKey() {
        return key;
    }

    /**
     * Assigns the same field as setUniqueKey; readObject goes through setUniqueKey, so any logic
     * added to only one of the two would act differently on deserialized objects.
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Set unique key
     *
     * @param key
     *    Value to be used as the key.
     *
     */
    public void setUniqueKey(String key) {
        this.key = key;
    }

    /**
     * Retrieve metadata
     *
     * @return
     *   The metadata
     */
    public NameValuePair[] getMetaInfo() {
        return metaInfo;
    }

    /**
     * Specify meta info for this diagnostic data object.
     *
     * @param metaInfo name/value pairs associated with this diagnostic data
     */
    public void setMetaInfo(NameValuePair... metaInfo) {
        this.metaInfo = metaInfo;
    }

    /**
     * Check whether this object is excluded.
     *
     * @return
     *   Whether this object is excluded.
     */
    public boolean isExcluded() {
        return excluded;
    }

    public void setExcluded(boolean excluded) {
        this.excluded = excluded;
    }

    /**
     * Retrieve the id of the application component node
     */
    public long getApplicationComponentNodeId() {
        return applicationComponentNodeId;
    }

    /**
     * Set the id of the application component node
     *
     * @param applicationComponentNodeId
     *          The id of the application component node.
     */
    public void setApplicationComponentNodeId(long applicationComponentNodeId) {
        this.applicationComponentNodeId = applicationComponentNodeId;
    }

    public boolean isApplicationComponentDiagnosticData() {
        return applicationComponentDiagnosticData;
    }

    public void setApplicationComponentDiagnosticData(boolean applicationComponentDiagnosticData) {
        this.applicationComponentDiagnosticData = applicationComponentDiagnosticData;
    }

    /**
     * Retrieve identifier of the details of this object
     *
     * @return the details ID
     */
    public long getDetailsId() {
        return detailsId;
    }

    /**
     * Identifier of the details of this object
     *
     * @param detailsId the details ID
     */
    public void setDetailsId(long detailsId) {
        this.detailsId = detailsId;
    }

    /*
     * Serialization of objects of this type is handled by this code
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // The write order here must match the read order in readObject exactly, because the values
        // are read back by position with casts.
        out.writeObject(getName());
        out.writeObject(getSummary());
        out.writeObject(getDiagnosticType());
        out.writeObject(key);
        // ERROR records end after the key, so their metaInfo, configEntities and details are never
        // written and come back null.
        if (diagnosticType != ApplicationDiagnosticDataType.ERROR) {
            out.writeObject(VERSION);
            out.writeObject(metaInfo);
            out.writeObject(configEntities);
            out.writeObject(details);
        }
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        setName((String) in.readObject());
        setSummary((String) in.readObject());
        setDiagnosticType((ApplicationDiagnosticDataType) in.readObject());
        setUniqueKey((String) in.readObject());
        // version stays null for ERROR records, which makes the check at the later version
        // comparison fail and leaves configEntities and details at null.
        String version = null;
        if (getDiagnosticType() != ApplicationDiagnosticDataType.ERROR) {
            version = (String) in.readObject();
            setMetaInfo((NameValuePair[]) in.readObject());
        }
        // A non-ERROR record tagged "3" reads configEntities and details, while an ERROR record
        // with a null version reads neither.
        if (version != null && version.equals(VERSION)) {
            configEntities = (EntityDefinition[]) in.readObject();
            details = (byte[]) in.readObject();
        }
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public EntityDefinition[] getConfigEntities() {
        return configEntities;
    }

    public void setConfigEntities(EntityDefinition... configEntities) {
        this.configEntities = configEntities;
    }

    public byte[] getDetails() {
        return details;
    }

    public void setDetails(byte[] details) {
        this.details = details;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ApplicationDiagnosticData");
        sb.append("{key='").append(key).append('\'');
        sb.append(", name=").append(getName());
        sb.append(", diagnosticType=").append(diagnosticType);
        // A null configEntities prints as "null"; metaInfo and details are left out of the string
        // entirely.
        sb.append(", configEntities=").append(configEntities == null ? "null" : CollectionHelper.arrayToString(configEntities));
        sb.append(", summary='").append(summary).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public EntityDefinition getEntityDefinition() {
        return entityDefinition;
    }

    public void setEntityDefinition(EntityDefinition entityDefinition) {
        this.entityDefinition = entityDefinition;
    }

    public Date getLastUsedTimestamp() {
        return lastUsedTimestamp;
    }

    public void setLastUsedTimestamp(Date lastUsedTimestamp) {
        this.lastUsedTimestamp = lastUsedTimestamp;
    }
}
