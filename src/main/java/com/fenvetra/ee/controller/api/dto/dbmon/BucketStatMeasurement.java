/*
 * Gathers bucket statistics for one bucket on one server at one timestamp, storing each value in a
 * map keyed by the integer id of its BucketStatType rather than by the enum itself. addValue and
 * addAllValues fill that map and create it on first use. statValueAsLong and statValueAsString
 * read values back by looking up the type's id, and both treat a missing map like an empty one.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@IgnoreProtoGen
@TSCodeGen(exclude = true)
public class BucketStatMeasurement implements Serializable {

    private static final long serialVersionUID = 1;

    private long timestamp;
    private long bucketId;
    private long serverId;

    /**
     * Keyed by BucketStatType.id(). It stays null until the first addValue or setValues call, and
     * setValues keeps the caller's map itself.
     */
    private Map<Integer, Number> values;

    public Map<Integer, Number> getValues() {
        return values;
    }

    public void setValues(Map<Integer, Number> values) {
        this.values = values;
    }

    public void setBucketId(long bucketId) {
        this.bucketId = bucketId;
    }

    public long getBucketId() {
        return bucketId;
    }

    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Returns this so calls can be chained. Adding the same type twice keeps the later value, and
     * a null value is stored as a null entry.
     */
    public BucketStatMeasurement addValue(BucketStatType type, Long value) {
        if (values == null) {
            values = new HashMap<Integer, Number>();
        }
        values.put(type.id(), value);
        return this;
    }

    /**
     * A null map throws NullPointerException at entrySet. An empty map adds nothing and leaves
     * values null if it was null.
     */
    public void addAllValues(Map<BucketStatType, Long> valuesToAdd) {
        for (Map.Entry<BucketStatType, Long> entry : valuesToAdd.entrySet()) {
            addValue(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Falls back to 0 when the map, the entry or its value is missing, so an absent stat looks the
     * same as a real 0. Example: after addValue(CMD_GET, 42L), CMD_GET gives 42 and OPS gives 0.
     */
    public Long statValueAsLong(BucketStatType stat) {
        Long value = 0L;
        Number number = values == null ? null : values.get(stat.id());
        if (number != null) {
            value = number.longValue();
        }
        return value;
    }

    /**
     * Unlike statValueAsLong, returns null for an absent stat; otherwise returns the
     * String.valueOf text of the number.
     */
    public String statValueAsString(BucketStatType stat) {
        String value = null;
        Number obj = values == null ? null : values.get(stat.id());
        if (obj != null) {
            value = String.valueOf(obj);
        }
        return value;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("BucketStatMeasurement{");
        sb.append("timestamp=").append(timestamp);
        sb.append(", bucketId=").append(bucketId);
        sb.append(", serverId=").append(serverId);
        sb.append(", values=").append(values);
        sb.append('}');
        return sb.toString();
    }
}
