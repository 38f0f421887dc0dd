package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.SQLStatementType;

import java.util.Date;

/**
 * A data object that represents the details of an executed SQL statement.
 */
@UiCodeGen
@TSCodeGen(exclude=true)
public class SQLStatementDetails {

    /** The timestamp of the SQL call **/
    private Date timeStamp;

    /** The execution time **/
    private long executionTime;

    /** The statement type **/
    private SQLStatementType statementType;

    /** The SQL statement itself **/
    private String sqlStatement;

    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public long getExecutionTime() {
        return executionTime;
    }

    public void setExecutionTime(long executionTime) {
        this.executionTime = executionTime;
    }

    public SQLStatementType getStatementType() {
        return statementType;
    }

    public void setStatementType(SQLStatementType statementType) {
        this.statementType = statementType;
    }

    public String getSqlStatement() {
        return sqlStatement;
    }

    public void setSqlStatement(String sqlStatement) {
        this.sqlStatement = sqlStatement;
    }
}
