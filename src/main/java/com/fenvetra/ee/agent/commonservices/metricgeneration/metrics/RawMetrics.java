/*
 * Holds two arrays of raw metric data, registered and unregistered, and can collapse registered
 * entries that share a metric id into one. fixDuplicateMetrics keys each registered entry by its
 * identifier id; the first entry seen for an id is kept, and each later one is folded into it by
 * mergeDuplicateMetricData through a wrapper that logs failures instead of propagating them. How
 * values combine depends on the existing entry's aggregator type. The registered array is replaced
 * only when some id repeated.
 */
package com.fenvetra.ee.agent.commonservices.metricgeneration.metrics;

import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.AgentRawMetricData;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricAggregatorType;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;
import com.fenvetra.ee.util.collections.ArrayUtils;
import com.fenvetra.ee.util.collections.CollectionHelper;
import com.fenvetra.ee.util.logging.ILogger;

import java.util.HashMap;
import java.util.Map;

public class RawMetrics {

    private AgentRawMetricData[] registeredMetrics;

    private AgentRawMetricData[] unregisteredMetrics;

    public RawMetrics(AgentRawMetricData[] registeredMetrics, AgentRawMetricData[] unregisteredMetrics) {
        this.registeredMetrics = registeredMetrics;
        this.unregisteredMetrics = unregisteredMetrics;
    }

    public AgentRawMetricData[] getRegisteredMetrics() {
        return registeredMetrics;
    }

    public void setRegisteredMetrics(AgentRawMetricData[] registeredMetrics) {
        this.registeredMetrics = registeredMetrics;
    }

    public AgentRawMetricData[] getUnregisteredMetrics() {
        return unregisteredMetrics;
    }

    public void setUnregisteredMetrics(AgentRawMetricData[] unregisteredMetrics) {
        this.unregisteredMetrics = unregisteredMetrics;
    }
    
    /**
     * Scratch map from metric id to the first entry seen with that id; each fixDuplicateMetrics
     * call clears and rebuilds it, and it stays filled afterwards.
     */
    private Map<Long, AgentRawMetricData> metricIdVsRawMetricData = new HashMap<Long, AgentRawMetricData>();

    /**
     * If there are duplicate metrics in the registered metrics, fix them by merging them all together.
     */
    public synchronized void fixDuplicateMetrics(ILogger logger) {
     
        //  map to hold all the metrics without any duplicates
    	// only required if we actually eliminate duplicates from registeredMetrics.
        // TODO: should we log a message of a duplicate. 
        metricIdVsRawMetricData.clear();
        
        // Stays false when no id repeats, and then the registered array is left as the same object
        // with its order intact.
        boolean hasMergedMetrics = false;

        for (AgentRawMetricData metric : registeredMetrics) {
            // Example: ids 7, 9, 7 leave the map with the first 7 and the 9; the second 7 is
            // merged into the first, and the rebuilt array holds two entries.
            AgentRawMetricData exists = metricIdVsRawMetricData.get(metric.getMetricIdentifier().getId());
            if (exists == null) {
                metricIdVsRawMetricData.put(metric.getMetricIdentifier().getId(), metric);
                continue;
            }
            hasMergedMetrics = true;
            // The duplicate never enters the map, so it drops out of the rebuilt array even when
            // the merge fails and only a warning is logged.
            safeMergeDuplicateMetricData(exists, metric, logger);
        }
        
        // The new array follows HashMap iteration order, not the order the entries arrived in.
        if( hasMergedMetrics ) {
	        //  assign the new list of fixed/merged metric into RawMetrics
	        //  registered metrics
        	registeredMetrics = CollectionHelper.collectionToArray(metricIdVsRawMetricData.values(), new AgentRawMetricData[metricIdVsRawMetricData.size()]);
        }
    }

    /**
     * Catches every Throwable from the merge, logs it as a warning with whichever identifiers are
     * non-null, and returns, so the loop in fixDuplicateMetrics carries on with the remaining
     * entries.
     */
    private void safeMergeDuplicateMetricData(AgentRawMetricData exists, AgentRawMetricData duplicate, ILogger logger) {
        try{
        	mergeDuplicateMetricData(exists, duplicate, logger);
        }catch(Throwable t){
        	StringBuilder sb = new StringBuilder();
        	sb.append("Failed to merge duplicate metric data");
        	if(exists != null)
        		sb.append(", existing=" + exists.getMetricIdentifier());
        	if(duplicate != null)
        		sb.append(", duplicate=" + duplicate.getMetricIdentifier());
        	
        	logger.warn(sb.toString(), t);
        }
    }

