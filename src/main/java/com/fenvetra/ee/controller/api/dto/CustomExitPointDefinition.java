/*
 * Holds one custom exit point definition: the instrumentation point, the identifier gatherers, an
 * enabled flag, a free-form type and two booleans, plus an id, an attached entity and an agent
 * type that carry no field position. Values go in and out through plain accessors. deepCopy is the
 * one method with logic, and it fills a caller-supplied instance from this one field by field.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.ee.util.collections.CollectionHelper;

import java.util.ArrayList;

/**
 * This DTO defines a custom exit point.
 */
@GenProto
@UiCodeGen
@TSCodeGen(exclude = true)
public class CustomExitPointDefinition extends AAppComponentConfigObject implements SingularitySerializable {
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @FieldPosition(2)
    private InstrumentationPoint instrumentationPoint;

    @FieldPosition(3)
    private MethodInvocationDataGathererConfig[] exitPointIdentifiers;

    @FieldPosition(4)
    private boolean enabled;

    // Set to a free form string indicating the type this exit call represents, such as HTTP, JMS, Cache, whatever
    @FieldPosition(5)
    private String type;

    /**
     * Both flags are explicitly initialised to false, the same as Java's default for boolean, so a
     * no-arg instance has both off.
     */
    @FieldPosition(6)
    private boolean turboExit = false;

    @FieldPosition(7)
    private boolean useCustomExitNameAsIdentifier = false;

    /**
     * Transient, so Java serialization skips it and a deserialized instance has null here; its
     * getter is getExitPointIdInString.
     */
    @IgnoreProtoGen
    private transient String exitPointDefinitionId;

    @IgnoreProtoGen
    private EntityDefinition attachedEntity;

    @IgnoreProtoGen
    private AgentType agentType;

    public CustomExitPointDefinition() {
    }
    
    /**
     * Fills the given target instead of returning a new object. The superclass copy runs first and
     * the application component id is set to 0 afterwards, so the target ends with 0 whatever that
     * copy wrote. instrumentationPoint and exitPointIdentifiers must be non-null, because both are
     * dereferenced without checks. attachedEntity and agentType are not copied and keep whatever
     * the target already held.
     */
    public void deepCopy(CustomExitPointDefinition dto) {
    	super.deepCopy(dto);
    	dto.setApplicationComponentId(0L);
    	dto.setInstrumentationPoint(this.instrumentationPoint.copy());
    	// Each identifier is deep-copied into a new list, so the target's array holds new
    	// elements; an empty source array gives the target an empty array.
    	ArrayList<MethodInvocationDataGathererConfig> epIdentifiers = new ArrayList<MethodInvocationDataGathererConfig>();
    	for(MethodInvocationDataGathererConfig identifier : this.exitPointIdentifiers) {
    		epIdentifiers.add(identifier.deepCopy());
    	}
    	
		// The array is sized from the list, so three copied identifiers give a length-3 array.
		dto.setExitPointIdentifiers(CollectionHelper.collectionToArray(epIdentifiers,new MethodInvocationDataGathererConfig[epIdentifiers.size()]));
    	dto.setEnabled(this.enabled);
    	dto.setType(this.type);
    	dto.setTurboExit(this.turboExit);
    	// Copied even though the field is transient, so an in-memory copy keeps the id.
    	dto.setExitPointDefinitionId(this.exitPointDefinitionId);
    	dto.setUseCustomExitNameAsIdentifier(this.useCustomExitNameAsIdentifier);
    }

    /**
     * Getter for exitPointDefinitionId; no getter is named after the field itself.
     */
    public String getExitPointIdInString() {
        return exitPointDefinitionId;
    }

    public void setExitPointDefinitionId(String exitPointDefinitionId) {
        this.exitPointDefinitionId = exitPointDefinitionId;
    }

    public InstrumentationPoint getInstrumentationPoint() {
        return instrumentationPoint;
    }

    public void setInstrumentationPoint(InstrumentationPoint instrumentationPoint) {
        this.instrumentationPoint = instrumentationPoint;
    }

    public MethodInvocationDataGathererConfig[] getExitPointIdentifiers() {
        return exitPointIdentifiers;
    }

    public void setExitPointIdentifiers(MethodInvocationDataGathererConfig[] exitPointIdentifiers) {
        this.exitPointIdentifiers = exitPointIdentifiers;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public boolean isTurboExit() {
		return turboExit;
	}

	public void setTurboExit(boolean isTurboExit) {
		this.turboExit = isTurboExit;
	}

	public boolean isUseCustomExitNameAsIdentifier() {
		return useCustomExitNameAsIdentifier;
	}

	public void setUseCustomExitNameAsIdentifier(
			boolean useCustomExitNameAsIdentifier) {
		this.useCustomExitNameAsIdentifier = useCustomExitNameAsIdentifier;
	}
}
