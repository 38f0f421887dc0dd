/*
 * Reports the progress of one configuration batch import session: its overall status, a detail log
 * text, the session GUID and the per-item records. Every field is public and also reachable
 * through an accessor, so direct writes and setter calls change the same state.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;

@AS3CodeGen(exclude = true)
public class ConfigurationBatchImportProgress
{
    private static final long serialVersionUID = 1L;

    public ConfigurationBatchImportStatus status;
    public String detailLog;

    public String getDetailLog() {
        return detailLog;
    }

    public void setDetailLog(String detailLog) {
        this.detailLog = detailLog;
    }

    public String getSessionGUID() {
        return sessionGUID;
    }

    public void setSessionGUID(String sessionGUID) {
        this.sessionGUID = sessionGUID;
    }

    public ConfigurationBatchImportItem[] getItems() {
        return items;
    }

    public void setItems(ConfigurationBatchImportItem[] items) {
        this.items = items;
    }

    public ConfigurationBatchImportStatus getStatus() {
        return status;
    }

    public void setStatus(ConfigurationBatchImportStatus status) {
        this.status = status;
    }

    @AS3CodeGen(allowEnumArray = true)
    public ConfigurationBatchImportItem[] items = new ConfigurationBatchImportItem[0];
    public String sessionGUID;
}
