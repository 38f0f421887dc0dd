/*
 * Local contract for batch-resolving entity ids to EntityTypeAndName values: the input groups id
 * sets by EntityType, and the result keeps that grouping with an inner map keyed by entity id.
 */
package com.fenvetra.ee.controller.api.services.model;

import com.fenvetra.ee.controller.api.constants.EntityType;
import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;

import java.util.Map;
import java.util.Set;

import javax.ejb.Local;

@Local
public interface IEntityDefinitionManager
{
    /**
     * @param entityIdsByType Map indexed by EntityType
     * @return Map indexed by EntityType containing Map indexed by Entity ID  
     */
    @AS3CodeGen(exclude = true)
    public abstract Map<EntityType, Map<Long, EntityTypeAndName>> findTypesAndNamesForEntityTypeAndIds(Map<EntityType,Set<Long>> entityIdsByType);
}
