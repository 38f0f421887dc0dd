/*
 * Concrete base of a policy condition tree; Jackson chooses PolicyLeafCondition or
 * PolicyBooleanCondition from the JSON "type" property.
 */
package com.fenvetra.ee.controller.api.dto.policies;

import com.fenvetra.ee.controller.api.dto.APersistentObject;

import org.codehaus.jackson.annotate.JsonSubTypes;
import org.codehaus.jackson.annotate.JsonTypeInfo;

/**
 * Base class for all types of conditions
 */

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type")
@JsonSubTypes({
    @JsonSubTypes.Type(value = PolicyLeafCondition.class, name = "POLICY_LEAF_CONDITION"),
    @JsonSubTypes.Type(value = PolicyBooleanCondition.class, name = "POLICY_BOOLEAN_CONDITION")
})
public class APolicyCondition extends APersistentObject {

    private static final long serialVersionUID = 1L;

    private APolicyConditionType type;

    // Leaves type null until setType or a subclass assigns it.
    public APolicyCondition()
    {
    }

    public APolicyConditionType getType() {
        return type;
    }

    public void setType(APolicyConditionType type) {
        this.type = type;
    }
}
