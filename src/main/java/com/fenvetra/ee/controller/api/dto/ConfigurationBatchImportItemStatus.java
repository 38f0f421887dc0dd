/*
 * Lists the states an import item can report, from not imported, through in progress, to succeeded
 * or failed.
 */
package com.fenvetra.ee.controller.api.dto;

public enum ConfigurationBatchImportItemStatus
{
    NOT_IMPORTED, IMPORT_NOT_STARTED, IN_PROGRESS, SUCCEEDED, FAILED
}
