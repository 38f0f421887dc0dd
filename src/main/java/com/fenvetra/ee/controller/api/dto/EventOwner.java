/*
 * Identifies the entity that owns an event by type and id. Both values are checked on every path
 * that sets them through the constructor or setters: the type must be one of four allowed kinds
 * and the id must be positive.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.constants.EntityType;

public class EventOwner {

    /**
     * The type of the entity that owns an Event.
     */
    private EntityType entityType;

    /**
     * The id of the entity that owns an Event.
     */
    private long entityId;

    /**
     *
     * @param entityType on the entity that owns an Event.
     * @param entityId on the entity that owns an Event
     */
    public EventOwner(EntityType entityType, long entityId) {
        validateEntityType(entityType);
        validateId(entityId);

        this.entityType = entityType;
        this.entityId = entityId;
    }

    /**
     * Leaves entityType null and entityId 0 without any checks, so an instance built here breaks
     * the rules the other constructor enforces until both setters have run.
     */
    @Deprecated
    public EventOwner() {
    }

    public EntityType getEntityType() {
        return entityType;
    }

    @Deprecated
    public void setEntityType(EntityType entityType) {
        // Validation runs before the assignment, so a rejected value leaves the previous type in
        // place; the same holds for setEntityId.
        validateEntityType(entityType);
        this.entityType = entityType;
    }

    public long getEntityId() {
        return entityId;
    }

    @Deprecated
    public void setEntityId(long entityId) {
        validateId(entityId);
        this.entityId = entityId;
    }

    private void validateEntityType(EntityType type) {
        // A null type makes this enum switch throw NullPointerException rather than
        // IllegalArgumentException.
        switch (type) {
            case ACCOUNT:
            case APPLICATION:
            case MACHINE_INSTANCE:
            case DB_MONITOR_CONFIG:
                break;
            default:
                throw new IllegalArgumentException("EventOwner entityType must be in " + EntityType.ACCOUNT.name() + ", " + EntityType.APPLICATION.name() +  ", " + EntityType.MACHINE_INSTANCE.name());
        }
    }
    
    private void validateId(long id) {
        // Zero and negative ids are rejected; for example, 0 or -5 throw, while 1 passes.
        if (id <= 0) {
            throw new IllegalArgumentException("EventOwner entityId must be greater than 0");
        }
    }
}
