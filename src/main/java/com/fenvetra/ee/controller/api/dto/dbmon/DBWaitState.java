/*
 * Describes a named wait state tied to one database server type, keeping id and name in the
 * inherited base object and only the server type here.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.AConfigObject;

@TSCodeGen( exclude=true )
@UiCodeGen
public class DBWaitState extends AConfigObject {

    private static final long serialVersionUID = 1L;

    private DBServerType dbType;

    public DBWaitState() {
    }

    public DBWaitState(long id, String name, DBServerType dbType) {
        setId(id);
        setName(name);
        setDbType(dbType);
    }

    /**
     * Converts the type name with the enum's valueOf, which needs the exact constant name: an
     * unknown name throws IllegalArgumentException and a null name throws NullPointerException.
     */
    public DBWaitState(long id, String name, String dbType) {
        setId(id);
        setName(name);
        setDbType(DBServerType.valueOf(dbType));
    }

    public DBServerType getDbType() {
        return dbType;
    }

    public void setDbType(DBServerType dbType) {
        this.dbType = dbType;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DBWaitState{");
        sb.append("dbType=").append(dbType);
        sb.append("} ").append(super.toString());
        return sb.toString();
    }
}
