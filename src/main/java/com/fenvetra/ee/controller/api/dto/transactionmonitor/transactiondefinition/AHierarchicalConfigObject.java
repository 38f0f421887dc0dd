/*
 * Abstract persistent base for configuration tied to an entity definition and an agent type. Those
 * two values can be read or written together as a HierarchicalConfigKey. The key getter builds a
 * new key from the current fields, and the key setter copies the key's entity into a new
 * EntityDefinition. deepCopy chains the two, so the target ends up with its own entity instance
 * rather than this object's.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.dto.APersistentObject;
import com.fenvetra.ee.controller.api.dto.EntityDefinition;
import com.fenvetra.ee.controller.api.dto.HierarchicalConfigKey;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public abstract class AHierarchicalConfigObject extends APersistentObject
{
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;
    /**
     * The EntityDefinition to which this configuration object is related to
     */
    @FieldPosition(2)
    private EntityDefinition attachedEntity;
    /**
     * The application agent type of this configuration object
     */
    @FieldPosition(3)
    private AgentType agentType;

    public AgentType getAgentType()
    {
        return agentType;
    }

    public EntityDefinition getAttachedEntity()
    {
        return attachedEntity;
    }

    public void setAttachedEntity(EntityDefinition attachedEntity)
    {
        this.attachedEntity = attachedEntity;
    }

    public void setAgentType(AgentType agentType)
    {
        this.agentType = agentType;
    }

    public HierarchicalConfigKey getHierarchicalConfigKey(){
    	// The new key holds this object's own entity reference, not a copy; the copying happens
    	// only on the setter side.
    	HierarchicalConfigKey hck = new HierarchicalConfigKey();
    	hck.setAgentType(agentType);
    	hck.setAttachedEntity(attachedEntity);
    	return hck;
    }
    
    public void setHierarchicalConfigKey(HierarchicalConfigKey hck){
    	EntityDefinition ed = hck.getAttachedEntity();
    	// A key with no entity clears this object's entity rather than keeping the old one.
    	if(ed != null) {
    		// copy the attached entity rather than sharing the key's instance
    		EntityDefinition entityCopy = new EntityDefinition();
    		// Only the id and type are carried over; any other EntityDefinition fields on the copy
    		// stay at their defaults.
    		entityCopy.setEntityId(hck.getAttachedEntity().getEntityId());
    		entityCopy.setEntityType(hck.getAttachedEntity().getEntityType());
    		setAttachedEntity(entityCopy);
    	} else {
    		setAttachedEntity(null);
    	}
    	setAgentType(hck.getAgentType());
    }

    public void deepCopy(AHierarchicalConfigObject aConfig){
    	  // Copies only the entity and agent type into aConfig; fields inherited from parent
    	  // classes are left untouched.
    	  aConfig.setHierarchicalConfigKey(getHierarchicalConfigKey());
    }
    
    @Override
    public String toString(){
        return String.format("AHierarchicalConfigObject: {super={%s} , attachedEntity=%s , agentType=%s}", super.toString(), attachedEntity, agentType);
    }
}
