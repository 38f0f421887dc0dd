/*
 * Bundles, for one server id, the plan hashes seen and a map from each query hash to the set of
 * plan hashes found for it. Setters store and getters return the very collection instances passed
 * in, so callers share them.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;

import java.util.Map;
import java.util.Set;

@TSCodeGen( exclude=true )
public class QueryPlanData implements SingularitySerializable {

    private static final long serialVersionUID = 1L;

    private long serverId;

    /**
     * Despite the name this is a Set, so a repeated hash is kept once and the type promises no
     * order.
     */
    private Set<String> planHashList;

    private Map<String, Set<String>> queryHashToPlanHashSet;

    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public Set<String> getPlanHashList() {
        return planHashList;
    }

    public void setPlanHashList(Set<String> planHashList) {
        this.planHashList = planHashList;
    }

    public Map<String, Set<String>> getQueryHashToPlanHashSet() {
        return queryHashToPlanHashSet;
    }

    public void setQueryHashToPlanHashSet(Map<String, Set<String>> queryHashToPlanHashSet) {
        this.queryHashToPlanHashSet = queryHashToPlanHashSet;
    }
}
