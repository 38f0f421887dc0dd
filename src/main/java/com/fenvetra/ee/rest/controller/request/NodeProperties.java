/*
 * Value object holding a timestamp and an array of name-value pairs, serialized with field
 * positions 2 and 3 for proto generation. Equality and hashing both cover the timestamp and the
 * array contents, compared through CollectionHelper and ArrayUtils, so two instances with equal
 * pairs in the same order are equal.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.util.collections.ArrayUtils;
import com.fenvetra.ee.util.collections.CollectionHelper;

@GenProto
public class NodeProperties implements SingularitySerializable {
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @FieldPosition(2)
    private long timestamp;

    @FieldPosition(3)
    private NameValuePair[] nameValuePairs;

    /**
     * Keeps the caller's array reference as is, and the getter hands back that same array.
     */
    public NodeProperties(long timestamp, NameValuePair[] nameValuePairs)
    {

        this.timestamp = timestamp;
        this.nameValuePairs = nameValuePairs;
    }

    /**
     * Leaves the timestamp at 0 and the pairs null until the setters are called.
     */
    public NodeProperties(){

    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public NameValuePair[] getNameValuePairs() {
        return nameValuePairs;
    }

    public void setNameValuePairs(NameValuePair... nameValuePairs) {
        this.nameValuePairs = nameValuePairs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NodeProperties that = (NodeProperties) o;

        if (timestamp != that.timestamp) return false;
        if (!CollectionHelper.arrayEquals(nameValuePairs, that.nameValuePairs)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination of the timestamp's Long hash and the array
        // hash, matching the two fields that equals compares.
        int result = Long.valueOf(timestamp).hashCode();
        result = 31 * result + ArrayUtils.getHashCode(nameValuePairs);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("NodeProperties");
        sb.append("{timestamp=").append(timestamp);
        sb.append(", nameValuePairs=").append(CollectionHelper.arrayToString(nameValuePairs));
        sb.append('}');
        return sb.toString();
    }

    @JsonIgnore
    public int getNameValuePairsCount(){
        return nameValuePairs != null ? nameValuePairs.length : 0;
    }
}
