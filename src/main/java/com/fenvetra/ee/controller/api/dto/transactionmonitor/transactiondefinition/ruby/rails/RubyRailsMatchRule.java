/*
 * Holds the two string matchers that a Ruby on Rails match rule carries, one for the controller
 * and one for the action. Both are set and read through plain accessors with no checks, so either
 * may stay null. The class adds no matching logic of its own; it is a serializable data object
 * built on IMatchPointRule, and its toString prints both matchers.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ruby.rails;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

/**
 * Matching rule for Ruby on Rails.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class RubyRailsMatchRule extends IMatchPointRule {

    private static final long serialVersionUID = 1L;

    /**
     * The controller name.
     */
    private StringMatch controllerName;

    /**
     * The action name.
     */
    private StringMatch actionName;

    /**
     * Constructor.
     */
    public RubyRailsMatchRule() {
    }

    public StringMatch getControllerName() {
        return controllerName;
    }

    public void setControllerName(StringMatch controllerName) {
        this.controllerName = controllerName;
    }

    public StringMatch getActionName() {
        return actionName;
    }

    public void setActionName(StringMatch actionName) {
        this.actionName = actionName;
    }

    @Override
    public String toString() {
        // A null matcher prints as "null" because StringBuilder.append renders null that way, so a
        // fresh rule gives "Controller Name [null] Action Name [null]".
        StringBuilder sb = new StringBuilder();
        sb.append("Controller Name [").append(controllerName).append("]");
        sb.append(" Action Name [").append(actionName).append("]");
        return sb.toString();
    }
}
