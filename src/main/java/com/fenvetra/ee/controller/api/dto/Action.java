package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Base of the actions a policy (event reactor) can run, such as e-mail, HTTP request or custom
 * actions. An action belongs to an application; deepCopy makes a copy that belongs to the given
 * application.
 */
@UiCodeGen
public abstract class Action extends AAppConfigObject {

    private static final long serialVersionUID = 1L;

    private ActionType actionType;
    private String description;

    public ActionType getActionType() {
        return actionType;
    }

    public void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * A copy of this action that belongs to app.
     */
    public abstract Action deepCopy(Application app);

    /**
     * Copies the fields of this class onto target and makes it belong to app (or to no
     * application when app is null).
     */
    protected void deepCopy(Action target, Application app) {
        super.deepCopy(target);
        target.setNameUnique(this.isNameUnique());
        target.setApplicationId(app != null ? app.getId() : 0);
        target.setActionType(this.actionType);
        target.setDescription(this.description);
    }

    /**
     * Short text that tells the kind of this action; the action type unless a subclass has a
     * tag of its own.
     */
    public String getActionTag() {
        return actionType != null ? actionType.name() : null;
    }

    @Override
    public String toString() {
        return "Action ( " + super.toString() + "    actionType = " + actionType + "    description = " + description + " )";
    }
}
