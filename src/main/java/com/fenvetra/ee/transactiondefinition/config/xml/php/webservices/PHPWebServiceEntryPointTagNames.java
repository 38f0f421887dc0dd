package com.fenvetra.ee.transactiondefinition.config.xml.php.webservices;

import com.fenvetra.ee.transactiondefinition.config.xml.boot.TagNames;

/**
 * <code>PHPWebServiceEntryPointTagNames</code> is the constants for the XML transaction definition tags
 * that are needed to parse the <code>PHPWebServiceEntryPoint</code>
 */
public class PHPWebServiceEntryPointTagNames implements TagNames {
    public static final String ENTRY_POINT = "php-web-service-entry-point";
}
