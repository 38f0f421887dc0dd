package com.fenvetra.ee.transactiondefinition.config.xml.php.wordpress;

import com.fenvetra.ee.transactiondefinition.config.xml.boot.TagNames;

/**
 * php wordpress transaction definition xml tag names
 */
public final class PHPWordpressEntryPointTagNames implements TagNames {
    // --- Private Constructors ---
    private PHPWordpressEntryPointTagNames() {
    }

    // --- Public Constants ---
    public static final String WORDPRESS_PAGE_TEMPLATE_ENTRY_POINTS = "wordpress-page-template-entry-points";    // Page template tags
    public static final String WORDPRESS_PAGE_TEMPLATE_RULE = "page-template-rule";
    public static final String WORDPRESS_PAGE_TEMPLATE_NAME = "template-name";
}
