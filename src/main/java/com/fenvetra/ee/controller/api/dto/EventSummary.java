/*
 * Holds one event as a mutable bean: its type, time, severity, text, affected entities,
 * correlation keys, typed properties and name/value details, plus read, resolved and archived
 * flags. The three lookup methods scan the entity and key arrays through their getters, so they
 * see whatever array was last set and accept a null array. Arrays are stored and returned by
 * reference, so a caller that changes an element changes this object too.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.EntityType;
import com.fenvetra.ee.controller.api.constants.EventCorrelationType;
import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A representation of an event
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class EventSummary extends APersistentObject {

    private static final long serialVersionUID = 1L;
    /*
     * Section: Members
     */
    private EventType eventType;
    private Date eventTime;
    private NotificationSeverity severity;
    private String eventSummary;
    /**
     * May be null; the entity lookup treats null the same as an empty array.
     */
    private EntityDefinition [] affectedEntities;
    /**
     * Several keys may share one correlation type; the two key lookups differ in returning all
     * matches or only the first.
     */
    private EventCorrelationKey [] correlationKeys;
    private TypedNameValuePair [] properties;
    private NameValuePair [] details;
    private boolean markedAsRead;
    private boolean markedAsResolved;
    private boolean archived;
    private long endTime;
    private String guid;
    private String subType;
    /**
     * Held apart from affectedEntities, so getAffectedEntityByEntityType never returns it.
     */
    private EntityDefinition triggeredEntity;

    public boolean isArchived() {
		return archived;
	}

	public void setArchived(boolean archived) {
		this.archived = archived;
	}
	
	/*
     * Section: Interface Methods
     */

    public EntityDefinition getAffectedEntityByEntityType(EntityType etype) {
        // A null array skips the loop and falls through to the null result.
        if (getAffectedEntities() != null) {
            // Linear scan that returns the first entity of the wanted type, so a later entity of
            // the same type can't be reached through this method.
            for (EntityDefinition def : getAffectedEntities()) {
                // Calls equals on each element's type, so a null etype matches nothing and the
                // method returns null.
                if (def.getEntityType().equals(etype)) {
                    return def;
                }
            }
        }
        return null;
    }

    public EventCorrelationKey[] getCorrelationKeysByType(EventCorrelationType type) {
        // Gathers every match in array order: keys typed A, B, A asked for A give a two-element
        // array holding the first and third keys.
        List<EventCorrelationKey> correlationKeys = new ArrayList<EventCorrelationKey>();
        if (getCorrelationKeys() != null) {
            for (EventCorrelationKey key : getCorrelationKeys()) {
                if (key.getCorrelationType().equals(type)) {
                    correlationKeys.add(key);
                }
            }
        }
        // Returns an empty array, never null, when no key matches or the key array is null.
        return correlationKeys.toArray(new EventCorrelationKey[correlationKeys.size()]);
    }

    /**
     * Returns only the first matching key's value; null means either no matching key or a match
     * whose value is itself null.
     */
    public String getCorrelationKeyValueByType(EventCorrelationType type) {
        if (getCorrelationKeys() != null) {
            for (EventCorrelationKey key : getCorrelationKeys()) {
                if (key.getCorrelationType().equals(type)) {
                    return key.getCorrelationValue();
                }
            }
        }
        return null;
    }

    /*
     * Section: Accessors
     */
    public EventType getEventType() {
        return eventType;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public Date getEventTime() {
        return eventTime;
    }

    public void setEventTime(Date eventTime) {
        this.eventTime = eventTime;
    }

    public NotificationSeverity getSeverity() {
        return severity;
    }

    public void setSeverity(NotificationSeverity severity) {
        this.severity = severity;
    }

    public String getEventSummary() {
        return eventSummary;
    }

    public void setEventSummary(String eventSummary) {
        this.eventSummary = eventSummary;
    }

    public EntityDefinition[] getAffectedEntities() {
        return affectedEntities;
    }

    public void setAffectedEntities(EntityDefinition[] affectedEntities) {
        this.affectedEntities = affectedEntities;
    }

    public EventCorrelationKey[] getCorrelationKeys() {
        return correlationKeys;
    }

    public void setCorrelationKeys(EventCorrelationKey[] correlationKeys) {
        this.correlationKeys = correlationKeys;
    }

    public boolean isMarkedAsRead() {
        return markedAsRead;
    }

    public void setMarkedAsRead(boolean markedAsRead) {
        this.markedAsRead = markedAsRead;
    }

    public boolean isMarkedAsResolved() {
        return markedAsResolved;
    }

    public void setMarkedAsResolved(boolean markedAsResolved) {
        this.markedAsResolved = markedAsResolved;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public EntityDefinition getTriggeredEntity() {
        return triggeredEntity;
    }

    public void setTriggeredEntity(EntityDefinition triggeredEntity) {
        this.triggeredEntity = triggeredEntity;
    }

    public TypedNameValuePair[] getProperties() {
        return properties;
    }

    public void setProperties(TypedNameValuePair[] properties) {
        this.properties = properties;
    }

    public NameValuePair[] getDetails() {
        return details;
    }

    public void setDetails(NameValuePair[] details) {
        this.details = details;
    }

}