    private void mergeDuplicateMetricData(AgentRawMetricData exists, AgentRawMetricData duplicate, ILogger logger){
    	// A new RawMetricValue built from the old one is set on the existing entry first, and all
    	// later updates go to that new object; this happens even when the merge then returns
    	// early.
    	RawMetricValue existsMetricValue = new RawMetricValue(exists.getMetricValue());
    	exists.setMetricValue(existsMetricValue);
    	
    	RawMetricValue duplicateMetricValue = duplicate.getMetricValue();

        MetricAggregatorType existsAggregatorType = exists.getMetricIdentifier().getMetricAggregatorType();
        MetricAggregatorType duplicateAggregatorType = duplicate.getMetricIdentifier().getMetricAggregatorType();
        
        // A missing aggregator type is taken over from the other copy
        if(existsAggregatorType == null && duplicateAggregatorType == null){
        	// With no type on either side nothing is combined, and the duplicate's values are lost
        	// because the caller drops it anyway.
        	logger.warn("Attempt to merge two metric data objects (name: "+exists.getMetricIdentifier().getName()+") with null aggregator types");
        	return;
        }
        else if(existsAggregatorType == null){
            // The existing entry takes the duplicate's type so the switch below never sees null,
            // which would throw a NullPointerException.
            exists.getMetricIdentifier().setMetricAggregatorType(duplicateAggregatorType);
            existsAggregatorType = duplicateAggregatorType;
            logger.warn("Existing metric data (name: "+exists.getMetricIdentifier().getName()+") has a null aggregator type");
        }
        else if(duplicateAggregatorType == null){
            duplicate.getMetricIdentifier().setMetricAggregatorType(existsAggregatorType);
            logger.warn("Duplicate metric data (name: "+exists.getMetricIdentifier().getName()+") has a null aggregator type");
        }
        
        // Branches only on the existing entry's type; the duplicate's type is never compared, so a
        // duplicate of another type is merged by the existing type's rule.
        switch (existsAggregatorType) {
            //
            // AVERAGE and ADVANCED_AVERAGE are merged the same way.
            //
            case AVERAGE:
            case ADVANCED_AVERAGE:
                // Example: existing sum 10, count 2, min 3, max 7 plus duplicate sum 5, count 1,
                // min 5, max 5 gives sum 15, count 3, min 3, max 7; current is left unchanged.
                existsMetricValue.setSum(existsMetricValue.getSum() + duplicateMetricValue.getSum());
                existsMetricValue.setCount(existsMetricValue.getCount() + duplicateMetricValue.getCount());
                existsMetricValue.setMin(Math.min(existsMetricValue.getMin(), duplicateMetricValue.getMin()));
                existsMetricValue.setMax(Math.max(existsMetricValue.getMax(), duplicateMetricValue.getMax()));
                break;
            case SUM:
                // The merged total becomes one data point: values 4 and 6 give sum, min, max and
                // current of 10 with count 1.
                long sum = existsMetricValue.getSum() + duplicateMetricValue.getSum();
                existsMetricValue.setSum(sum);
                existsMetricValue.setMax(sum);
                existsMetricValue.setMin(sum);
                existsMetricValue.setCurrent(sum);
                existsMetricValue.setCount(1L);
                break;
            //
            // The following loses data: the existing value is kept and the
            // duplicate is dropped.
            //
            default:
                logger.warn("The value[" +existsMetricValue.getCurrent()+ "] for metric ["+exists.getMetricIdentifier().getName() + "], id["+exists.getMetricIdentifier().getId()
                		+ "]of type ["+ exists.getMetricIdentifier().getMetricAggregatorType() + "] may not be the most current value.");
                break;
        }
    }

    @Override
    public String toString() {
        // Both arrays are rendered through ArrayUtils.arrayFriendlyToString.
        return "RawMetrics{" +
                "registeredMetrics=" + ArrayUtils.arrayFriendlyToString(registeredMetrics) +
                ", unregisteredMetrics=" + ArrayUtils.arrayFriendlyToString(unregisteredMetrics) +
                '}';
    }
}
