package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.EntityType;
import com.fenvetra.ee.controller.api.dto.APersistentObject;
import com.fenvetra.ee.controller.api.dto.EntityDefinition;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.UnresolvedBackendCallInfo;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

/**
 * Identifier for transaction flow map items.
 * Can be used in transaction flow map to uniquely identify transaction flow item.
 */
@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class TransactionFlowItemIdentifier implements SingularitySerializable {

    /**
     * For serialization.
     */
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    /**
     * Component Id.
     */
    @FieldPosition(1)
    private long componentId;

    /**
     * Unresolved backend call id.
     */
    @FieldPosition(2)
    private long unresolvedBackendCallId;

    /**
     * Indicate whether {@link TransactionFlowItemIdentifier} represents AppComponent or Unresolved Backend.
     */
    @FieldPosition(3)
    private boolean componentIdentifier;

    /**
     * Entity definition.
     */
    @FieldPosition(4)
    private EntityDefinition entityDefinition;

    /**
     * Constructs {@link TransactionFlowItemIdentifier} from component id for AppComponent.
     *
     * @param componentId
     *         AppComponent id
     */
    public TransactionFlowItemIdentifier(long componentId) {
        this(componentId, true);
    }

    /**
     * Constructs {@link TransactionFlowItemIdentifier} from id based on type of entity.
     * If {@code isComponentIdentifier} is set to true id of application component is used otherwise
     * id of unresolved backend is used.
     *
     * @param id
     *         entity id of unresolved backend or application component
     * @param isComponentIdentifier
     *         true if id is for application component
     */
    public TransactionFlowItemIdentifier(long id, boolean isComponentIdentifier) {
        if (isComponentIdentifier) {
            componentId = id;
            componentIdentifier = true;
        } else {
            unresolvedBackendCallId = id;
            componentIdentifier = false;
        }
    }

    /**
     * Constructs {@link TransactionFlowItemIdentifier} using {@link EntityDefinition}.
     * @param entityDefinition entityDefinition {@link EntityDefinition}
     */
    public TransactionFlowItemIdentifier(EntityDefinition entityDefinition) {
        this.entityDefinition = entityDefinition;
        this.componentIdentifier = false;
        if (entityDefinition.getEntityType() == EntityType.APPLICATION_COMPONENT) {
            this.componentId = entityDefinition.getEntityId();
            this.componentIdentifier = true;
        } else if (entityDefinition.getEntityType() == EntityType.BACKEND) {
            this.unresolvedBackendCallId = entityDefinition.getEntityId();
        }
    }

    /**
     * Constructs copy of {@code identifier}
     * @param identifier identifier to be copied.
     */
    public TransactionFlowItemIdentifier(TransactionFlowItemIdentifier identifier) {
        this.componentId = identifier.componentId;
        this.componentIdentifier = identifier.componentIdentifier;
        this.unresolvedBackendCallId = identifier.unresolvedBackendCallId;
        if (identifier.entityDefinition != null) {
            EntityDefinition ed = identifier.entityDefinition;
            this.entityDefinition = new EntityDefinition(ed.getEntityType(), ed.getEntityId());
        }
    }

    /**
     * Returns copy of this.
     * @return copy of this.
     */
    public TransactionFlowItemIdentifier copy() {
        return new TransactionFlowItemIdentifier(this);
    }

    /**
     * Constructs {@link TransactionFlowItemIdentifier} with default initial values.
     */
    public TransactionFlowItemIdentifier() {
    }

    /**
     * Gets application component id.
     * @return application component id
     */
    public long getComponentId() {
        return componentId;
    }

    /**
     * Sets application component id.
     * @param componentId application component id
     */
    public void setComponentId(long componentId) {
        this.componentId = componentId;
    }

    /**
     * Gets Unresolved backend id
     * @return unresolved backend id
     */
    public long getUnresolvedBackendCallId() {
        return unresolvedBackendCallId;
    }

    /**
     * Sets unresolved backend id.
     * @param unresolvedBackendCallId unresolved backend id.
     */
    public void setUnresolvedBackendCallId(long unresolvedBackendCallId) {
        this.unresolvedBackendCallId = unresolvedBackendCallId;
    }

    /**
     * Returns whether this {@link TransactionFlowItemIdentifier} represents AppComponent or Unresolved Backend.
     * @return whether this {@link TransactionFlowItemIdentifier} represents AppComponent or Unresolved Backend.
     */
    public boolean isComponentIdentifier() {
        return componentIdentifier;
    }

    /**
     * Sets whether this {@link TransactionFlowItemIdentifier} represents AppComponent or Unresolved Backend.
     * @param componentIdentifier whether this {@link TransactionFlowItemIdentifier} represents AppComponent or Unresolved Backend.
     */
    public void setComponentIdentifier(boolean componentIdentifier) {
        this.componentIdentifier = componentIdentifier;
    }

    /**
     * Returns hashcode of {@link TransactionFlowItemIdentifier}.
     * @return hashcode of {@link TransactionFlowItemIdentifier}.
     */
    @Override
    public int hashCode() {
        if(entityDefinition != null) {
            return APersistentObject.calculateHashCode(entityDefinition);
        }

        if (componentIdentifier) {
            return APersistentObject.calculateHashCode(new EntityDefinition(EntityType.APPLICATION_COMPONENT, componentId));
        } else {
            return APersistentObject.calculateHashCode(new EntityDefinition(EntityType.BACKEND, unresolvedBackendCallId));
        }
    }

    /**
     * Returns true if this object equals to other object specified by {@code obj}.
     *
     * @param obj
     *     object to be compared.
     * @return true if this object equals to other object specified by {@code obj}.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof TransactionFlowItemIdentifier)) {
            return false;
        }

        TransactionFlowItemIdentifier identifier = (TransactionFlowItemIdentifier) obj;
        if (entityDefinition != null || identifier.entityDefinition != null) {
            return getEntityDefinition().equals(identifier.getEntityDefinition());
        }

        if (componentIdentifier != identifier.componentIdentifier) {
            return false;
        }

        if (componentIdentifier) {
            return componentId == identifier.componentId;
        } else {
            return unresolvedBackendCallId == identifier.unresolvedBackendCallId;
        }
    }

    /**
     * Returns string representation of this identifier.
     * @return string representation of this identifier.
     */
    @Override
    public String toString() {
        if(entityDefinition != null) {
            return toStringFromEntityDefinition();
        }
        return toMetricNodeString();
    }

    private String toStringFromEntityDefinition() {
        EntityType entityType = entityDefinition.getEntityType();
        long entityId = entityDefinition.getEntityId();
        if(entityType == EntityType.APPLICATION_COMPONENT) {
            return String.valueOf(entityId);
        } else {
            String prefix = entityType.toString();
            if (entityType == EntityType.FEDERATED_APPLICATION) {
                prefix = "ExApp";
            } else if (entityType == EntityType.FEDERATED_COMPONENT) {
                prefix = "ExComp";
            }
            return prefix + ":" + entityId;
        }
    }

    /**
     * Returns string that can be used as metric node.
     * @return string that can be used as metric node.
     */
    public String toMetricNodeString() {
        if (componentIdentifier) {
            return String.valueOf(componentId);
        } else {
            UnresolvedBackendCallInfo unresolvedBackendCallInfo = new UnresolvedBackendCallInfo(unresolvedBackendCallId);
            return unresolvedBackendCallInfo.toUnresolvedString();
        }
    }

    public EntityDefinition getEntityDefinition() {
        if(entityDefinition != null) {
            return entityDefinition;
        }
        if(isComponentIdentifier()) {
            return new EntityDefinition(EntityType.APPLICATION_COMPONENT, getComponentId());
        } else {
            return new EntityDefinition(EntityType.BACKEND, getUnresolvedBackendCallId());
        }
    }

    public void setEntityDefinition(EntityDefinition entityDefinition) {
        this.entityDefinition = entityDefinition;
    }

    public boolean isUnresolvedBackendIdentifier(){
        return !isComponentIdentifier() && (entityDefinition == null);
    }

    public EntityType getEntityType() {
        if(entityDefinition != null) {
            return entityDefinition.getEntityType();
        }
        if(isComponentIdentifier()) {
            return EntityType.APPLICATION_COMPONENT;
        } else {
            return EntityType.BACKEND;
        }
    }

    public long getEntityId() {
        if(entityDefinition != null) {
            return entityDefinition.getEntityId();
        }
        if(isComponentIdentifier()) {
            return getComponentId();
        } else {
            return getUnresolvedBackendCallId();
        }
    }

}
