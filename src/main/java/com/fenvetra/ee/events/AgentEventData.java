/*
 * Holds one agent-reported event as a serializable record: timestamp, severity, type and summary,
 * plus lazily created collections of string details, error IDs, correlation IDs and free-form
 * properties. The collection fields start null and are allocated on their first add. The getters
 * for details, error IDs and the correlation map return an empty collection from CollectionHelper
 * in place of null. The constructors set the core fields and copy in the given details, and one of
 * them takes its summary from EventMessageBundle. equals and hashCode use only timestamp,
 * severity, type, details, summary, error IDs and correlation map.
 */
package com.fenvetra.ee.events;

import com.fenvetra.ee.controller.api.constants.EventCorrelationType;
import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.ee.controller.api.dto.EntityDefinition;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.util.collections.CollectionHelper;
import com.fenvetra.ee.util.collections.EqualsUtil;
import com.fenvetra.ee.util.enums.EnumHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@GenProto
public class AgentEventData implements SingularitySerializable {
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;
    @FieldPosition(2)
    private long timestamp;
    /**
     * FieldPosition numbers are explicit and do not follow declaration order: severity is declared
     * second but holds position 13.
     */
    @FieldPosition(13)
    private NotificationSeverity notificationSeverity;
    @FieldPosition(3)
    private EventType type;
    @FieldPosition(4)
    private String summary;
    @FieldPosition(5)
    private Map<String, String> eventDetails = null;
    @FieldPosition(6)
    private Set<Long> errorIDs = null;
    @FieldPosition(7)
    private Map<String, EventCorrelationType> correlationMap = null;
    @FieldPosition(8)
    private boolean archived;

     @FieldPosition(9)
    private long endTime;
    @FieldPosition(10)
    private String guid;
    @FieldPosition(11)
    private String subType;
    @FieldPosition(12)
    private EntityDefinition triggeredEntity;
    @FieldPosition(14)
    private List<EntityDefinition> triggeredEntities;
    /**
     * Unlike the other lazy collections, getEventProperties returns this field as it is, so
     * callers see null until addEventProperty or setEventProperties runs.
     */
    @FieldPosition(15)
    private Map<String, Object> eventProperties = null;



    /**
     * Leaves every field at its default; the two five- and six-argument constructors call it
     * first.
     */
    public AgentEventData() {

    }

    /**
     * Same as the five-argument form plus a single error ID, so afterwards errorIDs holds exactly
     * that ID.
     */
    public AgentEventData(final long timestamp,
                          final NotificationSeverity notificationSeverity,
                          final EventType type,
                          final Map<String, String> eventDetails,
                          final String summary,
                          final long errorID) {
        this();
        this.timestamp = timestamp;
        this.notificationSeverity = notificationSeverity;
        this.type = type;
        // Copies the caller's map instead of keeping it, so later changes to the argument do not
        // reach this event; a null map leaves the details null.
        addEventDetails(eventDetails);
        this.summary = summary;
        addErrorID(errorID);
    }

    public AgentEventData(final long timestamp,
                          final NotificationSeverity notificationSeverity,
                          final EventType type,
                          final Map<String, String> eventDetails,
                          final String summary) {
        this();
        this.timestamp = timestamp;
        this.notificationSeverity = notificationSeverity;
        this.type = type;
        addEventDetails(eventDetails);
        this.summary = summary;
    }


      /**
       * Looks up the summary text for the message in the shared EventMessageBundle and delegates
       * to the five-argument constructor, so no error ID is recorded.
       */
      public AgentEventData(final long timestamp,
                          final NotificationSeverity notificationSeverity,
                          final EventType type,
                          final Map<String, String> eventDetails,
                          final EventMessage message) {
                          this( timestamp,  notificationSeverity,  type,
                           eventDetails,  EventMessageBundle.getBundle().getMessage(message));
    }

    /**
     * Defaults to false.
     *
     * @return True if this data has been archived.
     */
    public boolean isArchived() {
        return this.archived;
    }

    /**
     * Set whether this data has been archived.
     *
     * @param pArchived True if archived.
     */
    public void setArchived(final boolean pArchived) {
        this.archived = pArchived;
    }

    public void addErrorID(long errorID) {
        if (errorIDs == null) {
            // Capacity 1 with load factor 1 fits the usual single ID; a second distinct ID makes
            // the HashSet grow. Adding an ID already present changes nothing.
            errorIDs = new HashSet<Long>(1, 1);
        }
        errorIDs.add(errorID);
    }

