package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * This class represents different matchtypes. This is used to specify the way
 * the properties are matched with the discovered values
 * 
 */

@UiCodeGen
@TSCodeGen(exclude = true)
public enum PropertyMatchType
{
		CHECK_FOR_EXISTENCE,
        CHECK_FOR_NON_EXISTENCE,
        COMPARE_VALUE
}
