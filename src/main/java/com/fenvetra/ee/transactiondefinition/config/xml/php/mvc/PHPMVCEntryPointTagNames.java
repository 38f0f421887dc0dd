package com.fenvetra.ee.transactiondefinition.config.xml.php.mvc;

import com.fenvetra.ee.transactiondefinition.config.xml.boot.TagNames;

/**
 * Holds the constants that are specific to the PHP MVC action entry point.
 */
public final class PHPMVCEntryPointTagNames implements TagNames {
    private PHPMVCEntryPointTagNames() {
    }

    public static final String MVC_ACTION_ENTRY_POINTS = "mvc-action-entry-points";

    /**
     * Name of the tag that represents an mvc-action-rule block.
     */
    public static final String MVC_ACTION_RULE = "mvc-action-rule";

    /**
     * Name of the tag that represents the action class name to match on
     */
    public static final String MVC_ACTION_CLASS_NAME = "action-class-name";

    /**
     * Name of the tag that represents the action name to match on
     */
    public static final String MVC_ACTION_NAME = "action-name";

    /**
     * Name of the tag that represents the method name to pick up on the specified
     * Action classes and grab data from
     */
    public static final String MVC_ACTION_METHOD_NAME = "action-method-name";
}
