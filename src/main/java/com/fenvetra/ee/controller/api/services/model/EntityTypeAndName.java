/*
 * The type and name of one entity, as returned per entity id by
 * IEntityDefinitionManager.findTypesAndNamesForEntityTypeAndIds.
 */
package com.fenvetra.ee.controller.api.services.model;

import java.io.Serializable;

public class EntityTypeAndName implements Serializable {
    private static final long serialVersionUID = 1L;
}
