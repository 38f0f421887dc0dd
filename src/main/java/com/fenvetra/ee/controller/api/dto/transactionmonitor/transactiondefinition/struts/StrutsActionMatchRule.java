/*
 * Holds the three string conditions of a Struts action match point rule: the action class, the
 * action name and the invoked method. Each is a StringMatch that is set and read through its own
 * setter and getter with no checks, so any of them may be null. toString joins all three for
 * display.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.struts;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

/**
 * MatchRule for Struts actions: action class, action name and invoked method.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class StrutsActionMatchRule extends IMatchPointRule {

    /**
     * Changing this value stops Java serialization from reading rules that were serialized before
     * the change.
     */
    private static final long serialVersionUID = 1L;

    private StringMatch actionClassName;

    private StringMatch actionName;

    private StringMatch methodName;

    public StrutsActionMatchRule() {
    }

    public StringMatch getActionClassName() {
        return actionClassName;
    }

    public void setActionClassName(StringMatch actionClassName) {
        this.actionClassName = actionClassName;
    }

    public StringMatch getActionName() {
        return actionName;
    }

    public void setActionName(StringMatch actionName) {
        this.actionName = actionName;
    }

    public StringMatch getMethodName() {
        return methodName;
    }

    public void setMethodName(StringMatch methodName) {
        this.methodName = methodName;
    }

    @Override
    public String toString() {
        // A null condition prints as the text null inside its brackets, because string
        // concatenation turns null into that text.
        return "Struts Action Match Rule : Action Class Name [" + actionClassName + "] Action Name [" + actionName
                + "] Method Name [" + methodName + "]";
    }
}