    /**
     * The first call copies the given set into a new HashSet, so this object never shares it;
     * later calls merge into the existing set. The argument must not be null, since both the
     * HashSet copy constructor and addAll throw NullPointerException on null.
     */
    public void addErrorID(Set<Long> errorIDs) {
        if (this.errorIDs == null) {
            this.errorIDs = new HashSet<Long>(errorIDs);
        } else {
            this.errorIDs.addAll(errorIDs);
        }
    }

    /**
     * @return the errorIDs
     */
    public Set<Long> getErrorIDs() {
        if (errorIDs == null) {
            return CollectionHelper.emptySerializableSet();
        }
        // Returns the live set, not a copy, so a caller adding to it changes this event.
        return errorIDs;
    }

    /**
     * @param errorIDs the errorIDs to set
     */
    public void setErrorIDs(final Set<Long> errorIDs) {
        // Stores the reference without copying; passing null returns the field to its lazy state.
        this.errorIDs = errorIDs;
    }

    /**
     * @return the timestamp
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * @param timestamp the timestamp to set
     */
    public void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * @return the notificationSeverity
     */
    public NotificationSeverity getNotificationSeverity() {
        return notificationSeverity;
    }

    /**
     * @param notificationSeverity the notificationSeverity to set
     */
    public void setNotificationSeverity(final NotificationSeverity notificationSeverity) {
        this.notificationSeverity = notificationSeverity;
    }

    /**
     * @return the type
     */
    public EventType getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(final EventType type) {
        this.type = type;
    }

    /**
     * @return the eventDetails
     */
    public Map<String, String> getEventDetails() {
        if (eventDetails == null) {
            return CollectionHelper.emptySerializableMap();
        }
        // Returns the live map, so changes through it are seen by equals, hashCode and toString.
        return eventDetails;
    }

    /**
     * @param map the map to set
     */
    public void setEventDetails(final Map<String, String> map) {
        // Merges into existing details instead of replacing them, exactly as addEventDetails does,
        // and ignores a null map. For example, existing {a=1} with argument {a=2, b=3} becomes
        // {a=2, b=3}.
        if (map != null) {
            if (eventDetails == null) {
                eventDetails = new HashMap<String, String>(map);
            } else {
                eventDetails.putAll(map);
            }
        }
    }

    /**
     * @param name the detail name
     * @param value the detail value
     */
    public void addEventDetail(final String name, final String value) {
        if (eventDetails == null) {
            // Sized for a single detail; putting a name that is already present overwrites its
            // value.
            eventDetails = new HashMap<String, String>(1, 1);
        }
        eventDetails.put(name, value);
    }


    /**
     * @param map the map to add
     */
    public void addEventDetails(final Map<String, String> map) {
        if (map != null) {
            if (eventDetails == null) {
                eventDetails = new HashMap<String, String>(map);
            } else {
                eventDetails.putAll(map);
            }
        }
    }

       /**
     * @param name the property name
     * @param value the property value
     */
    public void addEventProperty(final String name, final String value) {
        if (eventProperties == null) {
            // Values added here are always strings even though the map holds Object values;
            // setEventProperties can store other types.
            eventProperties = new HashMap<String, Object>(1, 1);
        }
        eventProperties.put(name, value);
    }


    /**
     * @return the summary
     */
    public String getSummary() {
        return summary;
    }

    /**
     * @param summary the summary to set
     */
    public void setSummary(final String summary) {
        this.summary = summary;
    }

    /**
     * @return the correlationMap
     */
    public Map<String, EventCorrelationType> getCorrelationMap() {
        if (correlationMap == null) {
            return CollectionHelper.emptySerializableMap();
        }
        return correlationMap;
    }

    /**
     * @param correlationMap the correlationMap to set
     */
    public void setCorrelationMap(final Map<String, EventCorrelationType> correlationMap) {
        this.correlationMap = correlationMap;
    }

    /**
     * Each correlation ID maps to one type, so adding an ID a second time replaces its earlier
     * type.
     */
    public void addCorrelationID(final String correlationID, final EventCorrelationType type) {
        if (correlationMap == null) {
            correlationMap = new HashMap<String, EventCorrelationType>(1, 1);
        }
        correlationMap.put(correlationID, type);
    }

