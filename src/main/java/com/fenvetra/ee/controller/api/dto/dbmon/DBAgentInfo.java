/*
 * Pairs a DBAgentListItem with the agent's operation parameters so that both travel as one object.
 * DBAgent.toCompleteInfo fills it, and each field stays null until its setter runs.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.dbmon.dbagentoperations.DBAgentOperationParameters;

/**
 * Class used to hold info shown in the UI for DBAgent.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class DBAgentInfo {

    private final static long serialVersionUUID = 1;
    private DBAgentListItem dbAgentListItem;
    private DBAgentOperationParameters dbAgentOperationParameters;

    public DBAgentListItem getDbAgentListItem() {
        return dbAgentListItem;
    }

    public DBAgentOperationParameters getDbAgentOperationParameters() {
        return dbAgentOperationParameters;
    }

    public void setDbAgentListItem(DBAgentListItem dbAgentListItem) {
        this.dbAgentListItem = dbAgentListItem;
    }

    public void setDbAgentOperationParameters(DBAgentOperationParameters dbAgentOperationParameters) {
        this.dbAgentOperationParameters = dbAgentOperationParameters;
    }
}
