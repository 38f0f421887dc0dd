/*
 * Contract for a serializable reference to an entity, identified by a numeric id together with its
 * entity type.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.EntityType;

import java.io.Serializable;

@UiCodeGen
@TSCodeGen(exclude = true)
public interface IEntityDefinition extends Serializable {

    public long getEntityId();

    public EntityType getEntityType();
}
