package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@IgnoreProtoGen
@TSCodeGen( exclude=true )
public class QueryStatMeasurement implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The time this was measured. */
    private long timestamp;
    /** the id of the query being measured. */
    private long queryId;

    private String groupId;

    /** the server that the query was executed on. */
    private long serverId;
    /** Stat values keyed by the {@link QueryStatType} id.
     * Value could be represented as either {@link Long} or {@link BigInteger}.
     */
    private Map<Integer, Number> values;
    /**
     * Holds a few values for significant query plans.
     */
    private BigInteger[] planHandles;


    public QueryStatMeasurement()
    {
    }

    public QueryStatMeasurement(Long queryId, Map<QueryStatType,Long> values) {
        this.queryId = queryId;
        addAllValues(values);
    }

    public Map<Integer, Number> getValues() {
        return values;
    }

    public void setValues(Map<Integer, Number> values) {
        this.values = values;
    }

    /**
     * Set the query id
     */
    public void setQueryId(long queryId) {
        this.queryId = queryId;
    }

    /**
     * Get the query id
     */
    public long getQueryId() {
        return queryId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /** Get the id of server. */
    public long getServerId() {
        return serverId;
    }
    /** Set the id of server (the query executed on). */
    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    /** Get the time this value was taken. */
    public long getTimestamp() {
        return timestamp;
    }

    /** Set the time the points was taken. */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public BigInteger[] getPlanHandles() {
        return planHandles;
    }

    public void setPlanHandles(BigInteger[] planHandles) {
        this.planHandles = planHandles;
    }

    /**
     * Adds a single query stat, keyed by the id of the given <code>QueryStatType</code>.
     *
     * @return this measurement
     */
    public QueryStatMeasurement addValue(QueryStatType type, Long value) {
        if (values == null) {
            values = new HashMap<Integer, Number>();
        }
        values.put(type.id(), value);

        return this;
    }

    /** Adds all given stat values. */
    public void addAllValues(Map<QueryStatType,Long> valuesToAdd) {
        for (Map.Entry<QueryStatType, Long> entry : valuesToAdd.entrySet()) {
            addValue(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Gets a query measurement value as a Long, or 0 if it is absent.
     */
    public Long statValueAsLong(QueryStatType stat) {
        Long value = 0L;

        Number number = values != null ? values.get(stat.id()) : null;
        if(number != null) {
            value = number.longValue();
        }

        return value;
    }

    public String statValueAsString(QueryStatType stat) {
        String value = null;

        Number obj = values != null ? values.get(stat.id()) : null;
        if (stat == QueryStatType.PLAN_HANDLE && obj instanceof BigInteger) {
            value = "0x" + ((BigInteger)obj).toString(16);
        }
        else if (obj != null) {
            value = String.valueOf(obj);
        }

        return value;
    }


    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("QueryStatMeasurement{");
        sb.append("timestamp=").append(timestamp);
        sb.append(", queryId=").append(queryId);
        sb.append(", groupId=").append(groupId);
        sb.append(", serverId=").append(serverId);
        sb.append(", values=").append(values);
        sb.append(", planHandles=").append(Arrays.toString(planHandles));
        sb.append('}');
        return sb.toString();
    }

    public List<String> collectPlanHandles() {
        List<String> ret = new LinkedList<String>();
        if (planHandles != null) {
            for (BigInteger planHandle : planHandles) {
                ret.add("0x" + planHandle.toString(16));
            }
        }
        if (ret.isEmpty()) {
            // Fall back to the plan hash value stat
            String planHandle = statValueAsString(QueryStatType.PLAN_HASH_VALUE);
            if (planHandle != null && !planHandle.equals("")) {
                ret.add(planHandle);
            }
        }
        if (ret.isEmpty()) {
            // Fall back to the plan handle stat
            String planHandle = statValueAsString(QueryStatType.PLAN_HANDLE);
            if (planHandle != null && !planHandle.equals("")) {
                ret.add(planHandle);
            }
        }
        return ret;
    }

}
