/*
 * Holds one SQL query as a persistent object: its text, a display name, two separate hash-code
 * strings, a group id, an account id and the database server type. Beyond what it inherits from
 * APersistentObject it has only accessors and toString, so every field here starts null and none
 * is checked or derived from another. In particular, neither hash string is computed from
 * queryText in this class; whoever sets the text must also set the hashes.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.APersistentObject;

@UiCodeGen
@TSCodeGen(exclude = true)
public class SQLQuery extends APersistentObject {
    private static final long serialVersionUID = 1L;
    private String queryText;
    private String displayName;
    private String queryHashCode;

    private String queryJavaHashCode;

    private String groupId;
    private Long accountId;
    private DBServerType dbType;

    public SQLQuery(){}

    /**
     * Fills only the id, the text and queryHashCode. The id goes through the inherited setter.
     * displayName, queryJavaHashCode, groupId, accountId and dbType stay null until their setters
     * run.
     */
    public SQLQuery(long id, String queryText, String queryHashCode) {
        this.setId(id);
        this.setQueryText(queryText);
        this.setQueryHashCode(queryHashCode);
    }

    public String getQueryText() {
        return queryText;
    }

    public void setQueryText(String queryText) {
        this.queryText = queryText;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getQueryHashCode() {
        return queryHashCode;
    }

    public void setQueryHashCode(String queryHashCode) {
        this.queryHashCode = queryHashCode;
    }

    public String getQueryJavaHashCode() {
        return queryJavaHashCode;
    }

    public void setQueryJavaHashCode(String queryJavaHashCode) {
        this.queryJavaHashCode = queryJavaHashCode;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public DBServerType getDbType() {
        return dbType;
    }

    public void setDbType(DBServerType dbType) {
        this.dbType = dbType;
    }

    @Override
    public String toString() {
        // Prints the seven fields declared here but not the inherited id, and includes the whole
        // query text, so a long statement gives a long string.
        return "SQLQuery{" +
                "queryText='" + queryText + '\'' +
                ", displayName='" + displayName + '\'' +
                ", queryHashCode='" + queryHashCode + '\'' +
                ", queryJavaHashCode='" + queryJavaHashCode + '\'' +
                ", groupId='" + groupId + '\'' +
                ", accountId=" + accountId +
                ", dbType=" + dbType +
                '}';
    }
}
