package com.fenvetra.ee.controller.api.dto.policies;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Node of a health-rule condition tree that combines two conditions with AND or OR.
 */
@XmlRootElement(name = "POLICY_BOOLEAN_CONDITION")
public class PolicyBooleanCondition extends APolicyCondition {

    private static final long serialVersionUID = 1L;

    public PolicyBooleanCondition() {
        setType(APolicyConditionType.POLICY_BOOLEAN_CONDITION);
    }
}
