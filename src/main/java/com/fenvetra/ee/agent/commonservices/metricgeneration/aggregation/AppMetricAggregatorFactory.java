/*
 * Keeps registered metric aggregators keyed by metric identifier, with a reverse map from each
 * aggregator to every identifier it answers to, plus separate tables for derived aggregators and
 * for aggregators not yet registered. registerNewAggregator fills both directions of the
 * registered maps, and unregistering by aggregator walks the reverse map to drop only the
 * identifier entries that still point at that aggregator. moveMetricToRegistered promotes an
 * aggregator out of the unregistered set, and purge removes an aggregator from every table.
 * collateAllAggregators passes each registered and derived aggregator, with its identifiers, to
 * collateMetricWithIds. A RECONNECTED event resets the reported intervals of every registered
 * AMetricAggregator.
 */
package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation;

import com.fenvetra.ee.agent.commonservices.config.ConnectivityEvent;
import com.fenvetra.ee.agent.commonservices.config.IConnectivityEventListener;
import com.fenvetra.ee.agent.commonservices.eventgeneration.IEventGenerationService;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.boot.IMetricAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.AgentRawMetricData;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.AgentRawMetricIdentifier;
import com.fenvetra.ee.util.collections.CollectionHelper;
import com.fenvetra.ee.util.javaspecific.collections.ADConcurrentHashMap;
import com.fenvetra.ee.util.javaspecific.collections.ADIterator;
import com.fenvetra.ee.util.logging.ILogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AppMetricAggregatorFactory extends AMetricAggregatorFactory implements IConnectivityEventListener  {

    /**
     * Holds both primary identifiers and aliases, so one aggregator can sit under several keys.
     */
    private final ADConcurrentHashMap<AgentRawMetricIdentifier, IMetricAggregator> aggregators = new ADConcurrentHashMap<AgentRawMetricIdentifier, IMetricAggregator>();
    private final ADConcurrentHashMap<AgentRawMetricIdentifier, IMetricAggregator> derivedAggregators = new ADConcurrentHashMap<AgentRawMetricIdentifier, IMetricAggregator>();
    /**
     * Lists each aggregator's identifiers with the primary one first; getRegisteredMetrics and
     * collateAllAggregators walk this map, not aggregators.
     */
    private final ADConcurrentHashMap<IMetricAggregator, AgentRawMetricIdentifier[]> aggregatorsReverseMap = new ADConcurrentHashMap<IMetricAggregator, AgentRawMetricIdentifier[]>();
    /**
     * Used as a set; the String value only marks membership.
     */
    private final ADConcurrentHashMap<IMetricAggregator, String> unregAggregators = new ADConcurrentHashMap<IMetricAggregator, String>();

    public AppMetricAggregatorFactory(ILogger logger, IEventGenerationService eventService, int maxNumMetricsAllowed) {
        super(logger, eventService, maxNumMetricsAllowed);
    }

    public AgentRawMetricIdentifier[] getRegisteredMetrics() {
        List<AgentRawMetricIdentifier> ids = new ArrayList<AgentRawMetricIdentifier>();
        // Aliases are included, even ones whose putIfAbsent in registerNewAggregator lost to
        // another aggregator.
        ADIterator<AgentRawMetricIdentifier[]> it = aggregatorsReverseMap.valuesIterator();

        while (it.hasNext()) {
            AgentRawMetricIdentifier[] metricIdentifiers = it.next();
            for (AgentRawMetricIdentifier metricIdentifier : metricIdentifiers) {
                ids.add(metricIdentifier);
            }
        }
        return CollectionHelper.collectionToArray(ids, new AgentRawMetricIdentifier[ids.size()]);
    }

    public void unregisterAggregator(AgentRawMetricIdentifier metricIdentifier) {
        if (metricIdentifier != null) {
            IMetricAggregator agg = aggregators.remove(metricIdentifier);
            if (agg != null) {
                // Drops the aggregator's whole identifier list, so its other identifiers stop
                // appearing in getRegisteredMetrics and collation, while their entries in
                // aggregators stay.
                aggregatorsReverseMap.remove(agg);
            }
        }
    }

    public IMetricAggregator registerDerivedAggregator(AgentRawMetricIdentifier metricIdentifier, IMetricAggregator metricAggregator) {
        // A concurrent caller may win the putIfAbsent, so the returned aggregator can differ from
        // the one passed in.
        if (derivedAggregators.get(metricIdentifier) == null) {
            derivedAggregators.putIfAbsent(metricIdentifier, metricAggregator);
        }
        return derivedAggregators.get(metricIdentifier);
    }

    public IMetricAggregator unregisterDerivedAggregator(AgentRawMetricIdentifier metricIdentifier) {
        return derivedAggregators.remove(metricIdentifier);
    }

    /**
     * Example: A is registered as [x, y] but y already maps to B; the loop removes x only and
     * leaves y with B.
     */
    public void unregisterAggregator(IMetricAggregator aggregator) {
        if (aggregator != null) {
            AgentRawMetricIdentifier[] ids = aggregatorsReverseMap.get(aggregator);
            if (ids != null) {
                for (AgentRawMetricIdentifier id : ids) {
                    // Uses an identity check so that identifiers owned by another aggregator are
                    // left alone.
                    if (aggregators.get(id) == aggregator) {
                        unregisterAggregator(id);
                    }
                }
                // Covers the case where no identifier still pointed at this aggregator, so the
                // recursive call never removed the reverse entry.
                aggregatorsReverseMap.remove(aggregator);
            }
        }
    }

    public void clearAllAggregators() {
        logger.info("Clearing all the aggregators ");
        aggregators.clear();
        aggregatorsReverseMap.clear();
    }

    public void purge(AgentRawMetricIdentifier unregisteredMetricIdentifier) {
        // When the identifier is not registered, the inherited removeUnregistered supplies the
        // aggregator to purge.
        IMetricAggregator aggregator = getMetricAggregator(unregisteredMetricIdentifier);
        if (aggregator == null) {
            aggregator = removeUnregistered(unregisteredMetricIdentifier);
        }
        purge(aggregator);
    }

    public void purge(IMetricAggregator aggregator) {
        if (aggregator != null) {
            unregisterAggregator(aggregator);
            unregAggregators.remove(aggregator);
        }
    }

    protected IMetricAggregator getMetricAggregator(AgentRawMetricIdentifier metricId) {
        return aggregators.get(metricId);
    }

    protected void registerNewAggregator(IMetricAggregator aggregator, AgentRawMetricIdentifier metricIdentifier,
                                         AgentRawMetricIdentifier[] otherNames) {
        // Ownership goes to the first caller for an identifier; a losing call records nothing and
        // adds none of its aliases.
        if (aggregators.putIfAbsent(metricIdentifier, aggregator) == null) {
            if (otherNames.length == 0) {
                aggregatorsReverseMap.put(aggregator, new AgentRawMetricIdentifier[] { metricIdentifier });
            } else {
                // Example: primary a with otherNames [b, c] gives [a, b, c].
                AgentRawMetricIdentifier[] list = new AgentRawMetricIdentifier[otherNames.length + 1];
                list[0] = metricIdentifier;
                System.arraycopy(otherNames, 0, list, 1, otherNames.length);
                aggregatorsReverseMap.put(aggregator, list);
                for (AgentRawMetricIdentifier otherName : otherNames) {
                    // An alias already owned keeps its old aggregator but is still listed under
                    // this one in the reverse map.
                    aggregators.putIfAbsent(otherName, aggregator);

                }
            }
        } else {
            logger.info("Multiple aggregator attempt to track the same Identifier: [" + metricIdentifier + "]. The old one will be used");
        }
    }

    protected void addUnregisteredAggregator(IMetricAggregator unregAggregator) {
        unregAggregators.put(unregAggregator, "");
    }

    protected IMetricAggregator moveMetricToRegistered(AgentRawMetricIdentifier metricIdentifier, IMetricAggregator metricAggregator) {
        // If another thread registers first, its aggregator wins and is the one returned at the
        // end.
        if (getMetricAggregator(metricIdentifier) == null) {
            aggregators.putIfAbsent(metricIdentifier, metricAggregator);
            // Keeps any identifier list already stored for this aggregator.
            aggregatorsReverseMap.putIfAbsent(metricAggregator, new AgentRawMetricIdentifier[] {metricIdentifier});
        }
        // A null result means the aggregator was not in the unregistered set; this is only logged
        // at debug level.
        if (unregAggregators.remove(metricAggregator) == null) {
            if (logger.isDebugEnabled()) {
                logger.debug("FAILED to remove from unreg" + metricIdentifier + metricAggregator);
            }
        }
        return getMetricAggregator(metricIdentifier);
    }

    protected void collateAllAggregators(List<AgentRawMetricData> registeredMetrics, List<AgentRawMetricData> unregisteredMetrics, ILogger logger) {
        ADIterator<IMetricAggregator> aggregatorKeys = aggregatorsReverseMap.keySetIterator();
        while (aggregatorKeys.hasNext()) {
            IMetricAggregator aggregator = aggregatorKeys.next();
            // Each aggregator is collated once, with all of its identifiers.
            collateMetricWithIds(aggregator, CollectionHelper.asList(aggregatorsReverseMap.get(aggregator)), registeredMetrics, unregisteredMetrics, logger);
        }

        // Also add the derived aggregators
        if (derivedAggregators.size() > 0) {
            Collection<AgentRawMetricIdentifier> derivedAggregatorKeys = derivedAggregators.getAllKeys();
            for (AgentRawMetricIdentifier derivedAggregatorKey: derivedAggregatorKeys) {
                // A derived aggregator is collated under its own key only.
                collateMetricWithIds(derivedAggregators.get(derivedAggregatorKey), CollectionHelper.asList(new AgentRawMetricIdentifier[]{derivedAggregatorKey}), registeredMetrics, unregisteredMetrics, logger);
            }
        }
    }

    protected Collection<IMetricAggregator> getAllUnregisteredAggregators() {
        return unregAggregators.getAllKeys();
    }

    protected int currentWeight() {
        // Counts identifiers, not aggregators: one aggregator with three identifiers plus two
        // unregistered ones gives a weight of 5.
        return aggregators.fastApproximateSize() + unregAggregators.fastApproximateSize();
    }

    private void forceMetricReporting() {
        for (IMetricAggregator aggregator: aggregators.getAllValues()) {
            // Other aggregator implementations are skipped.
            if (aggregator instanceof AMetricAggregator) {
                ((AMetricAggregator)aggregator).resetReportedIntervals();
            }
        }
    }

    public void notifyChannelListener(ConnectivityEvent connectivityEvent) {
        if(connectivityEvent == ConnectivityEvent.RECONNECTED) {
            forceMetricReporting();
        }
    }
}
