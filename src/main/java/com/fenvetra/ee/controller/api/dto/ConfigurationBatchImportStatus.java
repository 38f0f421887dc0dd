/*
 * States a configuration batch import can report, including finishing with errors.
 */
package com.fenvetra.ee.controller.api.dto;

public enum ConfigurationBatchImportStatus {
    STARTED,FINISHED,FINISHED_WITH_ERRORS
}