    @Override
    public int hashCode() {
        // Accumulates 17/37-style over the same fields equals compares. A null severity, type or
        // summary skips its step; equal objects have the same nulls, so they still hash alike.
        int result = 17;
        // Folds the 64-bit timestamp into 32 bits by XOR-ing its high half onto its low half:
        // 0x100000005 gives 0x100000004, which the int cast cuts down to 4.
        result = 37 * result + (int) (timestamp ^ (timestamp >>> 32));
        if (notificationSeverity != null) {
            result = 37 * result + EnumHelper.getHashCode(notificationSeverity);
        }
        if (type != null) {
            result = 37 * result + EnumHelper.getHashCode(type);
        }
        result = 37 * result + (CollectionHelper.getJavaAlgorithmMapHashCode(eventDetails));
        if (summary != null) {
            result = 37 * result + summary.hashCode();
        }
        result = 37 * result + (CollectionHelper.getJavaAlgorithmCollectionHashCode(errorIDs));
        result = 37 * result + (CollectionHelper.getJavaAlgorithmMapHashCode(correlationMap));
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        // instanceof also rejects null and accepts subclasses such as TransientEventData, which
        // are then compared only on the inherited fields checked here.
        if (!(obj instanceof AgentEventData)) {
            return false;
        }
        final AgentEventData other = (AgentEventData) obj;
        if (getTimestamp() != other.getTimestamp()) {
            return false;
        }
        // Enum values compare by identity, and two nulls count as equal.
        if (getNotificationSeverity() != other.getNotificationSeverity()) {
            return false;
        }
        if (getType() != other.getType()) {
            return false;
        }
        // The getters are used, so a collection that is still null is compared as the empty
        // collection its getter returns.
        if (!EqualsUtil.safeCompareMaps(getEventDetails(), other.getEventDetails())) {
            return false;
        }
        if (!EqualsUtil.safeCompareStrings(getSummary(), other.getSummary())) {
            return false;
        }
        if (!EqualsUtil.safeCompareCollections(getErrorIDs(), other.getErrorIDs())) {
            return false;
        }
        if (!EqualsUtil.safeCompareMaps(getCorrelationMap(), other.getCorrelationMap())) {
            return false;
        }
        return true;
    }


   /**
     * @return the endTime
     */
    public long getEndTime() {
        return endTime;
    }

    /**
     * @param endTime the endTime to set
     */
    public void setEndTime(final long endTime) {
        this.endTime = endTime;
    }

    /**
     * @return the guid
     */
    public String getGuid() {
        return guid;
    }

    /**
     * @param guid the guid to set
     */
    public void setGuid(final String guid) {
        this.guid = guid;
    }

    /**
     * @return the subType
     */
    public String getSubType() {
        return subType;
    }

    /**
     * @param subType the subType to set
     */
    public void setSubType(final String subType) {
        this.subType = subType;
    }

    /**
     * @return the triggeredEntity
     */
    public EntityDefinition getTriggeredEntity() {
        return triggeredEntity;
    }

    /**
     * @param triggeredEntity the triggeredEntity to set
     */
    public void setTriggeredEntity(final EntityDefinition triggeredEntity) {
        this.triggeredEntity = triggeredEntity;
    }


     /**
     * @return the triggeredEntities
     */
    public List<EntityDefinition> getTriggeredEntities() {
        return triggeredEntities;
    }

    /**
     * @param triggeredEntities the triggeredEntities to set
     */
    public void setTriggeredEntities(final List<EntityDefinition> triggeredEntities) {
        this.triggeredEntities = triggeredEntities;
    }

     /**
     * @return the eventProperties
     */
    public Map<String, Object> getEventProperties() {
       return eventProperties;
    }

    /**
     * @param eventProperties the eventProperties to set
     */
    public void setEventProperties(final Map<String, Object> eventProperties) {
        this.eventProperties = eventProperties;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Writes one labelled, bracketed line per field; archived, endTime, guid, subType and the
        // triggered entities are left out.
        sb.append("Agent Event Type").append("[").append(getType()).append("]").append("\n");
        sb.append("Occurred at Time").append("[").append(getTimestamp()).append("]").append("\n");
        sb.append("Summary").append("[").append(getSummary()).append("]").append("\n");
        sb.append("Severity").append("[").append(getNotificationSeverity()).append("]").append("\n");
        sb.append("Event Details").append("[").append(CollectionHelper.mapToString(getEventDetails())).append("]").append("\n");
        sb.append("Error IDs").append("[").append(CollectionHelper.collectionToString(getErrorIDs())).append("]").append("\n");
        sb.append("Correlation Map").append("[").append(CollectionHelper.mapToString(getCorrelationMap())).append("]").append("\n");
        sb.append("EventProperties").append("[").append(CollectionHelper.mapToString(getEventProperties())).append("]").append("\n");
        return sb.toString();
    }


}
