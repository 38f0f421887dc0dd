/*
 * Holds the XML tag names for PHP CLI entry points, script invocation rules and their script name.
 * The private constructor blocks instantiation.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.php.cli;

import com.fenvetra.ee.transactiondefinition.config.xml.boot.TagNames;

public abstract class PHPCLIEntryPointTagNames implements TagNames
{
    public static final String CLI_ENTRY_POINT = "php-cli-entry-point";
    public static final String CLI_SCRIPT_INVOCATION_RULE = "script-invocation-rule";

    public static final String CLI_SCRIPT_NAME = "script-name";

    private PHPCLIEntryPointTagNames()
    {
    }
}
