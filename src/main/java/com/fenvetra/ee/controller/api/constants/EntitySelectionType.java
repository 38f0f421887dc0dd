package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum EntitySelectionType
{
    /** Applies rule to ALL entities in the account */
    ALL,

    /** Applies rule only to specified entities */
    SPECIFIED,

    /** Applies rule to only the node in which the policy was triggered */
    THIS_NODE,

    /** Applies rule to any node in the tier in which the policy was triggered */
    THIS_TIER,

    /** Applies rule to any node in the application in which the policy was triggered */
    THIS_APPLICATION,
    
    /** Applies rule to any node in the tier of this node, or the node that this node belongs to */	
    THIS_NODES_TIER,
    
    ALL_NODES_OF_THIS_TIER;
}
