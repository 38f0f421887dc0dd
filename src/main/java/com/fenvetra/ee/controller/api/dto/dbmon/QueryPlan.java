/*
 * Stores one query plan for one database server: its hash, its full text and the server id, with
 * the record id held in the persistent base object. The four-argument constructor fills every
 * field at once, while the no-argument one leaves the strings null and the server id zero for the
 * setters.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.APersistentObject;

@UiCodeGen
@TSCodeGen( exclude=true )
public class QueryPlan extends APersistentObject {

    private static final long serialVersionUID = 1L;

    private String queryPlanHash;

    private String queryPlanText;

    private long dbServerId;

    public QueryPlan() {
    }

    /**
     * The id goes through the inherited setter while the other fields are assigned directly.
     */
    public QueryPlan(long id, String queryPlanHash, long dbServerId, String queryPlanText) {
        setId(id);
        this.queryPlanHash = queryPlanHash;
        this.dbServerId = dbServerId;
        this.queryPlanText = queryPlanText;
    }

    public String getQueryPlanHash() {
        return queryPlanHash;
    }

    public void setQueryPlanHash(String queryPlanHash) {
        this.queryPlanHash = queryPlanHash;
    }

    public String getQueryPlanText() {
        return queryPlanText;
    }

    public void setQueryPlanText(String queryPlanText) {
        this.queryPlanText = queryPlanText;
    }

    public long getDbServerId() {
        return dbServerId;
    }

    public void setDbServerId(long dbServerId) {
        this.dbServerId = dbServerId;
    }

    @Override
    public String toString() {
        // Unlike DBWaitState, this does not append the base object's toString, so the record id is
        // not printed, while the plan text is printed in full.
        final StringBuilder sb = new StringBuilder("QueryPlan{");
        sb.append("queryPlanHash=").append(queryPlanHash);
        sb.append(", queryPlanText=").append(queryPlanText);
        sb.append(", dbServerId=").append(dbServerId);
        sb.append('}');
        return sb.toString();
    }
}
