/*
 * Hands out one aggregator per metric identifier, created on first report and capped by a weight
 * limit. A new aggregator goes into this class's map of metrics without an id and is also passed
 * to the subclass through addUnregisteredAggregator. The subclass owns registered aggregators and
 * finds them through getMetricAggregator. aggregateAll first has the subclass collate its own
 * aggregators. It then walks the map, hands each identifier that has gained a positive id to the
 * subclass under the creation lock, and collates every aggregator it still holds. Creation and
 * this move take the same lock, so a lookup made under the lock sees the aggregator on one side or
 * the other.
 */
package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation;

import com.fenvetra.ee.agent.commonservices.eventgeneration.IEventGenerationService;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.boot.IMetricAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.RawMetrics;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.AgentRawMetricData;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.AgentRawMetricIdentifier;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.IMetricReporter;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricAggregatorType;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricOverflowException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricReporterTypeMismatchException;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;
import com.fenvetra.ee.util.logging.ILogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Creates and keeps the aggregator of every metric reported on this node. A metric's aggregator is created on its
 * first report and kept as unregistered until the controller gave the metric an id; aggregateAll collects the
 * changed aggregators of both kinds once per interval.
 */
public abstract class AMetricAggregatorFactory implements IMetricAggregatorFactory {

    /**
     * Key passed to the capped internal event raised each time creation is refused at the limit.
     */
    private static final String METRIC_LIMIT_REACHED_KEY = "metricLimitReached";

    protected final ILogger logger;
    private final IEventGenerationService eventService;
    /**
     * Compared with currentWeight(), which the subclass computes, rather than with the size of the
     * map.
     */
    private final int maxNumMetricsAllowed;
    /** aggregators created for metrics that have no id yet */
    private final Map<AgentRawMetricIdentifier, IMetricAggregator> unregisteredById =
            new ConcurrentHashMap<AgentRawMetricIdentifier, IMetricAggregator>();
    /**
     * Orders the check-then-create in safeGetAggregator against the move to registered in
     * aggregateAll.
     */
    private final Object creationLock = new Object();

    /**
     * eventService may be null; a refused creation then only throws.
     */
    protected AMetricAggregatorFactory(ILogger logger, IEventGenerationService eventService, int maxNumMetricsAllowed) {
        this.logger = logger;
        this.eventService = eventService;
        this.maxNumMetricsAllowed = maxNumMetricsAllowed;
    }

    public abstract void clearAllAggregators();

    /**
     * findAggregator reads a null result as "not registered here" and falls back to the map of
     * metrics without an id.
     */
    protected abstract IMetricAggregator getMetricAggregator(AgentRawMetricIdentifier metricId);

    protected abstract void addUnregisteredAggregator(IMetricAggregator unregAggregator);

    /**
     * A null result means the aggregator was not kept; aggregateAll then skips collating it.
     */
    protected abstract IMetricAggregator moveMetricToRegistered(AgentRawMetricIdentifier metricIdentifier,
                                                                IMetricAggregator metricAggregator);

    protected abstract void collateAllAggregators(List<AgentRawMetricData> registeredMetrics,
                                                  List<AgentRawMetricData> unregisteredMetrics, ILogger logger);

    protected abstract int currentWeight();

    /**
     * Returns the aggregator of the metric, creating one of the metric's aggregation type on first use.
     *
     * @throws MetricOverflowException             when the node already has the maximum number of metrics
     * @throws MetricReporterTypeMismatchException when the metric exists with another aggregation type, or the type
     *                                             cannot be created here (percentiles come as derived aggregators)
     */
    public IMetricReporter safeGetAggregator(AgentRawMetricIdentifier metricIdentifier)
            throws MetricOverflowException, MetricReporterTypeMismatchException {
        // The first lookup takes no lock. On a miss, the lookup is repeated under the lock, so two
        // threads reporting the same new metric end up with one aggregator.
        IMetricAggregator aggregator = findAggregator(metricIdentifier);
        if (aggregator == null) {
            synchronized (creationLock) {
                aggregator = findAggregator(metricIdentifier);
                if (aggregator == null) {
                    // With a limit of 1000, a weight of 999 allows one more creation, while a
                    // weight of 1000 raises the event and throws without creating anything.
                    if (currentWeight() >= maxNumMetricsAllowed) {
                        raiseMetricLimitEvent();
                        throw new MetricOverflowException("The limit of [" + maxNumMetricsAllowed
                                + "] metrics has been reached; metric [" + metricIdentifier.getName() + "] not created");
                    }
                    aggregator = createAggregator(metricIdentifier);
                    unregisteredById.put(metricIdentifier, aggregator);
                    addUnregisteredAggregator(aggregator);
                    // A fresh aggregator skips the type check below because it was built from the
                    // requested type.
                    return aggregator;
                }
            }
        }
        // AVERAGE and ADVANCED_AVERAGE count as the same kind, since both build an
        // AdvancedAverageMetricAggregator. An existing ADVANCED_AVERAGE metric requested as
        // AVERAGE passes, while a SUM metric requested as OBSERVATION throws.
        if (!sameKind(aggregator.getType(), metricIdentifier.getMetricAggregatorType())) {
            throw new MetricReporterTypeMismatchException("Metric [" + metricIdentifier.getName() + "] exists with type ["
                    + aggregator.getType() + "], requested [" + metricIdentifier.getMetricAggregatorType() + "]");
        }
        return aggregator;
    }

