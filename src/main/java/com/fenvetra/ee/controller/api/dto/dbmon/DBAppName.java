/*
 * Links an application name to a database server by the server's id. The name and the object's own
 * id are kept in the AConfigObject base class.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.AConfigObject;

/**
 * Represents a particular application name string within a database
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class DBAppName extends AConfigObject {
    private static final long serialVersionUID = 1L;

    private long dbServerId;

    public DBAppName() {
    }

    /**
     * Every value goes through a setter, including setDbServerId, so any subclass override of
     * these setters also runs during construction.
     */
    public DBAppName(long id, String name, long dbServerId) {
        this.setId(id);
        this.setName(name);
        this.setDbServerId(dbServerId);
    }

    public long getDbServerId() {
        return dbServerId;
    }

    public void setDbServerId(long dbServerId) {
        this.dbServerId = dbServerId;
    }

    @Override
    public String toString() {
        // Prints the local field in braces, then a space, then the base class toString.
        final StringBuilder sb = new StringBuilder("DBAppName{");
        sb.append("dbServerId=").append(dbServerId);
        sb.append("} ");
        sb.append(super.toString());
        return sb.toString();
    }
}
