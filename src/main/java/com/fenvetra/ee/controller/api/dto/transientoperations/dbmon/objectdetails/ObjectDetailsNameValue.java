/*
 * Pairs a display name with a QueryResult table, optionally tagged with a DBObjectType to render
 * it as. Constructors take an existing QueryResult, build a one-row, one-column table from a
 * column name and value, or turn an SQLException into such a one-cell table by delegating to the
 * column/value constructor. rotateQueryResult swaps the held table for the copy that
 * QueryResult.rotateQueryResults returns.
 */
package com.fenvetra.ee.controller.api.dto.transientoperations.dbmon.objectdetails;

import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.dto.transientoperations.ITransientOperationResult;
import com.fenvetra.ee.controller.api.dto.transientoperations.dbmon.DBObjectType;
import com.fenvetra.ee.controller.api.dto.transientoperations.dbmon.QueryResult;

import java.sql.SQLException;
import java.util.HashMap;

@AS3CodeGen(exclude = true)
public class ObjectDetailsNameValue implements ITransientOperationResult {

	private static final long serialVersionUID = -3171906813594917329L;
	private String name;
    private QueryResult queryResult;
    private DBObjectType renderAsObjectType;
    
    public ObjectDetailsNameValue(String name, QueryResult queryResult) {
    	this.name = name;
    	this.queryResult = queryResult;
    }

    public ObjectDetailsNameValue(String name, String columnName, String columnValue) {
        this.queryResult = new QueryResult();
        @SuppressWarnings("unchecked")
		HashMap<String, String> rows[] = new HashMap[1];
        rows[0] = new HashMap<String, String>();
        // Example: ("Size", "Rows", "42") gives columnNames ["Rows"] and one row {Rows=42}.
        rows[0].put(columnName, columnValue);
        this.queryResult.setColumnNames(new String[] { columnName });
        this.queryResult.setTable(rows);
        this.name = name;        
    }
    
    public ObjectDetailsNameValue(String name, SQLException e) {
        // The column name is the fixed sentence, and the cell reads e.g. "java.sql.SQLException:
        // msg, errorCode = 0, SQLState = null"; a null SQL state is appended as the text "null".
        this(name,
                "The database threw an exception",
                new StringBuilder(128)
                        .append(e.toString()).append(", ").append("errorCode = ").append(e.getErrorCode()).append(", ")
                        .append("SQLState = ").append(e.getSQLState())
                        .toString());
    }    

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public QueryResult getQueryResult() {
        return queryResult;
    }

    public void setQueryResult(QueryResult queryResult) {
        this.queryResult = queryResult;
    }

    public DBObjectType getRenderAsObjectType() {
        return renderAsObjectType;
    }

    public void setRenderAsObjectType(DBObjectType renderAsObjectType) {
        this.renderAsObjectType = renderAsObjectType;
    }
    
    /**
     * Replaces the field with the returned object; a null queryResult throws NullPointerException.
     */
    public void rotateQueryResult() {
    	queryResult = queryResult.rotateQueryResults();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ObjectDetailsNameValue{");
        sb.append("name='").append(name).append('\'');
        sb.append(", queryResult=").append(queryResult);
        // Prints the enum constant's name, or null when no render type was set.
        sb.append(", renderAsObjectType=").append(renderAsObjectType == null ? null : renderAsObjectType.name());
        sb.append('}');
        return sb.toString();
    }
}
