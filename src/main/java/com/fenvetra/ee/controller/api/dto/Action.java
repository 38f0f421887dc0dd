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

    /**
     * A copy of this action that belongs to app.
     */
    public abstract Action deepCopy(Application app);

    /**
     * Copies the fields of the base classes onto target and makes it belong to app (or to no
     * application when app is null).
     */
    protected void deepCopy(Action target, Application app) {
        super.deepCopy(target);
        target.setNameUnique(this.isNameUnique());
        target.setApplicationId(app != null ? app.getId() : 0);
    }

    /**
     * Short text that tells the kind of this action.
     */
    public abstract String getActionTag();
}
