/*
 * Holds a timestamp together with a collection of async transaction configurations, and can
 * produce a deep copy of both. The class is marked for @GenProto serialization into the
 * TransactionMonitor.proto file.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.AsyncTransactionConfig;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@GenProto(protoFile = "TransactionMonitor.proto")
public class AsyncTransactionConfigs implements SingularitySerializable {

    @SuppressWarnings({"UnusedDeclaration"})
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @FieldPosition(2)
    private long timestamp;

    /**
     * Starts as null rather than empty, so readers must check for null before iterating.
     */
    @FieldPosition(3)
    private Collection<AsyncTransactionConfig> asyncTransactionConfigs = null;

    public Collection<AsyncTransactionConfig> getAsyncTransactionConfigs() {
        return asyncTransactionConfigs;
    }

    public void setAsyncTransactionConfigs(Collection<AsyncTransactionConfig> asyncTransactionConfigs) {
        this.asyncTransactionConfigs = asyncTransactionConfigs;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Copies the timestamp and builds a new ArrayList holding each element's own deepCopy, so
     * changing the copy's elements leaves the originals untouched. An empty source collection is
     * not copied: a source with timestamp 5 and an empty list yields a copy with timestamp 5 and a
     * null collection. A source with two configs yields a new two-element list.
     */
    public AsyncTransactionConfigs deepCopy() {
        AsyncTransactionConfigs asyncTransactionConfigsCopy = new AsyncTransactionConfigs();
        asyncTransactionConfigsCopy.setTimestamp(this.timestamp);
        if (asyncTransactionConfigs != null && asyncTransactionConfigs.size() > 0) {
            List<AsyncTransactionConfig> asyncTransactionConfigList = new ArrayList<AsyncTransactionConfig>();
            for (AsyncTransactionConfig asyncTransactionConfig : asyncTransactionConfigs) {
                asyncTransactionConfigList.add(asyncTransactionConfig.deepCopy());
            }
            asyncTransactionConfigsCopy.setAsyncTransactionConfigs(asyncTransactionConfigList);
        }
        return asyncTransactionConfigsCopy;
    }
}
