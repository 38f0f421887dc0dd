/*
 * The three EJB kinds an EJBMatchRule can name through ejbType, whose value is compared by
 * identity in its equals.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ejb;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum EJBType {
    MESSAGEDRIVEN,
    ENTITY,
    SESSION
}
