/*
 * A key pairing an entity definition with an agent type, with value equality and a hash built from
 * both fields. Both fields stay settable, so neither may change while the key sits in a hashed
 * collection, because hashCode reads them.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.util.collections.HashCodeUtil;

import java.util.Objects;

@UiCodeGen
@TSCodeGen(exclude = true)
public class HierarchicalConfigKey {
    private EntityDefinition attachedEntity;
    private AgentType agentType;
    
    public HierarchicalConfigKey() {}

    public HierarchicalConfigKey(EntityDefinition entityDef, AgentType agentType) {
        setAttachedEntity(entityDef);
        setAgentType(agentType);
    }

    public EntityDefinition getAttachedEntity() {
        return attachedEntity;
    }

    public void setAttachedEntity(EntityDefinition attachedEntity) {
        this.attachedEntity = attachedEntity;
    }

    public AgentType getAgentType() {
        return agentType;
    }

    public void setAgentType(AgentType agentType) {
        this.agentType = agentType;
    }

    @Override
    public int hashCode() {
        return HashCodeUtil.calculateHashCode(this.attachedEntity, this.agentType);
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        // getClass rather than instanceof, so a subclass instance never equals a base instance,
        // even with the same fields.
        if (obj != null && getClass() == obj.getClass()) {
            HierarchicalConfigKey key = (HierarchicalConfigKey) obj;
            // agentType is compared by reference and attachedEntity through Objects.equals, so two
            // null entities match.
            return this.agentType == key.agentType && Objects.equals(this.attachedEntity, key.attachedEntity);
        }
        else {
            return false;
        }
    }
    
    @Override 
    public String toString() {
        // A null entity prints as "Entity:null, Agent type:" followed by the agent type.
        String entity = this.attachedEntity != null ? this.attachedEntity.toString() : "null";
        
        return "Entity:"+entity
            +", Agent type:"+this.agentType;
    }
}
