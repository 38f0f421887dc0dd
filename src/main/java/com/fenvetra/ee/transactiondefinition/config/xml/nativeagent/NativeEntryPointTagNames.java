/*
 * Holds the XML tag name for the native entry points section.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.nativeagent;

public class NativeEntryPointTagNames
{
    public static final String NATIVE_ENTRY_POINTS = "native-entry-points";

}