    private IMetricAggregator findAggregator(AgentRawMetricIdentifier metricIdentifier) {
        IMetricAggregator aggregator = getMetricAggregator(metricIdentifier);
        // Registered aggregators are searched first, then those still waiting for an id.
        return aggregator != null ? aggregator : unregisteredById.get(metricIdentifier);
    }

    /**
     * Drops a metric that has no id yet (the controller rejected it).
     *
     * @return its aggregator, or null if it has none here
     */
    protected IMetricAggregator removeUnregistered(AgentRawMetricIdentifier metricIdentifier) {
        // Only this class's map is changed; null means the identifier was never created here or
        // has already moved to registered.
        return unregisteredById.remove(metricIdentifier);
    }

    private IMetricAggregator createAggregator(AgentRawMetricIdentifier metricIdentifier)
            throws MetricReporterTypeMismatchException {
        MetricAggregatorType type = metricIdentifier.getMetricAggregatorType();
        // A null type is turned into a mismatch exception here rather than reaching the switch.
        if (type == null) {
            throw new MetricReporterTypeMismatchException("Metric [" + metricIdentifier.getName() + "] has no aggregator type");
        }
        switch (type) {
            case SUM:
                return new SumMetricAggregator();
            case OBSERVATION:
                return new ObservationMetricAggregator();
            case AVERAGE:
            case ADVANCED_AVERAGE:
                return new AdvancedAverageMetricAggregator();
            case AVAILABILITY:
                return new AvailabilityMetricAggregator();
            // PERCENTILE and any other type not listed above are refused.
            default:
                throw new MetricReporterTypeMismatchException("Metric [" + metricIdentifier.getName() + "] of type ["
                        + type + "] must be registered as a derived aggregator");
        }
    }

    private static boolean sameKind(MetricAggregatorType existing, MetricAggregatorType requested) {
        return normalize(existing) == normalize(requested);
    }

    private static MetricAggregatorType normalize(MetricAggregatorType type) {
        return type == MetricAggregatorType.AVERAGE ? MetricAggregatorType.ADVANCED_AVERAGE : type;
    }

    private void raiseMetricLimitEvent() {
        // Without an event service, the caller only gets the MetricOverflowException.
        if (eventService != null) {
            eventService.getInternalEventGenerator().throwCappedInternalEvent(METRIC_LIMIT_REACHED_KEY,
                    "The limit of [" + maxNumMetricsAllowed + "] metrics on this node has been reached; new metrics are dropped.",
                    null);
        }
    }

    /**
     * Aggregates every changed aggregator. Metrics that got an id since the last run become registered.
     */
    public RawMetrics aggregateAll(int rate, ILogger logger) {
        List<AgentRawMetricData> registered = new ArrayList<AgentRawMetricData>();
        List<AgentRawMetricData> unregistered = new ArrayList<AgentRawMetricData>();
        // The subclass fills both lists first; metrics from this class's map are appended after
        // them.
        collateAllAggregators(registered, unregistered, logger);
        for (Map.Entry<AgentRawMetricIdentifier, IMetricAggregator> entry : unregisteredById.entrySet()) {
            AgentRawMetricIdentifier id = entry.getKey();
            IMetricAggregator aggregator = entry.getValue();
            // A positive id is written into this same identifier object once the controller
            // registers the metric. Removing it from a ConcurrentHashMap while iterating its entry
            // set is allowed.
            if (id.getId() > 0) {
                synchronized (creationLock) {
                    unregisteredById.remove(id);
                    aggregator = moveMetricToRegistered(id, aggregator);
                }
            }
            if (aggregator != null) {
                // The metric is collated under its original identifier. Once moved, that
                // identifier has a positive id and goes into the registered list.
                collateMetricWithIds(aggregator, Collections.singletonList(id), registered, unregistered, logger);
            }
        }
        return new RawMetrics(registered.toArray(new AgentRawMetricData[registered.size()]),
                unregistered.toArray(new AgentRawMetricData[unregistered.size()]));
    }

    /**
     * Adds the aggregator's value for this interval, when it changed, once for each of its metric ids.
     */
    protected void collateMetricWithIds(IMetricAggregator aggregator, List<AgentRawMetricIdentifier> ids,
                                        List<AgentRawMetricData> registeredMetrics,
                                        List<AgentRawMetricData> unregisteredMetrics, ILogger logger) {
        // An aggregator with no change in this interval adds nothing, so idle metrics produce no
        // entries.
        if (aggregator == null || ids == null || !aggregator.isChanged()) {
            return;
        }
        RawMetricValue value = aggregator.aggregate();
        if (value == null) {
            return;
        }
        for (AgentRawMetricIdentifier id : ids) {
            // Each identifier gets its own RawMetricValue built from the one aggregate, rather
            // than sharing one value object.
            AgentRawMetricData data = new AgentRawMetricData(id, new RawMetricValue(value));
            // For ids [a with id 7, b with id 0], a's entry goes to registered and b's to
            // unregistered.
            if (id.getId() > 0) {
                registeredMetrics.add(data);
            } else {
                unregisteredMetrics.add(data);
            }
        }
        // The guard avoids building the message string when trace output is off.
        if (logger != null && logger.isTraceEnabled()) {
            logger.trace("Aggregated " + ids + ": " + value);
        }
    }
}
