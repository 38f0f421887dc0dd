/*
 * Identifies a transaction flow item by the id of an application component node. Equality,
 * hashing, string form and entity id all derive from componentNodeId alone. The entity type is
 * fixed to APPLICATION_COMPONENT_NODE, so getEntityDefinition pairs that type with the id.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.EntityType;
import com.fenvetra.ee.controller.api.dto.APersistentObject;
import com.fenvetra.ee.controller.api.dto.EntityDefinition;

@UiCodeGen
@TSCodeGen(exclude=true)
public class NodeTransactionFlowItemIdentifier extends TransactionFlowItemIdentifier
{
    /**
     * Package-private; the no-argument constructor leaves it at 0 until setComponentNodeId is
     * called.
     */
    long componentNodeId;

    public NodeTransactionFlowItemIdentifier() {
	}

	public NodeTransactionFlowItemIdentifier(long componentNodeId) {
        this.componentNodeId = componentNodeId;
	}

	public long getComponentNodeId()
    {
        return componentNodeId;
    }

    public void setComponentNodeId(long componentNodeId)
    {
        this.componentNodeId = componentNodeId;
    }

    /**
     * Hashed through the APersistentObject helper on the id alone, matching equals, which compares
     * nothing else.
     */
    @Override
    public int hashCode()
    {
        return APersistentObject.calculateHashCode(componentNodeId);
    }

    /**
     * Any instance of this class or a subclass with the same componentNodeId is equal.
     */
    @Override
    public boolean equals(final Object obj)
    {
        if (obj == null)
        {
            return false;
        }
        if (!(obj instanceof NodeTransactionFlowItemIdentifier))
        {
            return false;
        }
        final NodeTransactionFlowItemIdentifier identifier = (NodeTransactionFlowItemIdentifier) obj;
        return this.componentNodeId == identifier.componentNodeId;
    }

    /**
     * An id of 42 prints as "42", with no type prefix.
     */
    @Override
    public String toString()
    {
        return String.valueOf(componentNodeId);
    }

    @Override
    public EntityDefinition getEntityDefinition()
    {
        return new EntityDefinition(EntityType.APPLICATION_COMPONENT_NODE, getComponentNodeId());
    }

    @Override
    public EntityType getEntityType()
    {
        return EntityType.APPLICATION_COMPONENT_NODE;
    }

    @Override
    public long getEntityId()
    {
        return componentNodeId;
    }
}
