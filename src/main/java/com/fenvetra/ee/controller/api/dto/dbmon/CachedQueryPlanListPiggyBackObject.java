package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;

import java.util.List;

/**
 * A simple data transfer object for keeping track of a list QueryPlans currently in the cache
 */
@TSCodeGen(exclude = true)
public class CachedQueryPlanListPiggyBackObject implements SingularitySerializable {
    private static final long serialVersionUID = 1L;
    
    /**
     * List of query plan data associated with this list
     */
    private List<QueryPlanData> queryPlanDataList;

    public List<QueryPlanData> getQueryPlanDataList() {
        return queryPlanDataList;
    }

    public void setQueryPlanDataList(List<QueryPlanData> queryPlanDataList) {
        this.queryPlanDataList = queryPlanDataList;
    }
}
