/*
 * Adds a dbServerId to the inherited AConfigObject state for a database program. It offers an
 * empty constructor and a full one.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.AConfigObject;

@UiCodeGen
@TSCodeGen(exclude = true)
public class DBProgram extends AConfigObject {

    private static final long serialVersionUID = 1L;
    private long dbServerId;

    public DBProgram() {
    }

    /**
     * Goes through setDbServerId rather than the field, which has the same effect here. dbServerId
     * stays 0 when the no-argument constructor is used.
     */
    public DBProgram(long id, String name, long dbServerId) {
        setId(id);
        setName(name);
        setDbServerId(dbServerId);
    }

    public long getDbServerId() {
        return dbServerId;
    }

    public void setDbServerId(long dbServerId) {
        this.dbServerId = dbServerId;
    }

    @Override
    public String toString() {
        // Gives "DBProgram{dbServerId=5} " followed by the superclass's toString.
        StringBuilder sb = new StringBuilder("DBProgram{");
        sb.append("dbServerId=").append(dbServerId);
        sb.append("} ");
        sb.append(super.toString());
        return sb.toString();
    }

}
