/*
 * Groups triggered conditions under one scope: an entity definition, an optional JMX pool name for
 * pool-scoped conditions, and the array of conditions. It is a plain holder: the no-argument
 * constructor leaves every field null, and nothing checks that the conditions belong to the
 * entity.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public class AggregationScopeTriggeredConditions {

    /**
     * The entity that these triggered conditions refer to.
     */
    private EntityDefinition entityDefinition;
    /**
     * The JMX pool name, for conditions scoped to JMX pools
     */
    private String jmxPoolName;

    /**
     * The conditions raised for this scope; null until set.
     */
    private TriggeredCondition[] conditions;

    public AggregationScopeTriggeredConditions() {

    }

    public EntityDefinition getEntityDefinition() {
        return entityDefinition;
    }

    public void setEntityDefinition(EntityDefinition entityDefinition) {
        this.entityDefinition = entityDefinition;
    }

    public String getJmxPoolName() {
        return jmxPoolName;
    }

    public void setJmxPoolName(String jmxPoolName) {
        this.jmxPoolName = jmxPoolName;
    }

    public TriggeredCondition[] getConditions() {
        return conditions;
    }

    public void setConditions(TriggeredCondition[] conditions) {
        this.conditions = conditions;
    }
}
