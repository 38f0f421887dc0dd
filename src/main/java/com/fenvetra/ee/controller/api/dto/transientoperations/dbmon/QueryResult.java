package com.fenvetra.ee.controller.api.dto.transientoperations.dbmon;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Table returned by a database query run as a live (transient) operation: the column names, in
 * order, and the rows, each a map of column name to value.
 */
public class QueryResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Name of the first column of a rotated result, which holds the original column names. */
    public static final String ROTATED_NAME_COLUMN = "Name";
    /** Name of the value column of a rotated one-row result; with more rows they are "Value 1", "Value 2"... */
    public static final String ROTATED_VALUE_COLUMN = "Value";

    private String[] columnNames;
    private HashMap<String, String>[] table;

    public String[] getColumnNames() {
        return columnNames;
    }

    public void setColumnNames(String[] columnNames) {
        this.columnNames = columnNames;
    }

    public HashMap<String, String>[] getTable() {
        return table;
    }

    public void setTable(HashMap<String, String>[] table) {
        this.table = table;
    }

    /**
     * Returns a transposed copy, so that a wide result (one row of many columns) reads as a list
     * of name/value rows: each column of this result becomes a row, whose "Name" cell is the
     * column name and whose value cells hold that column's value in each row of this result.
     * For columns [Rows, Size] and one row {Rows=42, Size=8k}, the copy has columns [Name, Value]
     * and rows {Name=Rows, Value=42} and {Name=Size, Value=8k}. This result is not changed.
     */
    @SuppressWarnings("unchecked")
    public QueryResult rotateQueryResults() {
        String[] names = columnNames != null ? columnNames : new String[0];
        HashMap<String, String>[] rows = table != null ? table : new HashMap[0];

        String[] rotatedColumns = new String[rows.length + 1];
        rotatedColumns[0] = ROTATED_NAME_COLUMN;
        for (int r = 0; r < rows.length; r++) {
            rotatedColumns[r + 1] = rows.length == 1 ? ROTATED_VALUE_COLUMN : ROTATED_VALUE_COLUMN + " " + (r + 1);
        }

        HashMap<String, String>[] rotatedRows = new HashMap[names.length];
        for (int c = 0; c < names.length; c++) {
            HashMap<String, String> rotatedRow = new HashMap<String, String>();
            rotatedRow.put(ROTATED_NAME_COLUMN, names[c]);
            for (int r = 0; r < rows.length; r++) {
                rotatedRow.put(rotatedColumns[r + 1], rows[r] != null ? rows[r].get(names[c]) : null);
            }
            rotatedRows[c] = rotatedRow;
        }

        QueryResult rotated = new QueryResult();
        rotated.setColumnNames(rotatedColumns);
        rotated.setTable(rotatedRows);
        return rotated;
    }

    @Override
    public String toString() {
        return "QueryResult{columnNames=" + Arrays.toString(columnNames) + ", table=" + Arrays.toString(table) + "}";
    }
}
