package com.fenvetra.ee.controller.api.dto.policies;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Leaf of a health-rule condition tree: a metric expression compared by an operator with a
 * value, which is absolute or relative to a baseline according to the unit type.
 */
@XmlRootElement(name = "POLICY_LEAF_CONDITION")
public class PolicyLeafCondition extends APolicyCondition {

    private static final long serialVersionUID = 1L;

    public PolicyLeafCondition() {
        setType(APolicyConditionType.POLICY_LEAF_CONDITION);
    }
}
