/*
 * Ties a named database client to a database server through dbServerId, taking its id and name
 * from AConfigObject.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.AConfigObject;

/**
 * Represents a particular client within a database
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class DBClient extends AConfigObject {

    private static final long serialVersionUID = 1L;

    private long dbServerId;

    public DBClient(){
    }

    public DBClient(long id, String name, long dbServerId){
        setId(id);
        setName(name);
        // Unlike DBAppName, assigns dbServerId directly instead of calling its setter, so an
        // override of setDbServerId is not run here.
        this.dbServerId = dbServerId;
    }

    public long getDbServerId() {
        return dbServerId;
    }

    public void setDbServerId(long dbServerId) {
        this.dbServerId = dbServerId;
    }

    @Override
    public String toString() {
        // Same layout as DBAppName: the local field in braces, then the base class text.
        final StringBuilder sb = new StringBuilder("DBClient{");
        sb.append("dbServerId=").append(dbServerId);
        sb.append("} ");
        sb.append(super.toString());
        return sb.toString();
    }
}
