/*
 * Holds the XML tag names for Drupal page callback entry points, their rules and the callback
 * name. The private constructor blocks instantiation.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.php.drupal;

import com.fenvetra.ee.transactiondefinition.config.xml.boot.TagNames;

public abstract class PHPDrupalEntryPointTagNames
    implements TagNames
{
    public static final String DRUPAL_PAGE_CALLBACKS_ENTRY_POINTS = "drupal-page-callbacks-entry-points";
    public static final String DRUPAL_PAGE_CALLBACK_RULE = "page-callback-rule";

    public static final String DRUPAL_PAGE_CALLBACK_NAME = "callback-name";

    private PHPDrupalEntryPointTagNames()
    {
    }
}
